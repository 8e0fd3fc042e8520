package com.renmero.mobile.android;
import android.content.ContentResolver;
import android.content.res.Resources;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.renmero.mobile.android.analytics.cutoff.CutoffAnalyticsMessageReporter;
import com.renmero.mobile.android.analytics.cutoff.ICutoffAnalyticsPublisher;
import com.renmero.mobile.android.analytics.reporters.AnalyticsReporter;
import com.renmero.mobile.android.analytics.reporters.salesforce.SalesforceAnalyticsModule_ProvideSalesforceAnalyticsReporterFactory;
import com.renmero.mobile.android.common.activity.activitylifecyclecallbacks.AnalyticsCallbacks;
import com.renmero.mobile.android.common.activity.activitylifecyclecallbacks.CutoffAnalyticsCallbacks;
import com.renmero.mobile.android.common.activity.activitylifecyclecallbacks.CutoffWarnerCallbacks;
import com.renmero.mobile.android.common.navigation.navigators.ListActionsNavigator;
import com.renmero.mobile.android.common.navigation.navigators.ListDetailNavigator;
import com.renmero.mobile.android.common.navigation.navigators.ListDialogNavigator;
import com.renmero.mobile.android.common.navigation.navigators.ServerSettingsNavigator;
import com.renmero.mobile.android.common.warnings.AndroidCutoffSchedulerFactory;
import com.renmero.mobile.android.common.warnings.CutoffWarner;
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.domain.usecase.CanAddProductToBasketUseCase;
import com.renmero.mobile.android.core.device.data.SecureAndroidIdModule;
import com.renmero.mobile.android.core.locale.LocaleProvider;
import com.renmero.mobile.android.core.util.AlternatePronunciationString;
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatResources;
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter;
import com.renmero.mobile.android.core.util.archcomponents.NavControllerProvider;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.core.webservices.headers.HttpHeader;
import com.renmero.mobile.android.core.webservices.server.ServerSettings;
import com.renmero.mobile.android.di.ExperimentModule;
import com.renmero.mobile.android.feature.abandonedbasket.LocalNotificationEventReporter;
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressFormDtoMapper;
import com.renmero.mobile.android.feature.address.delivery.data.DeliveryRepository;
import com.renmero.mobile.android.feature.address.delivery.domain.usecase.SetCustomerDeliveryPropositionUseCaseImpl;
import com.renmero.mobile.android.feature.address.mapper.BillingAddressDtoMapperImpl;
import com.renmero.mobile.android.feature.appupdates.checker.OptionalVersionChecker;
import com.renmero.mobile.android.feature.basket.domain.usecase.GetCartUseCaseImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.GetCurrentContributionUseCaseImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.SendRemovalItemEventUseCaseImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.split.SetBasketSplitDialogWasShownUseCaseImpl;
import com.renmero.mobile.android.feature.checkout.analytics.eventmapper.OrderCheckoutEventFirebaseAnalyticsMapper;
import com.renmero.mobile.android.feature.checkout.confirmation.usecase.GetCheckoutDetailsFromBasketUseCaseImpl;
import com.renmero.mobile.android.feature.checkout.confirmation.usecase.GetCheckoutDetailsFromCartUseCaseImpl;
import com.renmero.mobile.android.feature.checkout.inappreview.di.RatingRepositoryModule;
import com.renmero.mobile.android.feature.cow.domain.usecase.GetCheckoutSummaryUseCaseImpl;
import com.renmero.mobile.android.feature.deliverychannel.data.DeliveryChannelRepository;
import com.renmero.mobile.android.feature.deliverychannel.domain.usecase.GetDeliveryChannelUseCaseImpl;
import com.renmero.mobile.android.feature.main.ui.NavigateWithBackStackPendingIntentFactory;
import com.renmero.mobile.android.feature.order.navigator.OrderDetailsToProductDetailsLauncherImpl;
import com.renmero.mobile.android.feature.order.ui.mapper.OrderItemsPresentationMapperImpl;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.AddressMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderDetailsDtoMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderSummaryDtoMapperV2;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.RefundInfoDtoMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.TaxesTotalsDtoMapper;
import com.renmero.mobile.android.feature.promotion.data.CouponsRepositoryImpl;
import com.renmero.mobile.android.feature.promotion.data.mapper.CouponsDtoMapper;
import com.renmero.mobile.android.feature.promotion.navigation.DeepLinkPromotionLauncher;
import com.renmero.mobile.android.feature.slot.domain.GetBookedSlotInfoTextUseCaseImpl;
import com.renmero.mobile.android.feature.slot.ui.mapper.OnDemandSlotsPresentationMapperImpl;
import com.renmero.mobile.android.feature.staticcontent.data.network.mapper.LegalFooterTextContentMapper;
import com.renmero.mobile.android.injection.AppModule_ProvideAdvertisingBannerRepositoryFactory;
import com.renmero.mobile.android.injection.PushApiConfigurationModule_DeepLinkNotificationDataHandlerFactory;
import com.renmero.mobile.android.lib.advertisement.data.repository.AdvertisingBannerRepositoryImpl;
import com.renmero.mobile.android.lib.advertisement.domain.AdvertisingBannerRepository;
import com.renmero.mobile.android.lib.appsflyer.lib.appsflyer.AppsFlyerLoggerImpl;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.ProductItemMapper;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.shopinshop.RichTextStringToHtmlMapper;
import com.renmero.mobile.android.lib.communicationsblock.data.CommunicationsBlockRepository;
import com.renmero.mobile.android.lib.communicationsblock.domain.usecase.LoadCommunicationsBlockUseCase;
import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.lib.order.domain.model.Address;
import com.renmero.mobile.android.lib.salesforce.api.SalesforceSDK;
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionsRepository;
import com.renmero.mobile.android.lib.tracking.lib.facebook.domain.GetCurrentDevice;
import com.renmero.mobile.android.lib.tracking.lib.facebook.mapper.PurchaseEventFacebookAnalyticsMapper;
import com.renmero.mobile.android.lib.webservices.headers.HttpHeaderModule_ProvideSequenceNumberHttpHeaderFactory;
import com.renmero.mobile.android.lib.webservices.headers.HttpHeaderModule_ProvideSignatureHttpHeaderFactory;
import com.renmero.mobile.android.lib.webservices.headers.HttpHeaderModule_ProvideUserAgentHttpHeaderFactory;
import com.renmero.mobile.android.lib.webservices.headers.SequenceNumber;
import com.renmero.mobile.android.network.DeviceIdentifier;
import com.renmero.mobile.android.network.ImageUrlProvider;
import com.renmero.mobile.android.network.NetworkModule_ProvideDefaultOkClientBuilderFactory;
import com.renmero.mobile.android.network.NetworkModule_ProvideTimeDifferenceInterceptorFactory;
import com.renmero.mobile.android.network.ServerTimeProvider;
import com.renmero.mobile.android.performance.FirebasePerformanceModule;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.CommonEventDataProvider;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;
import com.renmero.mobile.android.service.analytics.events.AnalyticsProductItemMapper;
import com.renmero.mobile.android.service.analytics.mapper.OldPageEventWebAnalyticsMapper;
import com.renmero.mobile.android.service.analytics.reporters.appsflyer.AppsFlyerReporterServiceImp;
import com.renmero.mobile.android.service.analytics.reporters.web.WebReporterServicesImpl;
import com.renmero.mobile.android.service.locale.lib.LocaleAwareBroadcastReceiver;
import com.renmero.mobile.android.service.locale.lib.LocaleManager;
import com.renmero.mobile.android.service.locale.lib.di.LocaleModule_BindLocaleProvider$lib_releaseFactory;
import com.renmero.mobile.android.service.push.internal.IInternalPushModuleApi;
import com.renmero.mobile.android.service.push.internal.InternalPushModuleApi;
import com.renmero.mobile.android.service.push.internal.PushModuleModule_InternalApiFactory;
import com.renmero.mobile.android.service.push.internal.pushservice.PushServiceModule;
import com.renmero.mobile.android.service.push.internal.pushservice.RemoteNotificationMessageProcessor;
import com.renmero.mobile.android.service.userconsent.api.UserConsent;
import com.renmero.mobile.android.webservices.rest.RestModule_ProvideConverterFactoryFactory;
import com.renmero.mobile.core.basket.data.BasketManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import java.util.Set;
import kotlin.jvm.functions.Function2;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * A generated component for Hilt.
 */
