package com.renmero.mobile.android.common.activity.productlistfromuri;

import com.renmero.mobile.android.core.common.login.AuthenticationLauncher;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup;
import com.renmero.mobile.android.lib.product.ui.AlternativesFragmentDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductListFromUriActivity_MembersInjector implements MembersInjector<ProductListFromUriActivity> {
  public static void injectViewModelFactory(ProductListFromUriActivity instance,
      ProductListFromUriViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectNavigator(ProductListFromUriActivity instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectLoginLauncher(ProductListFromUriActivity instance,
      AuthenticationLauncher loginLauncher) {
    instance.loginLauncher = loginLauncher;
  }

  public static void injectIsFeatureEnabledUseCase(ProductListFromUriActivity instance,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
    instance.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
  }

  public static void injectAlternativesDelegate(ProductListFromUriActivity instance,
      AlternativesFragmentDelegate alternativesDelegate) {
    instance.alternativesDelegate = alternativesDelegate;
  }

  // The controller is stored as given. Nothing here links it to viewModelFactory or
  // alternativesDelegate.
  public static void injectEpoxyController(ProductListFromUriActivity instance,
      ProductListFromUriEpoxyController epoxyController) {
    instance.epoxyController = epoxyController;
  }

  public static void injectNotificationPopup(ProductListFromUriActivity instance,
      NotificationPopup notificationPopup) {
    instance.notificationPopup = notificationPopup;
  }
}
