package com.renmero.mobile.android;
import com.renmero.mobile.android.analytics.reporters.experiment.ExperimentReporterModule;
import com.renmero.mobile.android.di.ExperimentModule;
import com.renmero.mobile.android.feature.checkout.inappreview.di.RatingRepositoryModule;
import com.renmero.mobile.android.performance.FirebasePerformanceModule;
import com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker.PushTokenSubmissionWorkerModule;
import com.renmero.mobile.android.service.push.internal.pushservice.PushServiceModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Entry point for building the application-wide component. The class is final and exposes only a
 * static factory, so every component instance is obtained through Builder.build().
 */
@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {
    /**
     * Each call returns a fresh Builder, so modules set on one builder never leak into a component
     * built from another.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Collects the seven modules passed to SingletonCImpl. Only ApplicationContextModule has a
     * setter and is required. The other six are public fields that may be assigned directly before
     * build(); any left null are filled with a default instance.
     */
    public static final class Builder {
        /**
         * Required: build() throws if this is still null when called.
         */
        public ApplicationContextModule applicationContextModule;

        /**
         * Optional: if null at build() time, replaced with new ExperimentModule().
         */
        public ExperimentModule experimentModule;

        /**
         * Optional: if null at build() time, replaced with new FirebasePerformanceModule().
         */
        public FirebasePerformanceModule firebasePerformanceModule;

        /**
         * Optional: if null at build() time, replaced with new ExperimentReporterModule().
         */
        public ExperimentReporterModule experimentReporterModule;

        /**
         * Optional: if null at build() time, replaced with new PushServiceModule().
         */
        public PushServiceModule pushServiceModule;

        /**
         * Optional: if null at build() time, replaced with new PushTokenSubmissionWorkerModule().
         */
        public PushTokenSubmissionWorkerModule pushTokenSubmissionWorkerModule;

        /**
         * Optional: if null at build() time, replaced with new RatingRepositoryModule().
         */
        public RatingRepositoryModule ratingRepositoryModule;

        public Builder() {
        }

        /**
         * Returns this so calls can be chained, for example
         * builder().setApplicationContextModule(m).build(). Calling it again replaces the earlier
         * module; only the last value set before build() is used.
         */
        public Builder setApplicationContextModule(ApplicationContextModule applicationContextModule) {
            // The argument is stored as returned by Preconditions.b rather than assigned directly.
            this.applicationContextModule = Preconditions.b(applicationContextModule);
            return this;
        }

        /**
         * Produces the component. The required-module check runs before any default module is
         * created, so a builder missing ApplicationContextModule fails without allocating the
         * optional modules. Defaults are written back into the builder's own fields. A second
         * build() on the same builder therefore finds them non-null and hands the same module
         * instances to the second component, instead of creating new ones.
         */
        public ShoppingApplication_HiltComponents.SingletonC build() {
            // Throws IllegalStateException when applicationContextModule is null, which happens
            // when the setter was never called and the field was not assigned directly. Nothing
            // after this line runs in that case.
            Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
            // Each null check below only fills gaps; a module assigned to the field beforehand is
            // kept as is and is not replaced.
            if (experimentModule == null) {
                this.experimentModule = new ExperimentModule();
            }
            if (firebasePerformanceModule == null) {
                this.firebasePerformanceModule = new FirebasePerformanceModule();
            }
            if (experimentReporterModule == null) {
                this.experimentReporterModule = new ExperimentReporterModule();
            }
            if (pushServiceModule == null) {
                this.pushServiceModule = new PushServiceModule();
            }
            if (pushTokenSubmissionWorkerModule == null) {
                this.pushTokenSubmissionWorkerModule = new PushTokenSubmissionWorkerModule();
            }
            if (ratingRepositoryModule == null) {
                this.ratingRepositoryModule = new RatingRepositoryModule();
            }
            // Argument order: context, experiment, firebase performance, experiment reporter, push
            // service, push token worker, rating repository. Every parameter has a different
            // module type, so reordering these arguments without reordering the constructor fails
            // to compile rather than silently swapping modules. The result is returned as the
            // SingletonC supertype, so callers see only that type's members.
            return new SingletonCImpl(applicationContextModule, experimentModule, firebasePerformanceModule, experimentReporterModule, pushServiceModule, pushTokenSubmissionWorkerModule, ratingRepositoryModule);
        }
    }

    /**
     * The singleton-scoped component. It is a static nested class, so it needs no instance of the
     * outer class and can be created only from the module references the Builder supplies.
     */
    public static final class SingletonCImpl extends ShoppingApplication_HiltComponents.SingletonC {
        /**
         * The seven module fields are final. Each component keeps exactly the module instances it
         * was built with, and later changes to the Builder's fields do not reach an existing
         * component.
         */
        public final ApplicationContextModule applicationContextModule;

        /**
         * Self-reference assigned during field initialisation, before the constructor body runs.
         * It always points to this same instance and is never another component.
         */
        public final SingletonCImpl singletonComponent = this;

        public final PushTokenSubmissionWorkerModule pushTokenSubmissionWorkerModule;

        public final ExperimentReporterModule experimentReporterModule;

        public final ExperimentModule experimentModule;

        public final PushServiceModule pushServiceModule;

        public final FirebasePerformanceModule firebasePerformanceModule;

        public final RatingRepositoryModule ratingRepositoryModule;

        /**
         * Every Provider field below is public, non-final and declared with the raw Provider type.
         * Each holds null until something assigns it, so reading one first gives null. get() on a
         * raw Provider returns Object, so callers must cast to the bound type. Because the fields
         * are not final, reassigning one after construction changes what every later reader of
         * that field receives.
         */
        public Provider serverSettings;

        public Provider crashlyticsUtilProvider;

        public Provider currentDeviceProvider;

        public Provider dateAndTimeFormatterProvider;

        public Provider productItemsRestClient;

        public Provider submitCustomerPushTokenUseCase;

        public Provider recipesToRecipeDetailsNavigatorProvider;

        /**
         * Numbered fields are separate slots. The number in the name gives no order of assignment
         * or use, and the numbering in declaration order is not sequential.
         */
        public Provider dependencyProvider127;

        public Provider slotBookingRepository;

        public Provider paymentsRepositoryProvider;

        public Provider dependencyProvider1;

        public Provider loyaltyInfoConverter;

        public Provider gsonConverterFactory;

        public Provider customerPushTokenSubmissionWorkerRequestFactoryProvider;

        public Provider paymentInfoDtoMapperProvider;

        public Provider dependencyProvider2;

        public Provider permissionHandler;

        public Provider checkoutWalkNavigatorProvider;

        public Provider dependencyProvider3;

        public Provider featureFlagsDependencyProvider;

        public Provider dependencyProvider4;

        public Provider regularMapper;

        public Provider dependencyProvider5;

        public Provider homeRestClientProvider;

        public Provider dependencyProvider6;

        public Provider configCacheDatabase;

        public Provider basketManager;

        public Provider downloadManagerProvider;

        public Provider productUiConfigsRestClient;

        public Provider dependencyProvider7;

        public Provider okHttpBuilder;

        public Provider featuresDataSourceFlags;

        public Provider staticContentDtoProvider;

        public Provider dependencyProvider8;

        public Provider storeProvider;

        public Provider dependencyProvider9;

        public Provider loginRestClient;

        public Provider configRepo;

        public Provider productDetailsMapper;

        public Provider dependencyProvider10;

        public Provider clickAndCollectAddressNavigatorProvider;

        public Provider deliveryChannelNavigatorProvider;

        public Provider basketSyncDispatcher;

        public Provider featuresDefaults;

        public Provider listActionsDependencyProvider;

        public Provider searchSettingsProvider;

        public Provider storeSelectorDependencyProvider;

        public Provider dependencyProvider11;

        public Provider contentResolver;

        public Provider deliveryMapperProvider;

        public Provider productIconDtoMapper;

        public Provider dynamicListUpdateFlowUseCaseProvider;

        public Provider dependencyProvider12;

        public Provider reauthenticator;

        public Provider recipeToHomeNavigationNavigatorProvider;

        public Provider firebaseAnalyticsReporterProvider;

        public Provider placedOrderRepository;

        public Provider searchTrackingProvider;

        public Provider storeSelectorProvider;

        public Provider dependencyProvider13;

        public Provider commonBasketMapper;

        public Provider config;

        public Provider orderSummaryDtoMapper;

        public Provider encryptedPreferenceStoreProvider;

        public Provider deliveryAddressNavigatorProvider;

        public Provider deliveryPassWebNavigatorProvider;

        public Provider basketLauncherProvider;

        public Provider facebookProvider;

        public Provider listDialogDependencyProvider;

        public Provider dependencyProvider14;

        public Provider switchEnvironmentDependencyProvider;

        public Provider calculateNotificationDelayUseCaseProvider;

        public Provider composablePageLocalDataSource;

        public Provider dependencyProvider15;

        public Provider moneyPresentationFormatter;

        public Provider experimentLoggerProvider;

        public Provider dependencyProvider16;

        public Provider requestIdProviderProvider;

        public Provider analyticsEventScope;

        public Provider addAddressMapDataSourceProvider;

        public Provider dependencyProvider17;

        public Provider recipesRestClient;

        public Provider syncFeaturesServiceLoaderProvider;

        public Provider retailerRegionRestClientProvider;

        public Provider composablePageNetworkDataSource;

        public Provider internalPushModuleDependencyProvider;

        public Provider externalOrderDetailsDtoMapperProvider;

        public Provider experimentRestClientProvider;

        public Provider regionChangeHandler;

        public Provider deliveryPassSettingsNavigatorProvider;

        public Provider dependencyProvider18;

        public Provider basketGlobalScope;

        public Provider basketRestrictionProvider;

        public Provider saveAndShareOperationDoneMemoryStorageImplProvider;

        public Provider dependencyProvider19;

        public Provider retailerRegionRepository;

        public Provider composablePageRepository;

        public Provider basketRestClient;

        public Provider productRepository;

        public Provider userServicesLoaderProvider;

        public Provider dependencyProvider20;

        public Provider responsiveAdBannerDtoMapperProvider;

        public Provider selfServiceRefundNavigatorProvider;

        public Provider dependencyProvider128;

        public Provider slotsFormatterProvider;

        public Provider dependencyProvider21;

        public Provider updateProductUiConfigsWorker;

        public Provider serviceLoaderProvider;

        public Provider configProvider;

        public Provider experimentModuleContextProvider;

        public Provider productPromotionDtoMapper;

        public Provider dependencyProvider22;

        public Provider resourcesProvider;

        public Provider reviewTranslationDtoMapperProvider;

        public Provider dependencyProvider23;

        public Provider dependencyProvider129;

        public Provider loginContextProvider;

        public Provider searchSortProvider;

        public Provider dependencyProvider24;

        public Provider cancelledOrderCheckoutEventMapper;

        public Provider experimentReporterContextProvider;

        public Provider productReviewRepositoryProvider;

        public Provider featuresDataSource;

        public Provider retrofitProvider;

        public Provider richTextStringToHtmlMapperProvider;

        public Provider browseCategoriesDependencyProvider;

        public Provider dependencyProvider130;

        public Provider tempStateStorePreferencesProvider;

        public Provider dependencyProvider25;

        public Provider updateTopTabsWorker;

        public Provider cartVouchersRepository;

        public Provider cutoffSchedulerFactoryProvider;

        public Provider dependencyProvider26;

        public Provider cutoffWarner;

        public Provider autocompleteAddressNavigatorProvider;

        public Provider failedPaymentsDialogNavigatorProvider;

        public Provider addAddressMapStorageProvider;

        public Provider dependencyProvider131;

        public Provider dependencyProvider27;

        public Provider ratingPreferencesProvider;

        public Provider searchRestClient;

        public Provider cataloguePromotionUriParser;

        /**
         * Separate from retrofitProvider; each field must be assigned on its own, and setting one
         * leaves the other unchanged.
         */
        public Provider retrofit;

        public Provider alternatePronunciationFactoryProvider;

        public Provider dependencyProvider28;

        public Provider cutoffAnalyticsPublisher;

        public Provider screenSizeProvider;

        public Provider dependencyProvider29;

        public Provider settingToDeveloperOptNavigatorProvider;

        public Provider dependencyProvider132;

        public Provider dependencyProvider30;

        public Provider searchHistoryDatabase;

        public Provider searchResultDtoMapper;

        public Provider paymentProviderDtoMapper;

        public Provider dynamicProductUpdateObserverProvider;

        public Provider basketMapper;

        public Provider productsAdBannerDtoMapperProvider;

        public Provider financingPlansRestClientProvider;

        public Provider mapAddressNavigatorProvider;

        public Provider customerInformationListNavigatorProvider;

        public Provider menuCampaignsDataSourceProvider;

        public Provider dependencyProvider133;

        public Provider checkoutDependencyProvider;

        public Provider searchSuggestionsRestClient;

        public Provider screenSizeForFeaturedProductsProvider;

        public Provider dependencyProvider31;

        public Provider dynamicRegularUpdateFlowUseCaseProvider;

        public Provider cartRestClient;

        public Provider dependencyProvider32;

        public Provider firebaseCrashlytics;

        public Provider dependencyProvider33;

        public Provider slotBookingRepositoryProvider;

        public Provider settingToOrderNavigatorProvider;

        public Provider externalUriService;

        public Provider dependencyProvider34;

        public Provider dependencyProvider35;

        public Provider paymentWidgetCardMapperProvider;

        public Provider dependencyProvider36;

        public Provider customerPushTokenSubmissionWorkerProvider;

        public Provider v2OrderFactoryProvider;

        public Provider basketRepository;

        public Provider performanceMeterProvider;

        /**
         * Separate from the serverSettings field; each must be assigned on its own, and setting
         * one leaves the other unchanged.
         */
        public Provider serverSettingsProvider;

        public Provider missingItemsFragmentNavigatorProvider;

        public Provider dependencyProvider37;

        public Provider behaviorSubjectProvider;

        public Provider updateVersionDependencyProvider;

        public Provider smartSearchTracker;

        public Provider walletNavigatorDependencyProvider;

        public Provider dependencyProvider38;

        public Provider fetchComposablePageLayoutsUseCase;

        public Provider deliveryFactoryProvider;

        public Provider dependencyProvider39;

        public Provider firebasePerformanceProvider;

        public Provider dependencyProvider40;

        public Provider smartSearchTrackerProvider;

        public Provider settingToFeatureFlagNavigatorProvider;

        public Provider dependencyProvider41;

        public Provider facebookDependencyProvider;

        public Provider productTextFormatterProvider;

        public Provider dependencyProvider42;

        public Provider dependencyProvider43;

        public Provider dependencyProvider44;

        public Provider addressFactoryProvider;

        public Provider v2OrdersMapperProvider;

        public Provider lazyProvider;

        public Provider autocompleteSearchNavigatorProvider;

        public Provider missingItemsBasketNavigatorProvider;

        public Provider dependencyProvider45;

        public Provider productAlternativesUseCaseProvider;

        public Provider dateTimeDependencyProvider;

        public Provider basketFeatureFlags;

        public Provider userConsentFlags;

        public Provider chuckerInterceptor;

        public Provider dependencyProvider46;

        public Provider productDtoMapper;

        public Provider advertisingBannerRestClientProvider;

        public Provider listProvider;

        public Provider dependencyProvider47;

        public Provider statusMapperProvider;

        public Provider settingToSwitchEnvironmentNavigatorProvider;

        public Provider dependencyProvider48;

        public Provider shoppingNavigatorArgsProvider;

        public Provider basketManagerServiceLoaderProvider;

        public Provider abandonedBasketNotificationIdProvider;

        public Provider clearRecipeSearchHistoryUseCaseProvider;

        public Provider application;

        public Provider featuresRepository;

        public Provider analyticsManagerProvider;

        public Provider pushNotificationEventReporterProvider;

        public Provider cncLocationsMapNavigatorProvider;

        public Provider sendEmailBottomSheetNavigatorProvider;

        public Provider dependencyProvider49;

        public Provider dependencyProvider50;

        public Provider userConsentStore;

        public Provider dependencyProvider51;

        public Provider abandonedBasketNotificationSchedulerProvider;

        public Provider dependencyProvider52;

        public Provider cartMapper;

        public Provider analyticsRestClientProvider;

        public Provider navigateWithBackStackPendingIntentFactoryProvider;

        public Provider dependencyProvider53;

        public Provider submitPushTokenUseCase;

        public Provider settingToAccountSettingNavigatorProvider;

        public Provider filterGroupMapper;

        public Provider dependencyProvider54;

        public Provider refreshCommunicationsServiceLoaderProvider;

        public Provider abandonedBasketNotificationTaskBuilderProvider;

        public Provider dependencyProvider55;

        /**
         * Separate from basketRepository; the suffix only keeps the two field names distinct, and
         * each must be assigned on its own.
         */
        public Provider basketRepository2;

        public Provider addressFactory;

        public Provider cutoffAnalyticsMessageReporter;

        public Provider authenticationNavigatorProvider;

        public Provider menuCampaignNavigatorProvider;

        public Provider cartProductDtoMapper;

        public Provider dependencyProvider56;

        public Provider consentedStoreDependencyProvider;

        public Provider advertisingBannerRepositoryImpl;

        public Provider accountSettingsNavigatorProvider;

        public Provider appCoroutinesDispatchers;

        public Provider firebaseMessagingProvider;

        public Provider appSchedulersProvider;

        public Provider pageViewEventReporterHelper;

        /**
         * Separate from smartSearchTrackerProvider and smartSearchTracker; each of the three
         * fields must be assigned on its own.
         */
        public Provider smartSearchTrackerProvider2;

        public Provider internalPushModuleTopicProvider;

        public Provider commonEventDataDependencyProvider;

        public Provider dependencyProvider57;

        public Provider preferenceStoreFile;

        public Provider regionChangeContext;

        public Provider activeBasketDataSourceProvider;

        public Provider pageViewIdHolder;

        public Provider firebasePerformanceMeterProvider;

        public Provider applicationId;

        public Provider gson;

        public Provider basketNavigatorProvider;

        public Provider notificationsIncentiveNavigatorProvider;

        public Provider searchResultsStateProvider;

        public Provider dependencyProvider58;

        public Provider dependencyProvider59;

        public Provider regularsDependencyProvider;

        public Provider activeCartDataSourceProvider;

        public Provider dependencyProvider60;

        public Provider firebasePerformanceDependencyProvider;

        public Provider areaRestClientProvider;

        public Provider enqueuesUpdateProductUIConfigsProvider;

        public Provider staticContentRestClientProvider;

        public Provider syncFeaturesWithServerUseCase;

        public Provider communicationsBlockMapper;

        public Provider analyticsTimeStore;

        public Provider dependencyProvider61;

        public Provider uriAnalyticsParser;

        public Provider addBillingAddressUseCaseProvider;

        public Provider productDtoMapperProvider;

        public Provider getCurrentBasketUseCaseProvider;

        public Provider okHttpClient;

        public Provider dependencyProvider62;

        public Provider bulkQuickAddBottomSheetNavigatorProvider;

        public Provider orderDetailsToOrdersNavigatorProvider;

        public Provider composablePageDao;

        public Provider logoutDependencyProvider;

        public Provider dependencyProvider63;

        public Provider dependencyProvider64;

        public Provider addPromotionResultDtoMapperProvider;

        public Provider dependencyProvider125;

        public Provider dependencyProvider126;

        public Provider dependencyProvider65;

        public Provider dependencyProvider66;

        public Provider authenticator;

        public Provider enqueuesFetchComposablePageLayoutsUseCaseProvider;

        public Provider dependencyProvider67;

        public Provider dependencyProvider68;

        public Provider configRepoFlags;

        public Provider analyticsTimeProvider;

        public Provider dependencyProvider69;

        public Provider logoutDependencyTwoProvider;

        public Provider addShoppingListToBasketResultMapper;

        public Provider fetchComposablePageLayoutsWorkerProvider;

        public Provider getsFirebaseMessagingTokenProvider;

        /**
         * Separate from basketManager; each field holds its own Provider.
         */
        public Provider basketManagerProvider;

        public Provider mainThreadScheduler;

        public Provider instantShopToBasketNavigatorProvider;

        public Provider orderDetailsToProductDetailsNavigatorProvider;

        public Provider configSource;

        public Provider dependencyProvider70;

        public Provider dependencyProvider71;

        public Provider dependencyProvider72;

        public Provider addVoucherUseCaseProvider;

        public Provider regularsRepositoryProvider;

        public Provider dependencyProvider73;

        public Provider analyticsReporterTwo;

        public Provider computationScheduler;

        public Provider subscriptionsRestClientProvider;

        public Provider underEditMessageMapperProvider;

        public Provider productDetailNavigatorProvider;

        public Provider productDetailUnavailableItemDtoMapper;

        public Provider dependencyProvider74;

        public Provider requestPathBuilderSourceProvider;

        public Provider addressBookNetworkDataSourceProvider;

        public Provider productUIConfigsRepositoryProvider;

        public Provider dependencyProvider75;

        public Provider contentExperienceRestClient;

        public Provider dependencyProvider76;

        public Provider instantShopBottomSheetNavigatorProvider;

        public Provider internalPushModuleSubscriberProvider;

        public Provider dependencyProvider77;

        public Provider dependencyProvider78;

        public Provider dependencyProvider79;

        public Provider integerProvider;

        public Provider addressFormDtoMapper;

        public Provider requestPathBuilderProvider;

        public Provider dependencyProvider80;

        public Provider browseContainerLauncherProvider;

        public Provider dependencyProvider81;

        public Provider dependencyProvider82;

        public Provider editOrderDialogFactoryProvider;

        public Provider activityToShoppingListsProductNavigatorProvider;

        public Provider shoppingListsRepository;

        public Provider dependencyProvider83;

        public Provider retailerRegionRepositoryProvider;

        public Provider addressMapper;

        public Provider topTabsRestClientProvider;

        public Provider workManagerProvider;

        public Provider browseItemsLauncherProvider;

        public Provider dependencyProvider84;

        public Provider timeProviderProvider;

        public Provider uriLauncherProvider;

        public Provider dependencyProvider85;

        public Provider dependencyProvider86;

        public Provider unauthenticatedOkHttpClient;

        public Provider dynamicSaveAndShareDependencyProvider;

        public Provider advertisingBannerRepositoryProvider;

        public Provider navigatorProvider;

        public Provider constraintsBuilderFactoryProvider;

        public Provider browsePromotionsContainerLauncherProvider;

        public Provider remoteNotificationMessageProcessor;

        public Provider loginRetrofit;

        public Provider uriHandlerFunctionProvider;

        public Provider dateAndTimeDependencyProvider;

        public Provider dependencyProvider87;

        public Provider preferenceStoreContext;

        public Provider dependencyProvider88;

        public Provider analyticsCallbacksProvider;

        public Provider updateTopTabsWorkerProvider;

        public Provider oneTimeWorkRequestBuilderFactoryProvider;

        public Provider contentExperiencePreferenceStore;

        public Provider localConfigurationLoader;

        public Provider userConsentProvider;

        public Provider uriParserProvider;

        public Provider externalUriSettingsProvider;

        public Provider dependencyProvider89;

        public Provider contentExperienceDependencyProvider;

        public Provider searchRepositoryDataSourceProvider;

        public Provider analyticsProductItemMapper;

        public Provider webAnalyticsDatabaseProvider;

        public Provider loginProvider;

        public Provider dependencyProvider90;

        public Provider dependencyProvider91;

        public Provider dependencyProvider92;

        public Provider userRepositoryProvider;

        public Provider deliveryChannelDependencyProvider;

        public Provider dependencyProvider93;

        public Provider adobeDependencyProvider;

        public Provider searchSuggestionsProvider;

        public Provider catalogueBrowseRestClientProvider;

        public Provider dependencyProvider94;

        public Provider loginTempStateStoreProvider;

        public Provider analyticsReporterThree;

        public Provider logoutListener;

        public Provider dependencyProvider95;

        public Provider userServicesLoaderImpl;

        public Provider deliveryLocationDependencyProvider;

        public Provider dependencyProvider96;

        public Provider slotBookingDependencyProvider;

        public Provider searchResultsFactoryProvider;

        public Provider appBuildConfigProvider;

        public Provider dependencyProvider97;

        public Provider logoutActionsProvider;

        public Provider consentedPreferencesStore;

        public Provider logoutRestClientProvider;

        public Provider dependencyProvider98;

        public Provider ordersToAuthenticationNavigatorProvider;

        public Provider bookSlotNavigatorProvider;

        public Provider imageUrlProvider;

        public Provider resourceMapper;

        public Provider dependencyProvider99;

        public Provider appsFlyerLoggerProvider;

        /**
         * Separate from crashlyticsUtilProvider; each field must be assigned on its own.
         */
        public Provider crashlyticsUtilProvider2;

        public Provider userConsent;

        public Provider commonEventDataProvider;

        public Provider internalPushModuleApi;

        public Provider browseCategoriesNavigatorProvider;

        public Provider webViewNavigatorProvider;

        public Provider developerOptionsNavigatorDependencyProvider;

        public Provider dependencyProvider100;

        public Provider taxPresentationFormatterProvider;

        public Provider serverSettingsNavigatorDependencyProvider;

        public Provider authenticationLauncher;

        public Provider webAnalyticsWorkerProvider;

        public Provider menuCampaignsRepositoryProvider;

        public Provider communicationsBlockRestClient;

        public Provider interactiveScheduler;

        public Provider uuidProvider;

        public Provider orderListNavigatorProvider;

        public Provider slotPickerNavigatorProvider;

        public Provider productItemPresentationMapperProvider;

        public Provider searchLocationProvider;

        public Provider dependencyProvider101;

        public Provider availabilitySlotProvider;

        public Provider dependencyProvider102;

        public Provider networkTypeProviderProvider;

        public Provider analyticsReporterFour;

        public Provider moneyFormatterProvider;

        public Provider dependencyProvider103;

        public Provider accountSettingsNavigatorDependencyProvider;

        public Provider registrationTokenDependencyProvider;

        public Provider productItemEventMapperProvider;

        public Provider dependencyProvider104;

        public Provider dependencyProvider105;

        public Provider availableSlotProvider;

        public Provider dependencyProvider106;

        public Provider notificationChannelDependencyProvider;

        public Provider ioScheduler;

        public Provider interceptor;

        public Provider walletRepositoryProvider;

        public Provider basketLocalDataSource;

        public Provider draftBasketManagerProvider;

        public Provider remoteNotificationDependencyProvider;

        public Provider searchQueryProvider;

        public Provider analyticsContext;

        public Provider bannerAnalyticsReporter;

        public Provider dependencyProvider107;

        public Provider notificationDataHandlerProxyProvider;

        public Provider configServerEnvironmentProvider;

        /**
         * Separate from networkTypeProviderProvider; each field must be assigned on its own.
         */
        public Provider networkTypeProviderProvider2;

        public Provider browseItemsNavigatorProvider;

        public Provider basketLocalMapper;

        public Provider dynamicRegularFlowDependencyProvider;

        public Provider addressBookRestClient;

        public Provider basketVouchersRestClient;

        public Provider appUriPrefixProvider;

        public Provider bannerClickActionProvider;

        public Provider catalogEventMapperProvider;

        public Provider notificationManager;

        public Provider analyticsReporterFive;

        public Provider serverTimeProvider;

        public Provider webAnalyticsRestClient;

        public Provider promotionNavigatorProvider;

        public Provider dynamicListFlowDependencyProvider;

        public Provider addressBookRepository;

        public Provider dependencyProvider108;

        public Provider dependencyProvider109;

        public Provider bannerClickActionImplProvider;

        public Provider dependencyProvider110;

        public Provider analyticsSessionIdProviderProvider;

        public Provider connectivityManagerProvider;

        public Provider currencyUnitProvider;

        public Provider windowSizeProviderProvider;

        public Provider dependencyProvider111;

        public Provider editOrderDialogArgsProvider;

        public Provider searchPageProvider;

        public Provider versionCheckerProvider;

        public Provider shopInShopDependencyProvider;

        public Provider baseUrlProvider;

        /**
         * Separate from appSchedulersProvider; each field holds its own Provider.
         */
        public Provider appSchedulers;

        public Provider languageTagProvider;

        public Provider consentedPreferencesStoreProvider;

        public Provider orderEditRestClient;

        public Provider restrictionGroupRepository;

        public Provider addAddressMapDataProvider;

        public Provider dependencyProvider112;

        public Provider basketDataStore;

        public Provider orderDetailsHostProvider;

        public Provider shopInShopDataSourceProvider;

        public Provider basketAnalyticsHandler;

        public Provider checkoutPolymorphicTypeAdapter;

        public Provider coroutinesPageViewIdHolderProvider;

        /**
         * Separate from analyticsManagerProvider; each field holds its own Provider.
         */
        public Provider analyticsManager;

        public Provider dependencyProvider113;

        public Provider basketRestrictionGroupRepository;

        public Provider dependencyProvider114;

        public Provider rxJavaCallAdapterFactory;

        public Provider deliveryRepository;

        public Provider dependencyProvider115;

        public Provider basketFormatter;

        public Provider dependencyProvider116;

        /**
         * Separate from commonEventDataProvider; each field must be assigned on its own.
         */
        public Provider commonEventDataProvider2;

        public Provider dependencyProvider117;

        public Provider networkInterceptor;

        public Provider restrictionGroupRepositoryProvider;

        public Provider checkoutWalkPageToPromotionNavigatorProvider;

        public Provider webAnalyticsDatabase;

        public Provider dependencyProvider118;

        public Provider ordersNavigatorDependencyProvider;

        public Provider shoppingListDetailNavigatorDependencyProvider;

        public Provider basketLauncher;

        public Provider dependencyProvider119;

        public Provider localeManager;

        public Provider unavailableItemDtoMapperProvider;

        public Provider paymentWidgetRestClientProvider;

        public Provider secondRestrictionGroupRepositoryProvider;

        public Provider cutoffSchedulerDependencyProvider;

        public Provider experimentEventDependencyProvider;

        public Provider searchAnalyticsProvider;

        public Provider instantShopRestClientProvider;

        public Provider shoppingListsRestClientProvider;

        public Provider basketPreferenceRepository;

        public Provider dependencyProvider120;

        /**
         * Separate from alternatePronunciationFactoryProvider; each field holds its own Provider.
         */
        public Provider alternatePronunciationFactory;

        public Provider appCoroutinesDispatchersProvider;

        public Provider dependencyProvider121;

        public Provider publicPushModuleApiProvider;

        public Provider featureFlagsConfig;

        public Provider dependencyProvider134;

        public Provider isFeatureEnabledUseCaseProvider;

        public Provider addInstantShopDtoMapperProvider;

        public Provider dependencyProvider122;

        public Provider basketToPageAttributesEventMapper;

        /**
         * Separate from configRepo and configRepoFlags; each of the three fields must be assigned
         * on its own.
         */
        public Provider configRepo2;

        public Provider dateAndTimePresentationFormatter;

        public Provider appCoroutinesScopeProvider;

        public Provider permissionsApiProvider;

        public Provider browsePromotionsContainerNavigatorProvider;

        public Provider appsFlyerDependencyProvider;

        public Provider dependencyProvider135;

        public Provider deliveryChannelRestClient;

        public Provider numberFormatterDependencyProvider;

        public Provider slotBookingConfigProvider;

        public Provider basketVouchersRepository;

        public Provider communicationsBlockRepository;

        public Provider deviceIdentifier;

        public Provider customCipher;

        public Provider dependencyProvider123;

        public Provider pushServiceDependencyProvider;

        public Provider orderDetailsToPromotionNavigatorProvider;

        public Provider facebookAnalyticsDependencyProvider;

        public Provider deliveryChannelRepository;

        public Provider pharmacyBadgeDependencyProvider;

        public Provider changeCredentialsDataSourceProvider;

        public Provider billingAddressPresentationMapper;

        /**
         * Separate from coroutinesPageViewIdHolderProvider; each field must be assigned on its
         * own.
         */
        public Provider coroutinesPageViewIdHolderProvider2;

        public Provider analyticsReporterOne;

        public Provider customerUpdateListenerProvider;

        public Provider preferenceStoreProvider;

        public Provider checkoutSummaryNavigatorProvider;

        public Provider slotBookingStorageProvider;

        public Provider facebookDependencyTwoProvider;

        public Provider dependencyProvider124;

        public Provider ordersRepositoryDependencyProvider;

        public Provider spareProvider;

        /**
         * Fields dependencyProvider136 through dependencyProvider155 are declared consecutively
         * but, like the other numbered fields, are independent slots with the same
         * null-until-assigned rule.
         */
        public Provider dependencyProvider136;

        public Provider dependencyProvider137;

        public Provider dependencyProvider138;

        public Provider dependencyProvider139;

        public Provider dependencyProvider140;

        public Provider dependencyProvider141;

        public Provider dependencyProvider142;

        public Provider dependencyProvider143;

        public Provider dependencyProvider144;

        public Provider dependencyProvider145;

        public Provider dependencyProvider146;

        public Provider dependencyProvider147;

        public Provider dependencyProvider148;

        public Provider dependencyProvider149;

        public Provider dependencyProvider150;

        public Provider dependencyProvider151;

        public Provider dependencyProvider152;

        public Provider dependencyProvider153;

        public Provider dependencyProvider154;

        public Provider dependencyProvider155;
    }
}
