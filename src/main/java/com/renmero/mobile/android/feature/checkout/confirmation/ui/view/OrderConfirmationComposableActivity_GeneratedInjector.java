/*
 * Declares the inject method that the activity component implements for
 * OrderConfirmationComposableActivity, because this interface is installed in ActivityComponent.
 * Hilt_OrderConfirmationComposableActivity.inject calls it after casting its component to this
 * type.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for injecting {@link OrderConfirmationComposableActivity}.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = OrderConfirmationComposableActivity.class
)
public interface OrderConfirmationComposableActivity_GeneratedInjector {
  void inject(OrderConfirmationComposableActivity testOrderConfirmationComposableActivity);
}
