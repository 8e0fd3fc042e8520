package com.renmero.mobile.android;
import android.content.res.Resources;
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.resources.ResourceMapper;
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeAction;
import com.renmero.mobile.android.core.common.ui.view.ProductCardViewFilter;
import com.renmero.mobile.android.core.util.TaxPresentationFormatter;
import com.renmero.mobile.android.core.util.UriHandler;
import com.renmero.mobile.android.core.util.archcomponents.NavControllerProvider;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.core.util.urilauncher.UriLauncher;
import com.renmero.mobile.android.feature.basket.ui.EditOrderFragment;
import com.renmero.mobile.android.feature.contactdetails.credentials.data.ChangeCredentialsRepository;
import com.renmero.mobile.android.feature.contactdetails.credentials.domain.usecase.GetSsoChangeCredentialsDetailsUseCase;
import com.renmero.mobile.android.feature.filters.ui.FiltersBottomSheetFragment;
import com.renmero.mobile.android.feature.filters.ui.FopFilteringBottomSheetFragment;
import com.renmero.mobile.android.feature.home.ui.HomePresentationMapper;
import com.renmero.mobile.android.feature.instalments.productdetails.ui.ProductDetailsPaymentInstalmentsBottomSheetFragment;
import com.renmero.mobile.android.feature.instalments.productdetails.ui.ProductDetailsPaymentInstalmentsBottomSheetFragment_MembersInjector;
import com.renmero.mobile.android.feature.instalments.productdetails.ui.ProductDetailsPaymentInstalmentsBottomSheetViewModel;
import com.renmero.mobile.android.feature.loyaltypayment.ui.WaonPointsBottomSheetFragment;
import com.renmero.mobile.android.feature.order.ui.mapper.OrdersViewStateMapper;
import com.renmero.mobile.android.feature.orderdetails.data.ReceiptDownloadManager;
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.GetOrderReceiptUseCase;
import com.renmero.mobile.android.feature.orderdetails.usecase.GetSummaryWidgetContentFromOrderDetailsUseCase;
import com.renmero.mobile.android.feature.productdetails.navigation.ProductDetailActivityLauncherImpl;
import com.renmero.mobile.android.feature.productdetails.productreview.data.ProductReviewRepository;
import com.renmero.mobile.android.feature.productdetails.productreview.domain.usecase.GetProductReviewTranslationUseCase;
import com.renmero.mobile.android.feature.productdetails.productreview.domain.usecase.GetProductReviewsUseCase;
import com.renmero.mobile.android.feature.productdetails.productreview.ui.ProductReviewsFragment;
import com.renmero.mobile.android.feature.productdetails.productreview.ui.ProductReviewsFragment_MembersInjector;
import com.renmero.mobile.android.feature.productdetails.productreview.ui.ProductReviewsViewModel;
import com.renmero.mobile.android.feature.productdetails.productreview.ui.WriteProductReviewBottomSheetFragment;
import com.renmero.mobile.android.feature.productdetails.ui.ProductDetailsFragment;
import com.renmero.mobile.android.feature.productdetails.ui.ProductDetailsFragment_MembersInjector;
import com.renmero.mobile.android.feature.promotion.ui.PromotionFragment;
import com.renmero.mobile.android.feature.promotion.ui.PromotionFragment_MembersInjector;
import com.renmero.mobile.android.feature.promotion.ui.PromotionProgressMapper;
import com.renmero.mobile.android.feature.quickadd.ui.QuickAddBottomSheetFragment;
import com.renmero.mobile.android.feature.quickadd.ui.QuickAddBottomSheetFragment_MembersInjector;
import com.renmero.mobile.android.feature.recipes.ui.home.RecipesHomePageFragment;
import com.renmero.mobile.android.feature.recipes.ui.home.RecipesHomePageFragment_MembersInjector;
import com.renmero.mobile.android.feature.recipes.ui.mealplanner.MealPlannerFragment;
import com.renmero.mobile.android.feature.regulars.addtoregulars.ui.AddToRegularsFragment;
import com.renmero.mobile.android.feature.regulars.mainscreen.ui.RegularsFragment;
import com.renmero.mobile.android.feature.regulars.mainscreen.ui.RegularsFragment_MembersInjector;
import com.renmero.mobile.android.feature.search.results.ui.SearchResultsFragment;
import com.renmero.mobile.android.feature.search.results.ui.SearchResultsFragment_MembersInjector;
import com.renmero.mobile.android.feature.search.results.ui.SearchResultsViewModel;
import com.renmero.mobile.android.feature.settings.ui.developer.push.PushNotificationTestingDialogFragment;
import com.renmero.mobile.android.feature.settings.ui.developer.push.PushNotificationTestingDialogFragment_MembersInjector;
import com.renmero.mobile.android.feature.settings.ui.developer.server.ServerSettingsFragment;
import com.renmero.mobile.android.feature.settings.ui.developer.server.ServerSettingsFragment_MembersInjector;
import com.renmero.mobile.android.feature.settings.ui.featureflags.FeatureFlagsFragment;
import com.renmero.mobile.android.feature.shopinshop.data.ShopInShopRepository;
import com.renmero.mobile.android.feature.shopinshop.domain.GetShopInShopUseCase;
import com.renmero.mobile.android.feature.shoppinglists.usecase.GetListsForProductUseCase;
import com.renmero.mobile.android.feature.wallet.ui.payment.PaymentProviderBottomSheet;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannerUIStateMapper;
import com.renmero.mobile.android.lib.advertisement.ui.mapper.HorizontalBannersMapper;
import com.renmero.mobile.android.lib.favorites.di.FavoritesContainerResolver;
import com.renmero.mobile.android.lib.filters.ui.ShowFilterDialog;
import com.renmero.mobile.android.lib.filters.ui.ShowSortDialog;
import com.renmero.mobile.android.lib.product.ui.ProductFragment_MembersInjector;
import com.renmero.mobile.android.lib.product.ui.ProductUiMapper;
import com.renmero.mobile.android.lib.regulars.ShowAddToRegulars;
import com.renmero.mobile.android.lib.regulars.ShowChangeFrequency;
import com.renmero.mobile.android.lib.shoppinglists.data.ShoppingListsRepository;
import com.renmero.mobile.android.network.ImageUrlProvider;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;
import com.renmero.mobile.android.service.push.PublicPushModuleApi;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import kotlin.random.Random;

