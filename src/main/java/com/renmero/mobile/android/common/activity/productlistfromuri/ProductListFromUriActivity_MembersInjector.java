/*
 * Fills the injectable fields of ProductListFromUriActivity. The constructor keeps seven
 * providers. injectMembers resolves each provider once per call and passes the value to a matching
 * static method that writes one field directly. Because the static methods assign the activity's
 * fields without going through providers, those fields must be visible to this package.
 */
package com.renmero.mobile.android.common.activity.productlistfromuri;

import com.renmero.mobile.android.core.common.login.AuthenticationLauncher;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup;
import com.renmero.mobile.android.lib.product.ui.AlternativesFragmentDelegate;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ProductListFromUriActivity_MembersInjector implements MembersInjector<ProductListFromUriActivity> {
  // Supplies the view-model factory, whose createViewModel takes the URI list at run time, rather
  // than a view model itself.
  private final Provider<ProductListFromUriViewModel.Factory> viewModelFactoryProvider;

  private final Provider<Navigator> navigatorProvider;

  // Fills the activity's loginLauncher field; the field and provider names differ from the
  // AuthenticationLauncher type name.
  private final Provider<AuthenticationLauncher> loginLauncherProvider;

  // The same IsFeatureEnabledUseCase type is also supplied to the epoxy controller through that
  // controller's own factory; here it goes into the activity's field.
  private final Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  private final Provider<AlternativesFragmentDelegate> alternativesDelegateProvider;

  private final Provider<ProductListFromUriEpoxyController> epoxyControllerProvider;

  private final Provider<NotificationPopup> notificationPopupProvider;

  // Providers are only stored here. None is resolved until injectMembers runs, so building the
  // injector creates no dependencies.
  public ProductListFromUriActivity_MembersInjector(
      Provider<ProductListFromUriViewModel.Factory> viewModelFactoryProvider,
      Provider<Navigator> navigatorProvider,
      Provider<AuthenticationLauncher> loginLauncherProvider,
      Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider,
      Provider<AlternativesFragmentDelegate> alternativesDelegateProvider,
      Provider<ProductListFromUriEpoxyController> epoxyControllerProvider,
      Provider<NotificationPopup> notificationPopupProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.navigatorProvider = navigatorProvider;
    this.loginLauncherProvider = loginLauncherProvider;
    this.isFeatureEnabledUseCaseProvider = isFeatureEnabledUseCaseProvider;
    this.alternativesDelegateProvider = alternativesDelegateProvider;
    this.epoxyControllerProvider = epoxyControllerProvider;
    this.notificationPopupProvider = notificationPopupProvider;
  }

  // Calling this again resolves every provider again and overwrites all seven fields with the new
  // values.
  @Override
  public void injectMembers(ProductListFromUriActivity instance) {
    // Fields are set in this fixed order. If a provider throws, the fields before it are already
    // set and those after it stay unset.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectLoginLauncher(instance, loginLauncherProvider.get());
    injectIsFeatureEnabledUseCase(instance, isFeatureEnabledUseCaseProvider.get());
    injectAlternativesDelegate(instance, alternativesDelegateProvider.get());
    injectEpoxyController(instance, epoxyControllerProvider.get());
    injectNotificationPopup(instance, notificationPopupProvider.get());
  }

  // Each static method is a plain field write with no null check, so passing null leaves that
  // field null.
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

  public static void injectEpoxyController(ProductListFromUriActivity instance,
      ProductListFromUriEpoxyController epoxyController) {
    instance.epoxyController = epoxyController;
  }

  public static void injectNotificationPopup(ProductListFromUriActivity instance,
      NotificationPopup notificationPopup) {
    instance.notificationPopup = notificationPopup;
  }
}
