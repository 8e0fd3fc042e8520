/*
 * Fills the injectable fields of a SearchResultsFragment. One Provider field is held per
 * dependency. injectMembers asks each provider for a value and passes it to a matching static
 * injectX method, which writes it straight into the fragment's field. Because the static methods
 * take the value directly, one field can be set on its own without touching any provider. Every
 * provider field must be assigned before injectMembers runs.
 */
package com.renmero.mobile.android.feature.search.results.ui;

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.login.AuthenticationLauncher;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeAction;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.injection.ViewModelFactory;
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationPopup;
import com.renmero.mobile.android.core.util.UriHandler;
import com.renmero.mobile.android.core.util.archcomponents.NavControllerProvider;
import com.renmero.mobile.android.lib.filters.ui.ShowFilterDialog;
import com.renmero.mobile.android.lib.filters.ui.ShowSortDialog;
import com.renmero.mobile.android.lib.product.ui.AlternativesFragmentDelegate;
import com.renmero.mobile.android.lib.product.ui.ProductNotificationsObserver;
import com.renmero.mobile.android.lib.productdetail.navigation.ProductDetailActivityLauncher;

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
public final class SearchResultsFragment_MembersInjector implements MembersInjector<SearchResultsFragment> {
  // There are seventeen provider fields, one for each fragment field written by injectMembers.
  // Each is read once per injection.
  public Provider<SearchResultsController> controllerProvider;

  public Provider<UriHandler> uriHandlerProvider;

  public Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  public Provider<AuthenticationLauncher> authenticationLauncherProvider;

  public Provider<NavControllerProvider> navControllerProvider;

  public Provider<Navigator> navigatorProvider;

  public Provider<NotificationPopup> notificationPopupProvider;

  public Provider<ProductNotificationsObserver> productNotificationsObserverProvider;

  public Provider<PharmacyBadgeAction> pharmacyBadgeActionProvider;

  public Provider<PreferenceStore> preferenceStoreProvider;

  public Provider<ProductDetailActivityLauncher> productDetailActivityLauncherProvider;

  public Provider<SearchResultsHeaderRenderer> headerRendererProvider;

  public Provider<ViewModelFactory> viewModelFactoryProvider;

  public Provider<ShowFilterDialog> showFilterDialogProvider;

  public Provider<ShowSortDialog> showSortDialogProvider;

  public Provider<SearchResultsViewModel.Factory> searchResultsViewModelFactoryProvider;

  public Provider<AlternativesFragmentDelegate> alternativesFragmentDelegateProvider;

  @Override
  public void injectMembers(SearchResultsFragment instance) {
    // Fields are set one at a time in this fixed order. If a provider is null or throws, the
    // fragment keeps the fields already set and the later ones stay untouched.
    injectController(instance, controllerProvider.get());
    injectUriHandler(instance, uriHandlerProvider.get());
    injectIsFeatureEnabledUseCase(instance, isFeatureEnabledUseCaseProvider.get());
    injectAuthenticationLauncher(instance, authenticationLauncherProvider.get());
    // navControllerProvider is the field holding a Provider of NavControllerProvider. What gets
    // stored is the NavControllerProvider object it returns.
    injectNavControllerProvider(instance, navControllerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectNotificationPopup(instance, notificationPopupProvider.get());
    injectProductNotificationsObserver(instance, productNotificationsObserverProvider.get());
    injectPharmacyBadgeAction(instance, pharmacyBadgeActionProvider.get());
    injectPreferenceStore(instance, preferenceStoreProvider.get());
    injectProductDetailActivityLauncher(instance, productDetailActivityLauncherProvider.get());
    injectHeaderRenderer(instance, headerRendererProvider.get());
    // viewModelFactory and searchResultsViewModelFactory are separate fields of different types,
    // and both are written on every injection.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectShowFilterDialog(instance, showFilterDialogProvider.get());
    injectShowSortDialog(instance, showSortDialogProvider.get());
    // The value here is of the nested type SearchResultsViewModel.Factory, not the
    // SearchResultsViewModel_Factory class in this package.
    injectSearchResultsViewModelFactory(instance, searchResultsViewModelFactoryProvider.get());
    injectAlternativesFragmentDelegate(instance, alternativesFragmentDelegateProvider.get());
  }

  // This method is declared first but called last in injectMembers. The order of these
  // declarations has no effect on the injection order.
  public static void injectAlternativesFragmentDelegate(SearchResultsFragment instance,
      AlternativesFragmentDelegate alternativesFragmentDelegate) {
    // Direct writes like this need the fragment's field to be reachable from this package, so it
    // cannot be private.
    instance.alternativesFragmentDelegate = alternativesFragmentDelegate;
  }

  public static void injectController(SearchResultsFragment instance,
      SearchResultsController controller) {
    // The value is stored exactly as given. A null argument is written without any check.
    instance.controller = controller;
  }

  public static void injectUriHandler(SearchResultsFragment instance, UriHandler uriHandler) {
    instance.uriHandler = uriHandler;
  }

  public static void injectIsFeatureEnabledUseCase(SearchResultsFragment instance,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
    instance.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
  }

  public static void injectAuthenticationLauncher(SearchResultsFragment instance,
      AuthenticationLauncher authenticationLauncher) {
    instance.authenticationLauncher = authenticationLauncher;
  }

  public static void injectNavControllerProvider(SearchResultsFragment instance,
      NavControllerProvider navControllerProvider) {
    instance.navControllerProvider = navControllerProvider;
  }

  public static void injectNavigator(SearchResultsFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectNotificationPopup(SearchResultsFragment instance,
      NotificationPopup notificationPopup) {
    instance.notificationPopup = notificationPopup;
  }

  public static void injectProductNotificationsObserver(SearchResultsFragment instance,
      ProductNotificationsObserver productNotificationsObserver) {
    instance.productNotificationsObserver = productNotificationsObserver;
  }

  public static void injectPharmacyBadgeAction(SearchResultsFragment instance,
      PharmacyBadgeAction pharmacyBadgeAction) {
    instance.pharmacyBadgeAction = pharmacyBadgeAction;
  }

  public static void injectPreferenceStore(SearchResultsFragment instance,
      PreferenceStore preferenceStore) {
    instance.preferenceStore = preferenceStore;
  }

  public static void injectProductDetailActivityLauncher(SearchResultsFragment instance,
      ProductDetailActivityLauncher productDetailActivityLauncher) {
    instance.productDetailActivityLauncher = productDetailActivityLauncher;
  }

  public static void injectHeaderRenderer(SearchResultsFragment instance,
      SearchResultsHeaderRenderer headerRenderer) {
    // SearchResultsHeaderRenderer is the type that SearchResultsHeaderRenderer_Factory in this
    // package builds from two mappers and a feature-flag use case.
    instance.headerRenderer = headerRenderer;
  }

  public static void injectViewModelFactory(SearchResultsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectShowFilterDialog(SearchResultsFragment instance,
      ShowFilterDialog showFilterDialog) {
    instance.showFilterDialog = showFilterDialog;
  }

  public static void injectShowSortDialog(SearchResultsFragment instance,
      ShowSortDialog showSortDialog) {
    instance.showSortDialog = showSortDialog;
  }

  public static void injectSearchResultsViewModelFactory(SearchResultsFragment instance,
      SearchResultsViewModel.Factory searchResultsViewModelFactory) {
    // Each call overwrites the previous value, so running injectMembers twice replaces every field
    // with fresh provider results.
    instance.searchResultsViewModelFactory = searchResultsViewModelFactory;
  }
}
