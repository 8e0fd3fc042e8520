/*
 * Declares the entry point through which the activity component injects
 * SlotBookingCalendarActivity; Hilt_SlotBookingCalendarActivity casts its component to this
 * interface and calls inject once.
 */
package com.renmero.mobile.android.feature.slotbookingcalendar.ui;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SlotBookingCalendarActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SlotBookingCalendarActivity_GeneratedInjector {
  void inject(SlotBookingCalendarActivity slotBookingCalendarActivity);
}
