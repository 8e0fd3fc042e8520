/*
 * Opens the checkout summary screen, choosing the destination and the navigation path from the
 * caller's inputs. The destination is the contact-details title id or the checkout title id. The
 * path is a fragment NavController with a popUpTo option, or the main navigator when there is no
 * fragment. Only the non-contact-details branch records a summary-rendered span through the
 * performance tracker.
 */
package com.renmero.mobile.android.feature.checkout.navigation;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.NavOptions;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.PopUpToBuilder;
import androidx.navigation.fragment.FragmentKt;

import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.checkout.CheckoutResourceIds;
import com.renmero.mobile.android.feature.checkout.performancemonitoring.CheckoutPerformanceTracker;
import com.renmero.mobile.android.feature.checkout.ui.summary.CheckoutSummaryFragmentArgs;
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams;
import com.renmero.mobile.android.lib.common.navigation.MainNavigator;
import com.renmero.mobile.android.lib.contactdetails.ContactDetailsResources;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import javax.inject.Inject;

public final class SummaryNavigator {
    public final CheckoutPerformanceTracker performanceMonitor;
    public final MainNavigator navigation;

    @Inject
    public SummaryNavigator(final CheckoutPerformanceTracker performanceMonitor, final MainNavigator navigation) {
        Intrinsics.checkNotNullParameter(performanceMonitor, "performanceMonitor");
        Intrinsics.checkNotNullParameter(navigation, "navigation");
        this.performanceMonitor = performanceMonitor;
        this.navigation = navigation;
    }

    /**
     * Kotlin-style builder lambda for navOptions. It pops the back stack up to contentId, and
     * configurePopUpTo makes that pop inclusive, so contentId itself is removed too.
     */
    public static Unit buildNavOptions(final NavOptionsBuilder navOptionsBuilder) {
        Intrinsics.checkNotNullParameter(navOptionsBuilder, "$this$navOptions");
        navOptionsBuilder.popUpTo(CheckoutResourceIds.contentId, popUpToBuilder -> configurePopUpTo(popUpToBuilder));
        return Unit.INSTANCE;
    }

    public static final Unit configurePopUpTo(final PopUpToBuilder popUpToBuilder) {
        Intrinsics.checkNotNullParameter(popUpToBuilder, "$this$popUpTo");
        popUpToBuilder.setInclusive(true);
        return Unit.INSTANCE;
    }

    /**
     * inclusive is not a flag but an optional destination id; the adapter passes getPopUpToId.
     * Three paths follow: fragment with an id, fragment without an id, and no fragment.
     */
    public final void showSummary(final Activity activity, final Fragment fragment, final BookedSlot bookedSlot, final CheckoutSummaryParams.PreviousNavigationStep previousNavigationStep, final boolean minThresholdChanged, final boolean isContactDetails, final Integer inclusive) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        int destinationId;
        // The contact-details case skips trackSummaryRendered, so no summary span is started for
        // it.
        if (isContactDetails) {
            destinationId = ContactDetailsResources.titleResId;
        } else {
            this.performanceMonitor.trackSummaryRendered(previousNavigationStep);
            destinationId = CheckoutResourceIds.titleId;
        }
        final CheckoutSummaryFragmentArgs checkoutSummaryFragmentArgs = new CheckoutSummaryFragmentArgs(bookedSlot, minThresholdChanged, previousNavigationStep);
        // Only the fragment paths use the navOptions. The main-navigator path below builds no
        // popUpTo options.
        if (fragment != null) {
            final NavController navController = FragmentKt.findNavController(fragment);
            final NavOptions navOptions = NavOptionsBuilderKt.navOptions(SummaryNavigator::buildNavOptions);
            // Given an id such as the previous screen's destination, that entry and everything
            // above it are popped first. The destination is then opened with the contentId popUpTo
            // still applied.
            if (inclusive != null) {
                navController.popBackStack(inclusive.intValue(), true);
                navController.navigate(destinationId, checkoutSummaryFragmentArgs.toBundle(), navOptions);
            } else {
                // Without a pop-up id, the NavSafe helper performs the navigation instead of
                // calling navController.navigate directly.
                NavSafe.navigateSafelyWithOptions(navController, fragment, destinationId, checkoutSummaryFragmentArgs.toBundle(), navOptions);
            }
        } else {
            // The mask 8 leaves the fourth navigateToMain argument to its default, in the same bit
            // scheme as the $default helpers in CheckoutPerformanceTracker. The false written here
            // is therefore not the value used.
            MainNavigator.navigateToMain$default(this.navigation, activity, destinationId, checkoutSummaryFragmentArgs.toBundle(), false, 8, null);
        }
    }
}