@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

    /**
     * Fragment-level component. It keeps final references to the singleton, activity-retained and
     * activity components so that each fragment binding can reach providers of wider scope. Each
     * Provider field is declared raw, so every get() result is cast at the call site; wiring a
     * field to a binding of another type fails only at that cast, with a ClassCastException.
     */
    public static final class FragmentCImpl extends ShoppingApplication_HiltComponents.FragmentC {
        public Provider productReviewsViewModelFactoryProvider;
        public Provider fragmentProviderL;
        public Provider fragmentProviderM;
        public Provider fragmentProviderN;
        public Provider fragmentProviderO;
        public Provider fragmentProviderP;
        public Provider fragmentProviderQ;
        public Provider fragmentProviderR;
        public Provider fragmentProviderS;
        public Provider fragmentProviderT;
        public Provider randomProvider;
        public Provider horizontalBannersMapperProvider;
        public Provider fragmentProviderG;
        public Provider fragmentProviderH;
        public Provider fragmentProviderI;
        public Provider fragmentProviderJ;
        public Provider showSortDialogProvider;
        public Provider showFilterDialogProvider;
        public Provider fragmentProviderM2;
        public Provider fragmentProviderN2;
        public Provider fragmentProviderO2;
        public Provider fragmentProviderP2;
        public Provider fragmentProviderQ2;
        public Provider ordersViewStateMapperProvider;
        public Provider instalmentsViewModelFactoryProvider;
        /**
         * Self-reference kept alongside the parent components, so code holding this component can
         * pass or reach it the same way as the others.
         */
        public final FragmentCImpl fragmentCImpl = this;
        public final SingletonCImpl singletonCImpl;
        public final ActivityRetainedCImpl activityRetainedCImpl;
        public final ActivityCImpl activityCImpl;

        /**
         * Injects every member of ProductDetailsFragment and returns the same instance. Values
         * come from three levels: the singleton component, the activity component, and this
         * component's own fields. The reviews view-model factory and the sort dialog come from
         * fields also used by ProductReviewsFragment, so both screens resolve those bindings
         * identically.
         */
        public final ProductDetailsFragment injectProductDetailsFragment2(ProductDetailsFragment fragment) {
            // Both presentation mappers are built by helper methods of this component, not read
            // from a Provider field.
            ProductDetailsFragment_MembersInjector.injectCommunicationsBlockPresentationMapper(fragment,
                    communicationsBlockPresentationMapper());
            ProductDetailsFragment_MembersInjector.injectProductDetailsPresentationMapper(fragment,
                    productDetailsPresentationMapper());
            ProductDetailsFragment_MembersInjector.injectPharmacyBadgeAction(fragment,
                    (PharmacyBadgeAction) SingletonCImpl.getPharmacyBadgeActionProvider(singletonCImpl).get());
            ProductDetailsFragment_MembersInjector.injectBannerImagePresentationMapper(fragment,
                    (BannerImagePresentationMapper) ActivityCImpl.getBannerImagePresentationMapperProvider(activityCImpl).get());
            ProductDetailsFragment_MembersInjector.injectResourceMapper(fragment,
                    (ResourceMapper) SingletonCImpl.getResourceMapperProvider(singletonCImpl).get());
            ProductDetailsFragment_MembersInjector.injectImageUrlProvider(fragment,
                    (ImageUrlProvider) SingletonCImpl.getImageUrlProviderProvider(singletonCImpl).get());
            ProductDetailsFragment_MembersInjector.injectShowSortDialog(fragment,
                    (ShowSortDialog) showSortDialogProvider.get());
            ProductDetailsFragment_MembersInjector.injectProductReviewsViewModelFactory(fragment,
                    (ProductReviewsViewModel.Factory) productReviewsViewModelFactoryProvider.get());
            ProductDetailsFragment_MembersInjector.injectProductCardFactory(fragment,
                    SingletonCImpl.getProductCardFactory(singletonCImpl));
            return fragment;
        }

        /**
         * FragmentC entry point. It delegates to the helper that injects the members and ignores
         * the returned fragment.
         */
        @Override
        public void injectWaonPointsBottomSheetFragment(WaonPointsBottomSheetFragment fragment) {
            injectWaonPointsBottomSheetFragment2(fragment);
        }

        /**
         * A new use case is built on every call. Only the repository is obtained through the
         * singleton component.
         */
        public final GetListsForProductUseCase getListsForProductUseCase() {
            return new GetListsForProductUseCase(
                    (ShoppingListsRepository) SingletonCImpl.getShoppingListsRepositoryProvider(singletonCImpl).get());
        }

        /**
         * Needs just two values: the view-model factory held in this component's own field, and a
         * URI launcher from the singleton component.
         */
        public final ProductDetailsPaymentInstalmentsBottomSheetFragment injectProductDetailsPaymentInstalmentsBottomSheetFragment2(ProductDetailsPaymentInstalmentsBottomSheetFragment fragment) {
            ProductDetailsPaymentInstalmentsBottomSheetFragment_MembersInjector.injectViewModelFactory(fragment,
                    (ProductDetailsPaymentInstalmentsBottomSheetViewModel.Factory) instalmentsViewModelFactoryProvider.get());
            ProductDetailsPaymentInstalmentsBottomSheetFragment_MembersInjector.injectUriLauncher(fragment,
                    (UriLauncher) SingletonCImpl.getUriLauncherProvider(singletonCImpl).get());
            return fragment;
        }

        @Override
        public void injectFopFilteringBottomSheetFragment(FopFilteringBottomSheetFragment fragment) {
            injectFopFilteringBottomSheetFragment2(fragment);
        }

        /**
         * Built fresh on every call around the receipt download manager taken from the singleton
         * component.
         */
        public final GetOrderReceiptUseCase getOrderReceiptUseCase() {
            return new GetOrderReceiptUseCase(
                    (ReceiptDownloadManager) SingletonCImpl.getReceiptDownloadManagerProvider(singletonCImpl).get());
        }

        /**
         * Uses the same two fields as ProductDetailsFragment: the reviews view-model factory and
         * the sort dialog.
         */
        public final ProductReviewsFragment injectProductReviewsFragment2(ProductReviewsFragment fragment) {
            ProductReviewsFragment_MembersInjector.injectViewModelFactory(fragment,
                    (ProductReviewsViewModel.Factory) productReviewsViewModelFactoryProvider.get());
            ProductReviewsFragment_MembersInjector.injectShowSortDialog(fragment,
                    (ShowSortDialog) showSortDialogProvider.get());
            return fragment;
        }

        @Override
        public void injectFeatureFlagsFragment(FeatureFlagsFragment fragment) {
            injectFeatureFlagsFragment2(fragment);
        }

        /**
         * The translation use case and GetProductReviewsUseCase read the same product review
         * repository binding.
         */
        public final GetProductReviewTranslationUseCase getProductReviewTranslationUseCase() {
            return new GetProductReviewTranslationUseCase(
                    (ProductReviewRepository) SingletonCImpl.getProductReviewRepositoryProvider(singletonCImpl).get());
        }

        /**
         * Members declared on the shared product-fragment supertype are set first, then
         * PromotionFragment's own. Keep that order when adding members, since it matches the
         * supertype-first order of member injection.
         */
        public final PromotionFragment injectPromotionFragment2(PromotionFragment fragment) {
            ProductFragment_MembersInjector.injectProductCardViewFilter(fragment,
                    (ProductCardViewFilter) SingletonCImpl.getProductCardViewFilterProvider(singletonCImpl).get());
            PromotionFragment_MembersInjector.injectProductListDependency(fragment,
                    SingletonCImpl.getProductListDependency(singletonCImpl));
            PromotionFragment_MembersInjector.injectPharmacyBadgeAction(fragment,
                    (PharmacyBadgeAction) SingletonCImpl.getPharmacyBadgeActionProvider(singletonCImpl).get());
            PromotionFragment_MembersInjector.injectIsFeatureEnabledUseCase(fragment,
                    SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
            // Promotion controller comes from a helper method of this component, not from a
            // Provider field.
            PromotionFragment_MembersInjector.injectPromotionController(fragment, promotionController());
            // PromotionProgressMapper and NavControllerProvider are created with new here, so
            // every injected fragment gets its own instance and shares none with other fragments.
            PromotionFragment_MembersInjector.injectPromotionProgressMapper(fragment, new PromotionProgressMapper());
            PromotionFragment_MembersInjector.injectNavControllerProvider(fragment, new NavControllerProvider());
            PromotionFragment_MembersInjector.injectShoppingNavigator(fragment,
                    SingletonCImpl.getShoppingNavigator(singletonCImpl));
            PromotionFragment_MembersInjector.injectShowSortDialog(fragment, (ShowSortDialog) showSortDialogProvider.get());
            PromotionFragment_MembersInjector.injectProductListActivityDependency(fragment,
                    ActivityCImpl.getProductListActivityDependency(activityCImpl));
            PromotionFragment_MembersInjector.injectProductNotificationsObserver(fragment,
                    SingletonCImpl.getProductNotificationsObserver(singletonCImpl));
            return fragment;
        }

        @Override
        public void injectAddToRegularsFragment(AddToRegularsFragment fragment) {
            injectAddToRegularsFragment2(fragment);
        }

        /**
         * New instance per call. It uses the same repository binding as the review translation use
         * case.
         */
        public final GetProductReviewsUseCase getProductReviewsUseCase() {
            return new GetProductReviewsUseCase(
                    (ProductReviewRepository) SingletonCImpl.getProductReviewRepositoryProvider(singletonCImpl).get());
        }

        /**
         * Settings screen. Its three dependencies all come from singleton-level providers.
         */
        public final PushNotificationTestingDialogFragment injectPushNotificationTestingDialogFragment2(PushNotificationTestingDialogFragment fragment) {
            PushNotificationTestingDialogFragment_MembersInjector.injectPreferenceStore(fragment,
                    (PreferenceStore) SingletonCImpl.getPreferenceStoreProvider(singletonCImpl).get());
            PushNotificationTestingDialogFragment_MembersInjector.injectAppSchedulers(fragment,
                    (AppSchedulers) SingletonCImpl.getAppSchedulersProvider(singletonCImpl).get());
            PushNotificationTestingDialogFragment_MembersInjector.injectPublicPushModuleApi(fragment,
                    (PublicPushModuleApi) SingletonCImpl.getPublicPushModuleApiProvider(singletonCImpl).get());
            return fragment;
        }

        @Override
        public void injectPaymentProviderBottomSheet(PaymentProviderBottomSheet sheet) {
            injectPaymentProviderBottomSheet2(sheet);
        }

        /**
         * New instance per call around the shop-in-shop repository from the singleton component.
         */
        public final GetShopInShopUseCase getShopInShopUseCase() {
            return new GetShopInShopUseCase(
                    (ShopInShopRepository) SingletonCImpl.getShopInShopRepositoryProvider(singletonCImpl).get());
        }

        /**
         * One dependency is a plain getter on the singleton component and the other is read
         * through a singleton provider.
         */
        public final QuickAddBottomSheetFragment injectQuickAddBottomSheetFragment2(QuickAddBottomSheetFragment fragment) {
            QuickAddBottomSheetFragment_MembersInjector.injectBraintreeLauncher(fragment,
                    SingletonCImpl.getBraintreeLauncher(singletonCImpl));
            QuickAddBottomSheetFragment_MembersInjector.injectNavigator(fragment,
                    (Navigator) SingletonCImpl.getNavigatorProvider(singletonCImpl).get());
            return fragment;
        }

        @Override
        public void injectFiltersBottomSheetFragment(FiltersBottomSheetFragment fragment) {
            injectFiltersBottomSheetFragment2(fragment);
        }

        /**
         * New instance per call around the change-credentials repository from the singleton
         * component.
         */
        public final GetSsoChangeCredentialsDetailsUseCase getSsoChangeCredentialsDetailsUseCase() {
            return new GetSsoChangeCredentialsDetailsUseCase(
                    (ChangeCredentialsRepository) SingletonCImpl.getChangeCredentialsRepositoryProvider(singletonCImpl).get());
        }

        /**
         * Gets its own NavControllerProvider created here. The page-view reporter and the
         * notification popup both come from the singleton component.
         */
        public final RecipesHomePageFragment injectRecipesHomePageFragment2(RecipesHomePageFragment fragment) {
            RecipesHomePageFragment_MembersInjector.injectNavControllerProvider(fragment, new NavControllerProvider());
            RecipesHomePageFragment_MembersInjector.injectPageViewEventReporterHelper(fragment,
                    (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelperProvider(singletonCImpl).get());
            RecipesHomePageFragment_MembersInjector.injectNotificationPopup(fragment,
                    SingletonCImpl.getNotificationPopupImpl(singletonCImpl));
            return fragment;
        }

        @Override
        public void injectWriteProductReviewBottomSheetFragment(WriteProductReviewBottomSheetFragment fragment) {
            injectWriteProductReviewBottomSheetFragment2(fragment);
        }

        /**
         * Argument order follows the constructor. The tax formatter is the only argument taken
         * from the activity component; the feature check, money formatter and Resources come from
         * the singleton component.
         */
        public final GetSummaryWidgetContentFromOrderDetailsUseCase getSummaryWidgetContentFromOrderDetailsUseCase() {
            return new GetSummaryWidgetContentFromOrderDetailsUseCase(
                    SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl),
                    (TaxPresentationFormatter) ActivityCImpl.getTaxPresentationFormatterProvider(activityCImpl).get(),
                    (MoneyPresentationFormatter) SingletonCImpl.getMoneyPresentationFormatterProvider(singletonCImpl).get(),
                    (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get());
        }

        /**
         * Every member except the activity launcher is read through a singleton-level provider.
         * The launcher is created with new for each injected fragment.
         */
        public final RegularsFragment injectRegularsFragment2(RegularsFragment fragment) {
            RegularsFragment_MembersInjector.injectProductUiMapper(fragment,
                    (ProductUiMapper) SingletonCImpl.getProductUiMapperProvider(singletonCImpl).get());
            RegularsFragment_MembersInjector.injectFavoritesContainerResolver(fragment,
                    (FavoritesContainerResolver) SingletonCImpl.getFavoritesContainerResolverProvider(singletonCImpl).get());
            RegularsFragment_MembersInjector.injectShowAddToRegulars(fragment,
                    (ShowAddToRegulars) SingletonCImpl.getShowAddToRegularsProvider(singletonCImpl).get());
            RegularsFragment_MembersInjector.injectShowChangeFrequency(fragment,
                    (ShowChangeFrequency) SingletonCImpl.getShowChangeFrequencyProvider(singletonCImpl).get());
            RegularsFragment_MembersInjector.injectProductDetailActivityLauncher(fragment,
                    new ProductDetailActivityLauncherImpl());
            return fragment;
        }

        @Override
        public void injectProductDetailsPaymentInstalmentsBottomSheetFragment(ProductDetailsPaymentInstalmentsBottomSheetFragment fragment) {
            injectProductDetailsPaymentInstalmentsBottomSheetFragment2(fragment);
        }

        /**
         * Built with the application context, not an activity context. The orders view-state
         * mapper is read from this component's own field.
         */
        public final HomePresentationMapper homePresentationMapper() {
            return new HomePresentationMapper(
                    ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                    (ImageUrlProvider) SingletonCImpl.getImageUrlProviderProvider(singletonCImpl).get(),
                    (OrdersViewStateMapper) ordersViewStateMapperProvider.get());
        }

        /**
         * Like PromotionFragment, the product-fragment supertype member is injected before
         * SearchResultsFragment's own members. The header renderer and the controller come from
         * helper methods of this component. NavControllerProvider and
         * ProductDetailActivityLauncherImpl are new for each injected fragment.
         */
        public final SearchResultsFragment injectSearchResultsFragment2(SearchResultsFragment fragment) {
            ProductFragment_MembersInjector.injectProductCardViewFilter(fragment,
                    (ProductCardViewFilter) SingletonCImpl.getProductCardViewFilterProvider(singletonCImpl).get());
            SearchResultsFragment_MembersInjector.injectViewModelFactory(fragment,
                    (SearchResultsViewModel.Factory) SingletonCImpl.getSearchResultsViewModelFactoryProvider(singletonCImpl).get());
            SearchResultsFragment_MembersInjector.injectProductNotificationsObserver(fragment,
                    SingletonCImpl.getProductNotificationsObserver(singletonCImpl));
            // The search-results and product-list dependencies are both taken from the activity
            // component, so they follow the hosting activity.
            SearchResultsFragment_MembersInjector.injectSearchResultsActivityDependency(fragment,
                    ActivityCImpl.getSearchResultsActivityDependency(activityCImpl));
            SearchResultsFragment_MembersInjector.injectUriHandler(fragment,
                    (UriHandler) ActivityCImpl.getUriHandlerProvider(activityCImpl).get());
            SearchResultsFragment_MembersInjector.injectSearchResultsHeaderRenderer(fragment, searchResultsHeaderRenderer());
            SearchResultsFragment_MembersInjector.injectSearchResultsController(fragment, searchResultsController());
            SearchResultsFragment_MembersInjector.injectPreferenceStore(fragment,
                    (PreferenceStore) SingletonCImpl.getPreferenceStoreProvider(singletonCImpl).get());
            SearchResultsFragment_MembersInjector.injectProductListDependency(fragment,
                    SingletonCImpl.getProductListDependency(singletonCImpl));
            SearchResultsFragment_MembersInjector.injectPharmacyBadgeAction(fragment,
                    (PharmacyBadgeAction) SingletonCImpl.getPharmacyBadgeActionProvider(singletonCImpl).get());
            SearchResultsFragment_MembersInjector.injectNavControllerProvider(fragment, new NavControllerProvider());
            // The sort and filter dialogs are read from this component's own fields, not from the
            // singleton component.
            SearchResultsFragment_MembersInjector.injectShowSortDialog(fragment,
                    (ShowSortDialog) showSortDialogProvider.get());
            SearchResultsFragment_MembersInjector.injectShowFilterDialog(fragment,
                    (ShowFilterDialog) showFilterDialogProvider.get());
            SearchResultsFragment_MembersInjector.injectNavigator(fragment,
                    (Navigator) SingletonCImpl.getNavigatorProvider(singletonCImpl).get());
            SearchResultsFragment_MembersInjector.injectProductListActivityDependency(fragment,
                    ActivityCImpl.getProductListActivityDependency(activityCImpl));
            SearchResultsFragment_MembersInjector.injectProductDetailActivityLauncher(fragment,
                    new ProductDetailActivityLauncherImpl());
            SearchResultsFragment_MembersInjector.injectIsFeatureEnabledUseCase(fragment,
                    SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
            SearchResultsFragment_MembersInjector.injectNotificationPopup(fragment,
                    SingletonCImpl.getNotificationPopupImpl(singletonCImpl));
            return fragment;
        }

        @Override
        public void injectEditOrderFragment(EditOrderFragment fragment) {
            injectEditOrderFragment2(fragment);
        }

        /**
         * The Random source and the banner mapper both come from this component's own Provider
         * fields, and a new mapper is built on each call. Whatever Random the field supplies is
         * the one the mapper uses.
         */
        public final HorizontalBannerUIStateMapper horizontalBannerUIStateMapper() {
            return new HorizontalBannerUIStateMapper((Random) randomProvider.get(),
                    (HorizontalBannersMapper) horizontalBannersMapperProvider.get());
        }

        /**
         * Its only member is a dependency supplied by the activity component.
         */
        public final ServerSettingsFragment injectServerSettingsFragment2(ServerSettingsFragment fragment) {
            ServerSettingsFragment_MembersInjector.injectServerSettingsActivityDependency(fragment,
                    ActivityCImpl.getServerSettingsActivityDependency(activityCImpl));
            return fragment;
        }

        /**
         * FragmentC entry point. It delegates to the matching helper and ignores the returned
         * fragment.
         */
        @Override
        public void injectMealPlannerFragment(MealPlannerFragment fragment) {
            injectMealPlannerFragment2(fragment);
        }
    }
}
