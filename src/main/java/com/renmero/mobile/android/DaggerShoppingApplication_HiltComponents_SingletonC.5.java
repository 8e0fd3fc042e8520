package com.renmero.mobile.android;
import android.content.res.Resources;
import androidx.work.ConstraintsBuilderFactory;
import androidx.work.OneTimeWorkRequestBuilderFactory;
import androidx.work.WorkManager;
import com.google.common.collect.ImmutableMap;
import com.google.gson.Gson;
import com.renmero.mobile.android.common.RegionChangeHandlerImpl;
import com.renmero.mobile.android.common.datamodel.preferences.EncryptedPreferences;
import com.renmero.mobile.android.common.datamodel.preferences.EncryptedSharedPreferencesProviderImpl;
import com.renmero.mobile.android.common.datamodel.preferences.MigrateToEncryptedPreferencesUtil;
import com.renmero.mobile.android.common.datamodel.preferences.PreferenceStoreModule_Companion_ProvideDeviceEncryptedPreferencesFactory;
import com.renmero.mobile.android.common.datamodel.preferences.PreferenceStoreModule_Companion_ProvideUserEncryptedPreferencesFactory;
import com.renmero.mobile.android.common.navigation.navigators.BrowseCategoriesNavigator;
import com.renmero.mobile.android.common.navigation.navigators.HomeNavigator;
import com.renmero.mobile.android.common.ui.mapper.ProductItemPresentationMapperImpl;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.CollectionPointDetailsDtoMapper;
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.datamodel.preference.ContentExperiencePreferenceStore;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.mapper.HexadecimalColorMapper;
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerUseCase;
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter;
import com.renmero.mobile.android.core.util.TaxPresentationFormatter;
import com.renmero.mobile.android.core.util.UriParser;
import com.renmero.mobile.android.core.util.UriUtils;
import com.renmero.mobile.android.core.util.archcomponents.NavControllerProvider;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.core.util.epoxy.GridCalculator;
import com.renmero.mobile.android.core.util.epoxy.GridCalculatorModule_ProvideBrowseItemsGridCalculatorFactory;
import com.renmero.mobile.android.core.util.epoxy.GridCalculatorModule_ProvideDeliveryCardGridCalculatorFactory;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.core.util.urilauncher.UriLauncher;
import com.renmero.mobile.android.data.ExperimentRepository;
import com.renmero.mobile.android.data.network.ExperimentNetworkDataSource;
import com.renmero.mobile.android.feature.abandonedbasket.usecase.CalculateNotificationDelayUseCase;
import com.renmero.mobile.android.feature.authentication.sso.login.domain.SsoLoginDetailsFactory;
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.SsoMessageProviderImpl;
import com.renmero.mobile.android.feature.authentication.sso.registration.domain.Register;
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository;
import com.renmero.mobile.android.feature.basket.domain.usecase.EmptyCartUseCaseImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.GetSummaryWidgetContentFromCartUseCaseImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.RefreshBasketUseCaseImpl;
import com.renmero.mobile.android.feature.browse.data.datasource.network.BrowseNetworkDataSource;
import com.renmero.mobile.android.feature.browse.data.datasource.network.CatalogueBrowseRestClient;
import com.renmero.mobile.android.feature.browse.data.datasource.network.mapper.CategoryProductsMapper;
import com.renmero.mobile.android.feature.checkout.domain.usecase.StartCheckoutIfEligibleUseCaseImpl;
import com.renmero.mobile.android.feature.checkout.quickadd.BulkQuickAddCheckoutUseCaseImpl;
import com.renmero.mobile.android.feature.communicationsblock.serviceloader.RefreshCommunicationsBlockServiceLoader;
import com.renmero.mobile.android.feature.contactdetails.credentials.data.mapper.SsoChangeCredentialsDtoMapper;
import com.renmero.mobile.android.feature.home.data.datasource.network.HomeNetworkDataSource;
import com.renmero.mobile.android.feature.home.data.datasource.network.HomeRestClient;
import com.renmero.mobile.android.feature.login.domain.usecase.RefreshTokenUseCase;
import com.renmero.mobile.android.feature.loyalty.domain.usecase.IsLoyaltyRedeemingEnabledUseCaseImpl;
import com.renmero.mobile.android.feature.menucampaigns.data.CampaignsNetworkDataSource;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.PlacedOrderNetworkDataSource;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.BuyBacksDtoMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.PlacedOrderSummaryDtoMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.PlacedOrderSummaryDtoMapperV2;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.PlacedOrdersDtoMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.UnderEditMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.V2OrdersMapper;
import com.renmero.mobile.android.feature.recipes.data.IngredientResultsDtoMapper;
import com.renmero.mobile.android.feature.settings.domain.usecase.EnqueueUpdateTopTabsWorkerUseCase;
import com.renmero.mobile.android.feature.slot.data.dto.mapper.InvalidVoucherDtoMapper;
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotPreBookedDtoMapper;
import com.renmero.mobile.android.feature.slot.domain.ExtendSlotUseCaseImpl;
import com.renmero.mobile.android.feature.slot.ui.mapper.MultiDaySlotsPresentationMapperImpL;
import com.renmero.mobile.android.feature.slot.ui.mapper.StandardSlotsPresentationMapperImpl;
import com.renmero.mobile.android.feature.slotpicking.ui.mapper.SlotsToSectionsMapperImpl;
import com.renmero.mobile.android.feature.storeselector.domain.urlvalidator.RegexStoreSelectorUrlValidator;
import com.renmero.mobile.android.injection.AppModule_ProvideCheckoutRepositoryFactory;
import com.renmero.mobile.android.injection.DatabaseModule_ProvideEventDaoFactory;
import com.renmero.mobile.android.injection.FopFactoryModule_ProvideFactoryFactory;
import com.renmero.mobile.android.injection.ProductModule_ProvideAlternativesViewModelDelegateFactory;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.CategoryMapper;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.FilterGroupMapper;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.PriceMapper;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.ProductItemMapper;
import com.renmero.mobile.android.lib.browse.data.model.ScreenSizeForFeaturedProductsProvider;
import com.renmero.mobile.android.lib.checkout.model.data.network.ICheckoutRepository;
import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.lib.menucampaigns.data.network.MenuCampaignsRestClient;
import com.renmero.mobile.android.lib.menucampaigns.data.network.datasource.mapper.MenuCampaignResultMapper;
import com.renmero.mobile.android.lib.order.data.datasource.mapper.PaymentInfoDtoMapper;
import com.renmero.mobile.android.lib.order.domain.mapper.OrderTrackingMapper;
import com.renmero.mobile.android.lib.payment.data.PaymentsRepository;
import com.renmero.mobile.android.lib.product.analytics.eventmapper.ProductImpressionEventFirebaseAnalyticsMapper;
import com.renmero.mobile.android.lib.product.analytics.eventmapper.ProductImpressionEventWebAnalyticsMapper;
import com.renmero.mobile.android.lib.product.domain.usecase.GetProductAlternativesUseCase;
import com.renmero.mobile.android.lib.product.ui.IAlternativesViewModelDelegate;
import com.renmero.mobile.android.lib.product.ui.epoxy.ProductCardFactory;
import com.renmero.mobile.android.lib.productdetail.data.mapper.ProductDtoMapper;
import com.renmero.mobile.android.lib.slot.data.SlotBookingRepository;
import com.renmero.mobile.android.lib.slot.mapper.UnavailableItemDtoMapper;
import com.renmero.mobile.android.lib.tracking.lib.facebook.domain.GetCurrentDevice;
import com.renmero.mobile.android.lib.tracking.lib.facebook.mapper.RegistrationEventFacebookAnalyticsMapper;
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.ErrorHandlingCallAdapterFactory;
import com.renmero.mobile.android.service.analytics.CommonEventDataProvider;
import com.renmero.mobile.android.service.analytics.database.WebAnalyticsDatabase;
import com.renmero.mobile.android.service.analytics.database.dao.EventDao;
import com.renmero.mobile.android.service.analytics.reporters.facebook.FacebookReporterServicesImpl;
import com.renmero.mobile.android.service.analytics.util.ProductItemEventMapper;
import com.renmero.mobile.android.service.payment.api.BraintreeLauncher;
import com.renmero.mobile.android.service.payment.lib.braintree.PaymentModule_BraintreeLauncherFactory;
import com.renmero.mobile.android.service.payment.lib.braintree.presentation.BraintreeLauncherImpl;
import com.renmero.mobile.core.basket.data.BasketManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import java.util.Map;

