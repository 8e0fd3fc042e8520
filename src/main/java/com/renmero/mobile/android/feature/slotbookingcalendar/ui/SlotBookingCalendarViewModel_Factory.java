/*
 * Builds SlotBookingCalendarViewModel from three providers and the two assisted values.
 * SlotBookingCalendarViewModel_Factory_Impl calls get, which reads each provider and passes the
 * results, with the assisted values, to newInstance, the single place here that calls the
 * constructor.
 */
package com.renmero.mobile.android.feature.slotbookingcalendar.ui;

import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;
import com.renmero.mobile.android.feature.slot.data.SlotApi3;
import com.renmero.mobile.android.feature.slotbookingcalendar.ui.mapper.SlotBookingCalendarDaysMapper;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SlotBookingCalendarViewModel_Factory {
  /**
   * The provider fields are public and not set in this class; they must be assigned before get
   * runs, because get calls get on each of them.
   */
  public Provider<SlotApi3> slotApiProvider;

  public Provider<PageViewEventReporterHelper> pageViewEventReporterHelperProvider;

  public Provider<SlotBookingCalendarDaysMapper> daysMapperProvider;

  /**
   * Every call asks each provider again; the assisted address and booking reference go to the
   * constructor unchanged.
   */
  public SlotBookingCalendarViewModel get(DeliveryAddress deliveryAddress, String bookingReference) {
    return newInstance(slotApiProvider.get(), pageViewEventReporterHelperProvider.get(), daysMapperProvider.get(), deliveryAddress, bookingReference);
  }

  /**
   * The parameter order must match the SlotBookingCalendarViewModel constructor exactly.
   */
  public static SlotBookingCalendarViewModel newInstance(SlotApi3 slotApi,
      PageViewEventReporterHelper pageViewEventReporterHelper, SlotBookingCalendarDaysMapper daysMapper,
      DeliveryAddress deliveryAddress, String bookingReference) {
    // bookingReference may be null here: the constructor takes String?, and
    // loadCalendarInformation then sends an empty shipping group.
    return new SlotBookingCalendarViewModel(slotApi, pageViewEventReporterHelper, daysMapper, deliveryAddress, bookingReference);
  }
}
