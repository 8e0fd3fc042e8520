/*
 * Sets the five injected fields of a CarrierBookSlotActivity. injectMembers takes one value from
 * each provider field and passes it to the matching static setter, which writes straight into the
 * activity's field. The static setters can also be called on their own with a value already in
 * hand. Every provider field has to be assigned before injectMembers runs.
 */
package com.renmero.mobile.android.feature.carriers.ui;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup;
import com.renmero.mobile.android.core.util.epoxy.GridCalculator;
import com.renmero.mobile.android.feature.slot.LocationServiceDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class CarrierBookSlotActivity_MembersInjector implements MembersInjector<CarrierBookSlotActivity> {
  public Provider<Navigator> navigatorProvider;

  public Provider<LocationServiceDelegate> locationServiceDelegateProvider;

  public Provider<GridCalculator> gridCalculatorProvider;

  public Provider<NotificationPopup> notificationPopupProvider;

  public Provider<CarrierBookSlotViewModel.Factory> viewModelFactoryProvider;

  @Override
  public void injectMembers(CarrierBookSlotActivity instance) {
    // Each provider is asked once per injection. The five setters write separate fields, so their
    // order does not change the result.
    injectNavigator(instance, navigatorProvider.get());
    injectLocationServiceDelegate(instance, locationServiceDelegateProvider.get());
    injectGridCalculator(instance, gridCalculatorProvider.get());
    injectNotificationPopup(instance, notificationPopupProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the activity field directly, so that field cannot be private; it must be visible from
   * this package.
   */
  public static void injectNavigator(CarrierBookSlotActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectLocationServiceDelegate(CarrierBookSlotActivity instance,
      LocationServiceDelegate locationServiceDelegate) {
    instance.locationServiceDelegate = locationServiceDelegate;
  }

  public static void injectGridCalculator(CarrierBookSlotActivity instance,
      GridCalculator gridCalculator) {
    instance.gridCalculator = gridCalculator;
  }

  public static void injectNotificationPopup(CarrierBookSlotActivity instance,
      NotificationPopup notificationPopup) {
    instance.notificationPopup = notificationPopup;
  }

  public static void injectViewModelFactory(CarrierBookSlotActivity instance,
      CarrierBookSlotViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
