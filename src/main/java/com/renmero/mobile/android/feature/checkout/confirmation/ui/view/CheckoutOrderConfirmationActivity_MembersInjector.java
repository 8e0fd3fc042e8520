/*
 * Sets the injected fields of CheckoutOrderConfirmationActivity, with one static method per
 * dependency: controller, view model factory, navigator, permission handler, in-app review
 * launcher, feature flag use case and notification popup. Each method writes its argument straight
 * to the matching field and replaces any earlier value. None of them checks for null, and they
 * need no particular order. Because injectMembers sets nothing, these static methods are the only
 * way this class assigns the fields.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup;
import com.renmero.mobile.android.core.util.PermissionHandler;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.CheckoutOrderConfirmationViewModel;
import com.renmero.mobile.android.feature.checkout.inappreview.ui.LaunchInAppReview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class CheckoutOrderConfirmationActivity_MembersInjector implements MembersInjector<CheckoutOrderConfirmationActivity> {
  /**
   * The method name says OrderConfirmationController, but the field it writes is named controller.
   */
  public static void injectOrderConfirmationController(
      CheckoutOrderConfirmationActivity instance, OrderConfirmationController controller) {
    instance.controller = controller;
  }

  /**
   * Stores the factory the activity uses to build its CheckoutOrderConfirmationViewModel. This
   * method is the only place in this class that writes that field.
   */
  public static void injectViewModelFactory(CheckoutOrderConfirmationActivity instance,
      CheckoutOrderConfirmationViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(CheckoutOrderConfirmationActivity instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPermissionHandler(CheckoutOrderConfirmationActivity instance,
      PermissionHandler permissionHandler) {
    instance.permissionHandler = permissionHandler;
  }

  public static void injectLaunchInAppReview(CheckoutOrderConfirmationActivity instance,
      LaunchInAppReview launchInAppReview) {
    instance.launchInAppReview = launchInAppReview;
  }

  public static void injectIsFeatureEnabledUseCase(CheckoutOrderConfirmationActivity instance,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
    instance.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
  }

  public static void injectNotificationPopup(CheckoutOrderConfirmationActivity instance,
      NotificationPopup notificationPopup) {
    instance.notificationPopup = notificationPopup;
  }

  /**
   * Any instance passed here makes the call throw, so this injector must not be handed to code
   * that injects only through the MembersInjector interface.
   */
  @Override
  public void injectMembers(CheckoutOrderConfirmationActivity instance) {
    // Members are set through the static inject methods above.
    throw new UnsupportedOperationException();
  }
}
