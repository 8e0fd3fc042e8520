package com.renmero.mobile.android;

import androidx.fragment.app.Fragment;
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeAction;
import com.renmero.mobile.android.core.common.ui.view.ProductCardViewFilter;
import com.renmero.mobile.android.core.ui.ShowsSnackbar;
import com.renmero.mobile.android.core.util.PermissionHandler;
import com.renmero.mobile.android.core.util.UriHandler;
import com.renmero.mobile.android.core.util.archcomponents.NavControllerProvider;
import com.renmero.mobile.android.core.util.epoxy.RecyclerViewSpacingsHolder;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapAdjustmentFragment;
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapAdjustmentFragment_MembersInjector;
import com.renmero.mobile.android.feature.basket.BasketViewModel;
import com.renmero.mobile.android.feature.basket.ui.BasketBaseFragment_MembersInjector;
import com.renmero.mobile.android.feature.basket.ui.BasketFragment;
import com.renmero.mobile.android.feature.basket.ui.BasketFragment_MembersInjector;
import com.renmero.mobile.android.feature.basket.ui.split.BasketSplitFragment;
import com.renmero.mobile.android.feature.basket.ui.split.BasketSplitFragment_MembersInjector;
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesFragment;
import com.renmero.mobile.android.feature.browse.ui.items.TagHistory;
import com.renmero.mobile.android.feature.favorites.ui.FavoritesFragment;
import com.renmero.mobile.android.feature.instalments.checkout.ui.FinancingOptionsFragment;
import com.renmero.mobile.android.feature.instantshop.ui.InstantShopTabFragment;
import com.renmero.mobile.android.feature.login.ui.AuthenticationFragment;
import com.renmero.mobile.android.feature.login.ui.AuthenticationFragment_MembersInjector;
import com.renmero.mobile.android.feature.menucampaigns.ui.MenuCampaignsFragment;
import com.renmero.mobile.android.feature.pharmacyform.ui.PharmacyWebViewDialogFragment;
import com.renmero.mobile.android.feature.productdetails.ui.ComposableProductDetailsFragment;
import com.renmero.mobile.android.feature.regulars.addtoregulars.ui.AddToRegularsFragment;
import com.renmero.mobile.android.feature.regulars.addtoregulars.ui.AddToRegularsFragment_MembersInjector;
import com.renmero.mobile.android.feature.regulars.addtoregulars.ui.AddToRegularsViewModel;
import com.renmero.mobile.android.feature.settings.ui.SettingsFragment;
import com.renmero.mobile.android.feature.settings.ui.SettingsFragment_MembersInjector;
import com.renmero.mobile.android.feature.settings.ui.account.AccountSettingsFragment;
import com.renmero.mobile.android.feature.settings.ui.account.AccountSettingsFragment_MembersInjector;
import com.renmero.mobile.android.feature.settings.ui.developer.abandonedbasket.AbandonedBasketConfigDialogFragment;
import com.renmero.mobile.android.feature.settings.ui.developer.abandonedbasket.AbandonedBasketConfigDialogFragment_MembersInjector;
import com.renmero.mobile.android.feature.settings.ui.developer.server.test.ServerTestDialogFragment;
import com.renmero.mobile.android.feature.settings.ui.developer.server.test.ServerTestDialogFragment_MembersInjector;
import com.renmero.mobile.android.feature.settings.ui.developer.server.test.ServerTestViewModel;
import com.renmero.mobile.android.feature.shopinshop.ui.ShopInShopFragment;
import com.renmero.mobile.android.feature.shopinshop.ui.ShopInShopFragment_MembersInjector;
import com.renmero.mobile.android.feature.shopinshop.ui.ShopInShopViewModel;
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListDetailFragment;
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListDetailFragment_MembersInjector;
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListsProductBottomSheetFragment;
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListsProductBottomSheetFragment_MembersInjector;
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListsProductBottomSheetViewModel;
import com.renmero.mobile.android.feature.shoppinglists.ui.actions.ShoppingListActionsFragment;
import com.renmero.mobile.android.feature.shoppinglists.ui.actions.ShoppingListActionsFragment_MembersInjector;
import com.renmero.mobile.android.feature.shoppinglists.ui.actions.ShoppingListActionsViewModel;
import com.renmero.mobile.android.feature.shoppinglists.ui.detail.ShoppingListDetailViewModel;
import com.renmero.mobile.android.feature.shoppinglists.ui.list.ShoppingListFilter;
import com.renmero.mobile.android.feature.shoppinglists.ui.list.ShoppingListsFragment;
import com.renmero.mobile.android.feature.shoppinglists.ui.list.ShoppingListsFragment_MembersInjector;
import com.renmero.mobile.android.feature.shoppinglists.ui.list.mapper.ShoppingListPresentationMapper;
import com.renmero.mobile.android.lib.favorites.di.FavoritesContainerResolver;
import com.renmero.mobile.android.lib.product.ui.ProductFragment_MembersInjector;
import com.renmero.mobile.android.lib.product.ui.mapper.ProductItemPresentationMapper;
import com.renmero.mobile.android.lib.regulars.ShowAddToRegulars;
import com.renmero.mobile.android.lib.shopinshop.navigation.ShowNavigationBarMenuBottomSheet;
import com.renmero.mobile.android.network.ImageUrlProvider;
import com.renmero.mobile.android.service.ExternalUriService;
import com.renmero.mobile.core.basket.data.BasketManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

