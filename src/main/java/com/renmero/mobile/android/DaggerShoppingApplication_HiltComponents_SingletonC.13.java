package com.renmero.mobile.android;

import android.app.NotificationManager;
import android.content.Context;
import android.content.res.Resources;
import androidx.work.ConstraintsBuilderFactory;
import androidx.work.OneTimeWorkRequestBuilderFactory;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.renmero.mobile.android.analytics.AnalyticsTaskBuilder;
import com.renmero.mobile.android.analytics.di.AnalyticsModule_ProvideAnalyticsManagerFactory;
import com.renmero.mobile.android.analytics.reporters.firebase.FirebaseAnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory;
import com.renmero.mobile.android.analytics.reporters.webanalytics.WebAnalyticsWorkerModule_ProvideWebAnalyticsReporterFactory;
import com.renmero.mobile.android.common.data.datasource.network.ProductNetworkDataSource;
import com.renmero.mobile.android.common.data.datasource.network.mapper.ProductDetailsMapper;
import com.renmero.mobile.android.common.data.repository.ProductRepositoryImpl;
import com.renmero.mobile.android.common.datamodel.preferences.PreferenceStoreModule_Companion_ProvideEncryptedPreferenceStoreFactory;
import com.renmero.mobile.android.common.datamodel.preferences.PreferenceStoreModule_Companion_ProvideMigrateToEncryptedPreferencesUtilFactory;
import com.renmero.mobile.android.common.datamodel.preferences.PreferenceStoreModule_Companion_ProvidePreferenceStoreFactory;
import com.renmero.mobile.android.core.LogoutListener;
import com.renmero.mobile.android.core.common.RegionChangeHandler;
import com.renmero.mobile.android.core.common.analytics.PageViewIdHolder;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.CollectionPointDetailsDtoMapper;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyAmountDtoMapper;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.OrderSummaryDtoMapper;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.ProductIconDtoMapper;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.ProductPromotionDtoMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.OnDemandPropertiesDtoMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeWindowDtoMapper;
import com.renmero.mobile.android.core.common.datamodel.ApplicationId;
import com.renmero.mobile.android.core.common.datamodel.preference.EncryptedPreferenceStore;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.navigation.NavigationIntentProvider;
import com.renmero.mobile.android.core.featureflags.data.FeaturesRepository;
import com.renmero.mobile.android.core.featureflags.data.datasource.FeatureFlagsInternalModule_ProvideFeatureDataSource$featureflags_releaseFactory;
import com.renmero.mobile.android.core.featureflags.data.datasource.FeatureFlagsInternalModule_ProvideFeaturesDatabase$featureflags_releaseFactory;
import com.renmero.mobile.android.core.featureflags.data.datasource.FeatureFlagsInternalModule_ProvideFeaturesRestClient$featureflags_releaseFactory;
import com.renmero.mobile.android.core.featureflags.data.datasource.FeaturesDataSource;
import com.renmero.mobile.android.core.featureflags.data.datasource.FeaturesLocalDataSource;
import com.renmero.mobile.android.core.featureflags.data.datasource.network.FeaturesRestClient;
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerUseCase;
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerUseCaseImpl;
import com.renmero.mobile.android.core.service.analytics.AnalyticsSessionIdProvider;
import com.renmero.mobile.android.core.util.CrashlyticsUtil;
import com.renmero.mobile.android.core.util.UriParser;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.core.util.coroutines.CoroutinesModule_ProvideCoroutineDispatcherFactory;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.core.util.rx.RxModule_ProvideAppSchedulersFactory;
import com.renmero.mobile.android.core.util.rx.RxModule_ProvideComputationSchedulerFactory;
import com.renmero.mobile.android.core.util.rx.RxModule_ProvideInteractiveSchedulerFactory;
import com.renmero.mobile.android.core.util.rx.RxModule_ProvideIoSchedulerFactory;
import com.renmero.mobile.android.core.util.rx.RxModule_ProvideMainThreadSchedulerFactory;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.core.util.time.TimeProviderImpl;
import com.renmero.mobile.android.core.util.uuid.UuidProvider;
import com.renmero.mobile.android.core.webservices.rest.parsing.ReferenceSerializationFactory;
import com.renmero.mobile.android.core.webservices.rest.parsing.SerializationFactory;
import com.renmero.mobile.android.core.webservices.server.ServerSettings;
import com.renmero.mobile.android.di.ExperimentModule;
import com.renmero.mobile.android.feature.abandonedbasket.AbandonedBasketNotificationWorker;
import com.renmero.mobile.android.feature.abandonedbasket.AbandonedBasketNotificationWorker_AssistedFactory;
import com.renmero.mobile.android.feature.basket.data.BasketModule_ProvideActiveBasketRepositoryFactory;
import com.renmero.mobile.android.feature.basket.data.BasketModule_ProvideBasketManagerFactory;
import com.renmero.mobile.android.feature.basket.data.mapper.BasketMapperImpl;
import com.renmero.mobile.android.feature.basket.data.mapper.CartMapperImpl;
import com.renmero.mobile.android.feature.basket.data.mapper.CommonBasketMapperImpl;
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository;
import com.renmero.mobile.android.feature.basket.domain.model.RestrictionGroupRepositoryImpl;
import com.renmero.mobile.android.feature.basket.navigation.BasketIntentProvider;
import com.renmero.mobile.android.feature.browse.data.datasource.network.mapper.ProductItemMapperImpl;
import com.renmero.mobile.android.feature.composablepage.data.database.datasource.ComposablePageLocalDataSource;
import com.renmero.mobile.android.feature.composablepage.data.database.datasource.ComposablePageLocalDataSourceImpl;
import com.renmero.mobile.android.feature.composablepage.data.database.mapper.ComposablePageEntityMapper;
import com.renmero.mobile.android.feature.composablepage.data.network.ComposablePageRestClient;
import com.renmero.mobile.android.feature.composablepage.data.network.datasource.ComposablePageNetworkDataSource;
import com.renmero.mobile.android.feature.composablepage.data.network.datasource.ComposablePageNetworkDataSourceImpl;
import com.renmero.mobile.android.feature.composablepage.data.network.mapper.ComposablePageMapper;
import com.renmero.mobile.android.feature.composablepage.data.repository.ComposablePageRepositoryImpl;
import com.renmero.mobile.android.feature.composablepage.di.ComposablePageDatabaseModule_ProvideComposablePageDatabaseFactory;
import com.renmero.mobile.android.feature.composablepage.di.ComposablePageRestClientModule_ProvideComposablePageRestClientFactory;
import com.renmero.mobile.android.feature.composablepage.domain.usecase.FetchComposablePageLayoutsUseCaseImpl;
import com.renmero.mobile.android.feature.composablepage.worker.FetchComposablePageLayoutsWorker;
import com.renmero.mobile.android.feature.composablepage.worker.FetchComposablePageLayoutsWorker_AssistedFactory;
import com.renmero.mobile.android.feature.login.di.LoginListenerModule_ProvideLoginCompleteListenerFactory;
import com.renmero.mobile.android.feature.productdetails.data.mapper.ProductDtoMapperImpl;
import com.renmero.mobile.android.feature.productdetails.data.mapper.ReferencePriceMapperImpl;
import com.renmero.mobile.android.feature.queue.data.LocalTicketClerk;
import com.renmero.mobile.android.feature.regulars.common.data.RegularMapperImpl;
import com.renmero.mobile.android.feature.settings.di.TopTabsSettingsModule_ProvideTopTabsDatabaseFactory;
import com.renmero.mobile.android.feature.settings.di.TopTabsSettingsModule_ProvideTopTabsRestClientFactory;
import com.renmero.mobile.android.feature.settings.worker.UpdateTopTabsWorker;
import com.renmero.mobile.android.feature.settings.worker.UpdateTopTabsWorker_AssistedFactory;
import com.renmero.mobile.android.feature.user.di.UserServiceLoaderModule_ProvideUserServicesLoaderFactory;
import com.renmero.mobile.android.feature.user.domain.usecase.UserServicesLoaderImpl;
import com.renmero.mobile.android.injection.AppModule_AnalyticsTaskBuilderFactory;
import com.renmero.mobile.android.injection.AppModule_ConstraintsBuilderFactoryFactory;
import com.renmero.mobile.android.injection.AppModule_NotificationManagerFactory;
import com.renmero.mobile.android.injection.AppModule_OneTimeWorkRequestBuilderFactoryFactory;
import com.renmero.mobile.android.injection.AppModule_ProvideContentResolverFactory;
import com.renmero.mobile.android.injection.AppModule_ProvideFirebaseCrashlyticsFactory;
import com.renmero.mobile.android.injection.AppModule_ProvideLogOutListenerFactory;
import com.renmero.mobile.android.injection.AppModule_ProvideNavigationIntentProviderFactory;
import com.renmero.mobile.android.injection.AppModule_ProvideRegionChangeHandlerFactory;
import com.renmero.mobile.android.injection.AppModule_ProvideResourcesFactory;
import com.renmero.mobile.android.injection.DatabaseModule_ProvideConfigCacheDatabaseFactory;
import com.renmero.mobile.android.injection.DatabaseModule_ProvideWebAnalyticsDatabaseFactory;
import com.renmero.mobile.android.injection.ServerEnvironmentModule_ProvideApplicationIdFactory;
import com.renmero.mobile.android.injection.ServerEnvironmentModule_ProvideConfigServerEnvironmentProviderFactory;
import com.renmero.mobile.android.injection.ServerEnvironmentModule_ProvideCustomCipherFactory;
import com.renmero.mobile.android.injection.WorkManagerModule_WorkManagerFactory;
import com.renmero.mobile.android.lib.basket.domain.model.RestrictionGroupRepository;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.GuaranteedProductLifeMapper;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.ProductItemMapper;
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutPolymorphicTypeAdapter;
import com.renmero.mobile.android.lib.communicationsblock.data.CommunicationsBlockRepository;
import com.renmero.mobile.android.lib.communicationsblock.data.datasource.network.CommunicationsBlockDataSource;
import com.renmero.mobile.android.lib.communicationsblock.data.datasource.network.CommunicationsBlockRestClient;
import com.renmero.mobile.android.lib.composablepage.domain.repository.ComposablePageRepository;
import com.renmero.mobile.android.lib.composablepage.domain.usecase.FetchComposablePageLayoutsUseCase;
import com.renmero.mobile.android.lib.config.data.ConfigRepo;
import com.renmero.mobile.android.lib.config.data.ConfigRepoImpl;
import com.renmero.mobile.android.lib.config.data.local.LocalConfigurationLoader;
import com.renmero.mobile.android.lib.config.data.network.ConfigurationRestClient;
import com.renmero.mobile.android.lib.config.di.ConfigModule_Companion_ProvideLocalConfigurationLoaderFactory;
import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.lib.config.model.ConfigImpl;
import com.renmero.mobile.android.lib.order.data.OrderEditRestClient;
import com.renmero.mobile.android.lib.product.data.ProductUIConfigsRepositoryImpl;
import com.renmero.mobile.android.lib.product.data.ProductUiConfigsMapper;
import com.renmero.mobile.android.lib.product.data.ProductUiConfigsRestClient;
import com.renmero.mobile.android.lib.product.di.ProductUiConfigsModule_Companion_ProvideProductUiConfigsRestClientFactory;
import com.renmero.mobile.android.lib.productdetail.data.ProductItemsRestClient;
import com.renmero.mobile.android.lib.productdetail.data.mapper.ProductDtoMapper;
import com.renmero.mobile.android.lib.webservices.rest.result.ResultCallAdapterFactory;
import com.renmero.mobile.android.lib.webservices.server.ConfigServerEnvironmentProvider;
import com.renmero.mobile.android.lib.webservices.utils.CustomCipher;
import com.renmero.mobile.android.network.DeviceIdentifier;
import com.renmero.mobile.android.network.NetworkModule_ProvideAuthenticatedOkHttpClientFactory;
import com.renmero.mobile.android.network.NetworkModule_ProvideAuthenticatorFactory;
import com.renmero.mobile.android.service.ReauthenticationService;
import com.renmero.mobile.android.service.analytics.CommonEventDataProvider;
import com.renmero.mobile.android.service.analytics.WebAnalyticsRestClient;
import com.renmero.mobile.android.service.analytics.di.GlobalScopeModule_ProvideGlobalScopeFactory;
import com.renmero.mobile.android.service.analytics.work.WebAnalyticsWorker;
import com.renmero.mobile.android.service.analytics.work.WebAnalyticsWorker_AssistedFactory;
import com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker.CustomerPushTokenSubmissionWorker;
import com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker.CustomerPushTokenSubmissionWorker_AssistedFactory;
import com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker.PushTokenApi;
import com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker.PushTokenSubmissionWorkerModule;
import com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker.PushTokenSubmissionWorkerModule_PushTokenApiFactory;
import com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker.PushTokenSubmissionWorkerModule_SubmitCustomerPushTokenUseCaseFactory;
import com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker.SubmitCustomerPushTokenUseCase;
import com.renmero.mobile.android.service.userconsent.api.UserConsent;
import com.renmero.mobile.android.service.userconsent.lib.onetrust.ConsentModule_ProvideUserConsentFactory;
import com.renmero.mobile.android.service.userconsent.lib.onetrust.OneTrustInitializer;
import com.renmero.mobile.android.service.userconsent.lib.onetrust.OneTrustModule_ProvideOTPublishersSDKFactory;
import com.renmero.mobile.android.service.userconsent.lib.onetrust.OneTrustUserConsent;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideBasketRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideCartRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideCommunicationsBlockClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideConfigurationRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideLoginRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideOrderEditRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideProductItemsRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideWebAnalyticsRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestModule_ProvideGsonConverterFactoryFactory;
import com.renmero.mobile.android.webservices.rest.RestModule_ProvideGsonFactory;
import com.renmero.mobile.android.webservices.rest.RestModule_ProvideRetrofitFactory;
import com.renmero.mobile.android.webservices.rest.RestModule_ProvideRxJavaCallAdapterFactoryFactory;
import com.renmero.mobile.android.webservices.rest.RestModule_ProvideSerializationFactoryFactory;
import com.renmero.mobile.android.webservices.rest.RestModule_ProvideServerSettingsFactory;
import com.renmero.mobile.android.webservices.rest.RestModule_ProvideUnauthenticatedRetrofitFactory;
import com.renmero.mobile.android.webservices.rest.interceptor.AccessTokenAuthenticator;
import com.renmero.mobile.android.webservices.rest.interceptor.Reauthenticator;
import com.renmero.mobile.android.work.UpdateProductUIConfigsWorker;
import com.renmero.mobile.android.work.UpdateProductUIConfigsWorker_AssistedFactory;
import com.renmero.mobile.core.basket.data.BasketManager;
import com.renmero.mobile.core.basket.data.datasource.network.mapper.BasketMapper;
import com.renmero.mobile.core.basket.data.datasource.network.mapper.CartMapper;
import com.renmero.mobile.core.basket.data.datasource.network.mapper.CommonBasketMapper;
import com.renmero.mobile.core.basket.domain.usecase.GetCurrentBasketUseCase;
import com.lansano.otpublishers.headless.Public.OTPublishersHeadlessSDK;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import io.reactivex.Scheduler;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

    /**
     * The component holds one Provider field per binding, plus the modules it was built with.
     * Because the fields are raw Provider types, every get() returns Object and each use casts to
     * the expected type.
     */
    public static final class SingletonCImpl extends ShoppingApplication_HiltComponents.SingletonC {
        public Provider analyticsSessionIdProviderProvider;
        public Provider crashlyticsUtilProvider;
        public Provider productItemsRestClientProvider;
        public Provider loginCompleteListenerProvider;
        public Provider basketMapperProvider;
        public Provider priceMapperProvider;
        public Provider productUiConfigsRestClientProvider;
        public Provider okHttpBuilderProvider;
        public Provider featuresServerDaoProvider;
        public Provider productDetailsMapperProvider;
        public Provider reauthenticationServiceProvider;
        public Provider basketAnalyticsHandlerProvider;
        public Provider featuresUserDaoProvider;
        public Provider cartToBasketMapperProvider;
        public Provider productIconDtoMapperProvider;
        public Provider reauthenticatorProvider;
        public Provider commonBasketMapperProvider;
        public Provider deviceIdentifierProvider;
        public Provider encryptedPreferenceStoreProvider;
        public Provider composablePageLocalDataSourceProvider;
        public Provider productItemMapperProvider;
        public Provider basketToPageAttributesEventMapperProvider;
        public Provider productRepositoryProvider;
        public Provider composablePageNetworkDataSourceProvider;
        public Provider regionChangeHandlerProvider;
        public Provider activeSubscriptionUseCaseProvider;
        public Provider composablePageRepositoryProvider;
        public Provider productNetworkDataSourceProvider;
        public Provider updateProductUIConfigsUseCaseProvider;
        public Provider configProvider;
        public Provider productPromotionDtoMapperProvider;
        public Provider resourcesProvider;
        public Provider featuresDataSourceProvider;
        public Provider retrofitProvider;
        public Provider updateTopTabsUseCaseProvider;
        public Provider featuresRestClientProvider;
        public Provider serializationFactoryProvider;
        public Provider firebaseCrashlyticsProvider;
        public Provider basketRepositoryProvider;
        public Provider serverSettingsProvider;
        public Provider fetchComposablePageLayoutsUseCaseProvider;
        public Provider basketFeatureFlagsProvider;
        public Provider userConsentFlagsProvider;
        public Provider uriParserProvider;
        public Provider featuresRepositoryProvider;
        public Provider userConsentStoreProvider;
        public Provider submitCustomerPushTokenUseCaseProvider;
        public Provider cartProductDtoMapperProvider;
        public Provider consentedStoreDependencyProvider;
        public Provider advertisingBannerRepositoryImplProvider;
        public Provider appSchedulersProvider;
        public Provider preferenceStoreFileProvider;
        public Provider regionChangeContextProvider;
        public Provider pageViewIdHolderProvider;
        public Provider applicationIdProvider;
        public Provider gsonProvider;
        public Provider syncFeaturesWithServerUseCaseProvider;
        public Provider communicationsBlockMapperProvider;
        public Provider analyticsTimeStoreProvider;
        public Provider productDtoMapperProvider;
        public Provider getCurrentBasketUseCaseProvider;
        public Provider okHttpClientProvider;
        public Provider composablePageDaoProvider;
        public Provider logoutDependencyProvider;
        public Provider authenticatorProvider;
        public Provider configRepoFlagsProvider;
        public Provider analyticsTimeProviderProvider;
        public Provider basketManagerProvider;
        public Provider mainThreadSchedulerProvider;
        public Provider configSourceProvider;
        public Provider computationSchedulerProvider;
        public Provider retrofitConverterFactoryProvider;
        public Provider timeProviderProvider;
        public Provider unauthenticatedOkHttpClientProvider;
        public Provider loginRetrofitProvider;
        public Provider preferencesProvider;
        public Provider localConfigurationLoaderProvider;
        public Provider userConsentProvider;
        public Provider secondaryPreferencesProvider;
        public Provider okHttpClientBuilderProvider;
        public Provider logoutListenerProvider;
        public Provider userServicesLoaderImplProvider;
        public Provider commonEventDataProviderProvider;
        public Provider accessTokenAuthenticatorProvider;
        public Provider communicationsBlockRestClientProvider;
        public Provider interactiveSchedulerProvider;
        public Provider uuidProviderProvider;
        public Provider workManagerProvider;
        public Provider composablePageRestClientProvider;
        public Provider ioSchedulerProvider;
        public Provider navigationIntentProviderProvider;
        public Provider activeBasketDataStoreProvider;
        public Provider commonSetProvider;
        public Provider configServerEnvironmentProviderProvider;
        public Provider activeCartDataStoreProvider;
        public Provider notificationManagerProvider;
        public Provider configurationRestClientProvider;
        public Provider webAnalyticsRestClientProvider;
        public Provider oneTimeWorkRequestBuilderFactoryProvider;
        public Provider otPublishersHeadlessSdkProvider;
        public Provider oneTrustUserConsentProvider;
        public Provider orderEditRestClientProvider;
        public Provider restrictionGroupRepositoryProvider;
        public Provider checkoutRepositoryProvider;
        public Provider analyticsTaskBuilderProvider;
        public Provider checkoutPolymorphicTypeAdapterProvider;
        public Provider secondaryRestrictionGroupRepositoryProvider;
        public Provider errorHandlingCallAdapterFactoryProvider;
        public Provider contentResolverProvider;
        public Provider orderSummaryDtoMapperProvider;
        public Provider webAnalyticsDaoProvider;
        public Provider communicationsBlockDataSourceProvider;
        public Provider appCoroutinesDispatchersProvider;
        public Provider appBuildConfigProvider;
        public Provider isFeatureEnabledUseCaseImplProvider;
        public Provider configRepoProvider;
        public Provider constraintsBuilderFactoryProvider;
        public Provider customCipherProvider;
        public Provider preferenceStoreProvider;
        public Provider pushTokenApiProvider;
        /**
         * The module objects are final and fixed for the life of the component. Instance-method
         * bindings such as the push-token ones in cases 12 and 13 are called on these exact
         * objects.
         */
        public final ApplicationContextModule applicationContextModule;
        public final PushTokenSubmissionWorkerModule pushTokenSubmissionWorkerModule;
        public final ExperimentModule experimentModule;

        /**
         * A single provider class covers every binding. The id picks the binding in
         * createInstance, and the component reference is used to reach the other providers and
         * getters.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;
            /**
             * Fixed for the life of this provider. It selects exactly one case in createInstance.
             */
            public final int id;

            // Creates the object bound to this provider's id.
            public final Object createInstance() {
                // Each case number is a binding id, and it must equal the id this provider was
                // constructed with. The ids must stay unique. If a case is renumbered or reordered
                // without updating the code that creates the provider, a different object comes
                // back, and the mistake shows up only as a ClassCastException at the caller's
                // cast, not at build time.
                switch (id) {
                    case 0:
                        // The assisted factory's create() resolves its dependencies from the
                        // component on every call, not when the factory object is built. The
                        // factory keeps only the enclosing provider, reached as
                        // SwitchingProvider.this because plain this inside the anonymous class is
                        // the factory. Context and WorkerParameters come from the caller of
                        // create(), not from the component.
                        return new AbandonedBasketNotificationWorker_AssistedFactory() {
                            @Override
                            public AbandonedBasketNotificationWorker create(Context context,
                                    WorkerParameters params) {
                                // The Context here is the one handed to create() for this worker.
                                // The NotificationManager and Resources come from the application
                                // Context held by ApplicationContextModule.
                                return new AbandonedBasketNotificationWorker(context, params,
                                        (NotificationManager) SingletonCImpl.getNotificationManager(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this))
                                        .get(),
                                        (Resources) SingletonCImpl.getResources(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this)).get(),
                                        (NavigationIntentProvider) SingletonCImpl.getNavigationIntentProvider(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this))
                                        .get());
                            }
                        };
                    case 1:
                        // These Context-based bindings all receive the application Context from
                        // ApplicationContextModule. Anything they hold keeps the application
                        // alive, not a screen.
                        return AppModule_NotificationManagerFactory.provideNotificationManager(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 2:
                        return AppModule_ProvideResourcesFactory.provideResources(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 3:
                        // A new BasketIntentProvider is created on each call and handed to the
                        // module together with the application Context.
                        return AppModule_ProvideNavigationIntentProviderFactory.provideNavigationIntentProvider(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                                new BasketIntentProvider());
                    case 4:
                        // Like the other worker factories, dependencies are resolved when each
                        // worker is created. internalPushModuleApi() is an instance call on the
                        // component, while the stores and the use case go through providers and
                        // are cast.
                        return new CustomerPushTokenSubmissionWorker_AssistedFactory() {
                            @Override
                            public CustomerPushTokenSubmissionWorker create(Context context,
                                    WorkerParameters params) {
                                // PreferenceStore and EncryptedPreferenceStore are separate
                                // arguments of different types. The worker needs both, and the
                                // encrypted store also feeds the plain store in case 5.
                                return new CustomerPushTokenSubmissionWorker(context, params,
                                        SwitchingProvider.getSingletonCImpl(SwitchingProvider.this).internalPushModuleApi(),
                                        (PreferenceStore) SingletonCImpl.getPreferenceStore(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this))
                                        .get(),
                                        (EncryptedPreferenceStore) SingletonCImpl.getEncryptedPreferenceStore(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this))
                                        .get(),
                                        (SubmitCustomerPushTokenUseCase) SingletonCImpl.getSubmitCustomerPushTokenUseCase(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this))
                                        .get());
                            }
                        };
                    case 5:
                        // The plain PreferenceStore is built on top of the
                        // EncryptedPreferenceStore. Any binding that asks for PreferenceStore
                        // therefore builds the encrypted store first, including its feature-flag
                        // check and consented-store dependency. Many bindings below ask for it.
                        return PreferenceStoreModule_Companion_ProvidePreferenceStoreFactory.providePreferenceStore(SingletonCImpl.preferences(singletonCImpl),
                                SingletonCImpl.secondaryPreferences(singletonCImpl),
                                (EncryptedPreferenceStore) SingletonCImpl.getEncryptedPreferenceStore(singletonCImpl).get(),
                                (TimeProvider) SingletonCImpl.getTimeProvider(singletonCImpl).get());
                    case 6:
                        // The encrypted store takes the feature-flag use case, the consented-store
                        // dependency and the store file. These are passed as values, not
                        // providers, so they exist before the store does.
                        return PreferenceStoreModule_Companion_ProvideEncryptedPreferenceStoreFactory.provideEncryptedPreferenceStore(SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl),
                                SingletonCImpl.getConsentedStoreDependency(singletonCImpl), SingletonCImpl.getPreferenceStoreFile(singletonCImpl));
                    case 7:
                        // FeaturesRepository takes both the server and the user feature DAOs plus
                        // the features data source. The DAOs come straight from their getters,
                        // while the data source goes through a provider and is cast.
                        return new FeaturesRepository(SingletonCImpl.getFeaturesServerDao(singletonCImpl), SingletonCImpl.getFeaturesUserDao(singletonCImpl),
                                SingletonCImpl.getAppBuildConfig(singletonCImpl),
                                (FeaturesDataSource) SingletonCImpl.iFeaturesDataSource(singletonCImpl).get());
                    case 8:
                        return FeatureFlagsInternalModule_ProvideFeaturesDatabase$featureflags_releaseFactory.provideFeaturesDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 9:
                        // A fresh FeaturesLocalDataSource is built whenever this case runs and is
                        // wrapped by the module method. Nothing else in this switch shares it.
                        return FeatureFlagsInternalModule_ProvideFeatureDataSource$featureflags_releaseFactory.provideFeatureDataSource(new FeaturesLocalDataSource());
                    case 10:
                        return PreferenceStoreModule_Companion_ProvideMigrateToEncryptedPreferencesUtilFactory.provideMigrateToEncryptedPreferencesUtil(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 11:
                        return new TimeProviderImpl();
                    case 12:
                        // Both push-token bindings call instance methods on the component's
                        // PushTokenSubmissionWorkerModule, which is why the module object is
                        // passed in. The API itself is built over the authenticated Retrofit from
                        // getRetrofit.
                        return PushTokenSubmissionWorkerModule_SubmitCustomerPushTokenUseCaseFactory.provideSubmitCustomerPushTokenUseCase(SingletonCImpl.getPushTokenSubmissionWorkerModule(singletonCImpl),
                                (PushTokenApi) SingletonCImpl.getPushTokenApi(singletonCImpl).get());
                    case 13:
                        return PushTokenSubmissionWorkerModule_PushTokenApiFactory.providePushTokenApi(SingletonCImpl.getPushTokenSubmissionWorkerModule(singletonCImpl),
                                (Retrofit) SingletonCImpl.getRetrofit(singletonCImpl).get());
                    case 14:
                        // This builds the authenticated Retrofit. The argument list matches case
                        // 26 except for the second argument, which comes from the getOkHttpClient
                        // provider here. Keep the two lists in step, or the two Retrofits will
                        // parse and report errors differently. Every rest client built from
                        // getRetrofit shares this instance and its client.
                        return RestModule_ProvideRetrofitFactory.provideRetrofit(SingletonCImpl.getOkHttpBuilder(singletonCImpl),
                                (OkHttpClient) SingletonCImpl.getOkHttpClient(singletonCImpl).get(), SingletonCImpl.getRetrofitConverterFactory(singletonCImpl),
                                RestModule_ProvideRxJavaCallAdapterFactoryFactory.provideRxJavaCallAdapterFactory(), SingletonCImpl.getErrorHandlingCallAdapterFactory(singletonCImpl),
                                new ResultCallAdapterFactory(), SingletonCImpl.getAppBuildConfig(singletonCImpl));
                    case 15:
                        // ServerSettings reads the PreferenceStore and the config server
                        // environment provider. Building it therefore pulls in the whole chain of
                        // case 16: Resources, Gson, ApplicationId and CustomCipher.
                        return RestModule_ProvideServerSettingsFactory.provideServerSettings((PreferenceStore) SingletonCImpl.getPreferenceStore(singletonCImpl).get(),
                                (ConfigServerEnvironmentProvider) SingletonCImpl.getConfigServerEnvironmentProvider(singletonCImpl).get());
                    case 16:
                        // The environment provider needs Gson and a CustomCipher together with the
                        // ApplicationId, so changing how Gson is configured can also change how
                        // the environment provider reads its input.
                        return ServerEnvironmentModule_ProvideConfigServerEnvironmentProviderFactory.provideConfigServerEnvironmentProvider((Resources) SingletonCImpl.getResources(singletonCImpl)
                                .get(), (Gson) SingletonCImpl.getGson(singletonCImpl).get(), (ApplicationId) SingletonCImpl.getApplicationId(singletonCImpl).get(),
                                (CustomCipher) SingletonCImpl.getCustomCipher(singletonCImpl).get());
                    case 17:
                        // Gson combines the serialization factory with the checkout polymorphic
                        // adapter. The same Gson reaches the Retrofit converter (case 27), the
                        // local configuration loader (case 55), the environment provider (case 16)
                        // and the web analytics reporter (case 92), so all of them share these
                        // adapters.
                        return RestModule_ProvideGsonFactory.provideGson((SerializationFactory) SingletonCImpl.getSerializationFactory(singletonCImpl).get(),
                                (CheckoutPolymorphicTypeAdapter) SingletonCImpl.getCheckoutPolymorphicTypeAdapter(singletonCImpl).get());
                    case 18:
                        // A new ReferenceSerializationFactory is created on each call and handed
                        // to the module method. It is not fetched from another provider.
                        return RestModule_ProvideSerializationFactoryFactory.provideSerializationFactory(new ReferenceSerializationFactory());
                    case 19:
                        return new CheckoutPolymorphicTypeAdapter();
                    case 20:
                        return ServerEnvironmentModule_ProvideApplicationIdFactory.provideApplicationId();
                    case 21:
                        return ServerEnvironmentModule_ProvideCustomCipherFactory.provideCustomCipher();
                    case 22:
                        // The client gets the Authenticator resolved from getAuthenticator. OkHttp
                        // calls an Authenticator when a response asks for credentials. Requests
                        // through a client built without it are not retried with fresh
                        // credentials.
                        return NetworkModule_ProvideAuthenticatedOkHttpClientFactory.provideAuthenticatedOkHttpClient(singletonCImpl.okHttpClientBuilder(),
                                (Authenticator) SingletonCImpl.getAuthenticator(singletonCImpl).get());
                    case 23:
                        // Both authenticators are resolved with get() before the module method
                        // runs. Whichever one it returns, building this binding always builds
                        // both, along with their preference stores and listeners.
                        return NetworkModule_ProvideAuthenticatorFactory.provideAuthenticator(SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl),
                                (AccessTokenAuthenticator) SingletonCImpl.getAccessTokenAuthenticator(singletonCImpl).get(),
                                (Reauthenticator) SingletonCImpl.getReauthenticator(singletonCImpl).get());
                    case 24:
                        // The access-token authenticator holds the logout listener and the
                        // advertising banner repository. Their getters are called without get(),
                        // so they return the value itself, not a Provider.
                        return new AccessTokenAuthenticator((PreferenceStore) SingletonCImpl.getPreferenceStore(singletonCImpl).get(),
                                (EncryptedPreferenceStore) SingletonCImpl.getEncryptedPreferenceStore(singletonCImpl).get(),
                                SingletonCImpl.getAdvertisingBannerRepositoryImpl(singletonCImpl),
                                (LogoutListener) SingletonCImpl.getLogoutListener(singletonCImpl).get());
                    case 25:
                        // The login rest client uses the getLoginRetrofit provider, not
                        // getRetrofit, unlike the other rest clients in this switch.
                        return RestClientModule_ProvideLoginRestClientFactory.provideLoginRestClient((Retrofit) SingletonCImpl.getLoginRetrofit(singletonCImpl).get());
                    case 26:
                        // The only difference from case 14 is the client. okHttpClient(...) is
                        // called directly instead of through the getOkHttpClient provider.
                        // Converter, RxJava adapter, error-handling adapter,
                        // ResultCallAdapterFactory and build config are the same, so changes to
                        // one list belong in the other too.
                        return RestModule_ProvideUnauthenticatedRetrofitFactory.provideUnauthenticatedRetrofit(SingletonCImpl.getOkHttpBuilder(singletonCImpl),
                                SingletonCImpl.okHttpClient(singletonCImpl), SingletonCImpl.getRetrofitConverterFactory(singletonCImpl),
                                RestModule_ProvideRxJavaCallAdapterFactoryFactory.provideRxJavaCallAdapterFactory(), SingletonCImpl.getErrorHandlingCallAdapterFactory(singletonCImpl),
                                new ResultCallAdapterFactory(), SingletonCImpl.getAppBuildConfig(singletonCImpl));
                    case 27:
                        // The converter factory wraps the shared Gson, so any adapter added to
                        // case 17 affects every Retrofit built with this factory.
                        return RestModule_ProvideGsonConverterFactoryFactory.provideGsonConverterFactory((Gson) SingletonCImpl.getGson(singletonCImpl).get());
                    case 28:
                        return AppModule_ProvideContentResolverFactory.provideContentResolver(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 29:
                        return LoginListenerModule_ProvideLoginCompleteListenerFactory.provideLoginCompleteListener(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 30:
                        return AppModule_ProvideLogOutListenerFactory.provideLogOutListener(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 31:
                        // The Reauthenticator takes the same stores and logout listener as case
                        // 24, plus the reauthentication service, the time provider and the
                        // feature-flag use case. Argument order follows the constructor. The two
                        // stores differ in type, so a swap would not compile.
                        return new Reauthenticator((PreferenceStore) SingletonCImpl.getPreferenceStore(singletonCImpl).get(),
                                (EncryptedPreferenceStore) SingletonCImpl.getEncryptedPreferenceStore(singletonCImpl).get(),
                                (ReauthenticationService) SingletonCImpl.getReauthenticationService(singletonCImpl).get(),
                                (TimeProvider) SingletonCImpl.getTimeProvider(singletonCImpl).get(),
                                (LogoutListener) SingletonCImpl.getLogoutListener(singletonCImpl).get(),
                                SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), SingletonCImpl.getAdvertisingBannerRepositoryImpl(singletonCImpl));
                    case 32:
                        return new ReauthenticationService(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 33:
                        return new FetchComposablePageLayoutsWorker_AssistedFactory() {
                            @Override
                            public FetchComposablePageLayoutsWorker create(Context context, WorkerParameters params) {
                                return new FetchComposablePageLayoutsWorker(context, params,
                                        (FetchComposablePageLayoutsUseCase) SingletonCImpl.getFetchComposablePageLayoutsUseCase(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this))
                                        .get());
                            }
                        };
                    case 34:
                        // The layouts use case takes the repository and the feature-flag use case.
                        // A worker created through case 33 resolves this chain, repository and
                        // data sources included, when create() is called.
                        return new FetchComposablePageLayoutsUseCaseImpl((ComposablePageRepository) SingletonCImpl.getComposablePageRepository(singletonCImpl)
                                .get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
                    case 35:
                        // The repository combines the network and local composable-page sources
                        // with the coroutine dispatchers. The dispatchers are shared through a
                        // provider with the product, UI-config and consent bindings.
                        return new ComposablePageRepositoryImpl((ComposablePageNetworkDataSource) SingletonCImpl.getComposablePageNetworkDataSource(singletonCImpl)
                                .get(), (ComposablePageLocalDataSource) SingletonCImpl.getComposablePageLocalDataSource(singletonCImpl).get(),
                                (AppCoroutinesDispatchers) SingletonCImpl.getAppCoroutinesDispatchers(singletonCImpl).get());
                    case 36:
                        // A new ComposablePageMapper is created here. Likewise case 38 creates its
                        // own ComposablePageEntityMapper, so neither mapper is shared.
                        return new ComposablePageNetworkDataSourceImpl((ComposablePageRestClient) SingletonCImpl.getComposablePageRestClient(singletonCImpl)
                                .get(), new ComposablePageMapper());
                    case 37:
                        return ComposablePageRestClientModule_ProvideComposablePageRestClientFactory.provideComposablePageRestClient((Retrofit) SingletonCImpl.getRetrofit(singletonCImpl)
                                .get());
                    case 38:
                        return new ComposablePageLocalDataSourceImpl(SingletonCImpl.getComposablePageDao(singletonCImpl),
                                new ComposablePageEntityMapper());
                    case 39:
                        return ComposablePageDatabaseModule_ProvideComposablePageDatabaseFactory.provideComposablePageDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 40:
                        // This provides the dispatcher binding that the repositories, the product
                        // network source and the consent object receive as
                        // AppCoroutinesDispatchers.
                        return CoroutinesModule_ProvideCoroutineDispatcherFactory.provideCoroutineDispatcher();
                    case 41:
                        return new UpdateProductUIConfigsWorker_AssistedFactory() {
                            @Override
                            public UpdateProductUIConfigsWorker create(Context context, WorkerParameters params) {
                                // The use case comes from a direct static call on the component,
                                // not through a Provider and cast, unlike the worker factories
                                // that call get().
                                return new UpdateProductUIConfigsWorker(context, params,
                                        SingletonCImpl.updateProductUIConfigsUseCase(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this)));
                            }
                        };
                    case 42:
                        return new ProductUIConfigsRepositoryImpl((AppCoroutinesDispatchers) SingletonCImpl.getAppCoroutinesDispatchers(singletonCImpl).get(),
                                (ProductUiConfigsRestClient) SingletonCImpl.getProductUiConfigsRestClient(singletonCImpl).get(), new ProductUiConfigsMapper());
                    case 43:
                        return ProductUiConfigsModule_Companion_ProvideProductUiConfigsRestClientFactory.provideProductUiConfigsRestClient((Retrofit) SingletonCImpl.getRetrofit(singletonCImpl)
                                .get());
                    case 44:
                        return new UpdateTopTabsWorker_AssistedFactory() {
                            @Override
                            public UpdateTopTabsWorker create(Context context, WorkerParameters params) {
                                // Same pattern as case 41: the top-tabs use case comes from a
                                // direct call resolved inside create().
                                return new UpdateTopTabsWorker(context, params,
                                        SingletonCImpl.updateTopTabsUseCase(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this)));
                            }
                        };
                    case 45:
                        return TopTabsSettingsModule_ProvideTopTabsRestClientFactory.provideTopTabsRestClient((Retrofit) SingletonCImpl.getRetrofit(singletonCImpl)
                                .get());
                    case 46:
                        return TopTabsSettingsModule_ProvideTopTabsDatabaseFactory.provideTopTabsDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 47:
                        return new WebAnalyticsWorker_AssistedFactory() {
                            @Override
                            public WebAnalyticsWorker create(Context context, WorkerParameters params) {
                                // The web-analytics DAO comes straight from its getter, while the
                                // rest client, Crashlytics helper, preference store and time
                                // provider go through providers and are cast. All are resolved per
                                // create() call.
                                return new WebAnalyticsWorker(context, params,
                                        SingletonCImpl.getWebAnalyticsDao(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this)),
                                        (WebAnalyticsRestClient) SingletonCImpl.getWebAnalyticsRestClient(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this))
                                        .get(),
                                        (CrashlyticsUtil) SingletonCImpl.getCrashlyticsUtil(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this))
                                        .get(),
                                        (PreferenceStore) SingletonCImpl.getPreferenceStore(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this))
                                        .get(),
                                        (TimeProvider) SingletonCImpl.getTimeProvider(SwitchingProvider.getSingletonCImpl(SwitchingProvider.this))
                                        .get());
                            }
                        };
                    case 48:
                        return DatabaseModule_ProvideWebAnalyticsDatabaseFactory.provideWebAnalyticsDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 49:
                        return RestClientModule_ProvideWebAnalyticsRestClientFactory.provideWebAnalyticsRestClient((Retrofit) SingletonCImpl.getRetrofit(singletonCImpl)
                                .get());
                    case 50:
                        return new CrashlyticsUtil((FirebaseCrashlytics) SingletonCImpl.getFirebaseCrashlytics(singletonCImpl).get(),
                                (PreferenceStore) SingletonCImpl.getPreferenceStore(singletonCImpl).get(), SingletonCImpl.getAppBuildConfig(singletonCImpl));
                    case 51:
                        return AppModule_ProvideFirebaseCrashlyticsFactory.provideFirebaseCrashlytics();
                    case 52:
                        return new LocalTicketClerk((PreferenceStore) SingletonCImpl.getPreferenceStore(singletonCImpl).get(),
                                (TimeProvider) SingletonCImpl.getTimeProvider(singletonCImpl).get(), (Config) SingletonCImpl.getConfig(singletonCImpl).get());
                    case 53:
                        // ConfigImpl wraps the config source value directly. LocalTicketClerk
                        // (case 52) and the basket manager (case 73) receive this Config through
                        // the getConfig provider.
                        return new ConfigImpl(SingletonCImpl.getConfigSource(singletonCImpl));
                    case 54:
                        // The config repository depends on the logout dependency and the region
                        // change handler in addition to the local loader and rest client. Building
                        // it therefore also builds the region change context of case 62.
                        return new ConfigRepoImpl((LocalConfigurationLoader) SingletonCImpl.getLocalConfigurationLoader(singletonCImpl).get(),
                                (AppSchedulers) SingletonCImpl.getAppSchedulersProvider(singletonCImpl).get(),
                                (ConfigurationRestClient) SingletonCImpl.getConfigurationRestClient(singletonCImpl).get(), SingletonCImpl.getLogoutDependency(singletonCImpl),
                                (RegionChangeHandler) SingletonCImpl.getRegionChangeHandler(singletonCImpl).get(), SingletonCImpl.getConfigRepoFlags(singletonCImpl));
                    case 55:
                        // The local configuration loader parses with the shared Gson from case 17,
                        // so it follows any adapter change made there.
                        return ConfigModule_Companion_ProvideLocalConfigurationLoaderFactory.provideInstance((Resources) SingletonCImpl.getResources(singletonCImpl)
                                .get(), (Gson) SingletonCImpl.getGson(singletonCImpl).get());
                    case 56:
                        // The four Scheduler arguments share one type, so only position tells them
                        // apart. The order is interactive, io, computation, main thread. Swapping
                        // two still compiles and moves work onto the wrong thread.
                        return RxModule_ProvideAppSchedulersFactory.provideAppSchedulers((Scheduler) SingletonCImpl.getInteractiveScheduler(singletonCImpl).get(),
                                (Scheduler) SingletonCImpl.getIoScheduler(singletonCImpl).get(), (Scheduler) SingletonCImpl.getComputationScheduler(singletonCImpl).get(),
                                (Scheduler) SingletonCImpl.getMainThreadScheduler(singletonCImpl).get());
                    case 57:
                        // Each scheduler binding takes no arguments. Case 56 combines all four in
                        // a fixed order.
                        return RxModule_ProvideMainThreadSchedulerFactory.provideMainThreadScheduler();
                    case 58:
                        return RxModule_ProvideComputationSchedulerFactory.provideComputationScheduler();
                    case 59:
                        return RxModule_ProvideIoSchedulerFactory.provideIoScheduler();
                    case 60:
                        return RxModule_ProvideInteractiveSchedulerFactory.provideInteractiveScheduler();
                    case 61:
                        return RestClientModule_ProvideConfigurationRestClientFactory.provideConfigurationRestClient((Retrofit) SingletonCImpl.getRetrofit(singletonCImpl)
                                .get());
                    case 62:
                        // The region change handler is built from the region change context value
                        // directly, with no Provider lookup.
                        return AppModule_ProvideRegionChangeHandlerFactory.provideRegionChangeHandler(SingletonCImpl.getRegionChangeContext(singletonCImpl));
                    case 63:
                        return FirebaseAnalyticsModule_Companion_ProvideFirebaseAnalyticsFactory.provideFirebaseAnalytics(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                                SingletonCImpl.getAppBuildConfig(singletonCImpl));
                    case 64:
                        return new CommunicationsBlockRepository((AppSchedulers) SingletonCImpl.getAppSchedulersProvider(singletonCImpl).get(),
                                (CommunicationsBlockDataSource) SingletonCImpl.getCommunicationsBlockDataSource(singletonCImpl).get());
                    case 65:
                        return new CommunicationsBlockDataSource((CommunicationsBlockRestClient) SingletonCImpl.getCommunicationsBlockRestClient(singletonCImpl)
                                .get(), SingletonCImpl.getCommunicationsBlockMapper(singletonCImpl));
                    case 66:
                        return RestClientModule_ProvideCommunicationsBlockClientFactory.provideCommunicationsBlockClient((Retrofit) SingletonCImpl.getRetrofit(singletonCImpl)
                                .get());
                    case 67:
                        return new UriParser();
                    case 68:
                        // Feature sync takes the logout dependency, the features rest client, the
                        // schedulers and the FeaturesRepository provider of case 7. The
                        // user-services loader in case 72 reaches it through a provider.
                        return new SyncFeaturesWithServerUseCaseImpl(SingletonCImpl.getLogoutDependency(singletonCImpl),
                                (FeaturesRestClient) SingletonCImpl.getFeaturesRestClient(singletonCImpl).get(),
                                (AppSchedulers) SingletonCImpl.getAppSchedulersProvider(singletonCImpl).get(),
                                (FeaturesRepository) SingletonCImpl.getFeaturesRepositoryProvider(singletonCImpl).get());
                    case 69:
                        return FeatureFlagsInternalModule_ProvideFeaturesRestClient$featureflags_releaseFactory.provideFeaturesRestClient((Retrofit) SingletonCImpl.getRetrofit(singletonCImpl)
                                .get());
                    case 70:
                        return DatabaseModule_ProvideConfigCacheDatabaseFactory.provideConfigCacheDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 71:
                        return UserServiceLoaderModule_ProvideUserServicesLoaderFactory.provideUserServicesLoader((UserServicesLoaderImpl) SingletonCImpl.getUserServicesLoaderImpl(singletonCImpl)
                                .get());
                    case 72:
                        // The user-services loader pulls in the config repository, the basket
                        // manager and feature sync. Resolving it builds all three chains,
                        // including everything case 73 needs.
                        return new UserServicesLoaderImpl((PreferenceStore) SingletonCImpl.getPreferenceStore(singletonCImpl).get(),
                                (ConfigRepo) SingletonCImpl.getConfigRepo(singletonCImpl).get(), (BasketManager) SingletonCImpl.getBasketManager(singletonCImpl).get(),
                                SingletonCImpl.getBasketFeatureFlags(singletonCImpl),
                                (SyncFeaturesWithServerUseCase) SingletonCImpl.getSyncFeaturesWithServerUseCase(singletonCImpl).get());
                    case 73:
                        // Two RestrictionGroupRepository values are passed next to each other:
                        // first from getRestrictionGroupRepository, then from
                        // getSecondaryRestrictionGroupRepository. They share a type, so swapping
                        // them still compiles but swaps their roles inside the basket manager.
                        return BasketModule_ProvideBasketManagerFactory.provideBasketManager((BasketRepository) SingletonCImpl.getBasketRepository(singletonCImpl).get(),
                                (OrderEditRestClient) SingletonCImpl.getOrderEditRestClient(singletonCImpl).get(),
                                (AppSchedulers) SingletonCImpl.getAppSchedulersProvider(singletonCImpl).get(),
                                (AppCoroutinesDispatchers) SingletonCImpl.getAppCoroutinesDispatchers(singletonCImpl).get(), SingletonCImpl.getProductRepository(singletonCImpl),
                                (RestrictionGroupRepository) SingletonCImpl.getRestrictionGroupRepository(singletonCImpl).get(),
                                (RestrictionGroupRepository) SingletonCImpl.getSecondaryRestrictionGroupRepository(singletonCImpl).get(),
                                SingletonCImpl.getBasketAnalyticsHandler(singletonCImpl), SingletonCImpl.getICheckoutRepository(singletonCImpl),
                                SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), (Config) SingletonCImpl.getConfig(singletonCImpl).get(),
                                GlobalScopeModule_ProvideGlobalScopeFactory.provideGlobalScope(), SingletonCImpl.getActiveSubscriptionUseCase(singletonCImpl));
                    case 74:
                        // The active basket repository takes basket and cart data stores along
                        // with their mappers and the feature-flag use case. The BasketMapper and
                        // CartMapper arguments sit in alternating positions and differ in type.
                        return BasketModule_ProvideActiveBasketRepositoryFactory.provideActiveBasketRepository(SingletonCImpl.getActiveBasketDataStore(singletonCImpl),
                                (BasketMapper) SingletonCImpl.getBasketMapper(singletonCImpl).get(), SingletonCImpl.getActiveCartDataStore(singletonCImpl),
                                (CartMapper) SingletonCImpl.getCartToBasketMapper(singletonCImpl).get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
                    case 75:
                        return RestClientModule_ProvideBasketRestClientFactory.provideBasketRestClient((Retrofit) SingletonCImpl.getRetrofit(singletonCImpl).get());
                    case 76:
                        // OrderSummaryDtoMapper and CommonBasketMapper are fetched through
                        // providers. CollectionPointDetailsDtoMapper is created new for this
                        // mapper only.
                        return new BasketMapperImpl((OrderSummaryDtoMapper) SingletonCImpl.getOrderSummaryDtoMapper(singletonCImpl).get(),
                                (CommonBasketMapper) SingletonCImpl.getCommonBasketMapper(singletonCImpl).get(), new CollectionPointDetailsDtoMapper());
                    case 77:
                        return new OrderSummaryDtoMapper();
                    case 78:
                        // All three helper mappers are created new here. Case 80 builds its own
                        // TimeWindowDtoMapper and OnDemandPropertiesDtoMapper as well, so the
                        // instances are not shared.
                        return new CommonBasketMapperImpl(new LoyaltyAmountDtoMapper(), new TimeWindowDtoMapper(),
                                new OnDemandPropertiesDtoMapper());
                    case 79:
                        return RestClientModule_ProvideCartRestClientFactory.provideCartRestClient((Retrofit) SingletonCImpl.getRetrofit(singletonCImpl).get());
                    case 80:
                        // The cart mapper shares the OrderSummaryDtoMapper and ProductDtoMapper
                        // providers with cases 76 and 86. The time-window and on-demand mappers
                        // are new instances.
                        return new CartMapperImpl((OrderSummaryDtoMapper) SingletonCImpl.getOrderSummaryDtoMapper(singletonCImpl).get(),
                                SingletonCImpl.getCartProductDtoMapper(singletonCImpl), (ProductDtoMapper) SingletonCImpl.getProductDtoMapper(singletonCImpl).get(),
                                new TimeWindowDtoMapper(), new OnDemandPropertiesDtoMapper());
                    case 81:
                        // The promotion and icon mappers come from providers shared with cases 88
                        // and 89. RegularMapperImpl and ReferencePriceMapperImpl are created new
                        // for each product mapper.
                        return new ProductDtoMapperImpl((ProductPromotionDtoMapper) SingletonCImpl.getProductPromotionDtoMapper(singletonCImpl).get(),
                                (ProductIconDtoMapper) SingletonCImpl.getProductIconDtoMapper(singletonCImpl).get(), new RegularMapperImpl(),
                                SingletonCImpl.getPriceMapper(singletonCImpl), new ReferencePriceMapperImpl());
                    case 82:
                        return new ProductPromotionDtoMapper();
                    case 83:
                        return new ProductIconDtoMapper();
                    case 84:
                        return RestClientModule_ProvideOrderEditRestClientFactory.provideOrderEditRestClient((Retrofit) SingletonCImpl.getRetrofit(singletonCImpl)
                                .get());
                    case 85:
                        return new ProductRepositoryImpl((ProductNetworkDataSource) SingletonCImpl.getProductNetworkDataSource(singletonCImpl).get());
                    case 86:
                        // The network data source takes three product mappers of different types:
                        // ProductDetailsMapper, ProductDtoMapper and ProductItemMapper. It also
                        // takes the shared dispatchers.
                        return new ProductNetworkDataSource((ProductItemsRestClient) SingletonCImpl.getProductItemsRestClient(singletonCImpl).get(),
                                (ProductDetailsMapper) SingletonCImpl.getProductDetailsMapper(singletonCImpl).get(),
                                (ProductDtoMapper) SingletonCImpl.getProductDtoMapper(singletonCImpl).get(),
                                (ProductItemMapper) SingletonCImpl.getProductItemMapper(singletonCImpl).get(),
                                (AppCoroutinesDispatchers) SingletonCImpl.getAppCoroutinesDispatchers(singletonCImpl).get());
                    case 87:
                        return RestClientModule_ProvideProductItemsRestClientFactory.provideProductItemsRestClient((Retrofit) SingletonCImpl.getRetrofit(singletonCImpl)
                                .get());
                    case 88:
                        return new ProductDetailsMapper((ProductDtoMapper) SingletonCImpl.getProductDtoMapper(singletonCImpl).get(),
                                (ProductPromotionDtoMapper) SingletonCImpl.getProductPromotionDtoMapper(singletonCImpl).get());
                    case 89:
                        // This mapper builds its own ReferencePriceMapperImpl,
                        // GuaranteedProductLifeMapper and RegularMapperImpl. The price mapper
                        // comes directly from its getter.
                        return new ProductItemMapperImpl(SingletonCImpl.getPriceMapper(singletonCImpl), new ReferencePriceMapperImpl(),
                                (ProductPromotionDtoMapper) SingletonCImpl.getProductPromotionDtoMapper(singletonCImpl).get(),
                                new GuaranteedProductLifeMapper(), new RegularMapperImpl(),
                                (ProductIconDtoMapper) SingletonCImpl.getProductIconDtoMapper(singletonCImpl).get());
                    case 90:
                        return new RestrictionGroupRepositoryImpl();
                    case 91:
                        // The analytics manager gets both the analytics time provider and the time
                        // store, the current basket use case, and the session, device and
                        // page-view identifiers. Building it therefore also builds the basket use
                        // case chain.
                        return AnalyticsModule_ProvideAnalyticsManagerFactory.provideAnalyticsManager(SingletonCImpl.getCommonSet(singletonCImpl),
                                (CommonEventDataProvider) SingletonCImpl.getCommonEventDataProvider(singletonCImpl).get(), SingletonCImpl.getAnalyticsTimeProvider(singletonCImpl),
                                (GetCurrentBasketUseCase) SingletonCImpl.getGetCurrentBasketUseCase(singletonCImpl).get(), SingletonCImpl.getAnalyticsTimeStore(singletonCImpl),
                                (AnalyticsSessionIdProvider) SingletonCImpl.getAnalyticsSessionIdProvider(singletonCImpl).get(),
                                (DeviceIdentifier) SingletonCImpl.getDeviceIdentifier(singletonCImpl).get(),
                                (PageViewIdHolder) SingletonCImpl.getPageViewIdHolder(singletonCImpl).get(), (UuidProvider) SingletonCImpl.getUuidProvider(singletonCImpl).get(),
                                SingletonCImpl.basketToPageAttributesEventMapper(singletonCImpl));
                    case 92:
                        // The reporter gets the user consent binding from case 97 together with
                        // the consent flags and store. Events pass through the same Gson,
                        // schedulers and preference store as the rest of the app.
                        return WebAnalyticsWorkerModule_ProvideWebAnalyticsReporterFactory.proxyProvideWebAnalyticsReporter(SingletonCImpl.getWebAnalyticsDao(singletonCImpl),
                                (AppSchedulers) SingletonCImpl.getAppSchedulersProvider(singletonCImpl).get(), (Gson) SingletonCImpl.getGson(singletonCImpl).get(),
                                (PreferenceStore) SingletonCImpl.getPreferenceStore(singletonCImpl).get(),
                                (ServerSettings) SingletonCImpl.getServerSettings(singletonCImpl).get(),
                                (AnalyticsTaskBuilder) SingletonCImpl.getAnalyticsTaskBuilder(singletonCImpl).get(),
                                (UserConsent) SingletonCImpl.getUserConsent(singletonCImpl).get(), SingletonCImpl.getUserConsentFlags(singletonCImpl),
                                SingletonCImpl.getUserConsentStore(singletonCImpl));
                    case 93:
                        // The task builder needs WorkManager (case 94) and the two builder
                        // factories (cases 95 and 96). They are resolved through providers, so
                        // WorkManager comes from the application Context.
                        return AppModule_AnalyticsTaskBuilderFactory.provideAnalyticsTaskBuilder((WorkManager) SingletonCImpl.getWorkManager(singletonCImpl).get(),
                                (PreferenceStore) SingletonCImpl.getPreferenceStore(singletonCImpl).get(), (TimeProvider) SingletonCImpl.getTimeProvider(singletonCImpl).get(),
                                (ConstraintsBuilderFactory) SingletonCImpl.getConstraintsBuilderFactory(singletonCImpl).get(),
                                (OneTimeWorkRequestBuilderFactory) SingletonCImpl.getOneTimeWorkRequestBuilderFactory(singletonCImpl).get());
                    case 94:
                        return WorkManagerModule_WorkManagerFactory.provideWorkManager(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 95:
                        return AppModule_ConstraintsBuilderFactoryFactory.provideConstraintsBuilderFactory();
                    case 96:
                        return AppModule_OneTimeWorkRequestBuilderFactoryFactory.provideOneTimeWorkRequestBuilderFactory();
                    case 97:
                        return ConsentModule_ProvideUserConsentFactory.provideUserConsent((OneTrustUserConsent) SingletonCImpl.getOneTrustUserConsent(singletonCImpl)
                                .get());
                    case 98:
                        // The OneTrust consent object takes the headless SDK, the application
                        // Context, Resources, a new OneTrustInitializer and the shared coroutine
                        // dispatchers. The initializer is not shared with any other binding.
                        return new OneTrustUserConsent((OTPublishersHeadlessSDK) SingletonCImpl.getOTPublishersHeadlessSDK(singletonCImpl).get(),
                                ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                                (Resources) SingletonCImpl.getResources(singletonCImpl).get(), new OneTrustInitializer(),
                                (AppCoroutinesDispatchers) SingletonCImpl.getAppCoroutinesDispatchers(singletonCImpl).get());
                    case 99:
                        return OneTrustModule_ProvideOTPublishersSDKFactory.provideOTPublishersSDK(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    // An id with no case stops here with an AssertionError that carries the id.
                    // Returning null instead would let a casting caller carry on with nothing. Any
                    // new binding needs its own case above this line.
                    default:
                        throw new AssertionError(id);
                }
            }
        }
    }
}
