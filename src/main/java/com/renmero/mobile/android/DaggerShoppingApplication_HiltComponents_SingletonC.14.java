package com.renmero.mobile.android;

import android.app.NotificationBuilderFactory;
import android.app.NotificationManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import androidx.work.ConstraintsBuilderFactory;
import androidx.work.OneTimeWorkRequestBuilderFactory;
import androidx.work.PeriodicWorkRequestBuilderFactory;
import androidx.work.WorkManager;
import com.google.android.gms.tasks.TasksAwait;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renmero.mobile.android.analytics.cutoff.ICutoffAnalyticsPublisher;
import com.renmero.mobile.android.analytics.cutoff.SlotExpiryEventMapper;
import com.renmero.mobile.android.analytics.di.AnalyticsModule_CutoffAnalyticsMessageReporterFactory;
import com.renmero.mobile.android.analytics.di.AnalyticsModule_CutoffAnalyticsPublisherFactory;
import com.renmero.mobile.android.analytics.di.AnalyticsModule_ProvideCommonEventDataProviderFactory;
import com.renmero.mobile.android.analytics.di.AnalyticsModule_PushNotificationEventReporterFactory;
import com.renmero.mobile.android.analytics.reporters.appsflyer.AppsFlyerAnalyticsReporter;
import com.renmero.mobile.android.analytics.reporters.experiment.ExperimentReporterModule;
import com.renmero.mobile.android.analytics.reporters.experiment.ExperimentReporterModule_ProvideExperimentReporterFactory;
import com.renmero.mobile.android.analytics.reporters.firebase.FirebaseAnalyticsModule_Companion_ProvideSlotsDateTimeUtilFactory;
import com.renmero.mobile.android.analytics.reporters.firebase.FirebaseAnalyticsReporter;
import com.renmero.mobile.android.analytics.reporters.webanalytics.WebAnalyticsWorkerModule_ProvideFacebookReporterFactory;
import com.renmero.mobile.android.common.RegionChangeListener;
import com.renmero.mobile.android.common.datamodel.preferences.PreferenceStoreModule_Companion_ProvideConsentedPreferenceStoreFactory;
import com.renmero.mobile.android.common.datamodel.preferences.PreferenceStoreModule_Companion_ProvideContentExperiencePreferenceStoreFactory;
import com.renmero.mobile.android.common.error.DisplayFatalErrorUseCaseImpl;
import com.renmero.mobile.android.common.warnings.CutoffSchedulerFactory;
import com.renmero.mobile.android.common.warnings.CutoffWarner;
import com.renmero.mobile.android.core.BuildProvider;
import com.renmero.mobile.android.core.LogoutListener;
import com.renmero.mobile.android.core.common.RegionChangeHandler;
import com.renmero.mobile.android.core.common.analytics.CoroutinesPageViewIdHolder;
import com.renmero.mobile.android.core.common.analytics.PageViewIdHolder;
import com.renmero.mobile.android.core.common.analytics.di.PageViewIdHolderModule_BindPageViewIdHolderFactory;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.CollectionPointDetailsDtoMapper;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyAmountDtoMapper;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderSummaryDtoMapper;
import com.renmero.mobile.android.core.common.datamodel.preference.EncryptedPreferenceStore;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.datamodel.storeselector.StoreRepository;
import com.renmero.mobile.android.core.common.domain.Taxation;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.SlotType;
import com.renmero.mobile.android.core.common.domain.model.order.OrderStatus;
import com.renmero.mobile.android.core.common.domain.model.order.OrderTracking;
import com.renmero.mobile.android.core.common.domain.usecase.IsInstantShopAvailableUseCase;
import com.renmero.mobile.android.core.common.reference.AddressReference;
import com.renmero.mobile.android.core.common.reference.OrderReference;
import com.renmero.mobile.android.core.notification.CustomerUpdateListener;
import com.renmero.mobile.android.core.notification.NotificationTracking;
import com.renmero.mobile.android.core.util.AlternatePronunciationString;
import com.renmero.mobile.android.core.util.CrashlyticsUtil;
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter;
import com.renmero.mobile.android.core.util.compatibility.CookieManagerCompat;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope;
import com.renmero.mobile.android.core.util.coroutines.CoroutinesModule_ProvideCoroutineScopesFactory;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.core.util.uuid.DependenciesReplacedInTestsModule_ProvideUuidProviderFactory;
import com.renmero.mobile.android.core.util.uuid.UuidProvider;
import com.renmero.mobile.android.core.util.uuid.UuidProviderImpl;
import com.renmero.mobile.android.core.webservices.server.ServerSettings;
import com.renmero.mobile.android.data.network.ExperimentRestClient;
import com.renmero.mobile.android.data.network.mapper.ExperimentDtoMapper;
import com.renmero.mobile.android.di.ExperimentModule;
import com.renmero.mobile.android.di.ExperimentModule_ProvideExperimentEventLogger$experiment_releaseFactory;
import com.renmero.mobile.android.di.ExperimentModule_ProvideExperimentNetworkDataSource$experiment_releaseFactory;
import com.renmero.mobile.android.di.ExperimentModule_ProvideExperimentRestClient$experiment_releaseFactory;
import com.renmero.mobile.android.feature.address.mapper.BillingAddressDtoMapperImpl;
import com.renmero.mobile.android.feature.appupdates.di.UpdateModule_ProvideVersionCheckersFactory;
import com.renmero.mobile.android.feature.checkout.model.CheckoutMapperImpl;
import com.renmero.mobile.android.feature.composablepage.usecase.EnqueuesFetchComposablePageLayoutsUseCase;
import com.renmero.mobile.android.feature.instalments.data.FinancingPlansMapperImpl;
import com.renmero.mobile.android.feature.login.data.datasource.network.LogoutRestClient;
import com.renmero.mobile.android.feature.login.data.datasource.network.dto.LogoutDto;
import com.renmero.mobile.android.feature.logout.LogoutActionsImpl;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.ExternalOrderDetailsDtoMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderSummaryDtoMapperV2;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.TaxesTotalsDtoMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.UnderEditMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.V2OrdersMapper;
import com.renmero.mobile.android.feature.orderdetails.data.repository.OrdersRepositoryImpl;
import com.renmero.mobile.android.feature.recipes.di.RecipesModule_ProvideRecipeSearchDatabaseFactory;
import com.renmero.mobile.android.feature.slot.data.dto.mapper.UnavailableItemDtoMapperImpl;
import com.renmero.mobile.android.feature.storeselector.data.StoreIdInterceptor;
import com.renmero.mobile.android.feature.subscriptions.data.SubscriptionsRepositoryImpl;
import com.renmero.mobile.android.feature.subscriptions.data.network.SubscriptionsRestClient;
import com.renmero.mobile.android.feature.user.data.UserRepository;
import com.renmero.mobile.android.feature.user.data.network.mapper.UserResultDtoMapper;
import com.renmero.mobile.android.feature.user.di.InstantShopAvailableModule_ProvideInstantShopAvailableFactory;
import com.renmero.mobile.android.feature.voucher.data.model.VoucherConverter;
import com.renmero.mobile.android.injection.AppModule_BindCutoffSchedulerFactoryFactory;
import com.renmero.mobile.android.injection.AppModule_NavigateWithBackStackPendingIntentFactoryFactory;
import com.renmero.mobile.android.injection.AppModule_PeriodicWorkRequestBuilderFactoryFactory;
import com.renmero.mobile.android.injection.FormatModule_ProvideMoneyFormatterFactory;
import com.renmero.mobile.android.injection.LocaleDependentModule_ProvideDateAndTimeFormatterFactory;
import com.renmero.mobile.android.injection.LocaleModule_ProvideLanguageTagFactory;
import com.renmero.mobile.android.injection.StoreModule_ProvideStoreRepositoryFactory;
import com.renmero.mobile.android.injection.SystemServicesModule_ProvideConnectivityManagerFactory;
import com.renmero.mobile.android.lib.appsflyer.api.AppsFlyerLogger;
import com.renmero.mobile.android.lib.appsflyer.lib.appsflyer.AppsFlyerModule_AppsFlyerFactory;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.ProductItemMapper;
import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.lib.experiment.event.ExperimentLogger;
import com.renmero.mobile.android.lib.notification.lib.adobe.AdobeNotificationImpl;
import com.renmero.mobile.android.lib.order.data.datasource.mapper.PaymentInfoDtoMapper;
import com.renmero.mobile.android.lib.order.domain.mapper.OrderTrackingMapper;
import com.renmero.mobile.android.lib.order.domain.model.Address;
import com.renmero.mobile.android.lib.order.domain.model.Delivery;
import com.renmero.mobile.android.lib.order.domain.model.OrderUnderEditMessage;
import com.renmero.mobile.android.lib.order.domain.model.PaginatedPastOrders;
import com.renmero.mobile.android.lib.order.domain.model.PastOrder;
import com.renmero.mobile.android.lib.order.domain.model.Slot;
import com.renmero.mobile.android.lib.order.domain.model.V2Orders;
import com.renmero.mobile.android.lib.productdetail.data.mapper.ProductDtoMapper;
import com.renmero.mobile.android.lib.salesforce.lib.noop.NoOpSalesforceModule_NoOpSalesforceFactory;
import com.renmero.mobile.android.lib.salesforce.lib.noop.NoOpSalesforceModule_ProvideCustomerUpdateListenerFactory;
import com.renmero.mobile.android.lib.salesforce.lib.noop.NoOpSalesforceSDKImpl;
import com.renmero.mobile.android.lib.slot.mapper.UnavailableItemDtoMapper;
import com.renmero.mobile.android.lib.tracking.lib.facebook.FacebookLoggerImpl;
import com.renmero.mobile.android.lib.tracking.lib.facebook.domain.GetCurrentDevice;
import com.renmero.mobile.android.network.AnalyticsRestClient;
import com.renmero.mobile.android.network.DeviceIdentifier;
import com.renmero.mobile.android.network.NetworkModule_BindAnalyticsSessionIdProviderFactory;
import com.renmero.mobile.android.network.NetworkModule_ProvideNetworkTypeProviderFactory;
import com.renmero.mobile.android.network.NetworkModule_ProvideNewOfflineFromRocketInterceptorFactory;
import com.renmero.mobile.android.network.NetworkModule_ProvideStoreIdInterceptorFactory;
import com.renmero.mobile.android.network.NetworkTypeProvider;
import com.renmero.mobile.android.network.ServerTimeProvider;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.CommonEventDataProvider;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelperImpl;
import com.renmero.mobile.android.service.analytics.di.GlobalScopeModule_ProvideGlobalScopeFactory;
import com.renmero.mobile.android.service.analytics.reporters.experiment.ExperimentReporterServiceImpl;
import com.renmero.mobile.android.service.device.usecase.GetRegistrationTokenFromServer;
import com.renmero.mobile.android.service.locale.lib.LocaleManager;
import com.renmero.mobile.android.service.push.PublicPushModuleApi;
import com.renmero.mobile.android.service.push.internal.GetsFirebaseMessagingToken;
import com.renmero.mobile.android.service.push.internal.IntentProvider;
import com.renmero.mobile.android.service.push.internal.InternalPushModuleApi;
import com.renmero.mobile.android.service.push.internal.PushModuleModule_CustomerPushTokenSubmissionWorkerRequestFactoryFactory;
import com.renmero.mobile.android.service.push.internal.PushModuleModule_EnqueuesCustomerPushTokenSubmissionFactory;
import com.renmero.mobile.android.service.push.internal.PushModuleModule_FirebaseMessagingFactory;
import com.renmero.mobile.android.service.push.internal.PushModuleModule_GetsFirebaseMessagingTokenFactory;
import com.renmero.mobile.android.service.push.internal.PushModuleModule_SubscribesToFirebaseTopicFactory;
import com.renmero.mobile.android.service.push.internal.PushModuleModule_TasksAwaitFactory;
import com.renmero.mobile.android.service.push.internal.PushModuleModule_UnsubscribesFromFirebaseTopicFactory;
import com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker.CustomerPushTokenSubmissionWorkerRequestFactory;
import com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker.PushTokenSubmissionWorkerModule;
import com.renmero.mobile.android.service.push.internal.pushservice.NotificationDataHandlerProxy;
import com.renmero.mobile.android.service.push.internal.pushservice.PushServiceModule_NotificationBuilderFactoryFactory;
import com.renmero.mobile.android.service.push.internal.pushservice.PushServiceModule_NotificationChannelFactoryFactory;
import com.renmero.mobile.android.service.push.internal.pushservice.PushServiceModule_NotificationDataHandlerProxyFactory;
import com.renmero.mobile.android.service.push.internal.pushservice.PushServiceModule_RemoteNotificationMessageProcessorFactory;
import com.renmero.mobile.android.service.userconsent.api.ConsentedPreferencesStore;
import com.renmero.mobile.android.service.userconsent.api.UserConsent;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideAnalyticsRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideCheckoutRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideContentExperienceAnalyticsRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideLogoutRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideSubscriptionsRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideUserRestClientFactory;
import com.renmero.mobile.android.work.EnqueuesUpdateProductUIConfigs;
import com.renmero.mobile.core.basket.data.BasketManager;
import com.renmero.mobile.core.basket.data.datasource.network.mapper.CommonBasketMapper;
import com.renmero.mobile.core.basket.domain.usecase.GetCurrentBasketUseCase;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import java.util.Map;
import org.joda.money.Money;
import org.joda.time.DateTime;
import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

  /**
   * Every provider field is a raw Provider, so get() yields Object and each call site casts it. If
   * a binding is wired to the wrong provider, the build fails with a ClassCastException when the
   * dependent object is first created, not at compile time.
   */
  public static final class SingletonCImpl extends ShoppingApplication_HiltComponents.SingletonC {
    public Provider crashlyticsUtilProvider;
    public Provider dateAndTimeFormatterProvider;
    public Provider placedOrderSummaryDtoMapperProvider;
    public Provider customerPushTokenSubmissionWorkerRequestFactoryProvider;
    public Provider periodicWorkRequestBuilderFactoryProvider;
    public Provider cutoffAnalyticsPublisherProvider;
    public Provider storePreferencesDataSourceProvider;
    public Provider cutoffWarnerProvider;
    public Provider deliveryMapperProvider;
    public Provider firebaseAnalyticsBridgeProvider;
    public Provider commonBasketMapperProvider;
    public Provider deviceIdentifierProvider;
    public Provider encryptedPreferenceStoreProvider;
    public Provider firebaseReporterServicesProvider;
    public Provider productItemMapperProvider;
    public Provider experimentLoggerProvider;
    public Provider basketToPageAttributesEventMapperProvider;
    public Provider internalPushModuleDependencyProvider;
    public Provider experimentRestClientProvider;
    public Provider regionChangeHandlerProvider;
    public Provider localeProvider;
    public Provider configProvider;
    public Provider experimentModuleProvider;
    public Provider resourcesProvider;
    public Provider experimentReporterModuleProvider;
    public Provider retrofitProvider;
    public Provider cutoffSchedulerFactoryProvider;
    public Provider alternatePronunciationFactoryProvider;
    public Provider userNetworkDataSourceProvider;
    public Provider logoutDtoFactoryProvider;
    public Provider loyaltyConverterProvider;
    public Provider userPreferencesDataSourceProvider;
    public Provider v2OrderFactoryProvider;
    public Provider serverSettingsProvider;
    public Provider slotMapperProvider;
    public Provider mandatoryVersionCheckerProvider;
    public Provider deliveryFactoryProvider;
    public Provider facebookDependencyProvider;
    public Provider addressFactoryProvider;
    public Provider dateTimeDependencyProvider;
    public Provider slotFactoryProvider;
    public Provider statusMapperProvider;
    public Provider checkoutMapperDependencyProvider;
    public Provider singletonProvider;
    public Provider analyticsManagerProvider;
    public Provider storeIdInterceptorProvider;
    public Provider analyticsRestClientProvider;
    public Provider settingToAccountSettingNavigatorProvider;
    public Provider consentedStoreDependencyProvider;
    public Provider firebaseMessagingProvider;
    public Provider appSchedulersProvider;
    public Provider internalPushModuleTopicProvider;
    public Provider commonEventDataDependencyProvider;
    public Provider pageViewIdHolderProvider;
    public Provider analyticsTimeStoreProvider;
    public Provider productDtoMapperProvider;
    public Provider currentBasketUseCaseProvider;
    public Provider storeRepositoryProvider;
    public Provider tasksAwaitProvider;
    public Provider logoutDependencyProvider;
    public Provider isInstantShopAvailableUseCaseProvider;
    public Provider analyticsTimeProvider;
    public Provider logoutDependencyTwoProvider;
    public Provider firebaseMessagingTokenProvider;
    public Provider basketManagerProvider;
    public Provider taxesTotalsDtoMapperProvider;
    public Provider subscriptionsRestClientProvider;
    public Provider underEditMessageMapperProvider;
    public Provider internalPushModuleSubscriberProvider;
    public Provider timeProviderProvider;
    public Provider dateAndTimePresentationFormatResourcesProvider;
    public Provider userConsentProvider;
    public Provider secondaryPreferencesProvider;
    public Provider userRepositoryProvider;
    public Provider readUdProvider;
    public Provider logoutListenerProvider;
    public Provider logoutRestClientProvider;
    public Provider unavailableItemDtoMapperProvider;
    public Provider commonEventDataProvider;
    public Provider uuidProvider;
    public Provider workManagerProvider;
    public Provider developerOptionsVersionCheckerProvider;
    public Provider notificationBuilderFactoryProvider;
    public Provider deviceRegistrationRepositoryProvider;
    public Provider notificationChannelFactoryProvider;
    public Provider hexadecimalColorMapperProvider;
    public Provider addressMapperProvider;
    public Provider notificationDataHandlerProxyProvider;
    public Provider networkTypeProviderProvider;
    public Provider notificationTrackingProvider;
    public Provider notificationManagerProvider;
    public Provider oneTimeWorkRequestBuilderFactoryProvider;
    public Provider connectivityManagerProvider;
    public Provider optionalVersionCheckerProvider;
    public Provider scopedProvider;
    public Provider scopedInstanceProvider;
    public Provider consentedPreferencesStoreProvider;
    public Provider applicationContextProvider;
    public Provider orderSummaryDtoMapperProvider;
    public Provider appsFlyerLoggerProvider;
    public Provider androidCutoffSchedulerFactoryProvider;
    public Provider experimentEventDependencyProvider;
    public Provider appCoroutinesDispatchersProvider;
    public Provider publicPushModuleApiProvider;
    public Provider appBuildConfigProvider;
    public Provider isFeatureEnabledUseCaseProvider;
    public Provider appCoroutinesScopeProvider;
    public Provider appsFlyerDependencyProvider;
    public Provider constraintsBuilderFactoryProvider;
    public Provider paymentInfoDtoMapperProvider;
    public Provider pushServiceModuleProvider;
    public Provider facebookAnalyticsReporterProvider;
    public Provider componentProvider;
    public Provider coroutinesPageViewIdHolderProvider;
    public Provider componentBindingProvider;
    public Provider customerUpdateListenerProvider;
    public Provider preferenceStoreProvider;
    public Provider facebookDependencyTwoProvider;
    public Provider ordersRepositoryDependencyProvider;
    /**
     * These module instances are final and are passed into their provide methods every time a
     * binding is built, so they stay fixed for the component's life.
     */
    public final ApplicationContextModule applicationContextModule;
    public final PushTokenSubmissionWorkerModule pushTokenSubmissionWorkerModule;
    public final ExperimentReporterModule experimentReporterModule;
    public final ExperimentModule experimentModule;

    /**
     * One provider class serves many bindings: switchId alone picks what createInstance builds.
     * The id given when a SwitchingProvider is created and the case number here must stay in step.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;
      public final int switchId;

      // Creates the bindings whose switch ids lie between 100 and 199.
      public final Object createInstance() {
        // Each case builds one binding and reaches its dependencies through the static getters on
        // SingletonCImpl. Where a dependency is read with get(), it is resolved at the moment this
        // case runs.
        switch (switchId) {
          case 100:
            return AnalyticsModule_ProvideCommonEventDataProviderFactory.provideCommonEventDataProvider(SingletonCImpl.getCommonEventDataDependencyProvider(singletonCImpl));
          case 101:
            return NetworkModule_ProvideNetworkTypeProviderFactory.provideNetworkTypeProvider((ConnectivityManager) SingletonCImpl.getConnectivityManagerProvider(singletonCImpl)
                .get());
          // Built from the application context, not an activity context. The network type provider
          // depends on it through connectivityManagerProvider.
          case 102:
            return SystemServicesModule_ProvideConnectivityManagerFactory.provideConnectivityManager(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // A new UuidProviderImpl is created each time this case runs. It reaches callers only
          // through the DependenciesReplacedInTestsModule provide method.
          case 103:
            return DependenciesReplacedInTestsModule_ProvideUuidProviderFactory.provideUuidProvider(new UuidProviderImpl());
          // The session id provider needs consent, the preference store, the analytics client and
          // the app coroutine scope, so all four must be resolvable before it is built.
          case 104:
            return NetworkModule_BindAnalyticsSessionIdProviderFactory.bindAnalyticsSessionIdProvider((UserConsent) SingletonCImpl.getUserConsentProvider(singletonCImpl)
                .get(), (PreferenceStore) SingletonCImpl.getPreferenceStoreProvider(singletonCImpl).get(),
                (AnalyticsRestClient) SingletonCImpl.getAnalyticsRestClientProvider(singletonCImpl).get(),
                (AppCoroutinesScope) SingletonCImpl.getAppCoroutinesScopeProvider(singletonCImpl).get());
          // This client is built from retrofitProvider, as are the subscriptions, content
          // experience analytics, experiment, checkout, user and logout clients. A change to that
          // one binding reaches all of them.
          case 105:
            return RestClientModule_ProvideAnalyticsRestClientFactory.provideAnalyticsRestClient((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
                .get());
          case 106:
            return CoroutinesModule_ProvideCoroutineScopesFactory.provideCoroutineScopes((AppCoroutinesDispatchers) SingletonCImpl.getAppCoroutinesDispatchersProvider(singletonCImpl)
                .get());
          case 107:
            return LocaleModule_ProvideLanguageTagFactory.provideLanguageTag((Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get());
          case 108:
            return new CoroutinesPageViewIdHolder();
          // The locale and format resources are passed as getter results without get(); the time
          // provider and pronunciation factory are resolved here.
          case 109:
            return LocaleDependentModule_ProvideDateAndTimeFormatterFactory.provideDateAndTimeFormatter(SingletonCImpl.getLocaleProvider(singletonCImpl),
                SingletonCImpl.getDateAndTimePresentationFormatResources(singletonCImpl), (TimeProvider) SingletonCImpl.getTimeProviderProvider(singletonCImpl).get(),
                (AlternatePronunciationString.Factory) SingletonCImpl.getAlternatePronunciationFactoryProvider(singletonCImpl).get());
          case 110:
            return new LocaleManager((Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get());
          // create keeps no state and only forwards both arguments to the constructor, so one
          // factory instance can serve every caller.
          case 111:
            return new AlternatePronunciationString.Factory() {

              @Override
              public AlternatePronunciationString create(String displayString,
                  CharSequence pronunciation) {
                return new AlternatePronunciationString(displayString,pronunciation);
              }
            };
          case 112:
            return new DeviceIdentifier(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                SingletonCImpl.getAppBuildConfigProvider(singletonCImpl), new BuildProvider());
          case 113:
            return WebAnalyticsWorkerModule_ProvideFacebookReporterFactory.provideFacebookReporter(SingletonCImpl.getFacebookAnalyticsReporter(singletonCImpl));
          // The Facebook logger gets its scope from GlobalScopeModule, not from
          // appCoroutinesScopeProvider. Its work is therefore not tied to the scope the user
          // repository and experiment logger use.
          case 114:
            return new FacebookLoggerImpl(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                GlobalScopeModule_ProvideGlobalScopeFactory.provideGlobalScope(), SingletonCImpl.getFacebookDependencyProvider(singletonCImpl),
                SingletonCImpl.getAppBuildConfigProvider(singletonCImpl), SingletonCImpl.getFacebookDependencyTwoProvider(singletonCImpl));
          case 115:
            return new GetCurrentDevice((DeviceIdentifier) SingletonCImpl.getDeviceIdentifierProvider(singletonCImpl).get());
          case 116:
            return new OrdersRepositoryImpl(SingletonCImpl.getOrdersRepositoryDependencyProvider(singletonCImpl));
          case 117:
            return new PaymentInfoDtoMapper((Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get());
          case 118:
            return new UnderEditMapper((BasketManager) SingletonCImpl.getBasketManagerProvider(singletonCImpl).get());
          case 119:
            return new TaxesTotalsDtoMapper();
          case 120:
            return new OrderSummaryDtoMapperV2();
          // Money formatting depends on the locale, the resources and the application context
          // together.
          case 121:
            return FormatModule_ProvideMoneyFormatterFactory.provideMoneyFormatter(SingletonCImpl.getLocaleProvider(singletonCImpl),
                (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(),
                ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // A new LoyaltyAmountDtoMapper is made every time this mapper is built. The other four
          // mappers come from providers or getPlacedOrderSummaryDtoMapper.
          case 122:
            return new ExternalOrderDetailsDtoMapper((ProductDtoMapper) SingletonCImpl.getProductDtoMapperProvider(singletonCImpl).get(),
                (TaxesTotalsDtoMapper) SingletonCImpl.getTaxesTotalsDtoMapperProvider(singletonCImpl).get(), SingletonCImpl.getPlacedOrderSummaryDtoMapper(singletonCImpl),
                (OrderSummaryDtoMapper) SingletonCImpl.getOrderSummaryDtoMapperProvider(singletonCImpl).get(), new LoyaltyAmountDtoMapper());
          case 123:
            return new V2OrdersMapper((V2Orders.Order.Factory) SingletonCImpl.getV2OrderFactoryProvider(singletonCImpl).get(),
                (V2OrdersMapper.StatusMapper) SingletonCImpl.getStatusMapperProvider(singletonCImpl).get(),
                (V2OrdersMapper.UnderEditMessageMapper) SingletonCImpl.getUnderEditMessageMapperProvider(singletonCImpl).get(),
                (V2OrdersMapper.DeliveryMapper) SingletonCImpl.getDeliveryMapperProvider(singletonCImpl).get(), new OrderTrackingMapper());
          // All eleven arguments reach the V2Orders.Order constructor in the order received.
          // Adding a field means changing the factory interface and this call together.
          case 124:
            return new V2Orders.Order.Factory() {

              @Override
              public V2Orders.Order create(OrderReference reference, OrderStatus status, String text, boolean flag,
                  OrderUnderEditMessage message, boolean otherFlag, String otherText,
                  V2Orders.Order.Delivery delivery, Money money, String extraText, OrderTracking tracking) {
                return new V2Orders.Order(reference, status, text, flag, message, otherFlag, otherText, delivery, money,
                    extraText, tracking);
              }
            };
          case 125:
            return new V2OrdersMapper.StatusMapper();
          case 126:
            return new V2OrdersMapper.UnderEditMessageMapper();
          // The delivery mapper is composed of a delivery factory plus address and slot mappers,
          // each built by its own case below.
          case 127:
            return new V2OrdersMapper.DeliveryMapper((V2Orders.Order.Delivery.Factory) SingletonCImpl.getDeliveryFactoryProvider(singletonCImpl)
                .get(), (V2OrdersMapper.DeliveryMapper.AddressMapper) SingletonCImpl.getAddressMapperProvider(singletonCImpl).get(),
                (V2OrdersMapper.DeliveryMapper.SlotMapper) SingletonCImpl.getSlotMapperProvider(singletonCImpl).get());
          // This builds the V2Orders delivery, which is distinct from the lib.order Delivery built
          // further down even though both take an address, a slot and a method.
          case 128:
            return new V2Orders.Order.Delivery.Factory() {

              @Override
              public V2Orders.Order.Delivery create(V2Orders.Order.Delivery.Address address,
                  V2Orders.Order.Delivery.Slot slot, DeliveryMethod method) {
                return new V2Orders.Order.Delivery(address, slot, method);
              }
            };
          case 129:
            return new V2OrdersMapper.DeliveryMapper.AddressMapper((V2Orders.Order.Delivery.Address.Factory) SingletonCImpl.getAddressFactoryProvider(singletonCImpl)
                .get());
          case 130:
            return new V2Orders.Order.Delivery.Address.Factory() {

              @Override
              public V2Orders.Order.Delivery.Address create(AddressReference reference, String text, String otherText) {
                return new V2Orders.Order.Delivery.Address(reference, text, otherText);
              }
            };
          case 131:
            return new V2OrdersMapper.DeliveryMapper.SlotMapper((V2Orders.Order.Delivery.Slot.Factory) SingletonCImpl.getSlotFactoryProvider(singletonCImpl)
                .get());
          // The V2Orders slot also takes a SlotType; the lib.order Slot built further down takes
          // only the three DateTime values.
          case 132:
            return new V2Orders.Order.Delivery.Slot.Factory() {

              @Override
              public V2Orders.Order.Delivery.Slot create(DateTime time, DateTime otherTime, DateTime extraTime,
                  SlotType type) {
                return new V2Orders.Order.Delivery.Slot(time, otherTime, extraTime, type);
              }
            };
          // The raw Map is passed on with no type check here, so its key and value types are
          // enforced only by PaginatedPastOrders.
          case 133:
            return new PaginatedPastOrders.Factory() {

              @Override
              public PaginatedPastOrders create(Map map, String text, String otherText, Taxation taxation) {
                return new PaginatedPastOrders(map, text, otherText, taxation);
              }
            };
          case 134:
            return new PastOrder.Factory() {

              @Override
              public PastOrder create(OrderReference reference, OrderStatus status, String text, boolean flag,
                  boolean otherFlag, Delivery delivery, String otherText, Money money, String extraText) {
                // The factory takes otherText before money, but the PastOrder constructor receives
                // money before otherText. Arguments are matched by meaning, not position, so a
                // change to either signature must keep that mapping.
                return new PastOrder(reference, status, text, flag, otherFlag, delivery, money, otherText, extraText);
              }
            };
          case 135:
            return new Delivery.Factory() {

              @Override
              public Delivery create(Address address, Slot slot, DeliveryMethod method) {
                return new Delivery(address, slot, method);
              }
            };
          case 136:
            return new Address.Factory() {

              @Override
              public Address create(AddressReference reference, String text, String otherText) {
                return new Address(reference, text, otherText);
              }
            };
          case 137:
            return new Slot.Factory() {

              @Override
              public Slot create(DateTime time, DateTime otherTime, DateTime extraTime) {
                return new Slot(time, otherTime, extraTime);
              }
            };
          case 138:
            return new SubscriptionsRepositoryImpl((SubscriptionsRestClient) SingletonCImpl.getSubscriptionsRestClientProvider(singletonCImpl).get(),
                (DateAndTimePresentationFormatter) SingletonCImpl.getDateAndTimeFormatterProvider(singletonCImpl).get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
          case 139:
            return RestClientModule_ProvideSubscriptionsRestClientFactory.provideSubscriptionsRestClient((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
                .get());
          // This GetCurrentDevice, from the analytics facebook reporters package, is written fully
          // qualified because it shares its simple name with the imported lib.tracking class built
          // a few cases earlier. Both take their DeviceIdentifier from deviceIdentifierProvider.
          case 140:
            return new com.renmero.mobile.android.service.analytics.reporters.facebook.GetCurrentDevice((DeviceIdentifier) SingletonCImpl.getDeviceIdentifierProvider(singletonCImpl)
                .get());
          case 141:
            return RestClientModule_ProvideContentExperienceAnalyticsRestClientFactory.provideContentExperienceAnalyticsRestClient((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
                .get());
          // This case and the customer update listener case each create their own
          // NoOpSalesforceSDKImpl, so the two bindings never share an instance made here.
          case 142:
            return NoOpSalesforceModule_NoOpSalesforceFactory.noOpSalesforce(new NoOpSalesforceSDKImpl());
          case 143:
            return ExperimentReporterModule_ProvideExperimentReporterFactory.provideExperimentReporter(SingletonCImpl.getExperimentReporterModule(singletonCImpl),
                (ExperimentLogger) SingletonCImpl.getExperimentLoggerProvider(singletonCImpl).get());
          // A new ExperimentReporterServiceImpl is made per build. The experiment module instance
          // is passed in as the receiver, alongside the app scope and the encrypted preference
          // store.
          case 144:
            return ExperimentModule_ProvideExperimentEventLogger$experiment_releaseFactory.provideExperimentEventLogger$experiment_release(SingletonCImpl.getExperimentModule(singletonCImpl),
                SingletonCImpl.getExperimentEventDependencyProvider(singletonCImpl), new ExperimentReporterServiceImpl(),
                (AppCoroutinesScope) SingletonCImpl.getAppCoroutinesScopeProvider(singletonCImpl).get(),
                (EncryptedPreferenceStore) SingletonCImpl.getEncryptedPreferenceStoreProvider(singletonCImpl).get());
          // The experiment network data source gets a fresh ExperimentDtoMapper each time this
          // case runs.
          case 145:
            return ExperimentModule_ProvideExperimentNetworkDataSource$experiment_releaseFactory.provideExperimentNetworkDataSource$experiment_release(SingletonCImpl.getExperimentModule(singletonCImpl),
                (ExperimentRestClient) SingletonCImpl.getExperimentRestClientProvider(singletonCImpl).get(), new ExperimentDtoMapper());
          case 146:
            return ExperimentModule_ProvideExperimentRestClient$experiment_releaseFactory.provideExperimentRestClient$experiment_release(SingletonCImpl.getExperimentModule(singletonCImpl),
                (Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
          // The content experience store is gated by UserConsent and a feature check, and is built
          // on the secondary preferences.
          case 147:
            return PreferenceStoreModule_Companion_ProvideContentExperiencePreferenceStoreFactory.provideContentExperiencePreferenceStore(SingletonCImpl.secondaryPreferences(singletonCImpl),
                (UserConsent) SingletonCImpl.getUserConsentProvider(singletonCImpl).get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
          // FirebaseAnalyticsReporter takes ten arguments. Some are passed as getter results
          // without get(), such as the date-time dependency and the reporter services.
          case 148:
            return new FirebaseAnalyticsReporter(SingletonCImpl.firebaseAnalyticsBridge(singletonCImpl),
                (ServerSettings) SingletonCImpl.getServerSettingsProvider(singletonCImpl).get(),
                (NetworkTypeProvider) SingletonCImpl.getNetworkTypeProviderProvider(singletonCImpl).get(),
                (CommonEventDataProvider) SingletonCImpl.getCommonEventDataProvider(singletonCImpl).get(),
                (ConsentedPreferencesStore) SingletonCImpl.getConsentedPreferencesStoreProvider(singletonCImpl).get(), SingletonCImpl.getDateTimeDependencyProvider(singletonCImpl),
                (DeviceIdentifier) SingletonCImpl.getDeviceIdentifierProvider(singletonCImpl).get(),
                (PreferenceStore) SingletonCImpl.getPreferenceStoreProvider(singletonCImpl).get(), SingletonCImpl.firebaseReporterServices(singletonCImpl),
                (Config) SingletonCImpl.getConfigProvider(singletonCImpl).get());
          // The consented store takes the same UserConsent provider as the other consent-aware
          // bindings in this switch.
          case 149:
            return PreferenceStoreModule_Companion_ProvideConsentedPreferenceStoreFactory.provideConsentedPreferenceStore(SingletonCImpl.getConsentedStoreDependencyProvider(singletonCImpl),
                (UserConsent) SingletonCImpl.getUserConsentProvider(singletonCImpl).get());
          case 150:
            return FirebaseAnalyticsModule_Companion_ProvideSlotsDateTimeUtilFactory.provideSlotsDateTimeUtil((Config) SingletonCImpl.getConfigProvider(singletonCImpl)
                .get(), (TimeProvider) SingletonCImpl.getTimeProviderProvider(singletonCImpl).get());
          // AppsFlyer reporting is built with UserConsent next to the logger, so consent is
          // available to it from construction.
          case 151:
            return new AppsFlyerAnalyticsReporter((AppsFlyerLogger) SingletonCImpl.getAppsFlyerLoggerImpl(singletonCImpl).get(),
                (UserConsent) SingletonCImpl.getUserConsentProvider(singletonCImpl).get());
          case 152:
            return AppsFlyerModule_AppsFlyerFactory.appsFlyer(SingletonCImpl.getAppsFlyerDependencyProvider(singletonCImpl));
          case 153:
            return new GetCurrentBasketUseCase((BasketManager) SingletonCImpl.getBasketManagerProvider(singletonCImpl).get(),
                (PreferenceStore) SingletonCImpl.getPreferenceStoreProvider(singletonCImpl).get());
          case 154:
            return PageViewIdHolderModule_BindPageViewIdHolderFactory.bindPageViewIdHolder((CoroutinesPageViewIdHolder) SingletonCImpl.getCoroutinesPageViewIdHolderProvider(singletonCImpl)
                .get());
          // VoucherConverter, FinancingPlansMapperImpl, CollectionPointDetailsDtoMapper and
          // BillingAddressDtoMapperImpl are created fresh with each CheckoutMapperImpl. The
          // remaining mappers come from providers, and ProductItemMapper is the same provider the
          // unavailable item mapper uses.
          case 155:
            return new CheckoutMapperImpl(SingletonCImpl.loyaltyConverter(singletonCImpl),
                (PaymentInfoDtoMapper) SingletonCImpl.getPaymentInfoDtoMapperProvider(singletonCImpl).get(), new VoucherConverter(),
                (OrderSummaryDtoMapper) SingletonCImpl.getOrderSummaryDtoMapperProvider(singletonCImpl).get(),
                (CommonBasketMapper) SingletonCImpl.getCommonBasketMapper(singletonCImpl).get(), new FinancingPlansMapperImpl(),
                SingletonCImpl.getCheckoutMapperDependency(singletonCImpl), new CollectionPointDetailsDtoMapper(),
                (UnavailableItemDtoMapper) SingletonCImpl.getUnavailableItemDtoMapperProvider(singletonCImpl).get(),
                new BillingAddressDtoMapperImpl(), (ProductItemMapper) SingletonCImpl.getProductItemMapperProvider(singletonCImpl).get());
          case 156:
            return new UnavailableItemDtoMapperImpl((ProductItemMapper) SingletonCImpl.getProductItemMapperProvider(singletonCImpl).get());
          case 157:
            return RestClientModule_ProvideCheckoutRestClientFactory.provideCheckoutRestClient((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
          // UserRepository combines preference and network data sources with the public push API,
          // notification tracking and the customer update listener.
          case 158:
            return new UserRepository((AppSchedulers) SingletonCImpl.getAppSchedulersProvider(singletonCImpl).get(), SingletonCImpl.userPreferencesDataSource(singletonCImpl),
                SingletonCImpl.userNetworkDataSource(singletonCImpl), (PublicPushModuleApi) SingletonCImpl.getPublicPushModuleApiProvider(singletonCImpl).get(),
                (AppCoroutinesScope) SingletonCImpl.getAppCoroutinesScopeProvider(singletonCImpl).get(),
                (NotificationTracking) SingletonCImpl.getNotificationTrackingProvider(singletonCImpl).get(),
                (CustomerUpdateListener) SingletonCImpl.getCustomerUpdateListenerProvider(singletonCImpl).get());
          case 159:
            return RestClientModule_ProvideUserRestClientFactory.provideUserRestClient((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
          case 160:
            return new UserResultDtoMapper();
          // The public push API and the notification data handler proxy both take what
          // internalPushModuleApi() returns.
          case 161:
            return new PublicPushModuleApi(singletonCImpl.internalPushModuleApi());
          // Like the Facebook logger, this takes the GlobalScopeModule scope rather than the app
          // coroutine scope. It also reads consent through both the consented preferences store
          // and UserConsent.
          case 162:
            return new AdobeNotificationImpl(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                (GetsFirebaseMessagingToken) SingletonCImpl.getsFirebaseMessagingTokenProvider(singletonCImpl).get(),
                GlobalScopeModule_ProvideGlobalScopeFactory.provideGlobalScope(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl),
                SingletonCImpl.getAppBuildConfigProvider(singletonCImpl), (ConsentedPreferencesStore) SingletonCImpl.getConsentedPreferencesStoreProvider(singletonCImpl).get(),
                (UserConsent) SingletonCImpl.getUserConsentProvider(singletonCImpl).get(), SingletonCImpl.readUd(singletonCImpl));
          // The token lookup here and the topic subscribe and unsubscribe bindings all use
          // firebaseMessagingProvider and tasksAwaitProvider, so a change to either binding
          // reaches all three.
          case 163:
            return PushModuleModule_GetsFirebaseMessagingTokenFactory.getsFirebaseMessagingToken((FirebaseMessaging) SingletonCImpl.getFirebaseMessagingProvider(singletonCImpl)
                .get(), (TasksAwait) SingletonCImpl.getTasksAwaitProvider(singletonCImpl).get());
          case 164:
            return PushModuleModule_FirebaseMessagingFactory.firebaseMessaging();
          case 165:
            return PushModuleModule_TasksAwaitFactory.tasksAwait();
          // A separate NoOpSalesforceSDKImpl from the one in the Salesforce case above.
          case 166:
            return NoOpSalesforceModule_ProvideCustomerUpdateListenerFactory.provideCustomerUpdateListener(new NoOpSalesforceSDKImpl());
          // Takes nineteen arguments. Only CookieManagerCompat is created new here; everything
          // else comes from SingletonCImpl getters, including both preference stores, the basket
          // manager, the cutoff warner and the public push API.
          case 167:
            return new LogoutActionsImpl((LogoutRestClient) SingletonCImpl.getLogoutRestClientProvider(singletonCImpl).get(),
                (AppSchedulers) SingletonCImpl.getAppSchedulersProvider(singletonCImpl).get(), SingletonCImpl.getLogoutDependencyProvider(singletonCImpl),
                (CrashlyticsUtil) SingletonCImpl.getCrashlyticsUtilProvider(singletonCImpl).get(),
                (PreferenceStore) SingletonCImpl.getPreferenceStoreProvider(singletonCImpl).get(),
                (EncryptedPreferenceStore) SingletonCImpl.getEncryptedPreferenceStoreProvider(singletonCImpl).get(),
                (LogoutListener) SingletonCImpl.getLogoutListener(singletonCImpl).get(), new CookieManagerCompat(),
                (BasketManager) SingletonCImpl.getBasketManagerProvider(singletonCImpl).get(),
                (CutoffWarner) SingletonCImpl.getCutoffWarnerProvider(singletonCImpl).get(),
                (ICutoffAnalyticsPublisher) SingletonCImpl.getCutoffAnalyticsPublisherProvider(singletonCImpl).get(),
                (NotificationManager) SingletonCImpl.getNotificationManager(singletonCImpl).get(),
                (PublicPushModuleApi) SingletonCImpl.getPublicPushModuleApiProvider(singletonCImpl).get(),
                (LogoutDto.Factory) SingletonCImpl.getLogoutDtoFactoryProvider(singletonCImpl).get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl),
                SingletonCImpl.getLogoutDependencyTwoProvider(singletonCImpl), SingletonCImpl.getSettingToAccountSettingNavigatorProvider(singletonCImpl),
                (AnalyticsManager) SingletonCImpl.getAnalyticsManagerProvider(singletonCImpl).get(),
                (IsInstantShopAvailableUseCase) SingletonCImpl.getIsInstantShopAvailableUseCaseProvider(singletonCImpl).get());
          case 168:
            return RestClientModule_ProvideLogoutRestClientFactory.provideLogoutRestClient((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
          // CutoffWarner and the cutoff analytics publisher further down are built from the same
          // three providers: basket manager, schedulers and cutoff scheduler factory.
          case 169:
            return new CutoffWarner((BasketManager) SingletonCImpl.getBasketManagerProvider(singletonCImpl).get(),
                (AppSchedulers) SingletonCImpl.getAppSchedulersProvider(singletonCImpl).get(),
                (CutoffSchedulerFactory) SingletonCImpl.getCutoffSchedulerFactoryProvider(singletonCImpl).get());
          // The Android cutoff scheduler factory is exposed under the CutoffSchedulerFactory type
          // that both cutoff consumers cast to.
          case 170:
            return AppModule_BindCutoffSchedulerFactoryFactory.bindCutoffSchedulerFactory(SingletonCImpl.getAndroidCutoffSchedulerFactory(singletonCImpl));
          case 171:
            return AnalyticsModule_CutoffAnalyticsPublisherFactory.cutoffAnalyticsPublisher((BasketManager) SingletonCImpl.getBasketManagerProvider(singletonCImpl)
                .get(), (AppSchedulers) SingletonCImpl.getAppSchedulersProvider(singletonCImpl).get(),
                (CutoffSchedulerFactory) SingletonCImpl.getCutoffSchedulerFactoryProvider(singletonCImpl).get());
          // The factory accepts any CharSequence, not just String, and hands it to LogoutDto as
          // received.
          case 172:
            return new LogoutDto.Factory() {

              @Override
              public LogoutDto create(CharSequence sequence) {
                return new LogoutDto(sequence);
              }
            };
          case 173:
            return StoreModule_ProvideStoreRepositoryFactory.provideStoreRepository(SingletonCImpl.getStorePreferencesDataSource(singletonCImpl));
          // The recipe search database is built from the application context.
          case 174:
            return RecipesModule_ProvideRecipeSearchDatabaseFactory.provideRecipeSearchDatabase(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // Instant shop availability is derived from the user repository alone.
          case 175:
            return InstantShopAvailableModule_ProvideInstantShopAvailableFactory.provideInstantShopAvailable((UserRepository) SingletonCImpl.getUserRepositoryProvider(singletonCImpl)
                .get());
          // The version checkers are passed in a fixed order: mandatory, optional, developer
          // options, then the build config.
          case 176:
            return UpdateModule_ProvideVersionCheckersFactory.provideVersionCheckers(SingletonCImpl.mandatoryVersionChecker(singletonCImpl), SingletonCImpl.getOptionalVersionChecker(singletonCImpl),
                SingletonCImpl.getDeveloperOptionsVersionChecker(singletonCImpl), SingletonCImpl.getAppBuildConfigProvider(singletonCImpl));
          case 177:
            return AnalyticsModule_PushNotificationEventReporterFactory.pushNotificationEventReporter((AnalyticsManager) SingletonCImpl.getAnalyticsManagerProvider(singletonCImpl)
                .get(), SingletonCImpl.getLogoutDependencyProvider(singletonCImpl), (DeviceIdentifier) SingletonCImpl.getDeviceIdentifierProvider(singletonCImpl).get());
          case 178:
            return AppModule_NavigateWithBackStackPendingIntentFactoryFactory.navigateWithBackStackPendingIntentFactory();
          case 179:
            return AnalyticsModule_CutoffAnalyticsMessageReporterFactory.cutoffAnalyticsMessageReporter((AnalyticsManager) SingletonCImpl.getAnalyticsManagerProvider(singletonCImpl)
                .get(), (BasketManager) SingletonCImpl.getBasketManagerProvider(singletonCImpl).get(), new SlotExpiryEventMapper());
          // Uses the GlobalScopeModule scope too, alongside the page view id holder, the analytics
          // time store and time provider, and the current basket use case.
          case 180:
            return new PageViewEventReporterHelperImpl((PageViewIdHolder) SingletonCImpl.getPageViewIdHolder(singletonCImpl).get(),
                SingletonCImpl.getAnalyticsTimeStore(singletonCImpl), SingletonCImpl.getAnalyticsTimeProvider(singletonCImpl),
                (GetCurrentBasketUseCase) SingletonCImpl.getCurrentBasketUseCaseProvider(singletonCImpl).get(),
                (AnalyticsManager) SingletonCImpl.getAnalyticsManagerProvider(singletonCImpl).get(), SingletonCImpl.basketToPageAttributesEventMapper(singletonCImpl),
                GlobalScopeModule_ProvideGlobalScopeFactory.provideGlobalScope());
          case 181:
            return new RegionChangeListener((RegionChangeHandler) SingletonCImpl.getRegionChangeHandler(singletonCImpl).get());
          // Uses a one-time work request builder with constraints on the shared WorkManager.
          case 182:
            return new EnqueuesUpdateProductUIConfigs((WorkManager) SingletonCImpl.getWorkManagerProvider(singletonCImpl).get(),
                (OneTimeWorkRequestBuilderFactory) SingletonCImpl.getOneTimeWorkRequestBuilderFactoryProvider(singletonCImpl).get(),
                (ConstraintsBuilderFactory) SingletonCImpl.getConstraintsBuilderFactoryProvider(singletonCImpl).get());
          // Unlike the product UI config job above, this uses the periodic request builder and
          // also takes a feature-enabled check.
          case 183:
            return new EnqueuesFetchComposablePageLayoutsUseCase((WorkManager) SingletonCImpl.getWorkManagerProvider(singletonCImpl).get(),
                (PeriodicWorkRequestBuilderFactory) SingletonCImpl.getPeriodicWorkRequestBuilderFactoryProvider(singletonCImpl).get(),
                (ConstraintsBuilderFactory) SingletonCImpl.getConstraintsBuilderFactoryProvider(singletonCImpl).get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
          case 184:
            return AppModule_PeriodicWorkRequestBuilderFactoryFactory.periodicWorkRequestBuilderFactory();
          case 185:
            return new DisplayFatalErrorUseCaseImpl(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          // Only the notification channel factory is passed through DoubleCheck.a; every other
          // provider in this call is resolved with get(). The module instance comes from
          // getPushServiceModule.
          case 186:
            return PushServiceModule_RemoteNotificationMessageProcessorFactory.remoteNotificationMessageProcessor(SingletonCImpl.getPushServiceModule(singletonCImpl),
                ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                (NotificationManager) SingletonCImpl.getNotificationManager(singletonCImpl).get(),
                (UuidProvider) SingletonCImpl.getUuidProvider(singletonCImpl).get(), SingletonCImpl.getHexadecimalColorMapper(singletonCImpl),
                (NotificationBuilderFactory) SingletonCImpl.getNotificationBuilderFactoryProvider(singletonCImpl).get(),
                DoubleCheck.a(SingletonCImpl.getNotificationChannelFactoryProvider(singletonCImpl)),
                (NotificationDataHandlerProxy) SingletonCImpl.getNotificationDataHandlerProxyProvider(singletonCImpl).get(), new IntentProvider());
          case 187:
            return PushServiceModule_NotificationBuilderFactoryFactory.notificationBuilderFactory(SingletonCImpl.getPushServiceModule(singletonCImpl));
          case 188:
            return PushServiceModule_NotificationChannelFactoryFactory.notificationChannelFactory(SingletonCImpl.getPushServiceModule(singletonCImpl));
          case 189:
            return PushServiceModule_NotificationDataHandlerProxyFactory.notificationDataHandlerProxy(SingletonCImpl.getPushServiceModule(singletonCImpl), singletonCImpl.internalPushModuleApi());
          // None of the four dependencies is resolved with get() in this case; each is handed over
          // through DoubleCheck.a. This object is also what internalPushModuleApi() feeds into the
          // public API and the data handler proxy.
          case 190:
            return new InternalPushModuleApi(DoubleCheck.a(SingletonCImpl.getInternalPushModuleDependencyProvider(singletonCImpl)),
                DoubleCheck.a(SingletonCImpl.getsFirebaseMessagingTokenProvider(singletonCImpl)), DoubleCheck.a(SingletonCImpl.getInternalPushModuleTopicProvider(singletonCImpl)),
                DoubleCheck.a(SingletonCImpl.getInternalPushModuleSubscriberProvider(singletonCImpl)));
          // The push token submission is enqueued on WorkManager using the request factory from
          // the next case's binding type.
          case 191:
            return PushModuleModule_EnqueuesCustomerPushTokenSubmissionFactory.enqueuesCustomerPushTokenSubmission((WorkManager) SingletonCImpl.getWorkManagerProvider(singletonCImpl)
                .get(), (CustomerPushTokenSubmissionWorkerRequestFactory) SingletonCImpl.getCustomerPushTokenSubmissionWorkerRequestFactoryProvider(singletonCImpl).get());
          // Submission requests are built from the one-time builder and the constraints builder,
          // the same pair the product UI config job uses.
          case 192:
            return PushModuleModule_CustomerPushTokenSubmissionWorkerRequestFactoryFactory.customerPushTokenSubmissionWorkerRequestFactory((OneTimeWorkRequestBuilderFactory) SingletonCImpl.getOneTimeWorkRequestBuilderFactoryProvider(singletonCImpl)
                .get(), (ConstraintsBuilderFactory) SingletonCImpl.getConstraintsBuilderFactoryProvider(singletonCImpl).get());
          case 193:
            return PushModuleModule_SubscribesToFirebaseTopicFactory.subscribesToFirebaseTopic((FirebaseMessaging) SingletonCImpl.getFirebaseMessagingProvider(singletonCImpl)
                .get(), (TasksAwait) SingletonCImpl.getTasksAwaitProvider(singletonCImpl).get());
          case 194:
            return PushModuleModule_UnsubscribesFromFirebaseTopicFactory.unsubscribesFromFirebaseTopic((FirebaseMessaging) SingletonCImpl.getFirebaseMessagingProvider(singletonCImpl)
                .get(), (TasksAwait) SingletonCImpl.getTasksAwaitProvider(singletonCImpl).get());
          case 195:
            return NetworkModule_ProvideNewOfflineFromRocketInterceptorFactory.provideNewOfflineFromRocketInterceptor();
          // provideStoreIdInterceptor receives both the feature-enabled use case and a
          // StoreIdInterceptor; which interceptor results is decided inside that method.
          case 196:
            return NetworkModule_ProvideStoreIdInterceptorFactory.provideStoreIdInterceptor(SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl),
                (StoreIdInterceptor) SingletonCImpl.getStoreIdInterceptorProvider(singletonCImpl).get());
          // The interceptor reads the store from StoreRepository, which itself is built from the
          // store preferences data source.
          case 197:
            return new StoreIdInterceptor((StoreRepository) SingletonCImpl.getStoreRepositoryProvider(singletonCImpl).get());
          case 198:
            return new GetRegistrationTokenFromServer(SingletonCImpl.deviceRegistrationRepository(singletonCImpl));
          // Server time is derived from the shared TimeProvider, the same one the date formatter
          // and slot date utility use.
          case 199:
            return new ServerTimeProvider((TimeProvider) SingletonCImpl.getTimeProviderProvider(singletonCImpl).get());
          // An id with no case here means a SwitchingProvider was created with a number this
          // switch does not handle. The AssertionError carries that id so the mismatched binding
          // can be found.
          default:
            throw new AssertionError(switchId);
        }
      }
    }
  }
}
