/*
 * Fills the eleven dependency fields of a FavoritesFragment, among them its FavoritesController,
 * dialog launchers and navigation helpers. The constructor keeps one Provider per dependency.
 * injectMembers resolves them in declaration order and routes each value through a static setter
 * that writes the fragment's field directly. Every injectMembers call asks the providers again, so
 * whether two injections share a controller depends on the provider passed in;
 * FavoritesController_Factory by itself builds a new controller on each get().
 */
package com.renmero.mobile.android.feature.favorites.ui;

import com.renmero.mobile.android.core.common.deeplinking.LaunchDeepLink;
import com.renmero.mobile.android.core.common.login.AuthenticationLauncher;
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeAction;
import com.renmero.mobile.android.lib.favorites.di.FavoritesContainerResolver;
import com.renmero.mobile.android.lib.filters.ui.ShowFilterDialog;
import com.renmero.mobile.android.lib.filters.ui.ShowSortDialog;
import com.renmero.mobile.android.lib.product.ui.AlternativesFragmentDelegate;
import com.renmero.mobile.android.lib.product.ui.ProductNotificationsObserver;
import com.renmero.mobile.android.lib.quickadd.ui.ShowQuickAddDialog;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FavoritesFragment_MembersInjector implements MembersInjector<FavoritesFragment> {
  private final Provider<ShowFilterDialog> showFilterDialogProvider;

  private final Provider<ShowSortDialog> showSortDialogProvider;

  private final Provider<PharmacyBadgeAction> pharmacyBadgeActionProvider;

  private final Provider<LaunchDeepLink> launchDeepLinkProvider;

  private final Provider<ShowQuickAddDialog> showQuickAddDialogProvider;

  /**
   * Supplies the ShoppingNavigator that the fragment receives as navigator. It is a separate
   * dependency from the LaunchDeepLink held just above.
   */
  private final Provider<ShoppingNavigator> navigatorProvider;

  /**
   * Supplies the controller. Like the other providers, it is resolved on each injection, not at
   * construction.
   */
  private final Provider<FavoritesController> controllerProvider;

  private final Provider<AlternativesFragmentDelegate> alternativesFragmentDelegateProvider;

  private final Provider<ProductNotificationsObserver> productNotificationsObserverProvider;

  /**
   * Typed as the FavoritesContainerResolver interface, so the binding that feeds this provider
   * chooses the implementation, not this class.
   */
  private final Provider<FavoritesContainerResolver> favoritesContainerResolverProvider;

  private final Provider<AuthenticationLauncher> loginLauncherProvider;

  /**
   * Arguments are positional and must follow the field order. Each is stored unchanged and none is
   * null-checked, so a null provider only fails when injectMembers calls get() on it.
   */
  public FavoritesFragment_MembersInjector(
      Provider<ShowFilterDialog> showFilterDialogProvider,
      Provider<ShowSortDialog> showSortDialogProvider,
      Provider<PharmacyBadgeAction> pharmacyBadgeActionProvider,
      Provider<LaunchDeepLink> launchDeepLinkProvider,
      Provider<ShowQuickAddDialog> showQuickAddDialogProvider,
      Provider<ShoppingNavigator> navigatorProvider,
      Provider<FavoritesController> controllerProvider,
      Provider<AlternativesFragmentDelegate> alternativesFragmentDelegateProvider,
      Provider<ProductNotificationsObserver> productNotificationsObserverProvider,
      Provider<FavoritesContainerResolver> favoritesContainerResolverProvider,
      Provider<AuthenticationLauncher> loginLauncherProvider) {
    this.showFilterDialogProvider = showFilterDialogProvider;
    this.showSortDialogProvider = showSortDialogProvider;
    this.pharmacyBadgeActionProvider = pharmacyBadgeActionProvider;
    this.launchDeepLinkProvider = launchDeepLinkProvider;
    this.showQuickAddDialogProvider = showQuickAddDialogProvider;
    this.navigatorProvider = navigatorProvider;
    this.controllerProvider = controllerProvider;
    this.alternativesFragmentDelegateProvider = alternativesFragmentDelegateProvider;
    this.productNotificationsObserverProvider = productNotificationsObserverProvider;
    this.favoritesContainerResolverProvider = favoritesContainerResolverProvider;
    this.loginLauncherProvider = loginLauncherProvider;
  }

  @Override
  public void injectMembers(FavoritesFragment instance) {
    injectShowFilterDialog(instance, showFilterDialogProvider.get());
    injectShowSortDialog(instance, showSortDialogProvider.get());
    injectPharmacyBadgeAction(instance, pharmacyBadgeActionProvider.get());
    injectLaunchDeepLink(instance, launchDeepLinkProvider.get());
    injectShowQuickAddDialog(instance, showQuickAddDialogProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    // The only field typed as FavoritesController. A fresh controller arrives on each injection
    // unless its provider is scoped.
    injectController(instance, controllerProvider.get());
    injectAlternativesFragmentDelegate(instance, alternativesFragmentDelegateProvider.get());
    injectProductNotificationsObserver(instance, productNotificationsObserverProvider.get());
    injectFavoritesContainerResolver(instance, favoritesContainerResolverProvider.get());
    injectLoginLauncher(instance, loginLauncherProvider.get());
  }

  /**
   * Each static setter assigns one fragment field directly, so those fields must be non-private
   * and in this package. A setter can set one field without the others.
   */
  public static void injectShowFilterDialog(FavoritesFragment instance,
      ShowFilterDialog showFilterDialog) {
    instance.showFilterDialog = showFilterDialog;
  }

  public static void injectShowSortDialog(FavoritesFragment instance,
      ShowSortDialog showSortDialog) {
    instance.showSortDialog = showSortDialog;
  }

  public static void injectPharmacyBadgeAction(FavoritesFragment instance,
      PharmacyBadgeAction pharmacyBadgeAction) {
    instance.pharmacyBadgeAction = pharmacyBadgeAction;
  }

  public static void injectLaunchDeepLink(FavoritesFragment instance,
      LaunchDeepLink launchDeepLink) {
    instance.launchDeepLink = launchDeepLink;
  }

  public static void injectShowQuickAddDialog(FavoritesFragment instance,
      ShowQuickAddDialog showQuickAddDialog) {
    instance.showQuickAddDialog = showQuickAddDialog;
  }

  public static void injectNavigator(FavoritesFragment instance, ShoppingNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectController(FavoritesFragment instance,
      FavoritesController controller) {
    instance.controller = controller;
  }

  public static void injectAlternativesFragmentDelegate(FavoritesFragment instance,
      AlternativesFragmentDelegate alternativesFragmentDelegate) {
    instance.alternativesFragmentDelegate = alternativesFragmentDelegate;
  }

  public static void injectProductNotificationsObserver(FavoritesFragment instance,
      ProductNotificationsObserver productNotificationsObserver) {
    instance.productNotificationsObserver = productNotificationsObserver;
  }

  /**
   * Overwrites any resolver already in the field; calling it twice replaces the earlier value.
   */
  public static void injectFavoritesContainerResolver(FavoritesFragment instance,
      FavoritesContainerResolver favoritesContainerResolver) {
    instance.favoritesContainerResolver = favoritesContainerResolver;
  }

  public static void injectLoginLauncher(FavoritesFragment instance,
      AuthenticationLauncher loginLauncher) {
    instance.loginLauncher = loginLauncher;
  }
}
