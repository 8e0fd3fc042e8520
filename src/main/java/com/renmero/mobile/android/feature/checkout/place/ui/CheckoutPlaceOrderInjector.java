/*
 * Entry point installed in the activity component, through which a
 * CheckoutPlaceOrderComposableActivity receives its injected members.
 */
package com.renmero.mobile.android.feature.checkout.place.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface CheckoutPlaceOrderInjector {
    public abstract void injectActivity(CheckoutPlaceOrderComposableActivity checkoutPlaceOrderComposableActivity);
}