/**
 * Dependency graph for the application-wide scope. Every method below builds a new object each
 * time it is called. Sharing between callers happens only through the Provider fields, and only as
 * far as each provider itself shares what it returns.
 */
@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

    /**
     * All provider fields are public, mutable and read without null checks. Each one must be
     * assigned before any method that reads it runs, or that method fails with a
     * NullPointerException on first use.
     */
    public static final class SingletonCImpl extends ShoppingApplication_HiltComponents.SingletonC {

        /**
         * Providers are held as raw types, so every read below casts the result. A provider whose
         * value is not of the cast type is not caught when the graph is put together. It throws
         * ClassCastException at the call that reads it.
         */
        public Provider crashlyticsUtilProvider;
        public Provider currentDeviceProvider;
        public Provider slotBookingRepository;
        public Provider paymentsRepositoryProvider;
        public Provider alphaProvider;
        public Provider paymentInfoDtoMapperProvider;
        public Provider homeRestClientProvider;
        public Provider basketManager;
        public Provider betaProvider;
        public Provider productDetailsMapper;
        public Provider gammaProvider;
        public Provider deltaProvider;
        public Provider config;
        public Provider epsilonProvider;
        public Provider moneyPresentationFormatter;
        public Provider zetaProvider;
        public Provider screenSizeForFeaturedProductsProvider;
        public Provider customerPushTokenSubmissionWorkerProvider;
        public Provider etaProvider;
        public Provider v2OrdersMapperProvider;
        public Provider productAlternativesUseCaseProvider;
        public Provider productDtoMapper;
        public Provider filterGroupMapper;
        public Provider basketRepository2;
        public Provider appCoroutinesDispatchers;
        public Provider getCurrentBasketUseCaseProvider;
        public Provider fetchComposablePageLayoutsWorkerProvider;
        public Provider requestPathBuilderProvider;
        public Provider workManagerProvider;
        public Provider constraintsBuilderFactoryProvider;
        public Provider browsePromotionsContainerLauncherProvider;
        public Provider updateTopTabsWorkerProvider;
        public Provider oneTimeWorkRequestBuilderFactoryProvider;
        public Provider contentExperiencePreferenceStore;
        public Provider searchRepositoryDataSourceProvider;
        public Provider webAnalyticsDatabaseProvider;
        public Provider searchSuggestionsProvider;
        public Provider catalogueBrowseRestClientProvider;
        public Provider resources;
        public Provider abandonedBasketNotificationWorkerProvider;
        public Provider taxPresentationFormatterProvider;
        public Provider webAnalyticsWorkerProvider;
        public Provider productItemPresentationMapperProvider;
        public Provider availabilitySlotProvider;
        public Provider productItemEventMapperProvider;
        public Provider retailerRegionRestClientProvider;
        public Provider contextProvider;
        public Provider bannerClickActionProvider;
        public Provider timeProvider;
        public Provider preferenceStore;
        public Provider commonEventDataProvider2;
        public Provider unavailableItemDtoMapperProvider;
        public Provider gson2;
        public Provider uriParser;
        public Provider dateAndTimePresentationFormatter;
        public Provider permissionsApiProvider;
        public Provider thetaProvider;
        public Provider iotaProvider;
        public Provider kappaProvider;
        public Provider omegaProvider;
        /**
         * Source of the application Context passed to the preferences, the colour mapper, the grid
         * calculators and the region change handler.
         */
        public final ApplicationContextModule applicationContextModule;

        /**
         * Static entry points that take the component explicitly. Each delegates to an instance
         * method, so each call returns a newly built object rather than a cached one.
         */
        public static FacebookReporterServicesImpl getFacebookReporterServices(
                SingletonCImpl singletonCImpl) {
            return singletonCImpl.createFacebookReporterServices();
        }

        public static IsLoyaltyRedeemingEnabledUseCaseImpl getIsLoyaltyRedeemingEnabled(
                SingletonCImpl singletonCImpl) {
            return singletonCImpl.isLoyaltyRedeemingEnabled();
        }

        public static PlacedOrderNetworkDataSource getPlacedOrderNetworkDataSource(
                SingletonCImpl singletonCImpl) {
            return singletonCImpl.createPlacedOrderNetworkDataSource();
        }

        public static SsoMessageProviderImpl getNewSsoMessageProvider(
                SingletonCImpl singletonCImpl) {
            return singletonCImpl.newSsoMessageProvider();
        }

        public final BraintreeLauncher braintreeLauncher() {
            // The launcher implementation, with its own feature flag use case, is created again on
            // every call.
            return PaymentModule_BraintreeLauncherFactory.a(braintreeLauncherImpl());
        }

        public final EmptyCartUseCaseImpl emptyCartUseCase() {
            // Basket manager and repository come from providers, while the feature flag use case
            // is a new instance per call.
            return new EmptyCartUseCaseImpl((BasketManager) basketManager.get(), (BasketRepository) basketRepository2.get(),
                    isFeatureEnabledUseCase());
        }

        public final GetSummaryWidgetContentFromCartUseCaseImpl getSummaryWidgetContentFromCartUseCase() {
            return new GetSummaryWidgetContentFromCartUseCaseImpl(isFeatureEnabledUseCase(),
                    (TaxPresentationFormatter) taxPresentationFormatterProvider.get(), (MoneyPresentationFormatter) moneyPresentationFormatter.get(),
                    (Resources) resources.get());
        }

        /**
         * The handler is built anew each time this map is requested. The key is a plain string, so
         * a lookup with any other spelling finds no handler.
         */
        public final Map deeplinkMap() {
            return ImmutableMap.r("deeplink", deepLinkNotificationDataHandler());
        }

        public final PlacedOrderSummaryDtoMapper placedOrderSummaryDtoMapper() {
            // Takes the same five collaborators, in the same order, as
            // placedOrderSummaryDtoMapperV2. The buy-back, order tracking and collection point
            // mappers are new per call, while the payment info and under-edit mappers come from
            // providers.
            return new PlacedOrderSummaryDtoMapper(
                    new BuyBacksDtoMapper(),
                    (PaymentInfoDtoMapper) paymentInfoDtoMapperProvider.get(),
                    (UnderEditMapper) productDetailsMapper.get(),
                    new OrderTrackingMapper(),
                    new CollectionPointDetailsDtoMapper());
        }

        public final RefreshBasketUseCaseImpl refreshBasketUseCase() {
            return new RefreshBasketUseCaseImpl((BasketManager) basketManager.get());
        }

        public final SlotPreBookedDtoMapper slotPreBookedDtoMapper() {
            return new SlotPreBookedDtoMapper(createSlotBookedDtoMapper(), (UnavailableItemDtoMapper) unavailableItemDtoMapperProvider.get(), new InvalidVoucherDtoMapper());
        }

        public final BraintreeLauncherImpl braintreeLauncherImpl() {
            return new BraintreeLauncherImpl(isFeatureEnabledUseCase());
        }

        public final EncryptedSharedPreferencesProviderImpl encryptedSharedPreferencesProvider() {
            return new EncryptedSharedPreferencesProviderImpl(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule));
        }

        public final HexadecimalColorMapper hexadecimalColorMapper() {
            return new HexadecimalColorMapper(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule));
        }

        // Worker class names mapped to the providers of their assisted factories.
        public final Map workerMap() {
            // Keys are fully qualified class names held as strings. Moving or renaming a worker
            // class without updating its key here means a lookup under the new name finds nothing,
            // and the compiler does not check this. The providers themselves are stored, not their
            // values, so building this map creates no worker dependency.
            return ImmutableMap.b(6)
                    .g("com.renmero.mobile.android.feature.abandonedbasket.AbandonedBasketNotificationWorker", abandonedBasketNotificationWorkerProvider)
                    .g("com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker.CustomerPushTokenSubmissionWorker", customerPushTokenSubmissionWorkerProvider)
                    .g("com.renmero.mobile.android.feature.composablepage.worker.FetchComposablePageLayoutsWorker", fetchComposablePageLayoutsWorkerProvider)
                    .g("com.renmero.mobile.android.work.UpdateProductUIConfigsWorker", requestPathBuilderProvider)
                    .g("com.renmero.mobile.android.feature.settings.worker.UpdateTopTabsWorker", updateTopTabsWorkerProvider)
                    .g("com.renmero.mobile.android.service.analytics.work.WebAnalyticsWorker", webAnalyticsWorkerProvider)
                    .a();
        }

        public final PlacedOrderSummaryDtoMapperV2 placedOrderSummaryDtoMapperV2() {
            // Same argument list as placedOrderSummaryDtoMapper, so the two stay consistent only
            // if both are edited together.
            return new PlacedOrderSummaryDtoMapperV2(
                    new BuyBacksDtoMapper(),
                    (PaymentInfoDtoMapper) paymentInfoDtoMapperProvider.get(),
                    (UnderEditMapper) productDetailsMapper.get(),
                    new OrderTrackingMapper(),
                    new CollectionPointDetailsDtoMapper());
        }

        public final RefreshCommunicationsBlockServiceLoader refreshCommunicationsBlockServiceLoader() {
            // The communications block use case is built fresh here, separate from the one
            // regionChangeHandler builds.
            return new RefreshCommunicationsBlockServiceLoader((PreferenceStore) preferenceStore.get(), loadCommunicationsBlockUseCase());
        }

        public final SlotsToSectionsMapperImpl slotsToSectionsMapper() {
            // The constructor takes the two times positionally, start first then end. Each call to
            // this method computes both again.
            return new SlotsToSectionsMapperImpl(slotsSectionStartTime(), slotsSectionEndTime());
        }

        public final BrowseCategoriesNavigator browseCategoriesNavigator() {
            // Each navigator gets its own NavControllerProvider, so this one and the one in
            // homeNavigator are never the same instance.
            return new BrowseCategoriesNavigator(new NavControllerProvider());
        }

        public final EnqueueUpdateTopTabsWorkerUseCase enqueueUpdateTopTabsWorkerUseCase() {
            // Work manager and both builder factories come from providers. Only the use case
            // wrapper is new per call.
            return new EnqueueUpdateTopTabsWorkerUseCase((WorkManager) workManagerProvider.get(),
                    (OneTimeWorkRequestBuilderFactory) oneTimeWorkRequestBuilderFactoryProvider.get(), (ConstraintsBuilderFactory) constraintsBuilderFactoryProvider.get());
        }

        public final HomeNavigator homeNavigator() {
            return new HomeNavigator(new NavControllerProvider());
        }

        public final MultiDaySlotsPresentationMapperImpL multiDaySlotsPresentationMapper() {
            return new MultiDaySlotsPresentationMapperImpL((MoneyPresentationFormatter) moneyPresentationFormatter.get(),
                    (DateAndTimePresentationFormatter)dateAndTimePresentationFormatter.get(), (Resources)resources.get());
        }

        public final PlacedOrdersDtoMapper placedOrdersDtoMapper() {
            return new PlacedOrdersDtoMapper((V2OrdersMapper) v2OrdersMapperProvider.get());
        }

        public final RefreshTokenUseCase refreshTokenUseCase() {
            // Each call builds its own login repository through loginRepositoryImpl().
            // registerUseCase does the same, so the two use cases never share one repository.
            return new RefreshTokenUseCase(loginRepositoryImpl());
        }

        public final SsoChangeCredentialsDtoMapper ssoChangeCredentialsDtoMapper() {
            // A new UriUtils is made on every call, while the UriParser comes through its
            // provider.
            return new SsoChangeCredentialsDtoMapper(new UriUtils(), (UriParser) uriParser.get());
        }

        public final BrowseNetworkDataSource browseNetworkDataSource() {
            // Only the CategoryMapper is created here. The other four collaborators come from
            // providers and are passed positionally.
            return new BrowseNetworkDataSource((FilterGroupMapper) filterGroupMapper.get(), (CatalogueBrowseRestClient) catalogueBrowseRestClientProvider.get(), (ScreenSizeForFeaturedProductsProvider) screenSizeForFeaturedProductsProvider.get(), new CategoryMapper(), (CategoryProductsMapper) availabilitySlotProvider.get());
        }

        public final ErrorHandlingCallAdapterFactory errorHandlingCallAdapterFactory() {
            return new ErrorHandlingCallAdapterFactory(restErrorHandler());
        }

        public final HomeNetworkDataSource homeNetworkDataSource() {
            // The componentised area mapper is built per call, while the rest of the arguments
            // come from providers.
            return new HomeNetworkDataSource((HomeRestClient) homeRestClientProvider.get(), (ProductDtoMapper) productDtoMapper.get(), componentisedAreaDtoMapper(), (ScreenSizeForFeaturedProductsProvider) screenSizeForFeaturedProductsProvider.get());
        }

        public final EncryptedPreferences userEncryptedPreferences() {
            // Each call builds a fresh EncryptedSharedPreferencesProviderImpl and feature flag use
            // case. deviceEncryptedPreferences passes the same four arguments to a different
            // module factory, so the two differ only in that factory.
            return PreferenceStoreModule_Companion_ProvideUserEncryptedPreferencesFactory.b(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule), (MigrateToEncryptedPreferencesUtil) contextProvider.get(), encryptedSharedPreferencesProvider(), isFeatureEnabledUseCase());
        }

        public final PriceMapper priceMapper() {
            return new PriceMapper(isFeatureEnabledUseCase());
        }

        public final RegexStoreSelectorUrlValidator regexStoreSelectorUrlValidator() {
            // Both arguments are strings read from providers and passed positionally. Swapping the
            // two providers would still compile.
            return new RegexStoreSelectorUrlValidator((String) searchRepositoryDataSourceProvider.get(), (String) searchSuggestionsProvider.get());
        }

        public final SsoLoginDetailsFactory ssoLoginDetailsFactory() {
            // A new UriUtils per call, as in ssoChangeCredentialsDtoMapper. The two never share
            // one instance.
            return new SsoLoginDetailsFactory(new UriUtils());
        }

        public final BulkQuickAddCheckoutUseCaseImpl bulkQuickAddCheckoutUseCase() {
            // The repository comes from checkoutRepository(), which wraps a newly built concrete
            // repository on each call.
            return new BulkQuickAddCheckoutUseCaseImpl(checkoutRepository());
        }

        public final EventDao eventDao() {
            return DatabaseModule_ProvideEventDaoFactory.b((WebAnalyticsDatabase) webAnalyticsDatabaseProvider.get());
        }

        public final IAlternativesViewModelDelegate alternativesViewModelDelegate() {
            // The delegate is produced by the module factory from two provider-supplied
            // collaborators. Nothing built here is reused by the next call.
            return ProductModule_ProvideAlternativesViewModelDelegateFactory.b((BasketManager) basketManager.get(), (GetProductAlternativesUseCase) productAlternativesUseCaseProvider.get());
        }

        public final EncryptedPreferences deviceEncryptedPreferences() {
            // Same arguments as userEncryptedPreferences, each newly built or read at this call,
            // handed to the device-level factory instead.
            return PreferenceStoreModule_Companion_ProvideDeviceEncryptedPreferencesFactory.b(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule), (MigrateToEncryptedPreferencesUtil) contextProvider.get(), encryptedSharedPreferencesProvider(), isFeatureEnabledUseCase());
        }

        public final ProductCardFactory productCardFactory() {
            // The two mappers come from providers, while the feature flag use case is new for
            // every card factory.
            return FopFactoryModule_ProvideFactoryFactory.b((ProductItemPresentationMapperImpl) productItemPresentationMapperProvider.get(), (ProductItemEventMapper) productItemEventMapperProvider.get(), isFeatureEnabledUseCase());
        }

        public final RegionChangeHandlerImpl regionChangeHandler() {
            // The context is taken from the application context module, so the handler never holds
            // an activity.
            return new RegionChangeHandlerImpl((PreferenceStore) preferenceStore.get(), firebaseAnalyticsBridge(), loadCommunicationsBlockUseCase(), ApplicationContextModule_ProvideContextFactory.b(applicationContextModule), (SyncFeaturesWithServerUseCase) crashlyticsUtilProvider.get()
            );
        }

        public final SsoMessageProviderImpl newSsoMessageProvider() {
            return new SsoMessageProviderImpl((Resources)resources.get());
        }

        public final CalculateNotificationDelayUseCase calculateNotificationDelayUseCase() {
            // Config, preference store and time provider all come from providers. The use case
            // itself is new per call.
            return new CalculateNotificationDelayUseCase((Config) config.get(), (PreferenceStore) preferenceStore.get(), (TimeProvider) timeProvider.get());
        }

        public final ExperimentRepository experimentRepository() {
            return new ExperimentRepository((ExperimentNetworkDataSource) browsePromotionsContainerLauncherProvider.get(), (ContentExperiencePreferenceStore) contentExperiencePreferenceStore.get());
        }

        public final ICheckoutRepository checkoutRepository() {
            // Callers see only the interface. The concrete repository is built and wrapped on
            // every call, so this method never hands out one shared checkout repository.
            return AppModule_ProvideCheckoutRepositoryFactory.b(concreteCheckoutRepository());
        }

        public final GridCalculator browseItemsGridCalculator() {
            // Built from the application context on every call. deliveryCardGridCalculator uses
            // the same context through a different module factory.
            return GridCalculatorModule_ProvideBrowseItemsGridCalculatorFactory.b(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule));
        }

        public final ProductImpressionEventFirebaseAnalyticsMapper productImpressionEventFirebaseAnalyticsMapper() {
            return new ProductImpressionEventFirebaseAnalyticsMapper(firebaseItemNameLengthProvider());
        }

        public final Register registerUseCase() {
            // Gets its own login repository, separate from the one refreshTokenUseCase builds.
            return new Register(loginRepositoryImpl(), (UriLauncher) permissionsApiProvider.get(), (Resources) resources.get(), isFeatureEnabledUseCase());
        }

        public final StandardSlotsPresentationMapperImpl standardSlotsPresentationMapper() {
            // slotsToSectionsMapper() and sectionsToTimeRowsMapper() are called here. So each
            // standard mapper gets its own section mappers, with start and end times computed at
            // this call.
            return new StandardSlotsPresentationMapperImpl(getAddressFeatureValue(), slotsToSectionsMapper(),
                    sectionsToTimeRowsMapper(), (TimeProvider) timeProvider.get());
        }

        public final CampaignsNetworkDataSource campaignsNetworkDataSource() {
            // Both collaborators come from providers. The data source wrapping them is new per
            // call.
            return new CampaignsNetworkDataSource((MenuCampaignsRestClient) retailerRegionRestClientProvider.get(), (MenuCampaignResultMapper) bannerClickActionProvider.get());
        }

        public final ExtendSlotUseCaseImpl extendSlotUseCase() {
            return new ExtendSlotUseCaseImpl((SlotBookingRepository) slotBookingRepository.get());
        }

        public final IngredientResultsDtoMapper ingredientResultsDtoMapper() {
            return new IngredientResultsDtoMapper((ProductItemMapper) getCurrentBasketUseCaseProvider.get());
        }

        public final GridCalculator deliveryCardGridCalculator() {
            return GridCalculatorModule_ProvideDeliveryCardGridCalculatorFactory.b(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule));
        }

        public final ProductImpressionEventWebAnalyticsMapper productImpressionEventWebAnalyticsMapper() {
            // Gson and the common event data come from providers, so every mapper built here uses
            // whatever those providers return.
            return new ProductImpressionEventWebAnalyticsMapper((Gson) gson2.get(), (CommonEventDataProvider) commonEventDataProvider2.get());
        }

        public final RegistrationEventFacebookAnalyticsMapper registrationEventFacebookAnalyticsMapper() {
            // The order count and subscription use cases are built anew for each mapper. Only the
            // device lookup comes from a provider.
            return new RegistrationEventFacebookAnalyticsMapper((GetCurrentDevice) currentDeviceProvider.get(), ordersCountForLast90DaysUseCase(), getActiveSubscriptionUseCase());
        }

        public final StartCheckoutIfEligibleUseCaseImpl startCheckoutIfEligibleUseCase() {
            // The checkout repository is new per call through checkoutRepository(). Basket
            // manager, payments repository and dispatchers come from providers.
            return new StartCheckoutIfEligibleUseCaseImpl(checkoutRepository(), (BasketManager) basketManager.get(), (PaymentsRepository) paymentsRepositoryProvider.get(), isFeatureEnabledUseCase(), (AppCoroutinesDispatchers) appCoroutinesDispatchers.get());
        }
    }
}
