/*
 * Hilt entry point on the activity component; Hilt_SlotPickerActivity.inject casts its generated
 * component to this interface and calls inject with the activity.
 */
package com.renmero.mobile.android.feature.slotpicking.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SlotPickerActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SlotPickerActivity_GeneratedInjector {
  void inject(SlotPickerActivity slotPickerActivity);
}
