package com.renmero.mobile.android.feature.checkout.confirmation.ui.view;

import com.renmero.mobile.android.lib.order.details.navigation.OrderDetailsScreenRenderer;
import com.renmero.mobile.android.lib.rokt.RoktPlacement;

/**
 * Field injection for {@link CheckoutOrderConfirmationFragment}.
 */
public abstract class CheckoutFragmentMembersInjector {

    /** Injects the {@link CheckoutNavigator} the fragment uses for navigation. */
    public static void setNavigator(CheckoutOrderConfirmationFragment instance, CheckoutNavigator navigator) {
        // These setters write fields directly, so the fragment's fields must stay writable from
        // this package.
        instance.navigationHandler = navigator;
    }

    /** Injects the {@link OrderDetailsScreenRenderer}. */
    public static void setOrderDetailsNavigator(CheckoutOrderConfirmationFragment instance,
                                                OrderDetailsScreenRenderer orderDetailsNavigator) {
        instance.editOrderDialogContentLauncher = orderDetailsNavigator;
    }

    /** Injects the {@link RoktPlacement}. */
    public static void setRoktLauncher(CheckoutOrderConfirmationFragment instance, RoktPlacement roktLauncher) {
        instance.roktPlacementBuilder = roktLauncher;
    }
}
