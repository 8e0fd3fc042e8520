/*
 * Sets the view model factory field on SlotBookingCalendarActivity: create keeps a provider, and
 * injectMembers reads one factory from it and writes that factory into the field through
 * injectViewModelFactory.
 */
package com.renmero.mobile.android.feature.slotbookingcalendar.ui;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SlotBookingCalendarActivity_MembersInjector implements MembersInjector<SlotBookingCalendarActivity> {
  @Override
  public void injectMembers(SlotBookingCalendarActivity instance) {
    // Each call takes a fresh get from the provider, so whether two activities share one factory
    // depends on how the provider was bound.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The provider is kept and only read when injectMembers runs.
   */
  public static MembersInjector<SlotBookingCalendarActivity> create(
      Provider<SlotBookingCalendarViewModel.Factory> viewModelFactoryProvider) {
    return new SlotBookingCalendarActivity_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * The field is written directly, so SlotBookingCalendarActivity.viewModelFactory must stay visible to this class.
   */
  public static void injectViewModelFactory(SlotBookingCalendarActivity instance,
      SlotBookingCalendarViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Set once by the private constructor; create is the only way to make an instance.
   */
  private final Provider<SlotBookingCalendarViewModel.Factory> viewModelFactoryProvider;

  private SlotBookingCalendarActivity_MembersInjector(
      Provider<SlotBookingCalendarViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }
}
