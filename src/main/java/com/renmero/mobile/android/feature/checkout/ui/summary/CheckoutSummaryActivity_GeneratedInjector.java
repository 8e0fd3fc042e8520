/*
 * Declares the activity-scope entry point that fills the fields of a CheckoutSummaryActivity.
 * Hilt_CheckoutSummaryActivity casts its component to this interface and calls inject once.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = CheckoutSummaryActivity.class
)
public interface CheckoutSummaryActivity_GeneratedInjector {
  void inject(CheckoutSummaryActivity checkoutSummaryActivity);
}
