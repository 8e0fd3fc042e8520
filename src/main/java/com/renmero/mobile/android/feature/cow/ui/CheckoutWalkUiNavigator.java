/*
 * Collects the navigation actions the checkout walk screen can trigger and forwards each one to an
 * injected collaborator. Moves to the basket, checkout summary and slot booking build parameter
 * objects and pass them to the NavigatorRegistry. URIs and deep links go to DeepLinkLauncher or
 * UriNavigator. Dialogs are shown through the shipping group and basket dialog handlers. It keeps
 * no state beyond its injected dependencies.
 */
package com.renmero.mobile.android.feature.cow.ui;

import javax.inject.Inject;
import android.app.Activity;
import android.net.Uri;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import com.renmero.mobile.android.core.common.domain.model.slot.BookedSlot;
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController;
import com.renmero.mobile.android.core.util.DeepLinkLauncher;
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketDialogNavigator;
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams;
import com.renmero.mobile.android.lib.basket.ui.model.SmallOrderChargeBottomSheetState;
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryParams;
import com.renmero.mobile.android.lib.common.uri.UriNavigator;
import com.renmero.mobile.android.lib.slot.invalidslot.InvalidShippingGroupHandler;
import com.renmero.mobile.android.lib.slot.metrics.BookSlotMetrics;
import com.renmero.mobile.android.lib.slot.navigation.BookSlotParams;
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData;

import java.util.Map;
import java.util.UUID;

public final class CheckoutWalkUiNavigator {

    public final NavigatorRegistry navigator;
    public final UriNavigator uriHandler;
    public final DeepLinkLauncher uriLauncher;
    public final InvalidShippingGroupHandler slotInvalidNavigator;
    public final PharmacyBadgeController pharmacyBadge;
    public final BasketDialogNavigator basketNavigator;

    @Inject
    public CheckoutWalkUiNavigator(
            NavigatorRegistry navigator,
            UriNavigator uriHandler,
            DeepLinkLauncher uriLauncher,
            InvalidShippingGroupHandler slotInvalidNavigator,
            PharmacyBadgeController pharmacyBadge,
            BasketDialogNavigator basketNavigator
    ) {
        this.navigator = navigator;
        this.uriHandler = uriHandler;
        this.uriLauncher = uriLauncher;
        this.slotInvalidNavigator = slotInvalidNavigator;
        this.pharmacyBadge = pharmacyBadge;
        this.basketNavigator = basketNavigator;
    }

    public final void navigateUp(Fragment fragment) {
        // Pops one level in the NavController that hosts the fragment.
        NavHostFragment.findNavController(fragment).navigateUp();
    }

    public final void navigateToBasket(Activity activity) {
        BasketParams params = new BasketParams(activity, true, false, false, null, null, null, null, false);
        this.navigator.navigate(params);
    }

    public final void navigateToCheckoutSummary(
            Activity activity,
            BookedSlot slot,
            Fragment fragment,
            boolean resultExpected,
            int resultRequestCode
    ) {
        // The request code is wrapped only when a result is expected; resultExpected false with
        // code 7 passes null, so the request code is dropped.
        CheckoutSummaryParams params = new CheckoutSummaryParams(activity, slot, false, null, false, fragment, !resultExpected ? null : resultRequestCode);
        this.navigator.navigate(params);
    }

    public final void navigateToSlotBooking(
            Activity activity,
            Fragment fragment,
            ShippingGroupData shippingGroup
    ) {
        // Slot booking metrics are recorded before the route is sent, with one flag telling
        // whether a shipping group was supplied.
        BookSlotMetrics.trackBookSlotNavigation$default(
                BookSlotMetrics.INSTANCE,
                "checkout walk - navigate to slot booking",
                true,
                false,
                shippingGroup != null,
                false,
                20,
                null
        );
        // shippingGroup may be null here; it is passed through together with the fragment.
        BookSlotParams params = new BookSlotParams(activity, shippingGroup, true, false, false, null, null, null, false, fragment, false);
        this.navigator.navigate(params);
    }

    public final void openUri(
            Activity activity,
            Uri uri,
            Map<String, String> headers
    ) {
        // Headers are forwarded to the launcher; mask 8 selects the default for the argument
        // passed as null after headers.
        DeepLinkLauncher.launchDeepLink$default(this.uriLauncher, activity, uri, headers, null, 8, null);
    }

    public final void openOrderDetails(
            Activity activity,
            UUID orderId
    ) {
        // Delegates to PharmacyBadgeController.showBadge with the order id and activity; no route
        // is built here.
        this.pharmacyBadge.showBadge(orderId, activity);
    }

    public final void openDeepLink(String deepLink) {
        // Goes through UriNavigator.openUrl, unlike openUri, which uses DeepLinkLauncher with
        // headers.
        this.uriHandler.openUrl(deepLink);
    }

    public final void showSlotInfo(
            FragmentManager fragmentManager,
            ShippingGroupData shippingGroup
    ) {
        // Both dialog methods need the caller's FragmentManager, since they show a dialog rather
        // than change the destination.
        this.slotInvalidNavigator.showInvalidShippingGroupDialog(fragmentManager, shippingGroup);
    }

    public final void showBasketInfo(
            FragmentManager fragmentManager,
            SmallOrderChargeBottomSheetState state
    ) {
        this.basketNavigator.showDialog(fragmentManager, state);
    }

    public static final int destinationId = NavigatorRegistry.destinationId;
}
