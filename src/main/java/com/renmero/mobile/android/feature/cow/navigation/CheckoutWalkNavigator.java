/*
 * Opens the checkout walk screen and starts its performance spans. navigateToCheckoutWalk first
 * starts the funnel and render spans, then bundles the arguments and navigates in one of two ways.
 * With a fragment it uses that fragment's NavController and pops the back stack up to and
 * including CowResourceIds.subtitleResId. With no fragment it uses the main navigator. The two
 * static callbacks build those pop options.
 */
package com.renmero.mobile.android.feature.cow.navigation;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.NavOptionsBuilderKt;
import androidx.navigation.PopUpToBuilder;

import com.renmero.mobile.android.core.analytics.events.PageViewEvent;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.core.util.navigation.NavSafe;
import com.renmero.mobile.android.feature.cow.CowResourceIds;
import com.renmero.mobile.android.feature.cow.performancemonitoring.CheckoutWalkPerformanceMonitor;
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkFragmentArgs;
import com.renmero.mobile.android.lib.common.navigation.MainNavigator;

import java.util.UUID;

import kotlin.Unit;
import javax.inject.Inject;

public final class CheckoutWalkNavigator {

    public final CheckoutWalkPerformanceMonitor performanceMonitor;
    public final MainNavigator navigator;

    @Inject
    public CheckoutWalkNavigator(
            CheckoutWalkPerformanceMonitor performanceMonitor,
            MainNavigator navigator
    ) {
        this.performanceMonitor = performanceMonitor;
        this.navigator = navigator;
    }

    public final void navigateToCheckoutWalk(
            Activity activity,
            Fragment fragment,
            PageViewEvent.Source source,
            UUID sourceEventId,
            BookedSlot slot,
            boolean enabled
    ) {
        // Spans are started before any navigation call, so they are already open when the
        // destination is reached.
        performanceMonitor.trackCheckoutWalk();
        int destinationId = CowResourceIds.checkoutWalkFragment;
        // Both branches use this one bundle, so either route delivers the same arguments to the
        // destination.
        Bundle args = new CheckoutWalkFragmentArgs(source, sourceEventId, slot, enabled).toBundle();

        // Only the fragment branch applies the pop-up options; the main navigator branch gets
        // none.
        if (fragment != null) {
            NavSafe.navigateSafelyWithOptions(
                    androidx.navigation.fragment.NavHostFragment.findNavController(fragment),
                    fragment,
                    destinationId,
                    args,
                    NavOptionsBuilderKt.navOptions(CheckoutWalkNavigator::addCheckoutWalkDestination));
        } else {
            // Without a host fragment the main navigator opens the destination
            MainNavigator.navigateToMain$default(navigator, activity, destinationId, args, false, 8, null);
        }
    }

    /**
     * Kotlin-style builder callback that applies configureNavOptions for
     * CowResourceIds.subtitleResId. It returns Unit so it fits the function type NavOptionsBuilderKt.navOptions expects.
     */
    public static Unit addCheckoutWalkDestination(NavOptionsBuilder builder) {
        // An inclusive pop removes the subtitleResId destination as well as everything above it
        // before the checkout walk is pushed, so Back does not return to that destination.
        builder.popUpTo(CowResourceIds.subtitleResId, CheckoutWalkNavigator::configureNavOptions);
        return Unit.INSTANCE;
    }

    public static final Unit configureNavOptions(PopUpToBuilder navOptionsBuilder) {
        navOptionsBuilder.setInclusive(true);
        return Unit.INSTANCE;
    }

    /**
     * Always 0, taken from CheckoutWalkPerformanceMonitor.defaultFlowId.
     */
    public static final int flowId = CheckoutWalkPerformanceMonitor.defaultFlowId;
}