/**
 * Holds the component implementations of the application graph. FragmentCImpl is the
 * fragment-level component; it reaches bindings of wider scope through SingletonCImpl,
 * ActivityRetainedCImpl and ActivityCImpl instead of copying them.
 */
@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {
  /**
   * Hilt's fragment component: each injected fragment gets its own instance, so every SingleCheck
   * provider below caches at most one value per fragment, not one per activity or per app.
   */
  public static final class FragmentCImpl extends ShoppingApplication_HiltComponents.FragmentC {
    // Providers without a known binding are named after the id their SwitchingProvider switches on.
    public Provider singleCheckProvider22;

    /**
     * Not wrapped in SingleCheck, so nothing in this component caches the value it returns.
     */
    public Provider crashlyticsUtilProvider;

    public Provider singleCheckProvider23;

    public Provider singleCheckProvider24;

    public Provider singleCheckProvider25;

    public Provider singleCheckProvider26;

    public Provider singleCheckProvider27;

    public Provider switchingProvider28;

    public Provider singleCheckProvider29;

    public Provider singleCheckProvider30;

    public Provider singleCheckProvider31;

    public Provider singleCheckProvider32;

    /**
     * Wrapped in SingleCheck, so every get() on one component returns the same factory.
     */
    public Provider addToRegularsViewModelFactory;

    public Provider singleCheckProvider34;

    public Provider singleCheckProvider35;

    /**
     * Passed to AccountSettingsFragment as a Provider, not a value. Since it is not cached here,
     * each get() the fragment makes goes back to the switching provider.
     */
    public Provider accountSettingsProvider;

    public Provider singleCheckProvider37;

    public Provider serverTestViewModelFactory;

    public Provider shopInShopViewModelFactory;

    /**
     * Unwrapped, and handed to ShopInShopFragment as a Provider alongside a separately injected
     * delegate value.
     */
    public Provider alternativesFragmentDelegateProvider;

    public Provider singleCheckProvider41;

    public Provider shoppingListDetailViewModelFactory;

    public Provider shoppingListDetailProvider;

    public Provider shoppingListsProductBottomSheetViewModelFactory;

    public Provider singleCheckProvider45;

    public Provider shoppingListActionsViewModelFactory;

    public Provider shoppingListsProvider;

    public Provider singleCheckProvider48;

    public Provider singleCheckProvider49;

    public Provider switchingProvider50;

    public Provider singleCheckProvider1;

    public Provider singleCheckProvider2;

    public Provider basketViewModelFactory;

    public Provider singleCheckProvider3;

    public Provider singleCheckProvider4;

    public Provider switchingProvider5;

    public Provider showSortDialogProvider;

    public Provider showFilterDialogProvider;

    public Provider showNavigationBarMenuBottomSheetProvider;

    public Provider switchingProvider9;

    public Provider switchingProvider10;

    public Provider singleCheckProvider10;

    public Provider singleCheckProvider11;

    public Provider singleCheckProvider12;

    public Provider filtersViewModelFactory;

    public Provider singleCheckProvider16;

    public Provider singleCheckProvider15;

    /**
     * The only ViewModel factory field here that is not wrapped in SingleCheck.
     */
    public Provider fopFilteringViewModelFactory;

    public Provider singleCheckProvider17;

    public Provider analyticsManagerProvider;

    public Provider favoritesContainerProvider;

    public Provider switchingProvider20;

    /**
     * Assigned at field initialisation, before initialize runs, so the providers built there can
     * be given this component.
     */
    public final FragmentCImpl fragmentCImpl = this;

    /**
     * Parent components; singleton-level bindings are fetched through SingletonCImpl's static
     * accessors on each injection.
     */
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final ActivityCImpl activityCImpl;

    /**
     * Must complete before any provider's get() is called, because every provider field is
     * assigned only here. Each provider receives the four component references and an integer id,
     * and the id selects the binding that SwitchingProvider builds. The field name and id must
     * therefore stay paired: ids 0 to 50 each appear once, except 10, which appears twice.
     * Assignment order is not id order (2 before 0, 16 before 15, 22 before 21). That is harmless,
     * since no provider is handed another field's value at construction.
     */
    public final void initialize(Fragment fragmentParam) {
      // SingleCheck memoizes the first value without locking. Later get() calls return that same
      // object for the life of this component.
      this.singleCheckProvider1 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 1));
      this.singleCheckProvider2 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 2));
      // Id 0 is created after ids 1 and 2; the field name, not the position, identifies the
      // binding.
      this.basketViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 0));
      this.singleCheckProvider3 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 3));
      this.singleCheckProvider4 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 4));
      // Left unwrapped: no caching, so each get() goes back to the switching provider.
      this.switchingProvider5 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 5);
      this.showSortDialogProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 6));
      this.showFilterDialogProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 7));
      this.showNavigationBarMenuBottomSheetProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 8));
      this.switchingProvider9 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 9);
      // Keeps the unscoped provider as well as its single-check wrapper.
      this.singleCheckProvider10 = SingleCheck.provider(this.switchingProvider10 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 10));
      this.singleCheckProvider11 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 11));
      this.singleCheckProvider12 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 12));
      this.filtersViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 13));
      this.singleCheckProvider16 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 16));
      this.singleCheckProvider15 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 15));
      // Id 14 is assigned after 16 and 15, and unlike the other ViewModel factories here it is not
      // cached.
      this.fopFilteringViewModelFactory = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 14);
      this.singleCheckProvider17 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 17));
      this.analyticsManagerProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 18));
      this.favoritesContainerProvider = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 19));
      this.switchingProvider20 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 20);
      this.singleCheckProvider22 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 22));
      // Id 21 is assigned after id 22, and is not cached.
      this.crashlyticsUtilProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 21);
      this.singleCheckProvider23 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 23));
      this.singleCheckProvider24 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 24));
      this.singleCheckProvider25 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 25));
      this.singleCheckProvider26 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 26));
      this.singleCheckProvider27 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 27));
      this.switchingProvider28 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 28);
      this.singleCheckProvider29 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 29));
      this.singleCheckProvider30 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 30));
      this.singleCheckProvider31 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 31));
      this.singleCheckProvider32 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 32));
      this.addToRegularsViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 33));
      this.singleCheckProvider34 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 34));
      this.singleCheckProvider35 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 35));
      this.accountSettingsProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 36);
      this.singleCheckProvider37 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 37));
      this.serverTestViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 38));
      this.shopInShopViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 39));
      this.alternativesFragmentDelegateProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 40);
      this.singleCheckProvider41 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 41));
      this.shoppingListDetailViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 42));
      this.shoppingListDetailProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 43);
      this.shoppingListsProductBottomSheetViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 44));
      this.singleCheckProvider45 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 45));
      this.shoppingListActionsViewModelFactory = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 46));
      this.shoppingListsProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 47);
      this.singleCheckProvider48 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 48));
      this.singleCheckProvider49 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 49));
      this.switchingProvider50 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, 50);
    }

    /**
     * Returns the instance it was given. Only the view model factory is set, and that factory is
     * cached per component.
     */
    public final ServerTestDialogFragment injectServerTestDialogFragment2(
        ServerTestDialogFragment instance) {
      // Provider is raw here, so get() yields Object and is cast to the injector's parameter type.
      // A field wired to the wrong id would fail at this cast with a ClassCastException.
      ServerTestDialogFragment_MembersInjector.injectViewModelFactory(instance, (ServerTestViewModel.Factory) serverTestViewModelFactory.get());
      return instance;
    }

    /**
     * Entry point called on the fragment. It returns void and forwards to the variant that returns
     * the injected instance.
     */
    @Override
    public void injectInstantShopTabFragment(InstantShopTabFragment arg0) {
      injectInstantShopTabFragment2(arg0);
    }

    /**
     * The PreferenceStore is looked up through SingletonCImpl on every injection rather than held
     * in a field of this component.
     */
    public final AbandonedBasketConfigDialogFragment injectAbandonedBasketConfigDialogFragment2(
        AbandonedBasketConfigDialogFragment instance) {
      AbandonedBasketConfigDialogFragment_MembersInjector.injectPreferenceStore(instance,
          (PreferenceStore) SingletonCImpl.getPreferenceStoreProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * Values come from three levels: the old navigator from the activity component, the rest from
     * the singleton component. The launcher implementation fills both the authentication launcher
     * and the authentication handler fields. createSettingsVersionProvider() is called once per
     * injection.
     */
    public final SettingsFragment injectSettingsFragment2(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectOldShoppingNavigator(instance, ActivityCImpl.provideOldShoppingNavigator(activityCImpl));
      SettingsFragment_MembersInjector.injectShoppingNavigator(instance, SingletonCImpl.getShoppingNavigator(singletonCImpl));
      SettingsFragment_MembersInjector.injectAuthenticationLauncher(instance, SingletonCImpl.getAuthenticationLauncherImpl(singletonCImpl));
      SettingsFragment_MembersInjector.injectAuthenticationHandler(instance, SingletonCImpl.getAuthenticationLauncherImpl(singletonCImpl));
      SettingsFragment_MembersInjector.injectIsFeatureEnabledUseCase(instance, SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
      SettingsFragment_MembersInjector.injectVersionProvider(instance, createSettingsVersionProvider());
      SettingsFragment_MembersInjector.injectUriHandler(instance, (UriHandler) ActivityCImpl.getUriHandlerProvider(activityCImpl).get());
      return instance;
    }

    @Override
    public void injectFinancingOptionsFragment(FinancingOptionsFragment arg0) {
      injectFinancingOptionsFragment2(arg0);
    }

    /**
     * The account settings binding is passed as a Provider, so the fragment decides when, and how
     * often, to obtain it.
     */
    public final AccountSettingsFragment injectAccountSettingsFragment2(
        AccountSettingsFragment instance) {
      AccountSettingsFragment_MembersInjector.injectOldShoppingNavigator(instance, ActivityCImpl.provideOldShoppingNavigator(activityCImpl));
      AccountSettingsFragment_MembersInjector.injectShoppingNavigator(instance, SingletonCImpl.getShoppingNavigator(singletonCImpl));
      AccountSettingsFragment_MembersInjector.injectIsFeatureEnabledUseCase(instance, SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
      AccountSettingsFragment_MembersInjector.injectAccountSettingsProvider(instance, accountSettingsProvider);
      return instance;
    }

    /**
     * Fields declared in ProductFragment are injected first, then ShopInShopFragment's own. A
     * fresh NavControllerProvider is created for every injection, so it is never shared between
     * fragments. The fragment receives both an alternatives delegate value from the activity
     * component and a Provider for further delegates.
     */
    public final ShopInShopFragment injectShopInShopFragment2(ShopInShopFragment instance) {
      ProductFragment_MembersInjector.injectProductCardViewFilter(instance, (ProductCardViewFilter) SingletonCImpl.getProductCardViewFilterProvider(singletonCImpl).get());
      ShopInShopFragment_MembersInjector.injectViewModelFactory(instance, (ShopInShopViewModel.Factory) shopInShopViewModelFactory.get());
      ShopInShopFragment_MembersInjector.injectExternalUriService(instance, (ExternalUriService) SingletonCImpl.getExternalUriServiceProvider(singletonCImpl).get());
      ShopInShopFragment_MembersInjector.injectBannerImagePresentationMapper(instance, (BannerImagePresentationMapper) ActivityCImpl.getInjectedProvider(activityCImpl).get());
      ShopInShopFragment_MembersInjector.injectAlternativesFragmentDelegateProvider(instance, alternativesFragmentDelegateProvider);
      ShopInShopFragment_MembersInjector.injectTagHistory(instance, (TagHistory) SingletonCImpl.getTagHistoryProvider(singletonCImpl).get());
      ShopInShopFragment_MembersInjector.injectNavControllerProvider(instance, new NavControllerProvider());
      ShopInShopFragment_MembersInjector.injectPharmacyBadgeAction(instance, (PharmacyBadgeAction) SingletonCImpl.getPharmacyBadgeActionProvider(singletonCImpl).get());
      ShopInShopFragment_MembersInjector.injectAlternativesFragmentDelegate(instance, ActivityCImpl.getAlternativesFragmentDelegate(activityCImpl));
      ShopInShopFragment_MembersInjector.injectNavigator(instance, (Navigator) SingletonCImpl.getNavigatorProvider(singletonCImpl).get());
      ShopInShopFragment_MembersInjector.injectShowNavigationBarMenuBottomSheet(instance, (ShowNavigationBarMenuBottomSheet) showNavigationBarMenuBottomSheetProvider.get());
      ShopInShopFragment_MembersInjector.injectIsFeatureEnabledUseCase(instance, SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
      return instance;
    }

    @Override
    public void injectPharmacyWebViewDialogFragment(PharmacyWebViewDialogFragment arg0) {
      injectPharmacyWebViewDialogFragment2(arg0);
    }

    /**
     * Only the permission handler is injected, taken from the singleton component.
     */
    public final AddAddressMapAdjustmentFragment injectAddAddressMapAdjustmentFragment2(
        AddAddressMapAdjustmentFragment instance) {
      AddAddressMapAdjustmentFragment_MembersInjector.injectPermissionHandler(instance, (PermissionHandler) SingletonCImpl.getPermissionHandlerProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The view model factory is cached per component, while the NavControllerProvider is new for
     * each injection.
     */
    public final ShoppingListActionsFragment injectShoppingListActionsFragment2(
        ShoppingListActionsFragment instance) {
      ShoppingListActionsFragment_MembersInjector.injectViewModelFactory(instance, (ShoppingListActionsViewModel.Factory) shoppingListActionsViewModelFactory.get());
      ShoppingListActionsFragment_MembersInjector.injectNavControllerProvider(instance, new NavControllerProvider());
      return instance;
    }

    @Override
    public void injectFavoritesFragment(FavoritesFragment arg0) {
      injectFavoritesFragment2(arg0);
    }

    /**
     * The factory is cached by SingleCheck, so repeated injections through this component share
     * it.
     */
    public final AddToRegularsFragment injectAddToRegularsFragment2(AddToRegularsFragment instance) {
      AddToRegularsFragment_MembersInjector.injectViewModelFactory(instance, (AddToRegularsViewModel.Factory) addToRegularsViewModelFactory.get());
      return instance;
    }

    /**
     * ProductFragment's field is injected before the subclass fields. shoppingListDetailProvider
     * is passed unwrapped as a Provider, while the view model factory is resolved once and cached.
     */
    public final ShoppingListDetailFragment injectShoppingListDetailFragment2(
        ShoppingListDetailFragment instance) {
      ProductFragment_MembersInjector.injectProductCardViewFilter(instance, (ProductCardViewFilter) SingletonCImpl.getProductCardViewFilterProvider(singletonCImpl).get());
      ShoppingListDetailFragment_MembersInjector.injectAlternativesFragmentDelegate(instance, ActivityCImpl.getAlternativesFragmentDelegate(activityCImpl));
      ShoppingListDetailFragment_MembersInjector.injectNavControllerProvider(instance, new NavControllerProvider());
      ShoppingListDetailFragment_MembersInjector.injectViewModelFactory(instance, (ShoppingListDetailViewModel.Factory) shoppingListDetailViewModelFactory.get());
      ShoppingListDetailFragment_MembersInjector.injectShoppingListDetailProvider(instance, shoppingListDetailProvider);
      ShoppingListDetailFragment_MembersInjector.injectPharmacyBadgeAction(instance, (PharmacyBadgeAction) SingletonCImpl.getPharmacyBadgeActionProvider(singletonCImpl).get());
      ShoppingListDetailFragment_MembersInjector.injectOldShoppingNavigator(instance, ActivityCImpl.provideOldShoppingNavigator(activityCImpl));
      ShoppingListDetailFragment_MembersInjector.injectShoppingNavigator(instance, SingletonCImpl.getShoppingNavigator(singletonCImpl));
      ShoppingListDetailFragment_MembersInjector.injectNavigator(instance, (Navigator) SingletonCImpl.getNavigatorProvider(singletonCImpl).get());
      ShoppingListDetailFragment_MembersInjector.injectNotificationPopup(instance, SingletonCImpl.notificationPopup(singletonCImpl));
      return instance;
    }

    @Override
    public void injectComposableProductDetailsFragment(ComposableProductDetailsFragment arg0) {
      injectComposableProductDetailsFragment2(arg0);
    }

    /**
     * Only a new NavControllerProvider is injected; no provider field of this component is used.
     */
    public final AuthenticationFragment injectAuthenticationFragment2(AuthenticationFragment instance) {
      AuthenticationFragment_MembersInjector.injectNavControllerProvider(instance, new NavControllerProvider());
      return instance;
    }

    /**
     * A new RecyclerViewSpacingsHolder and a new NavControllerProvider are created per injection,
     * so spacing state is not shared between fragments. shoppingListsProvider is passed as an
     * uncached Provider.
     */
    public final ShoppingListsFragment injectShoppingListsFragment2(ShoppingListsFragment instance) {
      ShoppingListsFragment_MembersInjector.injectShoppingListPresentationMapper(instance,
          (ShoppingListPresentationMapper) SingletonCImpl.getShoppingListPresentationMapperProvider(singletonCImpl).get());
      ShoppingListsFragment_MembersInjector.injectRecyclerViewSpacingsHolder(instance, new RecyclerViewSpacingsHolder());
      ShoppingListsFragment_MembersInjector.injectShoppingListsProvider(instance, shoppingListsProvider);
      ShoppingListsFragment_MembersInjector.injectOldShoppingNavigator(instance, ActivityCImpl.provideOldShoppingNavigator(activityCImpl));
      ShoppingListsFragment_MembersInjector.injectNavigator(instance, (Navigator) SingletonCImpl.getNavigatorProvider(singletonCImpl).get());
      ShoppingListsFragment_MembersInjector.injectShoppingNavigator(instance, SingletonCImpl.getShoppingNavigator(singletonCImpl));
      ShoppingListsFragment_MembersInjector.injectFavoritesContainerResolver(instance, (FavoritesContainerResolver) SingletonCImpl.getFavoritesContainerResolverProvider(singletonCImpl).get());
      ShoppingListsFragment_MembersInjector.injectNavControllerProvider(instance, new NavControllerProvider());
      ShoppingListsFragment_MembersInjector.injectShoppingListFilter(instance, (ShoppingListFilter) SingletonCImpl.getShoppingListFilterProvider(singletonCImpl).get());
      return instance;
    }

    @Override
    public void injectMenuCampaignsFragment(MenuCampaignsFragment arg0) {
      injectMenuCampaignsFragment2(arg0);
    }

    /**
     * Injection runs from base class to subclass: the ProductFragment field first, then the
     * BasketBaseFragment fields, then the BasketFragment fields. Moving a subclass call above a
     * base call changes only ordering, but keeping this order matches the order in which the
     * fields are declared down the hierarchy. createBasketFragmentDependency() is called once per
     * injection.
     */
    public final BasketFragment injectBasketFragment2(BasketFragment instance) {
      ProductFragment_MembersInjector.injectProductCardViewFilter(instance, (ProductCardViewFilter) SingletonCImpl.getProductCardViewFilterProvider(singletonCImpl).get());
      BasketBaseFragment_MembersInjector.injectBasketManager(instance, (BasketManager) SingletonCImpl.getBasketManagerProvider(singletonCImpl).get());
      BasketBaseFragment_MembersInjector.injectMoneyPresentationFormatter(instance, (MoneyPresentationFormatter) SingletonCImpl.getMoneyFormatterProvider(singletonCImpl).get());
      BasketBaseFragment_MembersInjector.injectIsFeatureEnabledUseCase(instance, SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
      BasketBaseFragment_MembersInjector.injectShowsSnackbarFactory(instance, (ShowsSnackbar.Factory) ActivityCImpl.getShowsSnackbarFactoryProvider(activityCImpl).get());
      BasketBaseFragment_MembersInjector.injectAppSchedulers(instance, (AppSchedulers) SingletonCImpl.getAppSchedulersProvider(singletonCImpl).get());
      BasketBaseFragment_MembersInjector.injectImageUrlProvider(instance, (ImageUrlProvider) SingletonCImpl.getImageUrlProvider(singletonCImpl).get());
      BasketBaseFragment_MembersInjector.injectPharmacyBadgeAction(instance, (PharmacyBadgeAction) SingletonCImpl.getPharmacyBadgeActionProvider(singletonCImpl).get());
      BasketBaseFragment_MembersInjector.injectNotificationPopup(instance, SingletonCImpl.notificationPopup(singletonCImpl));
      BasketBaseFragment_MembersInjector.injectNavigator(instance, (Navigator) SingletonCImpl.getNavigatorProvider(singletonCImpl).get());
      BasketBaseFragment_MembersInjector.injectProductItemPresentationMapper(instance, (ProductItemPresentationMapper) SingletonCImpl.getProductItemPresentationMapperProvider(singletonCImpl).get());
      BasketBaseFragment_MembersInjector.injectBannerClickAction(instance, SingletonCImpl.getBannerClickAction(singletonCImpl));
      // The factory is cached by SingleCheck, so every get() on this component returns the same
      // one.
      BasketFragment_MembersInjector.injectViewModelFactory(instance, (BasketViewModel.Factory) basketViewModelFactory.get());
      BasketFragment_MembersInjector.injectBasketFragmentDependency(instance, createBasketFragmentDependency());
      return instance;
    }

    /**
     * The authentication launcher, notification popup and feature check come from singleton-level
     * accessors. Only the view model factory comes from this component, and it is cached.
     */
    public final ShoppingListsProductBottomSheetFragment injectShoppingListsProductBottomSheetFragment2(
        ShoppingListsProductBottomSheetFragment instance) {
      ShoppingListsProductBottomSheetFragment_MembersInjector.injectViewModelFactory(instance,
          (ShoppingListsProductBottomSheetViewModel.Factory) shoppingListsProductBottomSheetViewModelFactory.get());
      ShoppingListsProductBottomSheetFragment_MembersInjector.injectAuthenticationLauncher(instance, SingletonCImpl.getAuthenticationLauncherImpl(singletonCImpl));
      ShoppingListsProductBottomSheetFragment_MembersInjector.injectShowAddToRegulars(instance,
          (ShowAddToRegulars) SingletonCImpl.getShowAddToRegularsProvider(singletonCImpl).get());
      ShoppingListsProductBottomSheetFragment_MembersInjector.injectNotificationPopup(instance, SingletonCImpl.notificationPopup(singletonCImpl));
      ShoppingListsProductBottomSheetFragment_MembersInjector.injectIsFeatureEnabledUseCase(instance, SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
      return instance;
    }

    /**
     * Delegates to the activity component, so fragments draw Hilt's default ViewModel factories
     * from the same source as their activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    /**
     * Required by the component interface even though it does nothing; removing it would break the
     * override.
     */
    @Override
    public void injectBrowseCategoriesFragment(BrowseCategoriesFragment arg0) {
      // BrowseCategoriesFragment has no members to inject.
    }

    /**
     * Every value comes from the singleton component; no provider field of this component is used.
     */
    public final BasketSplitFragment injectBasketSplitFragment2(BasketSplitFragment instance) {
      BasketSplitFragment_MembersInjector.injectNotificationPopup(instance, SingletonCImpl.notificationPopup(singletonCImpl));
      BasketSplitFragment_MembersInjector.injectNavigator(instance, (Navigator) SingletonCImpl.getNavigatorProvider(singletonCImpl).get());
      BasketSplitFragment_MembersInjector.injectPharmacyBadgeAction(instance, (PharmacyBadgeAction) SingletonCImpl.getPharmacyBadgeActionProvider(singletonCImpl).get());
      BasketSplitFragment_MembersInjector.injectReadMd(instance, SingletonCImpl.readMd(singletonCImpl));
      return instance;
    }
  }
}
