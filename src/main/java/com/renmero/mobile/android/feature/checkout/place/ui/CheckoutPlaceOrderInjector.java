package com.renmero.mobile.android.feature.checkout.place.ui;

public interface CheckoutPlaceOrderInjector {
    /**
     * HiltPlaceOrderActivity casts to this type and calls it at most once per instance.
     */
    public abstract void injectActivity(CheckoutPlaceOrderComposableActivity checkoutPlaceOrderComposableActivity);
}
