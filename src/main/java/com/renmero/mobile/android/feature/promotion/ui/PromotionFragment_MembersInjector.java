/*
 * Fills ten fields of a PromotionFragment from Dagger providers. The constructor stores one
 * provider per dependency. injectMembers then calls get() on each provider and writes the result
 * through a matching static inject method that assigns the fragment field directly. The static
 * methods are public, so a component can also set a single field without this object. Nothing is
 * read from the fragment first, so injecting again overwrites whatever those fields already hold.
 */
package com.renmero.mobile.android.feature.promotion.ui;

import com.renmero.mobile.android.core.common.login.AuthenticationLauncher;
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeAction;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.archcomponents.NavControllerProvider;
import com.renmero.mobile.android.lib.filters.ui.ShowSortDialog;
import com.renmero.mobile.android.lib.product.ui.AlternativesFragmentDelegate;
import com.renmero.mobile.android.lib.product.ui.ProductNotificationsObserver;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PromotionFragment_MembersInjector implements MembersInjector<PromotionFragment> {
  @Override
  public void injectMembers(PromotionFragment instance) {
    // Providers are asked in this order on every call, and each provider alone decides whether the
    // fragment gets a shared or a new instance. If a provider throws, the fields already assigned
    // keep their new values and the later fields stay as they were.
    injectPharmacyBadgeAction(instance, pharmacyBadgeActionProvider.get());
    injectShoppingNavigator(instance, shoppingNavigatorProvider.get());
    injectNavControllerProvider(instance, navControllerProvider.get());
    injectAuthenticationLauncher(instance, authenticationLauncherProvider.get());
    injectSortDialog(instance, sortDialogProvider.get());
    injectProductNotificationsObserver(instance, productNotificationsObserverProvider.get());
    injectIsFeatureEnabledUseCase(instance, isFeatureEnabledUseCaseProvider.get());
    injectProgressMapper(instance, progressMapperProvider.get());
    injectAlternativesDelegate(instance, alternativesDelegateProvider.get());
    // The controller is assigned last. Every assignment is independent of the others, so the order
    // only decides which provider's get() runs first.
    injectController(instance, controllerProvider.get());
  }

  // Holds one final provider per fragment field for the injector's lifetime. No value is cached
  // here: each provider is asked again on every injectMembers call.
  private final Provider<PharmacyBadgeAction> pharmacyBadgeActionProvider;

  private final Provider<ShoppingNavigator> shoppingNavigatorProvider;

  private final Provider<NavControllerProvider> navControllerProvider;

  private final Provider<AuthenticationLauncher> authenticationLauncherProvider;

  private final Provider<ShowSortDialog> sortDialogProvider;

  private final Provider<ProductNotificationsObserver> productNotificationsObserverProvider;

  private final Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  private final Provider<PromotionProgressMapper> progressMapperProvider;

  private final Provider<AlternativesFragmentDelegate> alternativesDelegateProvider;

  private final Provider<PromotionController> controllerProvider;

  // Only stores the providers without calling them, so no dependency is created until
  // injectMembers runs. All ten provider types differ, so passing arguments in the wrong order
  // fails to compile.
  public PromotionFragment_MembersInjector(
      Provider<PharmacyBadgeAction> pharmacyBadgeActionProvider,
      Provider<ShoppingNavigator> shoppingNavigatorProvider,
      Provider<NavControllerProvider> navControllerProvider,
      Provider<AuthenticationLauncher> authenticationLauncherProvider,
      Provider<ShowSortDialog> sortDialogProvider,
      Provider<ProductNotificationsObserver> productNotificationsObserverProvider,
      Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider,
      Provider<PromotionProgressMapper> progressMapperProvider,
      Provider<AlternativesFragmentDelegate> alternativesDelegateProvider,
      Provider<PromotionController> controllerProvider) {
    this.pharmacyBadgeActionProvider = pharmacyBadgeActionProvider;
    this.shoppingNavigatorProvider = shoppingNavigatorProvider;
    this.navControllerProvider = navControllerProvider;
    this.authenticationLauncherProvider = authenticationLauncherProvider;
    this.sortDialogProvider = sortDialogProvider;
    this.productNotificationsObserverProvider = productNotificationsObserverProvider;
    this.isFeatureEnabledUseCaseProvider = isFeatureEnabledUseCaseProvider;
    this.progressMapperProvider = progressMapperProvider;
    this.alternativesDelegateProvider = alternativesDelegateProvider;
    this.controllerProvider = controllerProvider;
  }

  // Each static inject method writes straight to the fragment field, so that field must stay
  // reachable from this package. Renaming a field in PromotionFragment means renaming the
  // assignment here too.
  public static void injectAlternativesDelegate(PromotionFragment instance,
      AlternativesFragmentDelegate alternativesDelegate) {
    instance.alternativesDelegate = alternativesDelegate;
  }

  // Sets the PromotionController the fragment will use. injectMembers passes whatever
  // controllerProvider.get() returns on that injection.
  public static void injectController(PromotionFragment instance, PromotionController controller) {
    instance.controller = controller;
  }

  public static void injectIsFeatureEnabledUseCase(PromotionFragment instance,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
    instance.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
  }

  public static void injectAuthenticationLauncher(PromotionFragment instance,
      AuthenticationLauncher authenticationLauncher) {
    instance.authenticationLauncher = authenticationLauncher;
  }

  public static void injectNavControllerProvider(PromotionFragment instance,
      NavControllerProvider navControllerProvider) {
    instance.navControllerProvider = navControllerProvider;
  }

  public static void injectPharmacyBadgeAction(PromotionFragment instance,
      PharmacyBadgeAction pharmacyBadgeAction) {
    instance.pharmacyBadgeAction = pharmacyBadgeAction;
  }

  public static void injectProductNotificationsObserver(PromotionFragment instance,
      ProductNotificationsObserver productNotificationsObserver) {
    instance.productNotificationsObserver = productNotificationsObserver;
  }

  // progressMapper takes a PromotionProgressMapper, a type that PromotionProgressMapper_Factory
  // builds with no dependencies.
  public static void injectProgressMapper(PromotionFragment instance,
      PromotionProgressMapper progressMapper) {
    instance.progressMapper = progressMapper;
  }

  public static void injectShoppingNavigator(PromotionFragment instance,
      ShoppingNavigator shoppingNavigator) {
    instance.shoppingNavigator = shoppingNavigator;
  }

  public static void injectSortDialog(PromotionFragment instance, ShowSortDialog sortDialog) {
    instance.sortDialog = sortDialog;
  }
}
