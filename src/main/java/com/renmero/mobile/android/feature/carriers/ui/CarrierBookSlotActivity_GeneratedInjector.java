/*
 * Declares the Hilt entry point, installed in the activity component, through which that component
 * sets the injected fields of a CarrierBookSlotActivity.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CarrierBookSlotActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CarrierBookSlotActivity_GeneratedInjector {
  void inject(CarrierBookSlotActivity carrierBookSlotActivity);
}