@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

  /**
   * Every dependency is read through a raw Provider, so each get() result is cast where it is
   * used. A binding of the wrong type fails with ClassCastException when the accessor runs, not
   * when the component is built. A provider field that is still null at that point throws
   * NullPointerException. Methods that use new return a fresh object on every call. Whether a
   * provider field hands back a shared instance depends on how that field was filled.
   */
  public static final class SingletonCImpl extends ShoppingApplication_HiltComponents.SingletonC {
    public Provider serverSettingsProvider;

    public Provider getCurrentDeviceProvider;

    public Provider gsonConverterFactoryProvider;

    public Provider basketManagerProvider;

    public Provider contentResolverProvider;

    public Provider taxesTotalsDtoMapperProvider;

    public Provider configProvider;

    public Provider orderSummaryDtoMapperV2Provider;

    public Provider moneyPresentationFormatterProvider;

    public Provider cutoffWarnerProvider;

    public Provider cataloguePromotionUriParserProvider;

    public Provider cutoffAnalyticsPublisherProvider;

    public Provider chuckerInterceptorProvider;

    public Provider abandonedBasketNotificationIdProviderProvider;

    public Provider navigateWithBackStackPendingIntentFactoryProvider;

    public Provider addressFactoryProvider;

    public Provider cutoffAnalyticsMessageReporterProvider;

    public Provider advertisingBannerRepositoryImplProvider;

    public Provider appCoroutinesDispatchersProvider;

    public Provider pageViewEventReporterHelperProvider;

    public Provider productItemMapperProvider;

    public Provider subscriptionsRepositoryProvider;

    public Provider analyticsReporterProvider2;

    public Provider addressFormDtoMapperProvider;

    public Provider salesforceSdkProvider;

    public Provider richTextStringToHtmlMapperProvider;

    public Provider addressMapperProvider;

    public Provider advertisingBannerRepositoryProvider;

    public Provider remoteNotificationMessageProcessorProvider;

    public Provider analyticsCallbacksProvider;

    public Provider analyticsProductItemMapperProvider;

    public Provider hiltWorkerFactoryProvider;

    public Provider androidCutoffSchedulerFactoryProvider;

    public Provider resourcesProvider;

    public Provider analyticsReporterProvider3;

    public Provider appBuildConfigProviderProvider;

    public Provider remoteMessageHandlerProvider;

    public Provider imageUrlProviderProvider;

    public Provider appsFlyerLoggerImplProvider;

    public Provider userConsentProvider;

    public Provider internalPushModuleApiProvider;

    public Provider analyticsReporterProvider4;

    public Provider analyticsReporterProvider5;

    public Provider serverTimeProviderProvider;

    public Provider timeProviderProvider;

    public Provider sequenceNumberProvider;

    public Provider preferenceStoreProvider;

    public Provider analyticsManagerProvider;

    public Provider deliveryRepositoryProvider;

    public Provider commonEventDataProviderProvider;

    public Provider localeManagerProvider;

    public Provider basketPreferenceRepositoryProvider;

    public Provider gsonProvider;

    public Provider alternatePronunciationStringFactoryProvider;

    public Provider dateAndTimePresentationFormatterProvider;

    public Provider communicationsBlockRepositoryProvider;

    public Provider deviceIdentifierProvider;

    public Provider deliveryChannelRepositoryProvider;

    public Provider analyticsReporterProvider;

    public final SingletonCImpl singletonCImpl = this;

    /**
     * Supplies the application Context to deepLinkNotificationDataHandler and appsFlyerLoggerImpl.
     */
    public final ApplicationContextModule applicationContextModule;

    public final ExperimentModule experimentModule;

    public final PushServiceModule pushServiceModule;

    public final FirebasePerformanceModule firebasePerformanceModule;

    public final RatingRepositoryModule ratingRepositoryModule;

    public final WebReporterServicesImpl webReporterServicesImpl() {
      // Builds a new WebReporterServicesImpl per call. Its five dependencies come from provider
      // fields, so they may be shared with other objects that read the same providers.
      return new WebReporterServicesImpl((CommonEventDataProvider) commonEventDataProviderProvider.get(), (Gson) gsonProvider.get(),
          (DateAndTimePresentationFormatter) dateAndTimePresentationFormatterProvider.get(), (PreferenceStore) preferenceStoreProvider.get(), (ServerSettings) serverSettingsProvider.get());
    }

    @Override
    public IInternalPushModuleApi internalPushModuleApi() {
      // Takes the concrete InternalPushModuleApi from its provider and hands it out through the
      // module's factory method as IInternalPushModuleApi.
      return PushModuleModule_InternalApiFactory.internalApi((InternalPushModuleApi) internalPushModuleApiProvider.get());
    }

    public final AddressFormDtoMapper addressFormDtoMapper() {
      return new AddressFormDtoMapper((Resources) resourcesProvider.get());
    }

    public final Converter.Factory converterFactory() {
      return RestModule_ProvideConverterFactoryFactory.provideConverterFactory((GsonConverterFactory) gsonConverterFactoryProvider.get());
    }

    public final GetBookedSlotInfoTextUseCaseImpl getBookedSlotInfoTextUseCaseImpl() {
      return new GetBookedSlotInfoTextUseCaseImpl((BasketManager) basketManagerProvider.get(), (Resources) resourcesProvider.get(),
          (DateAndTimePresentationFormatter) dateAndTimePresentationFormatterProvider.get(), (AlternatePronunciationString.Factory) alternatePronunciationStringFactoryProvider.get());
    }

    public final LegalFooterTextContentMapper legalFooterTextContentMapper() {
      return new LegalFooterTextContentMapper((RichTextStringToHtmlMapper) richTextStringToHtmlMapperProvider.get(), (Resources) resourcesProvider.get());
    }

    public final OldPageEventWebAnalyticsMapper oldPageEventWebAnalyticsMapper() {
      return new OldPageEventWebAnalyticsMapper((Gson) gsonProvider.get(), (CommonEventDataProvider) commonEventDataProviderProvider.get());
    }

    public final AnalyticsReporter salesforceAnalyticsReporter() {
      // The module method runs on every call, because this reporter is not held in a provider
      // field.
      return SalesforceAnalyticsModule_ProvideSalesforceAnalyticsReporterFactory.provideSalesforceAnalyticsReporter((SalesforceSDK) salesforceSdkProvider.get(),
          (UserConsent) userConsentProvider.get());
    }

    /**
     * Nothing is cached here. Each call asks the module to read from the ContentResolver again.
     */
    public final String secureAndroidId() {
      return SecureAndroidIdModule.INSTANCE.provideSecureAndroidId((ContentResolver) contentResolverProvider.get());
    }

    /**
     * Always returns an empty, unmodifiable set. Any attempt to add to it throws
     * UnsupportedOperationException.
     */
    @Override
    public Set getDisableFragmentGetContextFix() {
      return ImmutableSet.of();
    }

    public final AddressMapper addressMapper() {
      return new AddressMapper((Address.Factory) addressFactoryProvider.get());
    }

    public final CouponsDtoMapper couponsDtoMapper() {
      return new CouponsDtoMapper((DateAndTimePresentationFormatter) dateAndTimePresentationFormatterProvider.get(),
          (MoneyPresentationFormatter) moneyPresentationFormatterProvider.get(), (ImageUrlProvider) imageUrlProviderProvider.get(), (Resources) resourcesProvider.get(), percentPresentationFormatter());
    }

    /**
     * The feature-flag use case is obtained again for each GetCartUseCaseImpl. The basket manager
     * comes from its provider field.
     */
    public final GetCartUseCaseImpl getCartUseCaseImpl() {
      return new GetCartUseCaseImpl((BasketManager) basketManagerProvider.get(), isFeatureEnabledUseCaseImpl());
    }

    /**
     * Each navigator gets its own new NavControllerProvider. The list-actions, list-detail,
     * list-dialog and server-settings navigators never share one, and two calls never share one
     * either.
     */
    public final ListActionsNavigator listActionsNavigator() {
      return new ListActionsNavigator(new NavControllerProvider());
    }

    public final OnDemandSlotsPresentationMapperImpl onDemandSlotsPresentationMapperImpl() {
      return new OnDemandSlotsPresentationMapperImpl((MoneyPresentationFormatter) moneyPresentationFormatterProvider.get(),
          (DateAndTimePresentationFormatter) dateAndTimePresentationFormatterProvider.get(), (Resources) resourcesProvider.get());
    }

    public final HttpHeader sequenceNumberHttpHeader() {
      return HttpHeaderModule_ProvideSequenceNumberHttpHeaderFactory.provideSequenceNumberHttpHeader((SequenceNumber) sequenceNumberProvider.get());
    }

    public final SendRemovalItemEventUseCaseImpl sendRemovalItemEventUseCaseImpl() {
      return new SendRemovalItemEventUseCaseImpl((AnalyticsManager) analyticsManagerProvider.get(), isFeatureEnabledUseCaseImpl());
    }

    @Override
    public void injectNotificationDismissedReceiver(com.renmero.mobile.android.service.push.NotificationDismissedReceiver receiver) {
      // The override only forwards. Field injection for the receiver is done in
      // injectNotificationDismissedReceiver2.
      injectNotificationDismissedReceiver2(receiver);
    }

    public final AdvertisingBannerRepository advertisingBannerRepository() {
      return AppModule_ProvideAdvertisingBannerRepositoryFactory.provideAdvertisingBannerRepository((AdvertisingBannerRepositoryImpl) advertisingBannerRepositoryImplProvider.get());
    }

    public final CouponsRepositoryImpl couponsRepositoryImpl() {
      return new CouponsRepositoryImpl((PreferenceStore) preferenceStoreProvider.get());
    }

    public final GetCheckoutDetailsFromBasketUseCaseImpl getCheckoutDetailsFromBasketUseCaseImpl() {
      // Uses the same formatter pair as getCheckoutDetailsFromCartUseCaseImpl. The loyalty
      // formatter is obtained again per call.
      return new GetCheckoutDetailsFromBasketUseCaseImpl((MoneyPresentationFormatter) moneyPresentationFormatterProvider.get(), loyaltyAmountFormatter());
    }

    /**
     * Same pattern as listActionsNavigator, with a separate NavControllerProvider per call.
     */
    public final ListDetailNavigator listDetailNavigator() {
      return new ListDetailNavigator(new NavControllerProvider());
    }

    public final OptionalVersionChecker optionalVersionChecker() {
      return new OptionalVersionChecker((Config) configProvider.get(), appBuildConfigProvider());
    }

    public final HttpHeader signatureHttpHeader() {
      return HttpHeaderModule_ProvideSignatureHttpHeaderFactory.provideSignatureHttpHeader((ServerSettings) serverSettingsProvider.get());
    }

    public final ServerSettingsNavigator serverSettingsNavigator() {
      return new ServerSettingsNavigator(new NavControllerProvider());
    }

    @Override
    public void injectShoppingApplication(ShoppingApplication application) {
      // Forwards to injectShoppingApplication2, which performs the injection into the application.
      injectShoppingApplication2(application);
    }

    public final AnalyticsCallbacks analyticsCallbacks() {
      return new AnalyticsCallbacks((PageViewEventReporterHelper) pageViewEventReporterHelperProvider.get());
    }

    public final CutoffAnalyticsCallbacks cutoffAnalyticsCallbacks() {
      return new CutoffAnalyticsCallbacks((ICutoffAnalyticsPublisher) cutoffAnalyticsPublisherProvider.get(),
          (CutoffAnalyticsMessageReporter) cutoffAnalyticsMessageReporterProvider.get());
    }

    public final GetCheckoutDetailsFromCartUseCaseImpl getCheckoutDetailsFromCartUseCaseImpl() {
      return new GetCheckoutDetailsFromCartUseCaseImpl((MoneyPresentationFormatter) moneyPresentationFormatterProvider.get(), loyaltyAmountFormatter());
    }

    public final ListDialogNavigator listDialogNavigator() {
      return new ListDialogNavigator(new NavControllerProvider());
    }

    public final OrderCheckoutEventFirebaseAnalyticsMapper orderCheckoutEventFirebaseAnalyticsMapper() {
      return new OrderCheckoutEventFirebaseAnalyticsMapper(productItemBundleMapper());
    }

    public final Interceptor timeDifferenceInterceptor() {
      return NetworkModule_ProvideTimeDifferenceInterceptorFactory.provideTimeDifferenceInterceptor((ServerTimeProvider) serverTimeProviderProvider.get());
    }

    public final SetBasketSplitDialogWasShownUseCaseImpl setBasketSplitDialogWasShownUseCaseImpl() {
      return new SetBasketSplitDialogWasShownUseCaseImpl(basketPreferenceRepository());
    }

    @Override
    public void injectLocaleAwareBroadcastReceiver(LocaleAwareBroadcastReceiver receiver) {
      // Forwards to injectLocaleAwareBroadcastReceiver2, which performs the injection into the
      // receiver.
      injectLocaleAwareBroadcastReceiver2(receiver);
    }

    public final AnalyticsProductItemMapper analyticsProductItemMapper() {
      // A new CanAddProductToBasketUseCase is created for each mapper rather than taken from a
      // provider.
      return new AnalyticsProductItemMapper(new CanAddProductToBasketUseCase());
    }

    public final CutoffWarnerCallbacks cutoffWarnerCallbacks() {
      // The warner comes from its provider field. The presentation mapper is obtained again on
      // each call.
      return new CutoffWarnerCallbacks((CutoffWarner) cutoffWarnerProvider.get(), warnerPresentationMapper());
    }

    /**
     * checkoutRepository() is called for each new use case. The dispatchers come from the shared
     * provider field.
     */
    public final GetCheckoutSummaryUseCaseImpl getCheckoutSummaryUseCaseImpl() {
      return new GetCheckoutSummaryUseCaseImpl(checkoutRepository(), (AppCoroutinesDispatchers) appCoroutinesDispatchersProvider.get());
    }

    public final LoadCommunicationsBlockUseCase loadCommunicationsBlockUseCase() {
      return new LoadCommunicationsBlockUseCase((CommunicationsBlockRepository) communicationsBlockRepositoryProvider.get());
    }

    public final OrderDetailsDtoMapper orderDetailsDtoMapper() {
      // The argument positions must match the constructor, because two order-summary mappers are
      // passed. The placed-order one is built per call, and the other comes from its provider
      // field. RefundInfoDtoMapper and BillingAddressDtoMapperImpl are new for every call.
      return new OrderDetailsDtoMapper((ProductItemMapper) productItemMapperProvider.get(), (TaxesTotalsDtoMapper) taxesTotalsDtoMapperProvider.get(), placedOrderSummaryDtoMapperV2(),
          (OrderSummaryDtoMapperV2) orderSummaryDtoMapperV2Provider.get(), new RefundInfoDtoMapper(), loyaltyAmountFormatter(),
          new BillingAddressDtoMapperImpl());
    }

    public final HttpHeader userAgentHttpHeader() {
      return HttpHeaderModule_ProvideUserAgentHttpHeaderFactory.provideUserAgentHttpHeader((DeviceIdentifier) deviceIdentifierProvider.get());
    }

    public final SetCustomerDeliveryPropositionUseCaseImpl setCustomerDeliveryPropositionUseCaseImpl() {
      return new SetCustomerDeliveryPropositionUseCaseImpl((DeliveryRepository) deliveryRepositoryProvider.get());
    }

    @Override
    public HiltWorkerFactory hiltWorkerFactory() {
      // The worker factory is rebuilt from workerFactoriesMap() on every call.
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(workerFactoriesMap());
    }

    public final AndroidCutoffSchedulerFactory androidCutoffSchedulerFactory() {
      return new AndroidCutoffSchedulerFactory((AppCoroutinesDispatchers) appCoroutinesDispatchersProvider.get());
    }

    public final DateAndTimePresentationFormatResources dateAndTimePresentationFormatResources() {
      return new DateAndTimePresentationFormatResources((Resources) resourcesProvider.get(), (TimeProvider) timeProviderProvider.get());
    }

    public final GetCurrentContributionUseCaseImpl getCurrentContributionUseCaseImpl() {
      return new GetCurrentContributionUseCaseImpl((BasketManager) basketManagerProvider.get());
    }

    public final LocalNotificationEventReporter localNotificationEventReporter() {
      // Mixes dependencies from provider fields with a per-call device-id use case and
      // notification-id provider. The argument order must match the constructor.
      return new LocalNotificationEventReporter((AnalyticsManager) analyticsManagerProvider.get(), (BasketManager) basketManagerProvider.get(), getDeviceIdUseCase(), abandonedBasketNotificationIdProvider(),
          (DeviceIdentifier) deviceIdentifierProvider.get());
    }

    public final OrderDetailsToProductDetailsLauncherImpl orderDetailsToProductDetailsLauncherImpl() {
      return new OrderDetailsToProductDetailsLauncherImpl((BasketManager) basketManagerProvider.get());
    }

    public final PurchaseEventFacebookAnalyticsMapper purchaseEventFacebookAnalyticsMapper() {
      return new PurchaseEventFacebookAnalyticsMapper((GetCurrentDevice) getCurrentDeviceProvider.get(), getOrdersCountForLast90DaysUseCaseImpl());
    }

    /**
     * Each call constructs fresh callback objects, so registering the result twice attaches two
     * copies of each. Iteration order is cutoff warner, cutoff analytics, then page-view
     * analytics. A caller that registers in iteration order gets that order.
     */
    public final Set activityLifecycleCallbacks() {
      return ImmutableSet.of(cutoffWarnerCallbacks(), cutoffAnalyticsCallbacks(), analyticsCallbacks());
    }

    @Override
    public OkHttpClient.Builder okHttpClientBuilder() {
      // Every call assembles its arguments anew, including a new AppBuildConfigProvider. Code that
      // needs one shared client must build it once and keep it, rather than calling this again.
      return NetworkModule_ProvideDefaultOkClientBuilderFactory.provideDefaultOkClientBuilder(interceptors(), networkInterceptors(), chuckerInterceptor(), appBuildConfigProvider());
    }

    public final AppBuildConfigProvider appBuildConfigProvider() {
      // A new AppBuildConfigProvider and package-info provider are created on each call. The
      // okHttpClientBuilder, optionalVersionChecker and appsFlyerLoggerImpl accessors therefore
      // each get their own.
      return new AppBuildConfigProvider(packageInfoProvider());
    }

    public final Function2 deepLinkNotificationDataHandler() {
      // Passes the application context taken from applicationContextModule, so the handler holds
      // no activity reference.
      return PushApiConfigurationModule_DeepLinkNotificationDataHandlerFactory.deepLinkNotificationDataHandler(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule),
          (NavigateWithBackStackPendingIntentFactory) navigateWithBackStackPendingIntentFactoryProvider.get());
    }

    public final GetDeliveryChannelUseCaseImpl getDeliveryChannelUseCaseImpl() {
      return new GetDeliveryChannelUseCaseImpl((DeliveryChannelRepository) deliveryChannelRepositoryProvider.get(),
          (SubscriptionsRepository) subscriptionsRepositoryProvider.get(), (AppCoroutinesDispatchers) appCoroutinesDispatchersProvider.get());
    }

    public final LocaleProvider localeProvider() {
      return LocaleModule_BindLocaleProvider$lib_releaseFactory.bindLocaleProvider$lib_release((LocaleManager) localeManagerProvider.get());
    }

    public final OrderItemsPresentationMapperImpl orderItemsPresentationMapperImpl() {
      return new OrderItemsPresentationMapperImpl((ImageUrlProvider) imageUrlProviderProvider.get(), (Resources) resourcesProvider.get());
    }

    /**
     * Builds a set of seven reporters: six passed directly and one through the varargs array, in
     * this order. Guava's ImmutableSet keeps that order for iteration and drops any later entry
     * equal to an earlier one. It also throws NullPointerException if any provider or method
     * yields null, so a missing reporter fails here and is not skipped quietly. The Salesforce
     * entry is produced anew on every call because it has no provider field.
     */
    public final Set analyticsReporters() {
      return ImmutableSet.of((AnalyticsReporter) analyticsReporterProvider.get(), (AnalyticsReporter) analyticsReporterProvider2.get(), analyticsReporter(), salesforceAnalyticsReporter(),
          (AnalyticsReporter) analyticsReporterProvider3.get(), (AnalyticsReporter) analyticsReporterProvider4.get(),
          new AnalyticsReporter[]{(AnalyticsReporter) analyticsReporterProvider5.get()});
    }

    @Override
    public RemoteNotificationMessageProcessor remoteNotificationMessageProcessor() {
      // Returns the provider's object as-is. Unlike most accessors here, it builds no new
      // instance.
      return (RemoteNotificationMessageProcessor) remoteNotificationMessageProcessorProvider.get();
    }

    public final AppsFlyerLoggerImpl appsFlyerLoggerImpl() {
      // Each logger gets its own new AppBuildConfigProvider and AppsFlyerReporterServiceImp.
      return new AppsFlyerLoggerImpl(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule), appBuildConfigProvider(),
          new AppsFlyerReporterServiceImp());
    }

    public final DeepLinkPromotionLauncher deepLinkPromotionLauncher() {
      return new DeepLinkPromotionLauncher(cataloguePromotionUriParser());
    }
  }
}
