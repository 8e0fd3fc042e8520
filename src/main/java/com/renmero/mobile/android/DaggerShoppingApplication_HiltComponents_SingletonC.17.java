package com.renmero.mobile.android;

import android.app.DownloadManager;
import android.content.res.Resources;
import com.google.gson.Gson;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyAmountDtoMapper;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.ProductIconDtoMapper;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.ProductPromotionDtoMapper;
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.datamodel.preference.EncryptedPreferenceStore;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.logout.LogoutActions;
import com.renmero.mobile.android.core.common.ui.WindowSizeProvider;
import com.renmero.mobile.android.core.featureflags.data.FeaturesRepository;
import com.renmero.mobile.android.core.featureflags.domain.usecase.clearuserfeatures.ClearUserFeaturesUseCaseImpl;
import com.renmero.mobile.android.core.featureflags.domain.usecase.getfeaturesmatchingquery.GetFeaturesMatchingQueryUseCaseImpl;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isuserfeaturetogglingenabled.IsUserFeatureTogglingEnabledUseCaseImpl;
import com.renmero.mobile.android.core.featureflags.domain.usecase.updateuserfeature.UpdateUserFeatureUseCaseImpl;
import com.renmero.mobile.android.core.performance.FirebasePerformanceMeter;
import com.renmero.mobile.android.core.util.AlternatePronunciationString;
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter;
import com.renmero.mobile.android.core.util.UriParser;
import com.renmero.mobile.android.core.util.UtilsModule_ProvideRandomFactory;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.core.util.urilauncher.UriLauncher;
import com.renmero.mobile.android.core.webservices.server.ServerSettings;
import com.renmero.mobile.android.di.ExperimentModule_ProvideGetExperimentUseCase$experiment_releaseFactory;
import com.renmero.mobile.android.feature.abandonedbasket.usecase.ReportAbandonedBasketUseCaseUseCaseImpl;
import com.renmero.mobile.android.feature.address.map.data.AddAddressMapRepository;
import com.renmero.mobile.android.feature.basket.data.BasketModule_ProvideDraftBasketManagerFactoryFactory;
import com.renmero.mobile.android.feature.browse.data.BrowseRepository;
import com.renmero.mobile.android.feature.browse.data.datasource.network.mapper.CategoryProductsMapper;
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesPresentationMapperImpl;
import com.renmero.mobile.android.feature.contactdetails.credentials.data.ChangeCredentialsRepository;
import com.renmero.mobile.android.feature.contactdetails.credentials.data.datasource.network.SSOChangeCredentialsRestClient;
import com.renmero.mobile.android.feature.favorites.di.FavoritesModule_ProvideFavoritesContainerResolverFactory;
import com.renmero.mobile.android.feature.favorites.di.FavoritesModule_ProvideShoppingListFilterFactory;
import com.renmero.mobile.android.feature.favorites.ui.FavoritesContainerResolverImpl;
import com.renmero.mobile.android.feature.home.data.HomeRepository;
import com.renmero.mobile.android.feature.instalments.data.FinancingPlansMapperImpl;
import com.renmero.mobile.android.feature.instalments.data.FinancingPlansRepositoryImpl;
import com.renmero.mobile.android.feature.login.domain.usecase.BrowserSsoLogoutUseCaseImpl;
import com.renmero.mobile.android.feature.loyalty.data.datasource.network.LoyaltyInfoConverter;
import com.renmero.mobile.android.feature.loyalty.data.di.LoyaltyModule_Companion_ProvideUserLoyaltyRestClientFactory;
import com.renmero.mobile.android.feature.menucampaigns.data.MenuCampaignsRepository;
import com.renmero.mobile.android.feature.menucampaigns.di.MenuCampaignsModule_ProvideGetMenuCampaignsFactory;
import com.renmero.mobile.android.feature.orderdetails.data.ReceiptDownloadManagerImpl;
import com.renmero.mobile.android.feature.orderdetails.domain.usecase.CancelOrderUseCaseImpl;
import com.renmero.mobile.android.feature.productdetails.data.mapper.ReferencePriceMapperImpl;
import com.renmero.mobile.android.feature.productdetails.productreview.data.ProductReviewRepository;
import com.renmero.mobile.android.feature.productdetails.productreview.data.datasource.network.ProductReviewRestClient;
import com.renmero.mobile.android.feature.productdetails.productreview.data.datasource.network.mapper.ReviewTranslationDtoMapper;
import com.renmero.mobile.android.feature.productdetails.productreview.data.datasource.network.mapper.ReviewsDtoMapper;
import com.renmero.mobile.android.feature.productdetails.productreview.data.datasource.network.mapper.SubmitProductReviewDtoMapper;
import com.renmero.mobile.android.feature.productdetails.productreview.domain.usecase.SubmitProductReviewUseCase;
import com.renmero.mobile.android.feature.regulars.analytics.RegularsAnalyticsImpl;
import com.renmero.mobile.android.feature.regulars.changefrequency.ui.ShowChangeFrequencyImpl;
import com.renmero.mobile.android.feature.regulars.common.domain.usecase.AddToRegularsUseCaseImpl;
import com.renmero.mobile.android.feature.regulars.removefromregulars.usecase.RemoveFromRegularsUseCaseImpl;
import com.renmero.mobile.android.feature.search.SearchModule_ProvideScreenSizeForFeaturedProductsProviderFactory;
import com.renmero.mobile.android.feature.search.SearchSource;
import com.renmero.mobile.android.feature.search.results.data.SearchRepository;
import com.renmero.mobile.android.feature.search.results.data.datasource.network.mapper.SearchResultDtoMapper;
import com.renmero.mobile.android.feature.search.results.ui.SearchResultsViewModel;
import com.renmero.mobile.android.feature.shopinshop.data.ShopInShopRepository;
import com.renmero.mobile.android.feature.shopinshop.data.mapper.ShopInShopPageMapperImpl;
import com.renmero.mobile.android.feature.shopinshop.di.ShopInShopModule_RichTextStringToHtmlMapperFactory;
import com.renmero.mobile.android.feature.shoppinglists.analytics.ShoppingListAnalyticsImpl;
import com.renmero.mobile.android.feature.shoppinglists.ui.list.mapper.ShoppingListPresentationMapper;
import com.renmero.mobile.android.feature.shoppinglists.usecase.ListNameValidator;
import com.renmero.mobile.android.feature.slot.analytics.AddressPageEventMapperImpl;
import com.renmero.mobile.android.feature.slot.analytics.SlotsPageEventMapperImpl;
import com.renmero.mobile.android.feature.slot.mapper.NextAvailableSlotPresentationMapperImpl;
import com.renmero.mobile.android.feature.slot.reporter.SlotReporterImpl;
import com.renmero.mobile.android.feature.slotconfirmation.domain.ConfirmSlotUseCaseImpl;
import com.renmero.mobile.android.feature.staticcontent.data.StaticContentRepository;
import com.renmero.mobile.android.feature.staticcontent.data.network.StaticContentRestClient;
import com.renmero.mobile.android.feature.staticcontent.data.network.mapper.StaticContentDtoMapper;
import com.renmero.mobile.android.feature.user.data.UserRepository;
import com.renmero.mobile.android.feature.user.di.UserDetailsAvailableModule_ProvideUserDetailsAvailableFactory;
import com.renmero.mobile.android.feature.wallet.di.WalletModule_ProvideGetCardFormLocationFactory;
import com.renmero.mobile.android.feature.wallet.di.WalletModule_ProvideGetPaymentProvidersFactory;
import com.renmero.mobile.android.feature.wallet.network.PaymentWidgetRepository;
import com.renmero.mobile.android.injection.AppModule_BindIntegerProviderFactory;
import com.renmero.mobile.android.injection.AppModule_BindUriAnalyticsParserFactory;
import com.renmero.mobile.android.injection.AppModule_ProvideBuildStatisticsFactory;
import com.renmero.mobile.android.injection.AppModule_ProvideWindowSizeProviderFactory;
import com.renmero.mobile.android.injection.ServiceLoaderModule_ProvideBasketManagerServiceLoaderFactory;
import com.renmero.mobile.android.injection.ServiceLoaderModule_ProvideRefreshCommunicationsBlockServiceLoaderFactory;
import com.renmero.mobile.android.injection.ServiceLoaderModule_ProvideSyncFeaturesWithServerServiceLoaderFactory;
import com.renmero.mobile.android.injection.StoreModule_ProvideNonOSPRegexFactory;
import com.renmero.mobile.android.injection.StoreModule_ProvideOSPRegexFactory;
import com.renmero.mobile.android.injection.StoreModule_ProvideRetailerRegionRepositoryFactory;
import com.renmero.mobile.android.injection.StoreModule_ProvideStoreSelectorWebViewProviderFactory;
import com.renmero.mobile.android.injection.SystemServicesModule_ProvideDownloadManagerFactory;
import com.renmero.mobile.android.lib.advertisement.data.datasource.network.AdvertisingBannerNetworkDataSource;
import com.renmero.mobile.android.lib.advertisement.data.datasource.network.AdvertisingBannerRestClient;
import com.renmero.mobile.android.lib.advertisement.data.datasource.network.mapper.AdvertsDtoMapper;
import com.renmero.mobile.android.lib.advertisement.data.datasource.network.mapper.ProductsAdBannerDtoMapper;
import com.renmero.mobile.android.lib.advertisement.data.datasource.network.mapper.ResponsiveAdBannerDtoMapper;
import com.renmero.mobile.android.lib.advertisement.data.repository.AdvertisingBannerRepositoryImpl;
import com.renmero.mobile.android.lib.advertisement.di.CoilImageLoaderModule_ProvideImageLoaderFactory;
import com.renmero.mobile.android.lib.basket.domain.model.RestrictionGroupRepository;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.BreadcrumbMapper;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.CatalogEventMapper;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.CategoryMapper;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.EventMediaPresentationMapper;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.FilterGroupMapper;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.ProductItemMapper;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.SortOptionMapper;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.shopinshop.RichTextStringToHtmlMapper;
import com.renmero.mobile.android.lib.browse.data.model.ScreenSizeForFeaturedProductsProvider;
import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.lib.instalments.data.FinancingPlansRestClient;
import com.renmero.mobile.android.lib.instalments.di.InstalmentsDataModule_Companion_ProvideFinancingPlansRestClientFactory;
import com.renmero.mobile.android.lib.menucampaigns.data.network.datasource.mapper.MenuCampaignResultMapper;
import com.renmero.mobile.android.lib.order.data.OrderEditRestClient;
import com.renmero.mobile.android.lib.order.domain.repository.PlacedOrderRepository;
import com.renmero.mobile.android.lib.payment.mapper.CardFormLocationMapper;
import com.renmero.mobile.android.lib.payment.mapper.PaymentProviderDtoMapper;
import com.renmero.mobile.android.lib.payment.network.PaymentWidgetRestClient;
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateObserver;
import com.renmero.mobile.android.lib.qrcode.QrCodeGeneratorImpl;
import com.renmero.mobile.android.lib.regulars.RegularsAnalytics;
import com.renmero.mobile.android.lib.regulars.RegularsRepository;
import com.renmero.mobile.android.lib.search.suggestions.SmartSearchTracker;
import com.renmero.mobile.android.lib.slot.data.SlotBookingRepository;
import com.renmero.mobile.android.network.ImageUrlProvider;
import com.renmero.mobile.android.performance.FirebasePerformanceModule;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;
import com.renmero.mobile.android.service.analytics.di.GlobalScopeModule_ProvideGlobalScopeFactory;
import com.renmero.mobile.android.service.analytics.events.products.FiltersAnalytics;
import com.renmero.mobile.android.service.analytics.mapper.AnalyticsProductHighlightDataMapper;
import com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker.PushTokenSubmissionWorkerModule;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideAdvertisingBannerRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideBulkQuickAddRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideCatalogueTagItemsRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideContentExperienceUserRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideDraftBasketRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideDraftCartRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideHomeRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideMenuCampaignsRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvidePaymentProviderRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvidePaymentWidgetRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideProductReviewRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvidePromotionRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideRetailerRegionClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideSSOChangeCredentialsClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideSearchRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideShopInShopRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideSsoRegistrationRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideStaticContentRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideUserDetailsRestClientFactory;
import com.renmero.mobile.core.basket.data.BasketManager;
import com.renmero.mobile.core.basket.domain.usecase.GetCurrentBasketUseCase;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import java.util.UUID;
import kotlin.random.Random;
import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

    /**
     * Application-wide component. Each Provider field below supplies one binding through
     * SwitchingProvider. The final module fields are set once and are read by the cases that need
     * a module instance, such as applicationContextModule for every Context.
     */
    public static final class SingletonCImpl extends ShoppingApplication_HiltComponents.SingletonC {
        public Provider dateAndTimePresentationFormatterProvider;
        public Provider bannerAnalyticsReporterProvider;
        public Provider productReviewRestClientProvider;
        public Provider priceMapperProvider;
        public Provider placedOrderRepositoryProvider;
        public Provider downloadManagerProvider;
        public Provider legalFooterTextContentMapperProvider;
        public Provider basketAnalyticsHandlerProvider;
        public Provider productImpressionReporterProvider;
        public Provider productIconDtoMapperProvider;
        public Provider productNotificationsProvider;
        public Provider storeSelectorUrlValidatorProvider;
        public Provider encryptedPreferenceStoreProvider;
        public Provider randomProvider;
        public Provider productItemMapperProvider;
        public Provider geocodedAddressMapperProvider;
        public Provider productRepositoryProvider;
        public Provider syncFeaturesWithServerServiceLoaderProvider;
        public Provider activeSubscriptionUseCaseProvider;
        public Provider localNotificationEventReporterProvider;
        public Provider productUIConfigsObserverDelegateProvider;
        public Provider eventMediaPresentationMapperProvider;
        public Provider responsiveAdBannerDtoMapperProvider;
        public Provider configProvider;
        public Provider experimentModuleProvider;
        public Provider productPromotionDtoMapperProvider;
        public Provider resourcesProvider;
        public Provider reviewTranslationDtoMapperProvider;
        public Provider advertisingBannersUseCaseProvider;
        public Provider quickAddPageViewReporterProvider;
        public Provider productReviewRepositoryProvider;
        public Provider retrofitProvider;
        public Provider richTextStringToHtmlMapperProvider;
        public Provider ssoChangeCredentialsRestClientProvider;
        public Provider browseNetworkDataSourceProvider;
        public Provider uriAnalyticsParserProvider;
        public Provider alternatePronunciationStringFactoryProvider;
        public Provider screenSizeForFeaturedProductsProviderProvider;
        public Provider dynamicProductUpdateObserverProvider;
        public Provider productsAdBannerDtoMapperProvider;
        public Provider financingPlansRestClientProvider;
        public Provider campaignsNetworkDataSourceProvider;
        public Provider slotBookingRepositoryProvider;
        public Provider walletMapperProvider;
        public Provider firebasePerformanceMeterProvider;
        public Provider serverSettingsProvider;
        public Provider advertisingBannerRestClientProvider;
        public Provider basketManagerServiceLoaderProvider;
        public Provider imageUrlProviderProvider;
        public Provider featuresRepositoryProvider;
        public Provider analyticsManagerProvider;
        public Provider filterGroupMapperProvider;
        public Provider refreshCommunicationsBlockServiceLoaderProvider;
        public Provider appSchedulersProvider;
        public Provider smartSearchTrackerProvider;
        public Provider gsonProvider;
        public Provider searchResultsDelegateProvider;
        public Provider staticContentRestClientProvider;
        public Provider getCurrentBasketUseCaseProvider;
        public Provider regularsAnalyticsProvider;
        public Provider basketManagerProvider;
        public Provider regularsRepositoryProvider;
        public Provider resourcesIntegerProviderProvider;
        public Provider retailerRegionDataSourceProvider;
        public Provider timeProviderProvider;
        public Provider uriLauncherProvider;
        public Provider uriParserProvider;
        public Provider searchNetworkDataSourceProvider;
        public Provider userRepositoryProvider;
        public Provider searchSuggestionsRepositoryProvider;
        public Provider searchUseCaseProvider;
        public Provider logoutActionsProvider;
        public Provider menuCampaignsRepositoryProvider;
        public Provider observeBasketQuantityUseCaseProvider;
        public Provider moneyPresentationFormatterProvider;
        public Provider draftBasketRepositoryFactoryProvider;
        public Provider observeCommunicationsBlockUseCaseProvider;
        public Provider catalogEventMapperProvider;
        public Provider homeNetworkDataSourceProvider;
        public Provider advertisingBannerNetworkDataSourceProvider;
        public Provider windowSizeProviderProvider;
        public Provider alternativesViewModelDelegateProvider;
        public Provider advertsDtoMapperProvider;
        public Provider orderEditRestClientProvider;
        public Provider addressBookNetworkDataSourceProvider;
        public Provider checkoutRepositoryProvider;
        public Provider shopInShopNetworkDataSourceProvider;
        public Provider shopInShopPageMapperProvider;
        public Provider applicationContextModuleProvider;
        public Provider restrictionGroupRepositoryProvider;
        public Provider paymentWidgetRestClientProvider;
        public Provider additionalRestrictionGroupRepositoryProvider;
        public Provider experimentRepositoryProvider;
        public Provider isEligibleForQuickAddUseCaseProvider;
        public Provider paymentProviderRepositoryProvider;
        public Provider appCoroutinesDispatchersProvider;
        public Provider isFeatureEnabledUseCaseProvider;
        public Provider pageViewEventReporterHelperProvider;
        public Provider ssoChangeCredentialsDtoMapperProvider;
        public Provider paymentWidgetRepositoryProvider;
        public Provider preferenceStoreProvider;
        /**
         * Every case that needs a Context takes it from this module via
         * ApplicationContextModule_ProvideContextFactory. Objects built that way hold the
         * application context, not an activity, so they can outlive any single screen.
         */
        public final ApplicationContextModule applicationContextModule;
        public final PushTokenSubmissionWorkerModule pushTokenSubmissionWorkerModule;
        public final FirebasePerformanceModule firebasePerformanceModule;

        /**
         * One provider class serves every binding. The switch id chosen at construction decides
         * which case get() builds.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {

            /**
             * Back-reference through which each case reaches the other providers. Dependencies are
             * therefore looked up when get() runs, not when this provider is created.
             */
            public final SingletonCImpl singletonCImpl;
            /**
             * Fixed for the life of the provider. It must equal the case number of the binding
             * that the owning field stands for.
             */
            public final int switchId;

            // Creates the instances for switch ids 400 and up.
            public final Object createForIdsFrom400() {
                // The ids handled here run from 400 to 492 with no gaps. A new binding needs both
                // a provider field created with its id and a case with that same number here.
                // Otherwise get() falls through to the default branch.
                switch (switchId) {
                    case 400:
                    // Every Provider field is raw, so get() returns Object and each cast is
                    // required. A field wired to the wrong switch id compiles, then fails here
                    // with ClassCastException the first time this case runs.
                    return new AdvertisingBannerRepositoryImpl((AdvertisingBannerNetworkDataSource) getAdvertisingBannerNetworkDataSourceProvider(singletonCImpl).get(), (AppCoroutinesDispatchers) getAppCoroutinesDispatchersProvider(singletonCImpl).get());

                    case 401:
                    return new AdvertisingBannerNetworkDataSource((AdvertisingBannerRestClient) getAdvertisingBannerRestClientProvider(singletonCImpl).get(), (AdvertsDtoMapper) getAdvertsDtoMapperProvider(singletonCImpl).get());

                    case 402:
                    // Every rest client in this range is created from the object that the retrofit
                    // provider returns. Changing that Retrofit's configuration affects all of them
                    // at once.
                    return RestClientModule_ProvideAdvertisingBannerRestClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 403:
                    // The feature-flag use case comes from a component method rather than a
                    // provider field, while the two banner mappers are shared through their
                    // providers.
                    return new AdvertsDtoMapper((Gson) getGsonProvider(singletonCImpl).get(), (ProductsAdBannerDtoMapper) getProductsAdBannerDtoMapperProvider(singletonCImpl).get(), getIsFeatureEnabledUseCaseImpl(singletonCImpl), (ResponsiveAdBannerDtoMapper) getResponsiveAdBannerDtoMapperProvider(singletonCImpl).get());

                    case 404:
                    return new ProductsAdBannerDtoMapper();

                    case 405:
                    return new ResponsiveAdBannerDtoMapper();

                    case 406:
                    return new AddressPageEventMapperImpl();

                    case 407:
                    return AppModule_BindUriAnalyticsParserFactory.a(uriAnalyticsParser(singletonCImpl));

                    case 408:
                    // SlotsPageEventMapperImpl is constructed inline, so each SlotReporterImpl
                    // gets its own mapper rather than a shared one.
                    return new SlotReporterImpl((AnalyticsManager) getAnalyticsManagerProvider(singletonCImpl).get(), (PageViewEventReporterHelper) getPageViewEventReporterHelperProvider(singletonCImpl).get(), new SlotsPageEventMapperImpl(), (GetCurrentBasketUseCase) getGetCurrentBasketUseCaseProvider(singletonCImpl).get());

                    case 409:
                    return new ConfirmSlotUseCaseImpl((SlotBookingRepository) getSlotBookingRepositoryProvider(singletonCImpl).get());

                    case 410:
                    // StaticContentDtoMapper is new for each repository. The shop-in-shop and
                    // legal footer mappers come from component methods instead of provider fields.
                    return new StaticContentRepository((StaticContentRestClient) getStaticContentRestClientProvider(singletonCImpl).get(), new StaticContentDtoMapper(), getShopInShopPageMapper(singletonCImpl), getLegalFooterTextContentMapper(singletonCImpl));

                    case 411:
                    return RestClientModule_ProvideStaticContentRestClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 412:
                    // The same ProductItemMapper provider also feeds case 458, so shop-in-shop
                    // pages and category products map items through one binding.
                    return new ShopInShopPageMapperImpl((ProductItemMapper) getProductItemMapperProvider(singletonCImpl).get(), (RichTextStringToHtmlMapper) getRichTextStringToHtmlMapperProvider(singletonCImpl).get());

                    case 413:
                    return ShopInShopModule_RichTextStringToHtmlMapperFactory.b();

                    case 414:
                    // The store selector URL validator is built through a component method on each
                    // run of this case, not read from a provider field.
                    return StoreModule_ProvideStoreSelectorWebViewProviderFactory.b((Resources) getResourcesProvider(singletonCImpl).get(), storeSelectorUrlValidator(singletonCImpl));

                    case 415:
                    // This case and the next both read the application context but call different
                    // factories. They are separate bindings, so each consumer must be wired to the
                    // one it expects.
                    return StoreModule_ProvideOSPRegexFactory.b(ApplicationContextModule_ProvideContextFactory.b(getApplicationContextModule(singletonCImpl)));

                    case 416:
                    return StoreModule_ProvideNonOSPRegexFactory.b(ApplicationContextModule_ProvideContextFactory.b(getApplicationContextModule(singletonCImpl)));

                    case 417:
                    return RestClientModule_ProvideUserDetailsRestClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 418:
                    // CardFormLocationMapper is created for each repository. The wallet mapper
                    // comes from a component method.
                    return new PaymentWidgetRepository((PaymentWidgetRestClient) getPaymentWidgetRestClientProvider(singletonCImpl).get(), walletMapper(singletonCImpl), new CardFormLocationMapper());

                    case 419:
                    return RestClientModule_ProvidePaymentWidgetRestClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 420:
                    // For this cast to hold, paymentWidgetRepositoryProvider must yield the
                    // PaymentWidgetRepository built in case 418.
                    return WalletModule_ProvideGetCardFormLocationFactory.b((PaymentWidgetRepository) getPaymentWidgetRepositoryProvider(singletonCImpl).get());

                    case 421:
                    return new ReportAbandonedBasketUseCaseUseCaseImpl(localNotificationEventReporter(singletonCImpl));

                    case 422:
                    return new RegularsAnalyticsImpl((AnalyticsManager) getAnalyticsManagerProvider(singletonCImpl).get());

                    case 423:
                    return new CancelOrderUseCaseImpl((PlacedOrderRepository) getPlacedOrderRepositoryProvider(singletonCImpl).get());

                    case 424:
                    // Takes the application context directly along with the shared date formatter
                    // and pronunciation factory.
                    return new NextAvailableSlotPresentationMapperImpl(ApplicationContextModule_ProvideContextFactory.b(getApplicationContextModule(singletonCImpl)), (DateAndTimePresentationFormatter) getDateAndTimePresentationFormatterProvider(singletonCImpl).get(), (AlternatePronunciationString.Factory) getAlternatePronunciationStringFactoryProvider(singletonCImpl).get());

                    case 425:
                    return new ChangeCredentialsRepository((SSOChangeCredentialsRestClient) getSsoChangeCredentialsRestClientProvider(singletonCImpl).get(), getSsoChangeCredentialsDtoMapper(singletonCImpl));

                    case 426:
                    return RestClientModule_ProvideSSOChangeCredentialsClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 427:
                    // FavoritesContainerResolverImpl is created here and handed to the module
                    // factory, so no other binding shares this instance.
                    return FavoritesModule_ProvideFavoritesContainerResolverFactory.b(new FavoritesContainerResolverImpl());

                    case 428:
                    // Receipt downloads need the system DownloadManager, server settings and the
                    // encrypted preference store, all read through provider fields.
                    return new ReceiptDownloadManagerImpl(ApplicationContextModule_ProvideContextFactory.b(getApplicationContextModule(singletonCImpl)), (DownloadManager) getDownloadManagerProvider(singletonCImpl).get(), (ServerSettings) getServerSettingsProvider(singletonCImpl).get(), (EncryptedPreferenceStore) getEncryptedPreferenceStoreProvider(singletonCImpl).get());

                    case 429:
                    // The DownloadManager is obtained from the application context.
                    return SystemServicesModule_ProvideDownloadManagerFactory.b(ApplicationContextModule_ProvideContextFactory.b(getApplicationContextModule(singletonCImpl)));

                    case 430:
                    return new QrCodeGeneratorImpl(ApplicationContextModule_ProvideContextFactory.b(getApplicationContextModule(singletonCImpl)), (AppCoroutinesDispatchers) getAppCoroutinesDispatchersProvider(singletonCImpl).get());

                    case 431:
                    // The submit and reviews mappers are built fresh here, while the translation
                    // mapper is shared through its provider. The constructor takes them by
                    // position with the dispatchers in between, so keep this order.
                    return new ProductReviewRepository((ProductReviewRestClient) getProductReviewRestClientProvider(singletonCImpl).get(), new SubmitProductReviewDtoMapper(), (AppCoroutinesDispatchers) getAppCoroutinesDispatchersProvider(singletonCImpl).get(), new ReviewsDtoMapper(), (ReviewTranslationDtoMapper) getReviewTranslationDtoMapperProvider(singletonCImpl).get());

                    case 432:
                    return RestClientModule_ProvideProductReviewRestClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 433:
                    return new ReviewTranslationDtoMapper();

                    case 434:
                    // The repository comes from productReviewRepositoryProvider, so this use case
                    // gets whatever that provider hands out rather than a repository built here.
                    return new SubmitProductReviewUseCase((ProductReviewRepository) getProductReviewRepositoryProvider(singletonCImpl).get());

                    case 435:
                    return new AddToRegularsUseCaseImpl((RegularsRepository) getRegularsRepositoryProvider(singletonCImpl).get());

                    case 436:
                    return new ShowChangeFrequencyImpl();

                    case 437:
                    // The qualified SwitchingProvider.this form is used because the body runs
                    // inside an anonymous class created by this provider.
                    return new SearchResultsViewModel.RealFactory() {
                      @Override
                      public SearchResultsViewModel create(String initialQuery, SearchSource source,
                          UUID uid) {
                        // Arguments are passed by position to the SearchResultsViewModel
                        // constructor. Wherever two neighbouring parameters share a type, swapping
                        // them here would still compile, so keep this order in step with the
                        // constructor.
                        return new SearchResultsViewModel(initialQuery, source, uid, (AppSchedulers) getAppSchedulersProvider(SwitchingProvider.this.singletonCImpl).get(), (BasketManager) getBasketManagerProvider(SwitchingProvider.this.singletonCImpl).get(), (PreferenceStore) getPreferenceStoreProvider(SwitchingProvider.this.singletonCImpl).get(), (FirebasePerformanceMeter) getFirebasePerformanceMeterProvider(SwitchingProvider.this.singletonCImpl).get(), searchUseCase(SwitchingProvider.this.singletonCImpl), (UriParser) getUriParserProvider(SwitchingProvider.this.singletonCImpl).get(), getObserveCommunicationsBlockUseCase(SwitchingProvider.this.singletonCImpl), searchResultsDelegate(SwitchingProvider.this.singletonCImpl), getIsFeatureEnabledUseCaseImpl(SwitchingProvider.this.singletonCImpl), getIsEligibleForQuickAddUseCase(SwitchingProvider.this.singletonCImpl), advertisingBannersUseCase(SwitchingProvider.this.singletonCImpl), (AnalyticsManager) getAnalyticsManagerProvider(SwitchingProvider.this.singletonCImpl).get(), new FiltersAnalytics(), (SmartSearchTracker) getSmartSearchTrackerProvider(SwitchingProvider.this.singletonCImpl).get(), searchSuggestionsRepository(SwitchingProvider.this.singletonCImpl), getIAlternativesViewModelDelegate(SwitchingProvider.this.singletonCImpl), quickAddPageViewReporter(SwitchingProvider.this.singletonCImpl), observeBasketQuantityUseCase(SwitchingProvider.this.singletonCImpl), (TimeProvider) getTimeProviderProvider(SwitchingProvider.this.singletonCImpl).get(), new AnalyticsProductHighlightDataMapper(), (Random) getRandomProvider(SwitchingProvider.this.singletonCImpl).get(), getBannerAnalyticsReporter(SwitchingProvider.this.singletonCImpl), productNotifications(SwitchingProvider.this.singletonCImpl), productUIConfigsObserverDelegate(SwitchingProvider.this.singletonCImpl), getProductImpressionReporter(SwitchingProvider.this.singletonCImpl), (DynamicProductUpdateObserver) getDynamicProductUpdateObserverProvider(SwitchingProvider.this.singletonCImpl).get());
                      }
                    };

                    case 438:
                    // The network data source comes from a component method on every run of this
                    // case. Only the dispatchers go through a provider field.
                    return new SearchRepository(searchNetworkDataSource(singletonCImpl), (AppCoroutinesDispatchers) getAppCoroutinesDispatchersProvider(singletonCImpl).get());

                    case 439:
                    return RestClientModule_ProvideSearchRestClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 440:
                    // SortOptionMapper and ReferencePriceMapperImpl are created inline. The search
                    // and category mappers therefore never share a SortOptionMapper instance.
                    return new SearchResultDtoMapper((ProductPromotionDtoMapper) getProductPromotionDtoMapperProvider(singletonCImpl).get(), new SortOptionMapper(), (FilterGroupMapper) getFilterGroupMapperProvider(singletonCImpl).get(), (ProductIconDtoMapper) getProductIconDtoMapperProvider(singletonCImpl).get(), getPriceMapper(singletonCImpl), new ReferencePriceMapperImpl());

                    case 441:
                    return SearchModule_ProvideScreenSizeForFeaturedProductsProviderFactory.b(ApplicationContextModule_ProvideContextFactory.b(getApplicationContextModule(singletonCImpl)));

                    case 442:
                    // The wallet mapper is built through a component method each time this
                    // repository is created.
                    return UtilsModule_ProvideRandomFactory.b();

                    case 443:
                    return AppModule_ProvideBuildStatisticsFactory.b(ApplicationContextModule_ProvideContextFactory.b(getApplicationContextModule(singletonCImpl)));

                    case 444:
                    return new ShopInShopRepository(getShopInShopNetworkDataSource(singletonCImpl), (AppCoroutinesDispatchers) getAppCoroutinesDispatchersProvider(singletonCImpl).get());

                    case 445:
                    return RestClientModule_ProvideShopInShopRestClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 446:
                    return new RemoveFromRegularsUseCaseImpl((RegularsRepository) getRegularsRepositoryProvider(singletonCImpl).get(), (RegularsAnalytics) getRegularsAnalyticsProvider(singletonCImpl).get());

                    case 447:
                    return new ShoppingListAnalyticsImpl((AnalyticsManager) getAnalyticsManagerProvider(singletonCImpl).get());

                    case 448:
                    return new ListNameValidator((Config) getConfigProvider(singletonCImpl).get());

                    case 449:
                    return new ShoppingListPresentationMapper(ApplicationContextModule_ProvideContextFactory.b(getApplicationContextModule(singletonCImpl)), (Resources) getResourcesProvider(singletonCImpl).get(), (MoneyPresentationFormatter) getMoneyPresentationFormatterProvider(singletonCImpl).get(), (ImageUrlProvider) getImageUrlProviderProvider(singletonCImpl).get());

                    case 450:
                    return FavoritesModule_ProvideShoppingListFilterFactory.b();

                    case 451:
                    // Like the other rest client cases, this depends only on the Retrofit from the
                    // retrofit provider.
                    return BasketModule_ProvideDraftBasketManagerFactoryFactory.b(getDraftBasketRepositoryFactory(singletonCImpl), (OrderEditRestClient) getOrderEditRestClientProvider(singletonCImpl).get(), (AppSchedulers) getAppSchedulersProvider(singletonCImpl).get(), (AppCoroutinesDispatchers) getAppCoroutinesDispatchersProvider(singletonCImpl).get(), productRepository(singletonCImpl), (RestrictionGroupRepository) getRestrictionGroupRepositoryProvider(singletonCImpl).get(), (RestrictionGroupRepository) getAdditionalRestrictionGroupRepositoryProvider(singletonCImpl).get(), getBasketAnalyticsHandler(singletonCImpl), (Config) getConfigProvider(singletonCImpl).get(), GlobalScopeModule_ProvideGlobalScopeFactory.b(), getICheckoutRepository(singletonCImpl), getIsFeatureEnabledUseCaseImpl(singletonCImpl), activeSubscriptionUseCase(singletonCImpl));

                    case 452:
                    return RestClientModule_ProvideDraftBasketRestClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 453:
                    // Both RestrictionGroupRepository arguments have the same type, so swapping
                    // them still compiles. The first must come from
                    // restrictionGroupRepositoryProvider and the second from
                    // additionalRestrictionGroupRepositoryProvider.
                    // GlobalScopeModule_ProvideGlobalScopeFactory.b() is called directly every
                    // time this case runs, rather than being read from a provider field.
                    return RestClientModule_ProvideDraftCartRestClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 454:
                    return CoilImageLoaderModule_ProvideImageLoaderFactory.b(ApplicationContextModule_ProvideContextFactory.b(getApplicationContextModule(singletonCImpl)));

                    case 455:
                    // Catalogue tag items use their own rest client built from the same Retrofit
                    // as the others.
                    return new AddAddressMapRepository(geocodedAddressMapper(singletonCImpl), getAddressBookNetworkDataSource(singletonCImpl), (Config) getConfigProvider(singletonCImpl).get());

                    case 456:
                    // Event media mapping depends on the window size provider from case 461, which
                    // reads the application context.
                    return new BrowseRepository((ScreenSizeForFeaturedProductsProvider) getScreenSizeForFeaturedProductsProviderProvider(singletonCImpl).get(), browseNetworkDataSource(singletonCImpl), (AppCoroutinesDispatchers) getAppCoroutinesDispatchersProvider(singletonCImpl).get());

                    case 457:
                    return RestClientModule_ProvideCatalogueTagItemsRestClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 458:
                    // The feature-flag use case is fetched through a component method on each
                    // construction.
                    return new CategoryProductsMapper((ProductItemMapper) getProductItemMapperProvider(singletonCImpl).get(), new CategoryMapper(), (CatalogEventMapper) getCatalogEventMapperProvider(singletonCImpl).get(), getShopInShopPageMapper(singletonCImpl), (FilterGroupMapper) getFilterGroupMapperProvider(singletonCImpl).get(), new SortOptionMapper(), new BreadcrumbMapper());

                    case 459:
                    return new CatalogEventMapper((EventMediaPresentationMapper) getEventMediaPresentationMapperProvider(singletonCImpl).get());

                    case 460:
                    return new EventMediaPresentationMapper((WindowSizeProvider) getWindowSizeProviderProvider(singletonCImpl).get());

                    case 461:
                    return AppModule_ProvideWindowSizeProviderFactory.b(ApplicationContextModule_ProvideContextFactory.b(getApplicationContextModule(singletonCImpl)));

                    case 462:
                    return MenuCampaignsModule_ProvideGetMenuCampaignsFactory.b((MenuCampaignsRepository) getMenuCampaignsRepositoryProvider(singletonCImpl).get());

                    case 463:
                    return new MenuCampaignsRepository(campaignsNetworkDataSource(singletonCImpl), (AppCoroutinesDispatchers) getAppCoroutinesDispatchersProvider(singletonCImpl).get());

                    case 464:
                    return RestClientModule_ProvideMenuCampaignsRestClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 465:
                    return new MenuCampaignResultMapper();

                    case 466:
                    return new BrowseCategoriesPresentationMapperImpl(ApplicationContextModule_ProvideContextFactory.b(getApplicationContextModule(singletonCImpl)), (ImageUrlProvider) getImageUrlProviderProvider(singletonCImpl).get(), getIsFeatureEnabledUseCaseImpl(singletonCImpl));

                    case 467:
                    return RestClientModule_ProvideBulkQuickAddRestClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 468:
                    return RestClientModule_ProvidePromotionRestClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 469:
                    return new GetFeaturesMatchingQueryUseCaseImpl((FeaturesRepository) getFeaturesRepositoryProvider(singletonCImpl).get());

                    case 470:
                    return new UpdateUserFeatureUseCaseImpl((FeaturesRepository) getFeaturesRepositoryProvider(singletonCImpl).get());

                    case 471:
                    return new ClearUserFeaturesUseCaseImpl((FeaturesRepository) getFeaturesRepositoryProvider(singletonCImpl).get());

                    case 472:
                    return AppModule_BindIntegerProviderFactory.a(resourcesIntegerProvider(singletonCImpl));

                    case 473:
                    return LoyaltyModule_Companion_ProvideUserLoyaltyRestClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 474:
                    return new LoyaltyInfoConverter(new LoyaltyAmountDtoMapper());

                    case 475:
                    return new HomeRepository(getHomeNetworkDataSource(singletonCImpl));

                    case 476:
                    return RestClientModule_ProvideHomeRestClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 477:
                    return UserDetailsAvailableModule_ProvideUserDetailsAvailableFactory.b((UserRepository) getUserRepositoryProvider(singletonCImpl).get());

                    case 478:
                    return RestClientModule_ProvideContentExperienceUserRestClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 479:
                    return ExperimentModule_ProvideGetExperimentUseCase$experiment_releaseFactory.b(experimentModule(singletonCImpl), getExperimentRepository(singletonCImpl));

                    case 480:
                    return StoreModule_ProvideRetailerRegionRepositoryFactory.b(retailerRegionDataSource(singletonCImpl));

                    case 481:
                    return RestClientModule_ProvideRetailerRegionClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 482:
                    return ServiceLoaderModule_ProvideBasketManagerServiceLoaderFactory.b(basketManagerServiceLoader(singletonCImpl));

                    case 483:
                    return ServiceLoaderModule_ProvideSyncFeaturesWithServerServiceLoaderFactory.b(syncFeaturesWithServerServiceLoader(singletonCImpl));

                    case 484:
                    return ServiceLoaderModule_ProvideRefreshCommunicationsBlockServiceLoaderFactory.b(refreshCommunicationsBlockServiceLoader(singletonCImpl));

                    case 485:
                    return WalletModule_ProvideGetPaymentProvidersFactory.b(getPaymentProviderRepository(singletonCImpl));

                    case 486:
                    return RestClientModule_ProvidePaymentProviderRestClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 487:
                    return new PaymentProviderDtoMapper();

                    case 488:
                    return new BrowserSsoLogoutUseCaseImpl(ApplicationContextModule_ProvideContextFactory.b(getApplicationContextModule(singletonCImpl)), (UriParser) getUriParserProvider(singletonCImpl).get(), (UriLauncher) getUriLauncherProvider(singletonCImpl).get(), (LogoutActions) getLogoutActionsProvider(singletonCImpl).get());

                    case 489:
                    return new IsUserFeatureTogglingEnabledUseCaseImpl((FeaturesRepository) getFeaturesRepositoryProvider(singletonCImpl).get());

                    case 490:
                    return RestClientModule_ProvideSsoRegistrationRestClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    case 491:
                    return new FinancingPlansRepositoryImpl((FinancingPlansRestClient) getFinancingPlansRestClientProvider(singletonCImpl).get(), new FinancingPlansMapperImpl());

                    case 492:
                    return InstalmentsDataModule_Companion_ProvideFinancingPlansRestClientFactory.b((Retrofit) getRetrofitProvider(singletonCImpl).get());

                    // Reached only for an id outside 400 to 492. The AssertionError carries the
                    // offending id so the miswired provider can be traced.
                    default: throw new AssertionError(switchId);
                }
            }
        }
    }
}
