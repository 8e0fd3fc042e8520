package com.renmero.mobile.android;
import android.content.res.Resources;
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeAction;
import com.renmero.mobile.android.core.common.ui.view.ProductCardViewFilter;
import com.renmero.mobile.android.core.ui.ShowsSnackbar;
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter;
import com.renmero.mobile.android.core.util.archcomponents.NavControllerProvider;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.feature.address.billing.ui.BillingAddressBottomSheetDialogFragment;
import com.renmero.mobile.android.feature.address.billing.ui.BillingAddressBottomSheetDialogFragment_MembersInjector;
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapAdjustmentFragment;
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapCandidateListFragment;
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapManualFormFragment;
import com.renmero.mobile.android.feature.basket.EditOrderViewModel;
import com.renmero.mobile.android.feature.basket.ui.BasketBaseFragment_MembersInjector;
import com.renmero.mobile.android.feature.basket.ui.BasketFragment;
import com.renmero.mobile.android.feature.basket.ui.EditOrderFragment;
import com.renmero.mobile.android.feature.basket.ui.EditOrderFragment_MembersInjector;
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragment;
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragment_MembersInjector;
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerViewModel;
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsFragment;
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsFragment_MembersInjector;
import com.renmero.mobile.android.feature.browse.ui.items.TagHistory;
import com.renmero.mobile.android.feature.browse.ui.promotionscontainer.BrowsePromotionsContainerFragment;
import com.renmero.mobile.android.feature.checkout.ui.summary.view.ReservationDialogFragment;
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkPageController;
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkPageFragment;
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkPageFragment_MembersInjector;
import com.renmero.mobile.android.feature.email.ui.SendEmailBottomSheetDialogFragment;
import com.renmero.mobile.android.feature.home.ui.HomeFragment;
import com.renmero.mobile.android.feature.loyaltypayment.ui.WaonPointsBottomSheetFragment;
import com.renmero.mobile.android.feature.loyaltypayment.ui.WaonPointsBottomSheetFragment_MembersInjector;
import com.renmero.mobile.android.feature.order.ui.orders.OrdersFragment;
import com.renmero.mobile.android.feature.orderdetails.ui.OrderDetailsFragment;
import com.renmero.mobile.android.feature.orderdetails.ui.OutOfStockProductsWontBeAddedDialogFragment;
import com.renmero.mobile.android.feature.orderdetails.ui.view.OrderDetailsClickAndCollectCardView;
import com.renmero.mobile.android.feature.orderdetails.ui.view.OrderDetailsHomeDeliveryCardView;
import com.renmero.mobile.android.feature.orderdetails.ui.view.RefundCardView;
import com.renmero.mobile.android.feature.productdetails.productreview.ui.ProductReviewsViewModel;
import com.renmero.mobile.android.feature.productdetails.productreview.ui.WriteProductReviewBottomSheetFragment;
import com.renmero.mobile.android.feature.productdetails.productreview.ui.WriteProductReviewBottomSheetFragment_MembersInjector;
import com.renmero.mobile.android.feature.productdetails.productreview.ui.WriteProductReviewViewModel;
import com.renmero.mobile.android.feature.productdetails.ui.ComposableProductDetailsFragment;
import com.renmero.mobile.android.feature.productdetails.ui.ComposableProductDetailsFragment_MembersInjector;
import com.renmero.mobile.android.feature.productdetails.ui.ProductDetailsFragment;
import com.renmero.mobile.android.feature.promotion.ui.PromotionFragment;
import com.renmero.mobile.android.feature.quickadd.ui.BulkQuickAddBottomSheetFragment;
import com.renmero.mobile.android.feature.quickadd.ui.BulkQuickAddBottomSheetFragment_MembersInjector;
import com.renmero.mobile.android.feature.quickadd.ui.QuickAddBottomSheetFragment;
import com.renmero.mobile.android.feature.regulars.changefrequency.ui.ChangeFrequencyFragment;
import com.renmero.mobile.android.feature.regulars.changefrequency.ui.ChangeFrequencyFragment_MembersInjector;
import com.renmero.mobile.android.feature.regulars.changefrequency.ui.ChangeFrequencyViewModel;
import com.renmero.mobile.android.feature.settings.ui.SettingsFragment;
import com.renmero.mobile.android.feature.settings.ui.account.AccountSettingsFragment;
import com.renmero.mobile.android.feature.settings.ui.developer.DeveloperOptionsFragment;
import com.renmero.mobile.android.feature.settings.ui.developer.DeveloperOptionsFragment_MembersInjector;
import com.renmero.mobile.android.feature.settings.ui.developer.abandonedbasket.AbandonedBasketConfigDialogFragment;
import com.renmero.mobile.android.feature.settings.ui.developer.server.test.ServerTestDialogFragment;
import com.renmero.mobile.android.feature.settings.ui.switchenvironment.SwitchEnvironmentFragment;
import com.renmero.mobile.android.feature.settings.ui.switchenvironment.SwitchEnvironmentFragment_MembersInjector;
import com.renmero.mobile.android.feature.shopinshop.ui.ShopInShopFragment;
import com.renmero.mobile.android.feature.shoppinglists.ui.newlist.CreateNewListDialogFragment;
import com.renmero.mobile.android.feature.shoppinglists.ui.newlist.CreateNewListDialogFragment_MembersInjector;
import com.renmero.mobile.android.feature.shoppinglists.ui.newlist.CreateNewListViewModel;
import com.renmero.mobile.android.feature.slotconfirmation.ui.SlotConfirmationFragment;
import com.renmero.mobile.android.feature.slotconfirmation.ui.SlotConfirmationFragment_MembersInjector;
import com.renmero.mobile.android.feature.slotconfirmation.ui.SlotConfirmationViewModel;
import com.renmero.mobile.android.feature.storeselector.ui.StoreSelectorFragment;
import com.renmero.mobile.android.feature.storeselector.ui.StoreSelectorFragment_MembersInjector;
import com.renmero.mobile.android.feature.unavailableproducts.UnavailableProductsBottomSheetDialogFragment;
import com.renmero.mobile.android.feature.unavailableproducts.UnavailableProductsBottomSheetDialogFragment_MembersInjector;
import com.renmero.mobile.android.feature.wallet.ui.WalletFragment;
import com.renmero.mobile.android.feature.wallet.ui.WalletFragment_MembersInjector;
import com.renmero.mobile.android.lib.communicationsblock.data.CommunicationsBlockRepository;
import com.renmero.mobile.android.lib.communicationsblock.domain.usecase.ObserveCommunicationsBlockUseCase;
import com.renmero.mobile.android.lib.filters.ui.ShowFilterDialog;
import com.renmero.mobile.android.lib.filters.ui.ShowSortDialog;
import com.renmero.mobile.android.lib.orderchanges.ui.OrderChangesPresentationMapper;
import com.renmero.mobile.android.lib.product.ui.ProductFragment_MembersInjector;
import com.renmero.mobile.android.lib.product.ui.mapper.ProductItemPresentationMapper;
import com.renmero.mobile.android.lib.quickadd.ui.ShowQuickAddDialog;
import com.renmero.mobile.android.lib.shopinshop.navigation.ShowNavigationBarMenuBottomSheet;
import com.renmero.mobile.android.network.ImageUrlProvider;
import com.renmero.mobile.android.service.ExternalUriService;
import com.renmero.mobile.android.service.push.PublicPushModuleApi;
import com.renmero.mobile.core.basket.data.BasketManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

