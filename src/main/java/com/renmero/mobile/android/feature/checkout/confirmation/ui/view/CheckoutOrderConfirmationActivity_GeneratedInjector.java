/*
 * Declares the inject method that the activity component implements for
 * CheckoutOrderConfirmationActivity, because this interface is installed in ActivityComponent.
 * Hilt_CheckoutOrderConfirmationActivity.inject reaches that method by casting its component to
 * this interface.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Generated entry point for injecting {@link CheckoutOrderConfirmationActivity}.
 */
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
@OriginatingElement(
    topLevelClass = CheckoutOrderConfirmationActivity.class
)
public interface CheckoutOrderConfirmationActivity_GeneratedInjector {
  void inject(CheckoutOrderConfirmationActivity testCheckoutOrderConfirmationActivity);
}
