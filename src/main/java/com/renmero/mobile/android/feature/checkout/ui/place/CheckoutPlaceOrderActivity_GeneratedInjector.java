/*
 * Declares the activity-scope entry point that fills the fields of a CheckoutPlaceOrderActivity.
 * Hilt_CheckoutPlaceOrderActivity casts its component to this interface and calls inject once.
 */
package com.renmero.mobile.android.feature.checkout.ui.place;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CheckoutPlaceOrderActivity.class
)
public interface CheckoutPlaceOrderActivity_GeneratedInjector {
  void inject(CheckoutPlaceOrderActivity checkoutPlaceOrderActivity);
}
