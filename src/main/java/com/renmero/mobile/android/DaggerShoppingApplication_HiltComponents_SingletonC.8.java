package com.renmero.mobile.android;
import android.content.res.Resources;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.renmero.mobile.android.analytics.reporters.experiment.ExperimentReporterModule;
import com.renmero.mobile.android.common.data.repository.ProductRepositoryImpl;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.CollectionPointDetailsDtoMapper;
import com.renmero.mobile.android.core.common.datamodel.preference.EncryptedPreferenceStore;
import com.renmero.mobile.android.core.common.datamodel.storeselector.StoreRepository;
import com.renmero.mobile.android.core.featureflags.data.datasource.FeatureFlagsInternalModule_ProvideFeatureServerDao$featureflags_releaseFactory;
import com.renmero.mobile.android.core.featureflags.data.datasource.FeatureFlagsInternalModule_ProvideFeatureUserDao$featureflags_releaseFactory;
import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeatureServerDao;
import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeatureUserDao;
import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeaturesDatabase;
import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerUseCase;
import com.renmero.mobile.android.core.util.CrashlyticsUtil;
import com.renmero.mobile.android.core.util.ResourcesIntegerProvider;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.core.util.epoxy.GridCalculatorModule;
import com.renmero.mobile.android.core.util.rx.DisplayEditOnToolbarModule_DisplayEditOnToolbarFactory;
import com.renmero.mobile.android.core.webservices.server.ServerSettings;
import com.renmero.mobile.android.di.ExperimentModule;
import com.renmero.mobile.android.feature.abandonedbasket.NotificationDismissedReceiver;
import com.renmero.mobile.android.feature.abandonedbasket.NotificationDismissedReceiver_MembersInjector;
import com.renmero.mobile.android.feature.address.di.AddressFeatureModule;
import com.renmero.mobile.android.feature.basket.domain.usecase.CheckBasketMaxNumberItemsReachedUseCaseImpl;
import com.renmero.mobile.android.feature.checkout.inappreview.di.RatingRepositoryModule;
import com.renmero.mobile.android.feature.checkout.model.CheckoutRepository;
import com.renmero.mobile.android.feature.home.data.mapper.TargetUriMapper;
import com.renmero.mobile.android.feature.order.domain.mapper.CheckedOutDeliveryDetailsMapperImpl;
import com.renmero.mobile.android.feature.pharmacyform.domain.usecase.RemovePharmacyProductFromBasketUseCaseImpl;
import com.renmero.mobile.android.feature.product.ui.ProductNotificationsDelegate;
import com.renmero.mobile.android.feature.product.ui.ProductNotificationsObserverDelegate;
import com.renmero.mobile.android.feature.settings.data.datasource.local.TopTabLocalDataSource;
import com.renmero.mobile.android.feature.settings.data.datasource.local.TopTabsDatabase;
import com.renmero.mobile.android.feature.settings.data.datasource.local.dao.TopTabsDao;
import com.renmero.mobile.android.feature.settings.data.datasource.network.TopTabsDataMapper;
import com.renmero.mobile.android.feature.settings.di.TopTabsSettingsModule_ProvideTopTabsDaoFactory;
import com.renmero.mobile.android.feature.slotpicking.di.SlotPickingFeatureModule_Companion_ProvideAfternoonBeginTimeFactory;
import com.renmero.mobile.android.feature.slotpicking.di.SlotPickingFeatureModule_Companion_ProvideEveningBeginTimeFactory;
import com.renmero.mobile.android.feature.storeselector.domain.serviceloader.ChangeStoreServiceLoader;
import com.renmero.mobile.android.feature.storeselector.domain.serviceloader.SyncFeaturesWithServerServiceLoader;
import com.renmero.mobile.android.feature.storeselector.domain.usecase.ChangeStoreUseCaseImpl;
import com.renmero.mobile.android.feature.storeselector.domain.usecase.RemoveStoreIdUseCase;
import com.renmero.mobile.android.feature.voucher.domain.usecase.RemoveVoucherUseCaseImpl;
import com.renmero.mobile.android.injection.AppModule_ProvideProductRepositoryFactory;
import com.renmero.mobile.android.injection.ProductModule_ProvidesProductNotificationObserverDelegateFactory;
import com.renmero.mobile.android.lib.checkout.mapper.CheckoutMapper;
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutRestClient;
import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.lib.config.model.FirebaseConfigProxyImpl;
import com.renmero.mobile.android.lib.product.domain.ProductRepository;
import com.renmero.mobile.android.lib.product.ui.ProductNotificationsObserver;
import com.renmero.mobile.android.network.RequestPathBuilderImpl;
import com.renmero.mobile.android.network.TokenProvider;
import com.renmero.mobile.android.performance.FirebasePerformanceModule;
import com.renmero.mobile.android.service.analytics.reporters.firebase.FirebaseAnalyticsBridge;
import com.renmero.mobile.android.service.locale.lib.LocaleAwareBroadcastReceiver;
import com.renmero.mobile.android.service.locale.lib.LocaleAwareBroadcastReceiver_MembersInjector;
import com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker.PushTokenSubmissionWorkerModule;
import com.renmero.mobile.android.service.push.internal.pushservice.PushServiceModule;
import com.renmero.mobile.core.basket.data.BasketManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import org.joda.time.LocalTime;

