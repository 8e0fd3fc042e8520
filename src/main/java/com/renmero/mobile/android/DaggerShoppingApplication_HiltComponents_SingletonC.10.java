package com.renmero.mobile.android;
import android.content.ContentResolver;
import android.content.res.Resources;
import com.google.common.collect.ImmutableSet;
import com.google.gson.Gson;
import com.renmero.mobile.android.analytics.reporters.webanalytics.eventmapper.PageViewEventFirebaseAnalyticsMapper;
import com.renmero.mobile.android.analytics.reporters.webanalytics.eventmapper.PageViewEventWebAnalyticsMapper;
import com.renmero.mobile.android.common.advertising.BannerClickActionImpl;
import com.renmero.mobile.android.common.navigation.navigators.DeveloperOptionsNavigator;
import com.renmero.mobile.android.common.navigation.navigators.OrdersNavigator;
import com.renmero.mobile.android.core.GetDeviceFontSizeUseCase;
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyAmountDtoMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.OnDemandPropertiesDtoMapper;
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeWindowDtoMapper;
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmountFormatter;
import com.renmero.mobile.android.core.common.datamodel.preference.EncryptedPreferenceStore;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.login.Login;
import com.renmero.mobile.android.core.common.logout.LogoutActions;
import com.renmero.mobile.android.core.common.navigation.FromUriNavigationHandler;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.device.domain.usecase.GetDeviceIdUseCase;
import com.renmero.mobile.android.core.featureflags.data.FeaturesRepository;
import com.renmero.mobile.android.core.featureflags.domain.usecase.getenabledfeatures.GetEnabledFeaturesUseCaseImpl;
import com.renmero.mobile.android.core.featureflags.domain.usecase.getfeaturesmatchingquery.GetFeaturesMatchingQueryUseCase;
import com.renmero.mobile.android.core.util.PermissionHandler;
import com.renmero.mobile.android.core.util.UriAnalyticsParser;
import com.renmero.mobile.android.core.util.archcomponents.NavControllerProvider;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.core.util.serviceloader.ServiceLoader;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.core.webservices.headers.HttpHeader;
import com.renmero.mobile.android.core.webservices.server.ServerSettings;
import com.renmero.mobile.android.feature.address.delivery.data.DeliveryRepository;
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryLocationRestClient;
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.DeliveryNetworkDataSource;
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.mapper.DeliveryLocationDtoMapper;
import com.renmero.mobile.android.feature.address.delivery.domain.usecase.GetDeliveryLocationsUseCaseImpl;
import com.renmero.mobile.android.feature.advertising.AdvertisingModule_ProvideBannerClickActionFactory;
import com.renmero.mobile.android.feature.appupdates.checker.DeveloperOptionsVersionChecker;
import com.renmero.mobile.android.feature.authentication.sso.AuthenticationLauncherImpl;
import com.renmero.mobile.android.feature.authentication.sso.login.data.LoginCompleteListener;
import com.renmero.mobile.android.feature.authentication.sso.login.data.LoginNetworkDataSource;
import com.renmero.mobile.android.feature.authentication.sso.login.data.LoginRepositoryImpl;
import com.renmero.mobile.android.feature.authentication.sso.login.data.LoginRestClient;
import com.renmero.mobile.android.feature.authentication.sso.login.data.OAuthDtoMapper;
import com.renmero.mobile.android.feature.authentication.sso.login.data.OAuthLoginResultDtoMapper;
import com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.persist.LoginTempStatePrefsImpl;
import com.renmero.mobile.android.feature.checkout.inappreview.data.RatingRepositoryImpl;
import com.renmero.mobile.android.feature.deliverychannel.data.datasource.network.DeliveryChannelNetworkDataSource;
import com.renmero.mobile.android.feature.deliverypass.ui.navigation.DeliveryPassWebLauncher;
import com.renmero.mobile.android.feature.login.domain.usecase.LogoutUseCaseImpl;
import com.renmero.mobile.android.feature.loyalty.data.datasource.network.converter.LoyaltyConverter;
import com.renmero.mobile.android.feature.loyalty.domain.LoyaltyFormatterImpl;
import com.renmero.mobile.android.feature.loyalty.domain.usecase.GetLoyaltyDetailsUseCaseImpl;
import com.renmero.mobile.android.feature.order.domain.usecase.GetOrderDetailsUseCaseImpl;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.DeliveryMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.PaginatedPastOrderMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.RecentOrdersDtoMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.StatusMapper;
import com.renmero.mobile.android.feature.recipes.data.RecipeCollectionDetailsMapper;
import com.renmero.mobile.android.feature.recipes.data.RecipeComponentsOnHomePageDtoMapper;
import com.renmero.mobile.android.feature.recipes.data.RecipesRestClient;
import com.renmero.mobile.android.feature.recipes.data.db.RecipeSearchDatabase;
import com.renmero.mobile.android.feature.recipes.data.db.RecipeSearchHistoryDao;
import com.renmero.mobile.android.feature.recipes.di.RecipesModule_ProvideRecipeComponentsOnHomePageRepositoryFactory;
import com.renmero.mobile.android.feature.recipes.di.RecipesModule_ProvideRecipeSearchHistoryDaoFactory;
import com.renmero.mobile.android.feature.recipes.di.RecipesModule_ProvideShopForIngredientsRepositoryFactory;
import com.renmero.mobile.android.feature.recipes.di.RecipesModule_ProvidesRecipeCollectionItemMapperFactory;
import com.renmero.mobile.android.feature.recipes.di.RecipesModule_ProvidesRecipeItemMapperFactory;
import com.renmero.mobile.android.feature.recipes.domain.repositories.ShopForIngredientsRepository;
import com.renmero.mobile.android.feature.settings.domain.usecase.GetFeaturesUseCase;
import com.renmero.mobile.android.feature.settings.featureflags.domain.usecase.SettingsFeatureFlagsModule_ProvidesGetFeaturesFactory;
import com.renmero.mobile.android.feature.shopinshop.data.datasource.network.ShopInShopNetworkDataSource;
import com.renmero.mobile.android.feature.shopinshop.data.datasource.network.ShopInShopRestClient;
import com.renmero.mobile.android.feature.shopinshop.di.ShopInShopNavigationModule_ProvideShopInShopNavigationModuleFactory;
import com.renmero.mobile.android.feature.shopinshop.navigation.ShopInShopNavigator;
import com.renmero.mobile.android.feature.slot.data.dto.mapper.AvailabilitySlotDtoMapper;
import com.renmero.mobile.android.feature.slot.data.dto.mapper.AvailableSlotV2DtoMapper;
import com.renmero.mobile.android.feature.slot.domain.GetNextAvailableSlotUseCaseImpl;
import com.renmero.mobile.android.feature.slot.mapper.StandardSlotSubTypeMapper;
import com.renmero.mobile.android.lib.advertisement.analytics.BannerAnalyticsReporterImpl;
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerClickAction;
import com.renmero.mobile.android.lib.browse.data.model.ScreenSizeForFeaturedProductsProvider;
import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.lib.order.domain.model.Delivery;
import com.renmero.mobile.android.lib.order.domain.model.PastOrder;
import com.renmero.mobile.android.lib.order.domain.repository.PlacedOrderRepository;
import com.renmero.mobile.android.lib.recipes.domain.repositories.RecipeComponentsOnHomePageRepository;
import com.renmero.mobile.android.lib.slot.data.SlotBookingRepository;
import com.renmero.mobile.android.lib.slot.deliverychannel.data.datasource.network.DeliveryChannelRestClient;
import com.renmero.mobile.android.lib.webservices.headers.HttpHeaderModule_ProvideClientFeatureHttpHeaderFactory;
import com.renmero.mobile.android.network.DeviceIdentifier;
import com.renmero.mobile.android.network.NetworkInterceptor;
import com.renmero.mobile.android.service.ExternalUriService;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.CommonEventDataProvider;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;
import com.renmero.mobile.android.service.analytics.mapper.PageAttributeEventWebAnalyticsMapper;
import com.renmero.mobile.android.service.analytics.mapper.PageAttributesEventWebAnalyticsMapper;
import com.renmero.mobile.android.service.analytics.mapper.PageComponentEventWebAnalyticsMapper;
import com.renmero.mobile.android.service.locale.lib.LocaleManager;
import com.renmero.mobile.android.service.locale.lib.LocaleRefresher;
import com.renmero.mobile.android.service.locale.lib.di.LocaleModule_BindLocaleRefresher$lib_releaseFactory;
import com.renmero.mobile.android.service.userconsent.api.ConsentedPreferencesStore;
import com.renmero.mobile.android.webservices.rest.RestModule_ProvideBaseUrlFactory;
import com.renmero.mobile.core.basket.data.BasketManager;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import java.util.Set;
import okhttp3.Interceptor;

