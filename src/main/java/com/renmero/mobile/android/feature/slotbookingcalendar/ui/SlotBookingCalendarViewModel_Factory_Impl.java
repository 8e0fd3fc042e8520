/*
 * Implements SlotBookingCalendarViewModel.Factory by passing each create call on to
 * SlotBookingCalendarViewModel_Factory.get with the same arguments.
 */
package com.renmero.mobile.android.feature.slotbookingcalendar.ui;

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SlotBookingCalendarViewModel_Factory_Impl implements SlotBookingCalendarViewModel.Factory {
  /**
   * Must be assigned before create runs, because create calls get on it directly.
   */
  public SlotBookingCalendarViewModel_Factory delegateFactory;

  @Override
  public SlotBookingCalendarViewModel create(DeliveryAddress deliveryAddress, String bookingReference) {
    return delegateFactory.get(deliveryAddress, bookingReference);
  }
}