@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

  /**
   * Application-scoped Hilt component. Methods that do not read a provider field build a new
   * object on every call. Only dependencies fetched through the memoizing provider fields are
   * shared between callers.
   */
  public static final class SingletonCImpl extends ShoppingApplication_HiltComponents.SingletonC {
    /**
     * Provider fields are null until assigned. The number in a name is the SwitchingProvider id it
     * wraps, for example doubleCheckProvider430 wraps id 430.
     */
    public Provider serverSettingsProvider;

    public Provider syncFeaturesWithServerUseCaseProvider;

    public Provider doubleCheckProvider428;

    public Provider doubleCheckProvider474;

    public Provider switchingProvider430;

    public Provider doubleCheckProvider476;

    public Provider basketManagerProvider;

    public Provider doubleCheckProvider430;

    public Provider doubleCheckProvider475;

    public Provider doubleCheckProvider432;

    public Provider doubleCheckProvider477;

    public Provider singleCheckProvider433;

    public Provider doubleCheckProvider478;

    public Provider configProvider;

    public Provider doubleCheckProvider431;

    public Provider doubleCheckProvider479;

    public Provider doubleCheckProvider434;

    public Provider doubleCheckProvider481;

    public Provider switchingProvider435;

    public Provider doubleCheckProvider480;

    public Provider doubleCheckProvider435;

    public Provider singleCheckProvider482;

    public Provider switchingProvider436;

    public Provider singleCheckProvider483;

    public Provider doubleCheckProvider436;

    public Provider singleCheckProvider484;

    public Provider doubleCheckProvider439;

    public Provider doubleCheckProvider486;

    public Provider doubleCheckProvider440;

    public Provider doubleCheckProvider487;

    public Provider doubleCheckProvider397;

    public Provider doubleCheckProvider441;

    public Provider doubleCheckProvider485;

    public Provider storeRepositoryProvider;

    public Provider doubleCheckProvider399;

    public Provider doubleCheckProvider438;

    public Provider singleCheckProvider488;

    public Provider doubleCheckProvider398;

    public Provider singleCheckProvider442;

    public Provider singleCheckProvider489;

    public Provider displayEditOnToolbarSubjectProvider;

    public Provider doubleCheckProvider402;

    public Provider singleCheckProvider437;

    public Provider doubleCheckProvider490;

    public Provider singleCheckProvider404;

    public Provider doubleCheckProvider443;

    public Provider singleCheckProvider492;

    public Provider singleCheckProvider405;

    public Provider doubleCheckProvider445;

    public Provider doubleCheckProvider491;

    public Provider singleCheckProvider403;

    public Provider doubleCheckProvider444;

    public Provider singleCheckProvider401;

    public Provider switchingProvider446;

    public Provider singleCheckProvider400;

    public Provider doubleCheckProvider446;

    public Provider appCoroutinesDispatchersProvider;

    public Provider switchingProvider406;

    public Provider switchingProvider447;

    public Provider doubleCheckProvider406;

    public Provider doubleCheckProvider447;

    public Provider doubleCheckProvider407;

    public Provider doubleCheckProvider448;

    public Provider singleCheckProvider408;

    public Provider doubleCheckProvider449;

    public Provider doubleCheckProvider408;

    public Provider doubleCheckProvider450;

    public Provider productRepositoryImplProvider;

    public Provider switchingProvider409;

    public Provider doubleCheckProvider452;

    public Provider sharedProvider;

    public Provider doubleCheckProvider409;

    public Provider doubleCheckProvider453;

    public Provider doubleCheckProvider411;

    public Provider firstSharedDoubleCheckProvider;

    public Provider singleCheckProvider413;

    public Provider secondSharedDoubleCheckProvider;

    public Provider singleCheckProvider412;

    public Provider doubleCheckProvider451;

    public Provider topTabsDatabaseProvider;

    public Provider doubleCheckProvider410;

    public Provider doubleCheckProvider454;

    public Provider singleCheckProvider415;

    public Provider doubleCheckProvider455;

    public Provider singleCheckProvider416;

    public Provider doubleCheckProvider457;

    public Provider resourcesProvider;

    public Provider doubleCheckProvider414;

    public Provider singleCheckProvider461;

    public Provider doubleCheckProvider417;

    public Provider singleCheckProvider460;

    public Provider crashlyticsUtilProvider;

    public Provider doubleCheckProvider419;

    public Provider singleCheckProvider459;

    public Provider featuresDatabaseProvider;

    public Provider doubleCheckProvider418;

    public Provider singleCheckProvider458;

    public Provider doubleCheckProvider420;

    public Provider doubleCheckProvider456;

    public Provider switchingProvider421;

    public Provider doubleCheckProvider464;

    public Provider tokenProviderDependencyProvider;

    public Provider doubleCheckProvider421;

    public Provider singleCheckProvider465;

    public Provider encryptedPreferenceStoreProvider;

    public Provider switchingProvider422;

    public Provider doubleCheckProvider463;

    public Provider doubleCheckProvider422;

    public Provider doubleCheckProvider462;

    public Provider switchingProvider423;

    public Provider singleCheckProvider466;

    public Provider doubleCheckProvider423;

    public Provider doubleCheckProvider467;

    public Provider firebaseAnalyticsProvider;

    public Provider switchingProvider424;

    public Provider doubleCheckProvider468;

    public Provider doubleCheckProvider424;

    public Provider singleCheckProvider469;

    public Provider checkoutMapperProvider;

    public Provider doubleCheckProvider426;

    public Provider singleCheckProvider470;

    public Provider checkoutRestClientProvider;

    public Provider doubleCheckProvider425;

    public Provider singleCheckProvider471;

    public Provider doubleCheckProvider427;

    public Provider doubleCheckProvider472;

    public Provider doubleCheckProvider429;

    public Provider doubleCheckProvider473;

    /**
     * Passed to every SwitchingProvider so each one resolves its binding through this component's
     * fields.
     */
    public final SingletonCImpl singletonCImpl = this;

    public final ApplicationContextModule applicationContextModule;

    public final ExperimentReporterModule experimentReporterModule;

    /**
     * Reads Config on every call and caches nothing here, so the value follows whatever
     * configProvider currently returns.
     */
    public final int addressFeatureValue() {
      return AddressFeatureModule.INSTANCE.provideAddressFeatureValue((Config) configProvider.get());
    }

    /**
     * A new delegate per call; only the Resources instance comes through a provider field.
     */
    public final ProductNotificationsDelegate productNotificationsDelegate() {
      return new ProductNotificationsDelegate((Resources) resourcesProvider.get());
    }

    public final RemovePharmacyProductFromBasketUseCaseImpl removePharmacyProductFromBasketUseCaseImpl() {
      return new RemovePharmacyProductFromBasketUseCaseImpl((BasketManager) basketManagerProvider.get());
    }

    public final SyncFeaturesWithServerServiceLoader syncFeaturesWithServerServiceLoader() {
      return new SyncFeaturesWithServerServiceLoader((SyncFeaturesWithServerUseCase) syncFeaturesWithServerUseCaseProvider.get());
    }

    public final ChangeStoreServiceLoader changeStoreServiceLoader() {
      return new ChangeStoreServiceLoader(serviceLoaders());
    }

    /**
     * A DAO is requested from the FeaturesDatabase on every call; this method keeps no reference
     * of its own.
     */
    public final FeatureServerDao featureServerDao() {
      return FeatureFlagsInternalModule_ProvideFeatureServerDao$featureflags_releaseFactory.provideFeatureServerDao$featureflags_release((FeaturesDatabase) featuresDatabaseProvider.get());
    }

    // Scoped providers, keyed by their SwitchingProvider ids
    public final void initializeProviders397To482(
        ApplicationContextModule applicationContextModuleParam,
        ExperimentModule experimentModuleParam,
        FirebasePerformanceModule firebasePerformanceModuleParam,
        ExperimentReporterModule experimentReporterModuleParam,
        PushServiceModule pushServiceModuleParam,
        PushTokenSubmissionWorkerModule pushTokenSubmissionWorkerModuleParam,
        RatingRepositoryModule ratingRepositoryModuleParam) {
      // DoubleCheck and SingleCheck call the wrapped provider only on the first get(), so no
      // binding is built in this method and assignment order here is free. Every field must still
      // be set before a get() reaches it, including those set in initializeProviders483To492.
      // DoubleCheck locks, giving one instance per component even under concurrent first calls.
      // SingleCheck does not lock, so racing first calls may construct more than once.
      this.doubleCheckProvider397 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 397));
      this.doubleCheckProvider399 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 399));
      this.doubleCheckProvider398 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 398));
      this.doubleCheckProvider402 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 402));
      this.singleCheckProvider404 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 404));
      this.singleCheckProvider405 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 405));
      this.singleCheckProvider403 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 403));
      this.singleCheckProvider401 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 401));
      this.singleCheckProvider400 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 400));
      // switchingProvider406 keeps the raw, unmemoized provider, so each get() through it builds a
      // new instance. doubleCheckProvider406 builds once and returns that instance from then on.
      // The same split applies to every switchingProviderNNN field set below. Use the DoubleCheck
      // field wherever one shared instance is required.
      this.doubleCheckProvider406 = DoubleCheck.provider(this.switchingProvider406 = new SwitchingProvider<>(singletonCImpl, 406));
      this.doubleCheckProvider407 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 407));
      // The SingleCheck sits inside the DoubleCheck, so both fields return the instance first
      // created through either one. Concurrent first calls made directly through
      // singleCheckProvider408 can still construct more than once, because SingleCheck takes no
      // lock.
      this.doubleCheckProvider408 = DoubleCheck.provider(this.singleCheckProvider408 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 408)));
      this.doubleCheckProvider409 = DoubleCheck.provider(this.switchingProvider409 = new SwitchingProvider<>(singletonCImpl, 409));
      this.doubleCheckProvider411 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 411));
      this.singleCheckProvider413 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 413));
      this.singleCheckProvider412 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 412));
      this.doubleCheckProvider410 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 410));
      this.singleCheckProvider415 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 415));
      this.singleCheckProvider416 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 416));
      this.doubleCheckProvider414 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 414));
      this.doubleCheckProvider417 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 417));
      this.doubleCheckProvider419 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 419));
      this.doubleCheckProvider418 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 418));
      this.doubleCheckProvider420 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 420));
      this.doubleCheckProvider421 = DoubleCheck.provider(this.switchingProvider421 = new SwitchingProvider<>(singletonCImpl, 421));
      this.doubleCheckProvider422 = DoubleCheck.provider(this.switchingProvider422 = new SwitchingProvider<>(singletonCImpl, 422));
      this.doubleCheckProvider423 = DoubleCheck.provider(this.switchingProvider423 = new SwitchingProvider<>(singletonCImpl, 423));
      this.doubleCheckProvider424 = DoubleCheck.provider(this.switchingProvider424 = new SwitchingProvider<>(singletonCImpl, 424));
      this.doubleCheckProvider426 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 426));
      this.doubleCheckProvider425 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 425));
      this.doubleCheckProvider427 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 427));
      this.doubleCheckProvider429 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 429));
      this.doubleCheckProvider428 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 428));
      this.doubleCheckProvider430 = DoubleCheck.provider(this.switchingProvider430 = new SwitchingProvider<>(singletonCImpl, 430));
      this.doubleCheckProvider432 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 432));
      this.singleCheckProvider433 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 433));
      this.doubleCheckProvider431 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 431));
      this.doubleCheckProvider434 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 434));
      this.doubleCheckProvider435 = DoubleCheck.provider(this.switchingProvider435 = new SwitchingProvider<>(singletonCImpl, 435));
      this.doubleCheckProvider436 = DoubleCheck.provider(this.switchingProvider436 = new SwitchingProvider<>(singletonCImpl, 436));
      this.doubleCheckProvider439 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 439));
      this.doubleCheckProvider440 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 440));
      this.doubleCheckProvider441 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 441));
      this.doubleCheckProvider438 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 438));
      this.singleCheckProvider442 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 442));
      this.singleCheckProvider437 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 437));
      this.doubleCheckProvider443 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 443));
      this.doubleCheckProvider445 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 445));
      this.doubleCheckProvider444 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 444));
      this.doubleCheckProvider446 = DoubleCheck.provider(this.switchingProvider446 = new SwitchingProvider<>(singletonCImpl, 446));
      this.doubleCheckProvider447 = DoubleCheck.provider(this.switchingProvider447 = new SwitchingProvider<>(singletonCImpl, 447));
      this.doubleCheckProvider448 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 448));
      this.doubleCheckProvider449 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 449));
      this.doubleCheckProvider450 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 450));
      this.doubleCheckProvider452 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 452));
      this.doubleCheckProvider453 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 453));
      // Each DoubleCheck caches its own value, so these two fields can yield two separate
      // instances unless sharedProvider already memoizes. If sharedProvider is itself a
      // DoubleCheck, Dagger returns it as is and both fields hold the same object. The wrappers
      // capture sharedProvider as it is at this point, so it must be assigned before this line. A
      // null here fails at once, and reassigning the field later does not reach either wrapper.
      this.firstSharedDoubleCheckProvider = DoubleCheck.provider(sharedProvider);
      this.secondSharedDoubleCheckProvider = DoubleCheck.provider(sharedProvider);
      this.doubleCheckProvider451 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 451));
      this.doubleCheckProvider454 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 454));
      this.doubleCheckProvider455 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 455));
      this.doubleCheckProvider457 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 457));
      this.singleCheckProvider461 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 461));
      this.singleCheckProvider460 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 460));
      this.singleCheckProvider459 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 459));
      this.singleCheckProvider458 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 458));
      this.doubleCheckProvider456 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 456));
      this.doubleCheckProvider464 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 464));
      this.singleCheckProvider465 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 465));
      this.doubleCheckProvider463 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 463));
      this.doubleCheckProvider462 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 462));
      this.singleCheckProvider466 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 466));
      this.doubleCheckProvider467 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 467));
      this.doubleCheckProvider468 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 468));
      this.singleCheckProvider469 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 469));
      this.singleCheckProvider470 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 470));
      this.singleCheckProvider471 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 471));
      this.doubleCheckProvider472 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 472));
      this.doubleCheckProvider473 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 473));
      this.doubleCheckProvider474 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 474));
      this.doubleCheckProvider476 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 476));
      this.doubleCheckProvider475 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 475));
      this.doubleCheckProvider477 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 477));
      this.doubleCheckProvider478 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 478));
      this.doubleCheckProvider479 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 479));
      this.doubleCheckProvider481 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 481));
      this.doubleCheckProvider480 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 480));
      this.singleCheckProvider482 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 482));
    }

    /**
     * Recomputed on every call from a freshly requested gridCalculator().
     */
    public final int gridSpanCount() {
      return GridCalculatorModule.INSTANCE.provideSpanCount(gridCalculator());
    }

    public final ProductNotificationsObserver productNotificationsObserver() {
      return ProductModule_ProvidesProductNotificationObserverDelegateFactory.providesProductNotificationObserverDelegate(productNotificationsObserverDelegate());
    }

    public final RemoveStoreIdUseCase removeStoreIdUseCase() {
      return new RemoveStoreIdUseCase((StoreRepository) storeRepositoryProvider.get());
    }

    public final TargetUriMapper targetUriMapper() {
      return new TargetUriMapper((Resources) resourcesProvider.get());
    }

    /**
     * Builds the whole use case graph anew on each call, including a new ChangeStoreServiceLoader
     * and the list returned by serviceLoaders().
     */
    public final ChangeStoreUseCaseImpl changeStoreUseCaseImpl() {
      return new ChangeStoreUseCaseImpl(getStoreIdUseCaseImpl(), updateStoreIdUseCase(), isRetailerRegionValidUseCase(), changeStoreServiceLoader());
    }

    /**
     * As with featureServerDao, each call asks the database for the DAO again.
     */
    public final FeatureUserDao featureUserDao() {
      return FeatureFlagsInternalModule_ProvideFeatureUserDao$featureflags_releaseFactory.provideFeatureUserDao$featureflags_release((FeaturesDatabase) featuresDatabaseProvider.get());
    }

    /**
     * Continues the id range of initializeProviders397To482. These fields stay null until this
     * method runs, so reading one of them earlier fails with a NullPointerException.
     */
    public final void initializeProviders483To492(
        ApplicationContextModule applicationContextModuleParam,
        ExperimentModule experimentModuleParam,
        FirebasePerformanceModule firebasePerformanceModuleParam,
        ExperimentReporterModule experimentReporterModuleParam,
        PushServiceModule pushServiceModuleParam,
        PushTokenSubmissionWorkerModule pushTokenSubmissionWorkerModuleParam,
        RatingRepositoryModule ratingRepositoryModuleParam) {
      this.singleCheckProvider483 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 483));
      this.singleCheckProvider484 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 484));
      this.doubleCheckProvider486 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 486));
      this.doubleCheckProvider487 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 487));
      this.doubleCheckProvider485 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 485));
      this.singleCheckProvider488 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 488));
      this.singleCheckProvider489 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 489));
      this.doubleCheckProvider490 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 490));
      this.singleCheckProvider492 = SingleCheck.provider(new SwitchingProvider<>(singletonCImpl, 492));
      this.doubleCheckProvider491 = DoubleCheck.provider(new SwitchingProvider<>(singletonCImpl, 491));
    }

    /**
     * Derived from Config on each call and not cached, so it reflects Config at the moment of the
     * call.
     */
    public final LocalTime afternoonBeginTime() {
      return SlotPickingFeatureModule_Companion_ProvideAfternoonBeginTimeFactory.provideAfternoonBeginTime((Config) configProvider.get());
    }

    public final ProductNotificationsObserverDelegate productNotificationsObserverDelegate() {
      return new ProductNotificationsObserverDelegate(notificationPopupImpl());
    }

    public final RemoveVoucherUseCaseImpl removeVoucherUseCaseImpl() {
      return new RemoveVoucherUseCaseImpl(basketVouchersRepository(), cartVouchersRepository(), isFeatureEnabledUseCaseImpl(), (BasketManager) basketManagerProvider.get());
    }

    public final TokenProvider tokenProvider() {
      // A new TokenProvider is built on every call, but its dependency is passed as a Lazy.
      // Nothing is resolved until TokenProvider calls get(), and the result is then cached in that
      // Lazy. If tokenProviderDependencyProvider is already a DoubleCheck, Dagger hands it back as
      // the Lazy, and every TokenProvider shares its instance.
      return new TokenProvider((EncryptedPreferenceStore) encryptedPreferenceStoreProvider.get(), DoubleCheck.lazy(tokenProviderDependencyProvider));
    }

    public final CheckBasketMaxNumberItemsReachedUseCaseImpl checkBasketMaxNumberItemsReachedUseCaseImpl() {
      return new CheckBasketMaxNumberItemsReachedUseCaseImpl((BasketManager) basketManagerProvider.get(), (Config) configProvider.get());
    }

    public final FirebaseAnalyticsBridge firebaseAnalyticsBridge() {
      return new FirebaseAnalyticsBridge((FirebaseAnalytics) firebaseAnalyticsProvider.get());
    }

    /**
     * Android instantiates broadcast receivers, not this component, so dependencies are set on the
     * existing instance and that same receiver is returned. The locale refresher is requested anew
     * for each injection.
     */
    public final LocaleAwareBroadcastReceiver injectLocaleAwareBroadcastReceiver(LocaleAwareBroadcastReceiver receiver) {
      LocaleAwareBroadcastReceiver_MembersInjector.injectLocaleRefresher(receiver, localeRefresher());
      return receiver;
    }

    /**
     * Same as afternoonBeginTime: read from Config per call, never stored here.
     */
    public final LocalTime eveningBeginTime() {
      return SlotPickingFeatureModule_Companion_ProvideEveningBeginTimeFactory.provideEveningBeginTime((Config) configProvider.get());
    }

    public final ProductRepository productRepository() {
      return AppModule_ProvideProductRepositoryFactory.provideProductRepository((ProductRepositoryImpl) productRepositoryImplProvider.get());
    }

    public final RequestPathBuilderImpl requestPathBuilderImpl() {
      return new RequestPathBuilderImpl((ServerSettings) serverSettingsProvider.get());
    }

    public final TopTabLocalDataSource topTabLocalDataSource() {
      // A new TopTabsDataMapper and DAO lookup on every call; only the database and the
      // dispatchers come through provider fields.
      return new TopTabLocalDataSource(topTabsDao(), new TopTabsDataMapper(), (AppCoroutinesDispatchers) appCoroutinesDispatchersProvider.get());
    }

    public final CheckedOutDeliveryDetailsMapperImpl checkedOutDeliveryDetailsMapperImpl() {
      // A new CollectionPointDetailsDtoMapper is created for each mapper instance, so nothing
      // between the two is shared across calls.
      return new CheckedOutDeliveryDetailsMapperImpl(new CollectionPointDetailsDtoMapper());
    }

    public final FirebaseConfigProxyImpl firebaseConfigProxyImpl() {
      return new FirebaseConfigProxyImpl((Config) configProvider.get());
    }

    /**
     * As with the locale receiver, Android creates the instance; only the reporter field is filled
     * in, and the reporter is requested per injection.
     */
    public final NotificationDismissedReceiver injectNotificationDismissedReceiver(NotificationDismissedReceiver receiver) {
      NotificationDismissedReceiver_MembersInjector.injectLocalNotificationEventReporter(receiver, localNotificationEventReporter());
      return receiver;
    }

    /**
     * The Observable is rebuilt on each call from whatever subject
     * displayEditOnToolbarSubjectProvider returns. Values pushed into that subject reach these
     * subscribers only if the provider returns the same subject every time. A BehaviorSubject
     * replays its latest value to each new subscriber.
     */
    public final Observable displayEditOnToolbarObservable() {
      return DisplayEditOnToolbarModule_DisplayEditOnToolbarFactory.displayEditOnToolbar((BehaviorSubject) displayEditOnToolbarSubjectProvider.get());
    }

    public final ResourcesIntegerProvider resourcesIntegerProvider() {
      return new ResourcesIntegerProvider((Resources) resourcesProvider.get());
    }

    public final TopTabsDao topTabsDao() {
      return TopTabsSettingsModule_ProvideTopTabsDaoFactory.provideTopTabsDao((TopTabsDatabase) topTabsDatabaseProvider.get());
    }

    /**
     * A new CheckoutRepository on every call. The mapper, REST client and crash utility come
     * through provider fields, while the feature check use case is built fresh.
     */
    public final CheckoutRepository checkoutRepository() {
      return new CheckoutRepository((CheckoutMapper) checkoutMapperProvider.get(), (CheckoutRestClient) checkoutRestClientProvider.get(),
          (CrashlyticsUtil) crashlyticsUtilProvider.get(), isFeatureEnabledUseCaseImpl());
    }
  }
}
