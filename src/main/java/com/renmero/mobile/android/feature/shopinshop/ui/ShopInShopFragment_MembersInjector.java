/*
 * Fills the injectable fields of a ShopInShopFragment after the fragment already exists, since the
 * Android framework creates fragments rather than a constructor call. The constructor only stores
 * eleven providers. injectMembers then reads them and writes each result into the matching
 * fragment field through a static inject method. The controller is the one exception: the fragment
 * receives the provider itself, not an instance. Each static inject method can also be called on
 * its own to set one field.
 */
package com.renmero.mobile.android.feature.shopinshop.ui;

import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeAction;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.core.util.archcomponents.NavControllerProvider;
import com.renmero.mobile.android.feature.browse.ui.items.TagHistory;
import com.renmero.mobile.android.lib.product.ui.AlternativesFragmentDelegate;
import com.renmero.mobile.android.lib.shopinshop.navigation.ShowNavigationBarMenuBottomSheet;
import com.renmero.mobile.android.service.ExternalUriService;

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
public final class ShopInShopFragment_MembersInjector implements MembersInjector<ShopInShopFragment> {
  // Every call below writes a different fragment field, so their order only affects when each
  // provider's get runs. This must finish before the fragment reads any of these fields.
  @Override
  public void injectMembers(ShopInShopFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectExternalUriService(instance, externalUriServiceProvider.get());
    injectBannerImageMapper(instance, bannerImageMapperProvider.get());
    // Unlike every other line here, this passes the Provider without calling get. No controller is
    // created during injection; the fragment obtains one whenever it calls get on the stored
    // provider.
    injectProvider(instance, shopInShopControllerProvider);
    injectNavControllerProvider(instance, navControllerProvider.get());
    injectTagHistory(instance, tagHistoryProvider.get());
    injectAlternativesDelegate(instance, alternativesDelegateProvider.get());
    injectPharmacyBadgeAction(instance, pharmacyBadgeActionProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectIsFeatureEnabledUseCase(instance, isFeatureEnabledUseCaseProvider.get());
    injectNavigationBarMenuBottomSheet(instance, navigationBarMenuBottomSheetProvider.get());
  }

  // ShopInShopViewModel.Factory is the interface that ShopInShopViewModel_Factory_Impl implements.
  // The fragment therefore gets an object that builds a view model once a retailer id is known,
  // not a view model.
  private final Provider<ShopInShopViewModel.Factory> viewModelFactoryProvider;

  private final Provider<ExternalUriService> externalUriServiceProvider;

  private final Provider<BannerImagePresentationMapper> bannerImageMapperProvider;

  // Kept as a provider and handed on unchanged to the fragment; see injectProvider.
  private final Provider<ShopInShopController> shopInShopControllerProvider;

  // A provider of a NavControllerProvider: get is called once during injection, and the fragment
  // keeps the resulting NavControllerProvider object, not this outer provider.
  private final Provider<NavControllerProvider> navControllerProvider;

  private final Provider<TagHistory> tagHistoryProvider;

  private final Provider<AlternativesFragmentDelegate> alternativesDelegateProvider;

  private final Provider<PharmacyBadgeAction> pharmacyBadgeActionProvider;

  private final Provider<Navigator> navigatorProvider;

  private final Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider;

  private final Provider<ShowNavigationBarMenuBottomSheet> navigationBarMenuBottomSheetProvider;

  // Providers are only stored here. Nothing is requested from them until injectMembers runs, so
  // building the injector creates no dependency.
  public ShopInShopFragment_MembersInjector(Provider<ShopInShopViewModel.Factory> viewModelFactoryProvider,
      Provider<ExternalUriService> externalUriServiceProvider,
      Provider<BannerImagePresentationMapper> bannerImageMapperProvider,
      Provider<ShopInShopController> shopInShopControllerProvider,
      Provider<NavControllerProvider> navControllerProvider, Provider<TagHistory> tagHistoryProvider,
      Provider<AlternativesFragmentDelegate> alternativesDelegateProvider,
      Provider<PharmacyBadgeAction> pharmacyBadgeActionProvider,
      Provider<Navigator> navigatorProvider,
      Provider<IsFeatureEnabledUseCase> isFeatureEnabledUseCaseProvider,
      Provider<ShowNavigationBarMenuBottomSheet> navigationBarMenuBottomSheetProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.externalUriServiceProvider = externalUriServiceProvider;
    this.bannerImageMapperProvider = bannerImageMapperProvider;
    this.shopInShopControllerProvider = shopInShopControllerProvider;
    this.navControllerProvider = navControllerProvider;
    this.tagHistoryProvider = tagHistoryProvider;
    this.alternativesDelegateProvider = alternativesDelegateProvider;
    this.pharmacyBadgeActionProvider = pharmacyBadgeActionProvider;
    this.navigatorProvider = navigatorProvider;
    this.isFeatureEnabledUseCaseProvider = isFeatureEnabledUseCaseProvider;
    this.navigationBarMenuBottomSheetProvider = navigationBarMenuBottomSheetProvider;
  }

  // Each static inject method is a single field write on the fragment. The target field must be
  // reachable from this class in the same package, so those fragment fields cannot be private.
  public static void injectViewModelFactory(ShopInShopFragment instance,
      ShopInShopViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  public static void injectExternalUriService(ShopInShopFragment instance,
      ExternalUriService externalUriService) {
    instance.externalUriService = externalUriService;
  }

  public static void injectBannerImageMapper(ShopInShopFragment instance,
      BannerImagePresentationMapper bannerImageMapper) {
    instance.bannerImageMapper = bannerImageMapper;
  }

  public static void injectProvider(ShopInShopFragment instance,
      Provider<ShopInShopController> provider) {
    instance.provider = provider;
  }

  public static void injectNavControllerProvider(ShopInShopFragment instance,
      NavControllerProvider navControllerProvider) {
    instance.navControllerProvider = navControllerProvider;
  }

  public static void injectTagHistory(ShopInShopFragment instance, TagHistory tagHistory) {
    instance.tagHistory = tagHistory;
  }

  public static void injectAlternativesDelegate(ShopInShopFragment instance,
      AlternativesFragmentDelegate alternativesDelegate) {
    instance.alternativesDelegate = alternativesDelegate;
  }

  public static void injectPharmacyBadgeAction(ShopInShopFragment instance,
      PharmacyBadgeAction pharmacyBadgeAction) {
    instance.pharmacyBadgeAction = pharmacyBadgeAction;
  }

  public static void injectNavigator(ShopInShopFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectIsFeatureEnabledUseCase(ShopInShopFragment instance,
      IsFeatureEnabledUseCase isFeatureEnabledUseCase) {
    instance.isFeatureEnabledUseCase = isFeatureEnabledUseCase;
  }

  public static void injectNavigationBarMenuBottomSheet(ShopInShopFragment instance,
      ShowNavigationBarMenuBottomSheet navigationBarMenuBottomSheet) {
    instance.navigationBarMenuBottomSheet = navigationBarMenuBottomSheet;
  }
}