/**
 * Holds SingletonCImpl, which assembles application-wide objects from its provider fields and its
 * factory methods.
 */
@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

  /**
   * Every factory method reads its provider fields at call time, so each field must be assigned
   * before the first call; a field still null makes .get() throw NullPointerException. Whatever a
   * method builds with `new` is a fresh object on every call, while anything fetched through a
   * Provider follows that provider's own caching.
   */
  public static final class SingletonCImpl extends ShoppingApplication_HiltComponents.SingletonC {
    public Provider<ServerSettings> serverSettingsProvider;

    public Provider<FromUriNavigationHandler> fromUriNavigationHandlerProvider5;

    public Provider<SlotBookingRepository> slotBookingRepositoryProvider;

    public Provider<PermissionHandler> permissionHandlerProvider;

    public Provider<FromUriNavigationHandler> fromUriNavigationHandlerProvider6;

    public Provider<BasketManager> basketManagerProvider;

    public Provider<FromUriNavigationHandler> fromUriNavigationHandlerProvider7;

    public Provider<LoginRestClient> loginRestClientProvider;

    public Provider<FromUriNavigationHandler> fromUriNavigationHandlerProvider8;

    public Provider<ContentResolver> contentResolverProvider;

    public Provider<FromUriNavigationHandler> fromUriNavigationHandlerProvider9;

    public Provider<PlacedOrderRepository> placedOrderRepositoryProvider;

    public Provider<LoginCompleteListener> loginCompleteListenerProvider;

    public Provider<Config> configProvider;

    public Provider<FromUriNavigationHandler> fromUriNavigationHandlerProvider10;

    public Provider<MoneyPresentationFormatter> moneyPresentationFormatterProvider;

    public Provider<FromUriNavigationHandler> fromUriNavigationHandlerProvider11;

    public Provider<RecipesRestClient> recipesRestClientProvider;

    public Provider<FromUriNavigationHandler> fromUriNavigationHandlerProvider12;

    public Provider<FromUriNavigationHandler> fromUriNavigationHandlerProvider13;

    public Provider<ServiceLoader> serviceLoaderProvider1;

    public Provider<FromUriNavigationHandler> fromUriNavigationHandlerProvider14;

    public Provider<ServiceLoader> serviceLoaderProvider2;

    public Provider<FromUriNavigationHandler> fromUriNavigationHandlerProvider15;

    public Provider<ServiceLoader> serviceLoaderProvider3;

    public Provider<FromUriNavigationHandler> fromUriNavigationHandlerProvider16;

    public Provider<FromUriNavigationHandler> fromUriNavigationHandlerProvider17;

    public Provider<FromUriNavigationHandler> fromUriNavigationHandlerProvider18;

    public Provider<ScreenSizeForFeaturedProductsProvider> screenSizeForFeaturedProductsProviderProvider;

    public Provider<ExternalUriService> externalUriServiceProvider;

    public Provider<RecipeSearchDatabase> recipeSearchDatabaseProvider;

    public Provider<LogoutActions> logoutActionsProvider;

    public Provider<ShopInShopRestClient> shopInShopRestClientProvider;

    public Provider<PastOrder.Factory> pastOrderFactoryProvider;

    public Provider<Delivery.Factory> deliveryFactoryProvider;

    public Provider<AppCoroutinesDispatchers> appCoroutinesDispatchersProvider;

    public Provider<PageViewEventReporterHelper> pageViewEventReporterHelperProvider;

    public Provider<UriAnalyticsParser> uriAnalyticsParserProvider;

    public Provider sharedBindingProvider;

    public Provider<Resources> resourcesProvider;

    public Provider<ConsentedPreferencesStore> consentedPreferencesStoreProvider;

    public Provider componentBindingProvider;

    public Provider cachedBindingProvider;

    public Provider scopedBindingProvider;

    public Provider eagerBindingProvider;

    public Provider<FeaturesRepository> featuresRepositoryProvider;

    public Provider<Interceptor> interceptorProvider;

    public Provider deferredBindingProvider;

    public Provider reusableBindingProvider;

    public Provider<EncryptedPreferenceStore> encryptedPreferenceStoreProvider;

    public Provider<Navigator> navigatorProvider;

    public Provider singletonBindingProvider;

    public Provider lateBindingProvider;

    public Provider<TimeProvider> timeProviderProvider;

    public Provider<AppSchedulers> appSchedulersProvider;

    public Provider<DeliveryLocationRestClient> deliveryLocationRestClientProvider;

    public Provider<PreferenceStore> preferenceStoreProvider;

    public Provider<AnalyticsManager> analyticsManagerProvider;

    public Provider<DeliveryRepository> deliveryRepositoryProvider;

    public Provider<CommonEventDataProvider> commonEventDataProviderProvider;

    public Provider<NetworkInterceptor> networkInterceptorProvider;

    public Provider<LocaleManager> localeManagerProvider;

    public Provider<GetFeaturesMatchingQueryUseCase> getFeaturesMatchingQueryUseCaseProvider;

    public Provider<Gson> gsonProvider;

    public Provider<FromUriNavigationHandler> fromUriNavigationHandlerProvider1;

    public Provider<FromUriNavigationHandler> fromUriNavigationHandlerProvider2;

    public Provider<DeliveryChannelRestClient> deliveryChannelRestClientProvider;

    public Provider<DeviceIdentifier> deviceIdentifierProvider;

    public Provider<FromUriNavigationHandler> fromUriNavigationHandlerProvider3;

    public Provider<Login> loginProvider;

    public Provider<FromUriNavigationHandler> fromUriNavigationHandlerProvider4;

    /**
     * Self-reference passed to child builders so every child component reaches this same instance.
     */
    public final SingletonCImpl singletonCImpl = this;

    /**
     * Supplies the Context given to AuthenticationLauncherImpl, PackageInfoProvider and
     * LoginTempStatePrefsImpl.
     */
    public final ApplicationContextModule applicationContextModule;

    public final GetDeliveryLocationsUseCaseImpl getDeliveryLocationsUseCaseImpl() {
      return new GetDeliveryLocationsUseCaseImpl(deliveryRepositoryProvider.get());
    }

    public final LocaleRefresher localeRefresher() {
      return LocaleModule_BindLocaleRefresher$lib_releaseFactory.bindLocaleRefresher$lib_release(localeManagerProvider.get());
    }

    /**
     * Each call builds a new StatusMapper and a new DeliveryMapper, with its own address and slot
     * mappers; only the PastOrder factory comes through a provider.
     */
    public final PaginatedPastOrderMapper.OrdersMapper ordersMapper() {
      return new PaginatedPastOrderMapper.OrdersMapper(pastOrderFactoryProvider.get(), new StatusMapper(), deliveryMapper());
    }

    /**
     * ImmutableSet keeps the order given here, handler 1 through 18, whatever order the fields are
     * declared in, so code iterating the set sees them in this numeric order. Equal handlers
     * collapse into one entry, so the set can hold fewer than 18, and a null from any provider
     * throws NullPointerException when the set is built. All 18 providers are resolved on every
     * call, even if the caller needs only one handler.
     */
    public final Set<FromUriNavigationHandler> setOfFromUriNavigationHandler() {
      return ImmutableSet.of(fromUriNavigationHandlerProvider1.get(), fromUriNavigationHandlerProvider2.get(),
          fromUriNavigationHandlerProvider3.get(), fromUriNavigationHandlerProvider4.get(),
          fromUriNavigationHandlerProvider5.get(), fromUriNavigationHandlerProvider6.get(),
          fromUriNavigationHandlerProvider7.get(), fromUriNavigationHandlerProvider8.get(),
          fromUriNavigationHandlerProvider9.get(), fromUriNavigationHandlerProvider10.get(),
          fromUriNavigationHandlerProvider11.get(), fromUriNavigationHandlerProvider12.get(),
          fromUriNavigationHandlerProvider13.get(), fromUriNavigationHandlerProvider14.get(),
          fromUriNavigationHandlerProvider15.get(), fromUriNavigationHandlerProvider16.get(),
          fromUriNavigationHandlerProvider17.get(), fromUriNavigationHandlerProvider18.get());
    }

    /**
     * Each call returns a new builder bound to this component.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * isFeatureEnabledUseCaseImpl() and register() are built anew on each call, and the Context
     * comes from applicationContextModule; the other six arguments come from providers. Arguments
     * must stay in the order the AuthenticationLauncherImpl constructor declares them.
     */
    public final AuthenticationLauncherImpl authenticationLauncherImpl() {
      return new AuthenticationLauncherImpl(isFeatureEnabledUseCaseImpl(), loginProvider.get(), register(),
          appSchedulersProvider.get(), appCoroutinesDispatchersProvider.get(),
          ApplicationContextModule_ProvideContextFactory.b(applicationContextModule),
          permissionHandlerProvider.get(), navigatorProvider.get(), preferenceStoreProvider.get());
    }

    public final DeliveryChannelNetworkDataSource deliveryChannelNetworkDataSource() {
      return new DeliveryChannelNetworkDataSource(deliveryChannelRestClientProvider.get());
    }

    public final GetDeviceFontSizeUseCase getDeviceFontSizeUseCase() {
      return new GetDeviceFontSizeUseCase(contentResolverProvider.get());
    }

    /**
     * Both DTO mappers are created per call, so separate data sources never share mapper
     * instances.
     */
    public final LoginNetworkDataSource loginNetworkDataSource() {
      return new LoginNetworkDataSource(loginRestClientProvider.get(), new OAuthDtoMapper(), new OAuthLoginResultDtoMapper());
    }

    /**
     * A new NavControllerProvider is made for each navigator, so two navigators never share one.
     */
    public final OrdersNavigator ordersNavigator() {
      return new OrdersNavigator(new NavControllerProvider());
    }

    /**
     * Ten entries in this fixed order, with the client-feature header sixth, between httpHeader5
     * and httpHeader6. If two headers are equal only the first is kept, leaving nine; a null entry
     * throws NullPointerException when the set is built. The nine httpHeaderN() calls run again on
     * every call.
     */
    public final Set<HttpHeader> setOfHttpHeader() {
      return ImmutableSet.of(httpHeader1(), httpHeader2(), httpHeader3(), httpHeader4(), httpHeader5(),
          HttpHeaderModule_ProvideClientFeatureHttpHeaderFactory.provideClientFeatureHttpHeader(),
          httpHeader6(), httpHeader7(), httpHeader8(), httpHeader9());
    }

    /**
     * Each call builds a full AvailableSlotV2DtoMapper with three new sub-mappers.
     */
    public final AvailabilitySlotDtoMapper availabilitySlotDtoMapper() {
      return new AvailabilitySlotDtoMapper(availableSlotV2DtoMapper());
    }

    public final DeliveryLocationDtoMapper deliveryLocationDtoMapper() {
      return new DeliveryLocationDtoMapper(resourcesProvider.get());
    }

    /**
     * A new secure Android ID repository is built on every call; any caching of the ID has to live
     * below it.
     */
    public final GetDeviceIdUseCase getDeviceIdUseCase() {
      return new GetDeviceIdUseCase(secureAndroidIdRepository());
    }

    /**
     * loginRestClientProvider is read twice per call, once here and once inside
     * loginNetworkDataSource(); whether both reads give the same client depends on that provider.
     * getDeviceIdUseCase(), ssoLoginDetailsFactory() and loginNetworkDataSource() are built fresh
     * each time.
     */
    public final LoginRepositoryImpl loginRepositoryImpl() {
      return new LoginRepositoryImpl(loginRestClientProvider.get(), getDeviceIdUseCase(), preferenceStoreProvider.get(),
          encryptedPreferenceStoreProvider.get(), ssoLoginDetailsFactory(), loginNetworkDataSource(),
          loginCompleteListenerProvider.get());
    }

    /**
     * Each call wraps the application Context in a new PackageInfoProvider.
     */
    public final PackageInfoProvider packageInfoProvider() {
      return new PackageInfoProvider(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule));
    }

    /**
     * Iteration order is interceptor1, then the provider-supplied interceptor, then interceptor2
     * to interceptor5; anything that installs them by iterating the set follows this order. There
     * are six entries unless some are equal, and a null entry throws.
     */
    public final Set<Interceptor> setOfInterceptor() {
      return ImmutableSet.of(interceptor1(), interceptorProvider.get(), interceptor2(), interceptor3(), interceptor4(),
          interceptor5());
    }

    public final AvailableSlotV2DtoMapper availableSlotV2DtoMapper() {
      return new AvailableSlotV2DtoMapper(new OnDemandPropertiesDtoMapper(), new TimeWindowDtoMapper(), new StandardSlotSubTypeMapper());
    }

    /**
     * addressMapper() and slotMapper() run on every call, so each DeliveryMapper gets its own
     * pair.
     */
    public final DeliveryMapper deliveryMapper() {
      return new DeliveryMapper(deliveryFactoryProvider.get(), addressMapper(), slotMapper());
    }

    public final GetEnabledFeaturesUseCaseImpl getEnabledFeaturesUseCaseImpl() {
      return new GetEnabledFeaturesUseCaseImpl(featuresRepositoryProvider.get());
    }

    public final LoginTempStatePrefsImpl loginTempStatePrefsImpl() {
      return new LoginTempStatePrefsImpl(ApplicationContextModule_ProvideContextFactory.b(applicationContextModule));
    }

    public final PageAttributeEventWebAnalyticsMapper pageAttributeEventWebAnalyticsMapper() {
      return new PageAttributeEventWebAnalyticsMapper(gsonProvider.get(), commonEventDataProviderProvider.get());
    }

    public final RatingRepositoryImpl ratingRepositoryImpl() {
      return new RatingRepositoryImpl(preferenceStoreProvider.get(), timeProviderProvider.get());
    }

    /**
     * Holds exactly one element; a null from the provider throws NullPointerException instead of
     * giving an empty set.
     */
    public final Set<NetworkInterceptor> setOfNetworkInterceptor() {
      return ImmutableSet.of(networkInterceptorProvider.get());
    }

    public final BannerAnalyticsReporterImpl bannerAnalyticsReporterImpl() {
      return new BannerAnalyticsReporterImpl(analyticsManagerProvider.get(), uriAnalyticsParserProvider.get());
    }

    public final DeliveryNetworkDataSource deliveryNetworkDataSource() {
      return new DeliveryNetworkDataSource(deliveryLocationRestClientProvider.get(), deliveryLocationDtoMapper());
    }

    /**
     * The module method receives a freshly built isFeatureEnabledUseCaseImpl() together with the
     * query use case from its provider.
     */
    public final GetFeaturesUseCase getFeaturesUseCase() {
      return SettingsFeatureFlagsModule_ProvidesGetFeaturesFactory.providesGetFeatures(isFeatureEnabledUseCaseImpl(),
          getFeaturesMatchingQueryUseCaseProvider.get());
    }

    /**
     * Logout pairs the logout actions with the basket manager, so both providers must be assigned
     * before logout can run.
     */
    public final LogoutUseCaseImpl logoutUseCaseImpl() {
      return new LogoutUseCaseImpl(logoutActionsProvider.get(), basketManagerProvider.get());
    }

    public final PageAttributesEventWebAnalyticsMapper pageAttributesEventWebAnalyticsMapper() {
      return new PageAttributesEventWebAnalyticsMapper(gsonProvider.get(), commonEventDataProviderProvider.get());
    }

    public final RecentOrdersDtoMapper recentOrdersDtoMapper() {
      return new RecentOrdersDtoMapper(placedOrderSummaryDtoMapper());
    }

    /**
     * Three loaders in this order; if two providers return the same instance the set holds only
     * two.
     */
    public final Set<ServiceLoader> setOfServiceLoader() {
      return ImmutableSet.of(serviceLoaderProvider1.get(), serviceLoaderProvider2.get(), serviceLoaderProvider3.get());
    }

    /**
     * BannerClickActionImpl is built first and passed through the module method, which decides the
     * BannerClickAction actually returned.
     */
    public final BannerClickAction bannerClickAction() {
      return AdvertisingModule_ProvideBannerClickActionFactory.provideBannerClickAction(bannerClickActionImpl());
    }

    public final DeliveryPassWebLauncher deliveryPassWebLauncher() {
      return new DeliveryPassWebLauncher(pageViewEventReporterHelperProvider.get());
    }

    public final GetLoyaltyDetailsUseCaseImpl getLoyaltyDetailsUseCaseImpl() {
      return new GetLoyaltyDetailsUseCaseImpl(loyaltyInfoRepository());
    }

    /**
     * Each loyaltyFormatterImpl() call rebuilds this formatter, including a new localeProvider(),
     * while the money formatter and Resources come from providers.
     */
    public final LoyaltyAmountFormatter loyaltyAmountFormatter() {
      return new LoyaltyAmountFormatter(moneyPresentationFormatterProvider.get(), resourcesProvider.get(), localeProvider());
    }

    public final PageComponentEventWebAnalyticsMapper pageComponentEventWebAnalyticsMapper() {
      return new PageComponentEventWebAnalyticsMapper(webReporterServicesImpl());
    }

    public final RecipeCollectionDetailsMapper recipeCollectionDetailsMapper() {
      return new RecipeCollectionDetailsMapper(RecipesModule_ProvidesRecipeItemMapperFactory.providesRecipeItemMapper(),
          RecipesModule_ProvidesRecipeCollectionItemMapperFactory.providesRecipeCollectionItemMapper());
    }

    /**
     * Shares recipesRestClientProvider and the coroutine dispatchers with
     * recipeComponentsOnHomePageRepository(); the ingredient mapper is new each call.
     */
    public final ShopForIngredientsRepository shopForIngredientsRepository() {
      return RecipesModule_ProvideShopForIngredientsRepositoryFactory.provideShopForIngredientsRepository(
          recipesRestClientProvider.get(), ingredientResultsDtoMapper(), appCoroutinesDispatchersProvider.get());
    }

    public final BannerClickActionImpl bannerClickActionImpl() {
      return new BannerClickActionImpl(externalUriServiceProvider.get());
    }

    /**
     * As with ordersNavigator(), each call gets its own NavControllerProvider.
     */
    public final DeveloperOptionsNavigator developerOptionsNavigator() {
      return new DeveloperOptionsNavigator(new NavControllerProvider());
    }

    public final GetNextAvailableSlotUseCaseImpl getNextAvailableSlotUseCaseImpl() {
      return new GetNextAvailableSlotUseCaseImpl(slotBookingRepositoryProvider.get(), isFeatureEnabledUseCaseImpl());
    }

    public final LoyaltyConverter loyaltyConverter() {
      return new LoyaltyConverter(new LoyaltyAmountDtoMapper());
    }

    /**
     * Consent state is read through the store given here; the mapper gets the store itself, not a
     * value copied at build time.
     */
    public final PageViewEventFirebaseAnalyticsMapper pageViewEventFirebaseAnalyticsMapper() {
      return new PageViewEventFirebaseAnalyticsMapper(consentedPreferencesStoreProvider.get());
    }

    /**
     * The DTO mapper is created here per call; the rest client and dispatchers come from the same
     * providers the ingredients repository uses.
     */
    public final RecipeComponentsOnHomePageRepository recipeComponentsOnHomePageRepository() {
      return RecipesModule_ProvideRecipeComponentsOnHomePageRepositoryFactory.provideRecipeComponentsOnHomePageRepository(
          recipesRestClientProvider.get(), new RecipeComponentsOnHomePageDtoMapper(), appCoroutinesDispatchersProvider.get());
    }

    public final ShopInShopNavigator shopInShopNavigator() {
      return new ShopInShopNavigator(ShopInShopNavigationModule_ProvideShopInShopNavigationModuleFactory.provideShopInShopNavigationModule());
    }

    /**
     * The URL is derived from serverSettingsProvider on every call, so a later call reflects
     * whatever ServerSettings that provider returns then; a caller that keeps the string keeps the
     * old value.
     */
    public final String baseUrl() {
      return RestModule_ProvideBaseUrlFactory.provideBaseUrl(serverSettingsProvider.get());
    }

    /**
     * Reads both the preference store and the Config, so both providers must be ready before a
     * version check is built.
     */
    public final DeveloperOptionsVersionChecker developerOptionsVersionChecker() {
      return new DeveloperOptionsVersionChecker(preferenceStoreProvider.get(), configProvider.get());
    }

    public final GetOrderDetailsUseCaseImpl getOrderDetailsUseCaseImpl() {
      return new GetOrderDetailsUseCaseImpl(placedOrderRepositoryProvider.get());
    }

    public final LoyaltyFormatterImpl loyaltyFormatterImpl() {
      return new LoyaltyFormatterImpl(loyaltyAmountFormatter());
    }

    /**
     * Five providers are read per call; the Gson and common event data providers are also used by
     * the page attribute and attributes mappers.
     */
    public final PageViewEventWebAnalyticsMapper pageViewEventWebAnalyticsMapper() {
      return new PageViewEventWebAnalyticsMapper(deviceIdentifierProvider.get(), preferenceStoreProvider.get(),
          serverSettingsProvider.get(), gsonProvider.get(), commonEventDataProviderProvider.get());
    }

    public final RecipeSearchHistoryDao recipeSearchHistoryDao() {
      return RecipesModule_ProvideRecipeSearchHistoryDaoFactory.provideRecipeSearchHistoryDao(recipeSearchDatabaseProvider.get());
    }

    /**
     * shopInShopPageMapper() is built per call; the rest client and screen-size provider come from
     * providers.
     */
    public final ShopInShopNetworkDataSource shopInShopNetworkDataSource() {
      return new ShopInShopNetworkDataSource(shopInShopRestClientProvider.get(),
          screenSizeForFeaturedProductsProviderProvider.get(), shopInShopPageMapper());
    }
  }
}