/**
 * Holder for the app's component implementations; only the fragment-level component is shown here.
 */
@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

    // Fragment-scoped component: injects members into the app's fragments.
    public static final class FragmentCImpl extends ShoppingApplication_HiltComponents.FragmentC {
        /**
         * Every Provider field is raw, so each get() returns Object and is cast at the call site.
         * A binding of the wrong type fails with ClassCastException when the fragment is injected,
         * not when the component is built. The fields are public and not final, so each must be
         * set before any inject method runs; a null field throws NullPointerException at get().
         */
        public Provider homeDeliveryCardModelFactoryProvider;
        public Provider clickAndCollectCardModelFactoryProvider;
        public Provider mapAddressFactoryProvider;
        public Provider refundCardModelFactoryProvider;
        public Provider productReviewsViewModelFactoryProvider;
        public Provider writeProductReviewViewModelFactoryProvider;
        public Provider changeFrequencyViewModelFactoryProvider;
        public Provider abandonedBasketConfigDialogFactoryProvider;
        public Provider fragmentProviderT;
        public Provider createNewListViewModelFactoryProvider;
        public Provider slotConfirmationViewModelFactoryProvider;
        public Provider walletProvider;
        public Provider fragmentProviderE;
        public Provider fragmentProviderF;
        public Provider fragmentProviderG;
        public Provider editOrderViewModelFactoryProvider;
        public Provider browseContainerViewModelFactoryProvider;
        public Provider browseItemsProvider;
        public Provider showSortDialogProvider;
        public Provider showFilterDialogProvider;
        public Provider showNavigationBarMenuBottomSheetProvider;
        public Provider fragmentProviderN;
        public Provider fragmentProviderO;
        public Provider fragmentProviderP;
        public Provider checkoutWalkPageControllerFactoryProvider;
        public Provider fragmentProviderU;
        /**
         * Self-reference kept as a field alongside the parent components, so code holding this
         * component can reach it the same way it reaches the parents.
         */
        public final FragmentCImpl fragmentCImpl = this;
        /**
         * Parent components. Singleton bindings are reached through static accessors on
         * SingletonCImpl that take this instance. Activity bindings go through ActivityCImpl the
         * same way, so one fragment can mix app-wide, activity and fragment-level objects.
         */
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final ActivityCImpl activityCImpl;

        /**
         * Returns the same fragment it was given, so callers can chain. The five members come from
         * four levels: the fragment-level factory provider, a fragment-level dependency, two
         * singletons and the activity's shared dependency.
         */
        public final SlotConfirmationFragment injectSlotConfirmationFragment2(SlotConfirmationFragment fragment) {
            // The factory is fetched once per injection and stored on the fragment. Later
            // view-model creation goes through that stored factory, not through this provider.
            SlotConfirmationFragment_MembersInjector.injectViewModelFactory(fragment, (SlotConfirmationViewModel.Factory) slotConfirmationViewModelFactoryProvider.get());
            SlotConfirmationFragment_MembersInjector.injectSlotConfirmationDependency(fragment, slotConfirmationDependency());
            SlotConfirmationFragment_MembersInjector.injectPharmacyBadgeAction(fragment, (PharmacyBadgeAction) SingletonCImpl.pharmacyBadgeActionProvider(singletonCImpl).get());
            SlotConfirmationFragment_MembersInjector.injectSharedActivityDependency(fragment, ActivityCImpl.sharedActivityDependency(activityCImpl));
            SlotConfirmationFragment_MembersInjector.injectNavigator(fragment, (Navigator) SingletonCImpl.navigatorProvider(singletonCImpl).get());
            return fragment;
        }

        /**
         * The interface method returns void; it delegates to the variant that returns the fragment
         * and drops the result.
         */
        @Override
        public void injectOrdersFragment(OrdersFragment fragment) {
            injectOrdersFragment2(fragment);
        }

        // No members to inject.
        @Override
        public void injectAddAddressMapManualFormFragment(AddAddressMapManualFormFragment fragment) {}

        /**
         * Only the notification popup is injected. It comes from a direct singleton call rather
         * than a provider's get().
         */
        public final BillingAddressBottomSheetDialogFragment injectBillingAddressBottomSheetDialogFragment2(BillingAddressBottomSheetDialogFragment fragment) {
            BillingAddressBottomSheetDialogFragment_MembersInjector.injectNotificationPopup(fragment, SingletonCImpl.notificationPopupImpl(singletonCImpl));
            return fragment;
        }

        public final StoreSelectorFragment injectStoreSelectorFragment2(StoreSelectorFragment fragment) {
            // The settings dependency comes from the enclosing activity component, so it is
            // resolved per activity rather than once for the app. The switch-environment and
            // developer-options fragments use the same one.
            StoreSelectorFragment_MembersInjector.injectSettingsActivityDependency(fragment, ActivityCImpl.settingsActivityDependency(activityCImpl));
            return fragment;
        }

        @Override
        public void injectPromotionFragment(PromotionFragment fragment) {
            injectPromotionFragment2(fragment);
        }

        // No members to inject.
        @Override
        public void injectAddAddressMapCandidateListFragment(AddAddressMapCandidateListFragment fragment) {}

        /**
         * The two presentation mappers come from different levels. The communications-block mapper
         * is built by this component; the banner-image mapper comes from the activity component.
         */
        public final BrowseContainerFragment injectBrowseContainerFragment2(BrowseContainerFragment fragment) {
            BrowseContainerFragment_MembersInjector.injectViewModelFactory(fragment, (BrowseContainerViewModel.Factory) browseContainerViewModelFactoryProvider.get());
            BrowseContainerFragment_MembersInjector.injectIsFeatureEnabledUseCase(fragment, SingletonCImpl.isFeatureEnabledUseCaseImpl(singletonCImpl));
            BrowseContainerFragment_MembersInjector.injectCommunicationsBlockPresentationMapper(fragment, communicationsBlockPresentationMapper());
            BrowseContainerFragment_MembersInjector.injectBannerImagePresentationMapper(fragment,
                    (BannerImagePresentationMapper) ActivityCImpl.bannerImagePresentationMapperProvider(activityCImpl).get());
            BrowseContainerFragment_MembersInjector.injectExternalUriService(fragment, (ExternalUriService) SingletonCImpl.externalUriServiceProvider(singletonCImpl).get());
            BrowseContainerFragment_MembersInjector.injectNavigator(fragment, (Navigator) SingletonCImpl.navigatorProvider(singletonCImpl).get());
            return fragment;
        }

        public final SwitchEnvironmentFragment injectSwitchEnvironmentFragment2(SwitchEnvironmentFragment fragment) {
            SwitchEnvironmentFragment_MembersInjector.injectSettingsActivityDependency(fragment, ActivityCImpl.settingsActivityDependency(activityCImpl));
            return fragment;
        }

        @Override
        public void injectBulkQuickAddBottomSheetFragment(BulkQuickAddBottomSheetFragment fragment) {
            injectBulkQuickAddBottomSheetFragment2(fragment);
        }

        @Override
        public void injectOutOfStockProductsWontBeAddedDialogFragment(OutOfStockProductsWontBeAddedDialogFragment fragment) {
            injectOutOfStockProductsWontBeAddedDialogFragment2(fragment);
        }

        /**
         * Members declared on ProductFragment are set first, then BrowseItemsFragment's own. Keep
         * inherited injections ahead of the subclass ones when reordering.
         */
        public final BrowseItemsFragment injectBrowseItemsFragment2(BrowseItemsFragment fragment) {
            ProductFragment_MembersInjector.injectProductCardViewFilter(fragment, (ProductCardViewFilter) SingletonCImpl.productCardViewFilterProvider(singletonCImpl).get());
            BrowseItemsFragment_MembersInjector.injectBrowseItemsSingletonDependency(fragment, SingletonCImpl.browseItemsSingletonDependency(singletonCImpl));
            BrowseItemsFragment_MembersInjector.injectPreferenceStore(fragment, (PreferenceStore) SingletonCImpl.preferenceStoreProvider(singletonCImpl).get());
            BrowseItemsFragment_MembersInjector.injectBrowseItemsActivityDependency(fragment, ActivityCImpl.browseItemsActivityDependency(activityCImpl));
            BrowseItemsFragment_MembersInjector.injectCommunicationsBlockPresentationMapper(fragment, communicationsBlockPresentationMapper());
            BrowseItemsFragment_MembersInjector.injectBannerImagePresentationMapper(fragment, (BannerImagePresentationMapper) ActivityCImpl.bannerImagePresentationMapperProvider(activityCImpl).get());
            // Passes the provider itself, not an instance, so the fragment decides when and how
            // often to call get(). The wallet fragment receives walletProvider the same way.
            BrowseItemsFragment_MembersInjector.injectBrowseItemsProvider(fragment, browseItemsProvider);
            BrowseItemsFragment_MembersInjector.injectTagHistory(fragment, (TagHistory) SingletonCImpl.tagHistoryProvider(singletonCImpl).get());
            // A new NavControllerProvider is created on every injection, so each fragment instance
            // gets its own and none is shared across fragments.
            BrowseItemsFragment_MembersInjector.injectNavControllerProvider(fragment, new NavControllerProvider());
            BrowseItemsFragment_MembersInjector.injectPharmacyBadgeAction(fragment, (PharmacyBadgeAction) SingletonCImpl.pharmacyBadgeActionProvider(singletonCImpl).get());
            BrowseItemsFragment_MembersInjector.injectSharedActivityDependency(fragment, ActivityCImpl.sharedActivityDependency(activityCImpl));
            // The sort, filter and navigation-bar-menu helpers come from providers held by this
            // fragment component. The quick-add dialog helper comes from the activity component.
            BrowseItemsFragment_MembersInjector.injectShowSortDialog(fragment, (ShowSortDialog) showSortDialogProvider.get());
            BrowseItemsFragment_MembersInjector.injectShowFilterDialog(fragment, (ShowFilterDialog) showFilterDialogProvider.get());
            BrowseItemsFragment_MembersInjector.injectShowNavigationBarMenuBottomSheet(fragment, (ShowNavigationBarMenuBottomSheet) showNavigationBarMenuBottomSheetProvider.get());
            // Three separate singleton-level dependencies (singleton, shared and app) are injected
            // alongside the activity-level one. Each comes from its own SingletonCImpl accessor,
            // so they are distinct arguments even where their names look alike.
            BrowseItemsFragment_MembersInjector.injectBrowseItemsSharedDependency(fragment, SingletonCImpl.browseItemsSharedDependency(singletonCImpl));
            BrowseItemsFragment_MembersInjector.injectShowQuickAddDialog(fragment, (ShowQuickAddDialog) ActivityCImpl.showQuickAddDialogProvider(activityCImpl).get());
            BrowseItemsFragment_MembersInjector.injectBrowseItemsAppDependency(fragment, SingletonCImpl.browseItemsAppDependency(singletonCImpl));
            return fragment;
        }

        public final UnavailableProductsBottomSheetDialogFragment injectUnavailableProductsBottomSheetDialogFragment2(UnavailableProductsBottomSheetDialogFragment fragment) {
            UnavailableProductsBottomSheetDialogFragment_MembersInjector.injectNotificationPopup(fragment, SingletonCImpl.notificationPopupImpl(singletonCImpl));
            return fragment;
        }

        // No members to inject.
        @Override
        public void injectBrowsePromotionsContainerFragment(BrowsePromotionsContainerFragment fragment) {}

        @Override
        public void injectOrderDetailsFragment(OrderDetailsFragment fragment) {
            injectOrderDetailsFragment2(fragment);
        }

        /**
         * The bulk quick-add dependency comes from the singleton component; the navigator is also
         * a singleton.
         */
        public final BulkQuickAddBottomSheetFragment injectBulkQuickAddBottomSheetFragment2(BulkQuickAddBottomSheetFragment fragment) {
            BulkQuickAddBottomSheetFragment_MembersInjector.injectBulkQuickAddDependency(fragment, SingletonCImpl.bulkQuickAddDependency(singletonCImpl));
            BulkQuickAddBottomSheetFragment_MembersInjector.injectNavigator(fragment, (Navigator) SingletonCImpl.navigatorProvider(singletonCImpl).get());
            return fragment;
        }

        /**
         * The provider and the fragment-level wallet dependency are injected together. The
         * dependency is built by this component on each call.
         */
        public final WalletFragment injectWalletFragment2(WalletFragment fragment) {
            WalletFragment_MembersInjector.injectWalletProvider(fragment, walletProvider);
            WalletFragment_MembersInjector.injectWalletDependency(fragment, walletDependency());
            return fragment;
        }

        @Override
        public void injectProductDetailsFragment(ProductDetailsFragment fragment) {
            injectProductDetailsFragment2(fragment);
        }

        @Override
        public void injectQuickAddBottomSheetFragment(QuickAddBottomSheetFragment fragment) {
            injectQuickAddBottomSheetFragment2(fragment);
        }

        /**
         * Only the view-model factory is injected. The same pattern applies to the create-new-list
         * and write-review fragments.
         */
        public final ChangeFrequencyFragment injectChangeFrequencyFragment2(ChangeFrequencyFragment fragment) {
            ChangeFrequencyFragment_MembersInjector.injectViewModelFactory(fragment, (ChangeFrequencyViewModel.Factory) changeFrequencyViewModelFactoryProvider.get());
            return fragment;
        }

        public final WaonPointsBottomSheetFragment injectWaonPointsBottomSheetFragment2(WaonPointsBottomSheetFragment fragment) {
            WaonPointsBottomSheetFragment_MembersInjector.injectNotificationPopup(fragment, SingletonCImpl.notificationPopupImpl(singletonCImpl));
            return fragment;
        }

        @Override
        public void injectSettingsFragment(SettingsFragment fragment) {
            injectSettingsFragment2(fragment);
        }

        @Override
        public void injectServerTestDialogFragment(ServerTestDialogFragment fragment) {
            injectServerTestDialogFragment2(fragment);
        }

        /**
         * CheckoutWalkPageFragment also extends the ProductFragment chain, so the card-view filter
         * is injected before its own members. The controller factory is fragment-level; the basket
         * manager, badge action and navigator are singletons.
         */
        public final CheckoutWalkPageFragment injectCheckoutWalkPageFragment2(CheckoutWalkPageFragment fragment) {
            ProductFragment_MembersInjector.injectProductCardViewFilter(fragment, (ProductCardViewFilter) SingletonCImpl.productCardViewFilterProvider(singletonCImpl).get());
            CheckoutWalkPageFragment_MembersInjector.injectBasketManager(fragment, (BasketManager) SingletonCImpl.basketManagerProvider(singletonCImpl).get());
            CheckoutWalkPageFragment_MembersInjector.injectControllerFactory(fragment, (CheckoutWalkPageController.Factory) checkoutWalkPageControllerFactoryProvider.get());
            CheckoutWalkPageFragment_MembersInjector.injectPharmacyBadgeAction(fragment, (PharmacyBadgeAction) SingletonCImpl.pharmacyBadgeActionProvider(singletonCImpl).get());
            CheckoutWalkPageFragment_MembersInjector.injectNavigator(fragment, (Navigator) SingletonCImpl.navigatorProvider(singletonCImpl).get());
            return fragment;
        }

        public final WriteProductReviewBottomSheetFragment injectWriteProductReviewBottomSheetFragment2(WriteProductReviewBottomSheetFragment fragment) {
            WriteProductReviewBottomSheetFragment_MembersInjector.injectViewModelFactory(fragment,
                    (WriteProductReviewViewModel.Factory) writeProductReviewViewModelFactoryProvider.get());
            return fragment;
        }

        @Override
        public void injectBasketFragment(BasketFragment fragment) {
            injectBasketFragment2(fragment);
        }

        @Override
        public void injectChangeFrequencyFragment(ChangeFrequencyFragment fragment) {
            injectChangeFrequencyFragment2(fragment);
        }

        /**
         * The sort-dialog helper is the same fragment-level provider used by BrowseItemsFragment.
         * Whether both fragments receive one shared instance depends on how showSortDialogProvider
         * is bound.
         */
        public final ComposableProductDetailsFragment injectComposableProductDetailsFragment2(ComposableProductDetailsFragment fragment) {
            ComposableProductDetailsFragment_MembersInjector.injectShowSortDialog(fragment, (ShowSortDialog) showSortDialogProvider.get());
            ComposableProductDetailsFragment_MembersInjector.injectProductReviewsViewModelFactory(fragment, (ProductReviewsViewModel.Factory) productReviewsViewModelFactoryProvider.get());
            return fragment;
        }

        /**
         * Builds a new use case on every call; nothing here caches it. The constructor is
         * positional: repository, then the first and second communications-block dependencies.
         * Swapping the two dependency arguments would still compile only if their types match, so
         * keep the order aligned with the constructor.
         */
        public final ObserveCommunicationsBlockUseCase observeCommunicationsBlockUseCase() {
            return new ObserveCommunicationsBlockUseCase((CommunicationsBlockRepository) SingletonCImpl.communicationsBlockRepositoryProvider(singletonCImpl).get(),
                    SingletonCImpl.communicationsBlockFirstDependency(singletonCImpl), SingletonCImpl.communicationsBlockSecondDependency(singletonCImpl));
        }

        @Override
        public void injectShopInShopFragment(ShopInShopFragment fragment) {
            injectShopInShopFragment2(fragment);
        }

        @Override
        public void injectAccountSettingsFragment(AccountSettingsFragment fragment) {
            injectAccountSettingsFragment2(fragment);
        }

        public final CreateNewListDialogFragment injectCreateNewListDialogFragment2(CreateNewListDialogFragment fragment) {
            CreateNewListDialogFragment_MembersInjector.injectViewModelFactory(fragment, (CreateNewListViewModel.Factory) createNewListViewModelFactoryProvider.get());
            return fragment;
        }

        /**
         * Builds a new mapper on each call from singleton resources, money and date formatters,
         * and the image URL provider. The fragment-level order-changes dependency is passed last.
         * Argument order must match the constructor.
         */
        public final OrderChangesPresentationMapper orderChangesPresentationMapper() {
            return new OrderChangesPresentationMapper((Resources) SingletonCImpl.resourcesProvider(singletonCImpl).get(),
                    (MoneyPresentationFormatter) SingletonCImpl.moneyPresentationFormatterProvider(singletonCImpl).get(),
                    (DateAndTimePresentationFormatter) SingletonCImpl.dateAndTimePresentationFormatterProvider(singletonCImpl).get(),
                    (ImageUrlProvider) SingletonCImpl.imageUrlProviderProvider(singletonCImpl).get(), orderChangesDependency());
        }

        @Override
        public void injectAddAddressMapAdjustmentFragment(AddAddressMapAdjustmentFragment fragment) {
            injectAddAddressMapAdjustmentFragment2(fragment);
        }

        @Override
        public void injectHomeFragment(HomeFragment fragment) {
            injectHomeFragment2(fragment);
        }

        /**
         * Besides the settings dependency, the developer-options fragment receives the scheduler
         * set, the feature-flag use case, the abandoned-basket dialog factory and the push module
         * API.
         */
        public final DeveloperOptionsFragment injectDeveloperOptionsFragment2(DeveloperOptionsFragment fragment) {
            DeveloperOptionsFragment_MembersInjector.injectSettingsActivityDependency(fragment, ActivityCImpl.settingsActivityDependency(activityCImpl));
            DeveloperOptionsFragment_MembersInjector.injectAppSchedulers(fragment, (AppSchedulers) SingletonCImpl.appSchedulersProvider(singletonCImpl).get());
            DeveloperOptionsFragment_MembersInjector.injectIsFeatureEnabledUseCase(fragment, SingletonCImpl.isFeatureEnabledUseCaseImpl(singletonCImpl));
            // The dialog factory comes from this fragment component's provider, not the singleton
            // one. Each developer-options fragment is wired to this component's binding.
            DeveloperOptionsFragment_MembersInjector.injectAbandonedBasketConfigDialogFactory(fragment, (AbandonedBasketConfigDialogFragment.Factory) abandonedBasketConfigDialogFactoryProvider.get());
            DeveloperOptionsFragment_MembersInjector.injectPublicPushModuleApi(fragment, (PublicPushModuleApi) SingletonCImpl.publicPushModuleApiProvider(singletonCImpl).get());
            return fragment;
        }

        /**
         * Named in full because the type isn't imported in this file. A new mapper is built on
         * every call.
         */
        public final com.renmero.mobile.android.feature.orderdetails.ui.mapper.OrderDetailsPresentationMapper orderDetailsPresentationMapper() {
            return new com.renmero.mobile.android.feature.orderdetails.ui.mapper.OrderDetailsPresentationMapper((DateAndTimePresentationFormatter) SingletonCImpl.dateAndTimePresentationFormatterProvider(singletonCImpl)
                    .get(), SingletonCImpl.isFeatureEnabledUseCaseImpl(singletonCImpl), ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)),
                    (OrderDetailsHomeDeliveryCardView.Model.Factory) homeDeliveryCardModelFactoryProvider.get(),
                    (OrderDetailsClickAndCollectCardView.Model.Factory) clickAndCollectCardModelFactoryProvider.get(),
                    (OrderDetailsClickAndCollectCardView.Model.MapAddress.Factory) mapAddressFactoryProvider.get(),
                    (RefundCardView.Model.Factory) refundCardModelFactoryProvider.get());
        }

        // No members to inject.
        @Override
        public void injectSendEmailBottomSheetDialogFragment(SendEmailBottomSheetDialogFragment fragment) {}

        // No members to inject.
        @Override
        public void injectReservationDialogFragment(ReservationDialogFragment fragment) {}

        /**
         * EditOrderFragment sits under both ProductFragment and BasketBaseFragment. Members are
         * injected from the top of the hierarchy down: the product-card filter, then the basket
         * base members, then its own. The same BasketBaseFragment block is the one to change if a
         * basket-level member is added.
         */
        public final EditOrderFragment injectEditOrderFragment2(EditOrderFragment fragment) {
            ProductFragment_MembersInjector.injectProductCardViewFilter(fragment, (ProductCardViewFilter) SingletonCImpl.productCardViewFilterProvider(singletonCImpl).get());
            BasketBaseFragment_MembersInjector.injectBasketManager(fragment, (BasketManager) SingletonCImpl.basketManagerProvider(singletonCImpl).get());
            BasketBaseFragment_MembersInjector.injectMoneyPresentationFormatter(fragment, (MoneyPresentationFormatter) SingletonCImpl.moneyPresentationFormatterProvider(singletonCImpl).get());
            BasketBaseFragment_MembersInjector.injectIsFeatureEnabledUseCase(fragment, SingletonCImpl.isFeatureEnabledUseCaseImpl(singletonCImpl));
            // The snackbar factory is the only activity-level member here; everything else in the
            // basket block is a singleton.
            BasketBaseFragment_MembersInjector.injectShowsSnackbarFactory(fragment, (ShowsSnackbar.Factory) ActivityCImpl.showsSnackbarFactoryProvider(activityCImpl).get());
            BasketBaseFragment_MembersInjector.injectAppSchedulers(fragment, (AppSchedulers) SingletonCImpl.appSchedulersProvider(singletonCImpl).get());
            BasketBaseFragment_MembersInjector.injectImageUrlProvider(fragment, (ImageUrlProvider) SingletonCImpl.imageUrlProviderProvider(singletonCImpl).get());
            BasketBaseFragment_MembersInjector.injectPharmacyBadgeAction(fragment, (PharmacyBadgeAction) SingletonCImpl.pharmacyBadgeActionProvider(singletonCImpl).get());
            BasketBaseFragment_MembersInjector.injectNotificationPopup(fragment, SingletonCImpl.notificationPopupImpl(singletonCImpl));
            BasketBaseFragment_MembersInjector.injectNavigator(fragment, (Navigator) SingletonCImpl.navigatorProvider(singletonCImpl).get());
            BasketBaseFragment_MembersInjector.injectProductItemPresentationMapper(fragment, (ProductItemPresentationMapper) SingletonCImpl.productItemPresentationMapperProvider(singletonCImpl).get());
            // The basket base dependency is taken from the singleton component, so every
            // basket-based fragment shares its source.
            BasketBaseFragment_MembersInjector.injectBasketBaseDependency(fragment, SingletonCImpl.basketBaseDependency(singletonCImpl));
            // The view-model factory and the epoxy controller are injected last. The controller is
            // built by a method on this component on each injection, so each edit-order fragment
            // gets its own.
            EditOrderFragment_MembersInjector.injectViewModelFactory(fragment, (EditOrderViewModel.Factory) editOrderViewModelFactoryProvider.get());
            EditOrderFragment_MembersInjector.injectBasketEditEpoxyController(fragment, basketEditEpoxyController());
            return fragment;
        }
    }
}
