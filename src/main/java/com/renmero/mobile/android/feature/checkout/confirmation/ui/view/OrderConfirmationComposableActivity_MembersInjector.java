/*
 * Assigns the injected fields of OrderConfirmationComposableActivity, with one static method per
 * dependency: view model factory, two navigators, window size provider and in-app review launcher.
 * Each method writes its argument straight to the field and replaces any earlier value. None of
 * them checks for null, and no order is needed among them. injectMembers sets nothing, so fields
 * are assigned only through these static methods.
 */
package com.renmero.mobile.android.feature.checkout.confirmation.ui.view;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.navigation.OldShoppingNavigator;
import com.renmero.mobile.android.core.common.ui.WindowSizeProvider;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.OrderConfirmationComposableViewModel;
import com.renmero.mobile.android.feature.checkout.inappreview.ui.LaunchInAppReview;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class OrderConfirmationComposableActivity_MembersInjector implements MembersInjector<OrderConfirmationComposableActivity> {
  public static void injectViewModelFactory(OrderConfirmationComposableActivity instance,
      OrderConfirmationComposableViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(OrderConfirmationComposableActivity instance,
      Navigator navigator) {
    instance.navigator = navigator;
  }

  /**
   * Writes a separate field alongside navigator; each of the two navigator fields has its own
   * setter and must be set on its own.
   */
  public static void injectOldShoppingNavigator(OrderConfirmationComposableActivity instance,
      OldShoppingNavigator oldShoppingNavigator) {
    instance.oldShoppingNavigator = oldShoppingNavigator;
  }

  public static void injectWindowSizeProvider(OrderConfirmationComposableActivity instance,
      WindowSizeProvider windowSizeProvider) {
    instance.windowSizeProvider = windowSizeProvider;
  }

  public static void injectLaunchInAppReview(OrderConfirmationComposableActivity instance,
      LaunchInAppReview launchInAppReview) {
    instance.launchInAppReview = launchInAppReview;
  }

  /**
   * Any call here fails, so this injector cannot be used through the MembersInjector interface
   * alone.
   */
  @Override
  public void injectMembers(OrderConfirmationComposableActivity instance) {
    // Members are set through the static inject methods above.
    throw new UnsupportedOperationException();
  }
}
