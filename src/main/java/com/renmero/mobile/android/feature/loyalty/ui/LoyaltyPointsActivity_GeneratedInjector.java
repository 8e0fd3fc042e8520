/*
 * Entry point installed in ActivityComponent. Hilt_LoyaltyPointsActivity.inject() reaches it by
 * casting its component to this interface and passing itself in.
 */
package com.renmero.mobile.android.feature.loyalty.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = LoyaltyPointsActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface LoyaltyPointsActivity_GeneratedInjector {
  void inject(LoyaltyPointsActivity loyaltyPointsActivity);
}
