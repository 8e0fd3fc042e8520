package com.renmero.mobile.android;
import android.content.res.Resources;
import com.google.common.collect.ImmutableMap;
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.datamodel.PercentPresentationFormatter;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.datamodel.storeselector.StoreRepository;
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator;
import com.renmero.mobile.android.core.common.resources.ResourceMapper;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.feature.abandonedbasket.usecase.ShouldScheduleNotificationUseCase;
import com.renmero.mobile.android.feature.address.mapper.BillingAddressPresentationMapperImpl;
import com.renmero.mobile.android.feature.appupdates.checker.MandatoryVersionChecker;
import com.renmero.mobile.android.feature.basket.analytics.BasketAnalyticsHandler;
import com.renmero.mobile.android.feature.basket.analytics.event.RemoveFromBasketEventOld;
import com.renmero.mobile.android.feature.basket.data.DraftBasketRepositoryFactory;
import com.renmero.mobile.android.feature.basket.data.datasource.network.DraftBasketRestClient;
import com.renmero.mobile.android.feature.basket.data.datasource.network.DraftCartRestClient;
import com.renmero.mobile.android.feature.basket.data.repository.BasketPreferenceRepository;
import com.renmero.mobile.android.feature.basket.domain.model.BasketFormatterImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.GetOrderItemsUseCaseImpl;
import com.renmero.mobile.android.feature.basket.domain.usecase.GetProductsForBasketItemsUseCaseImpl;
import com.renmero.mobile.android.feature.basket.navigation.BasketIntentProvider;
import com.renmero.mobile.android.feature.basket.navigation.BasketLauncherImpl;
import com.renmero.mobile.android.feature.checkout.analytics.eventmapper.CheckoutWalkEventFirebaseAnalyticsMapper;
import com.renmero.mobile.android.feature.checkout.analytics.eventmapper.PaymentMethodSelectedEventFirebaseAnalyticsMapper;
import com.renmero.mobile.android.feature.checkout.analytics.events.PaymentMethodSelectedEvent;
import com.renmero.mobile.android.feature.loyalty.data.datasource.local.LoyaltyPreferencesDataSource;
import com.renmero.mobile.android.feature.loyalty.data.datasource.network.LoyaltyInfoConverter;
import com.renmero.mobile.android.feature.loyalty.data.datasource.network.LoyaltyNetworkDataSource;
import com.renmero.mobile.android.feature.loyalty.data.datasource.network.UserLoyaltyRestClient;
import com.renmero.mobile.android.feature.loyalty.data.repository.LoyaltyInfoRepository;
import com.renmero.mobile.android.feature.order.domain.usecase.GetOrdersCountForLast90DaysUseCaseImpl;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.PaginatedPastOrderMapper;
import com.renmero.mobile.android.feature.orderdetails.ui.model.analytics.CancelledOrderCheckoutEventOld;
import com.renmero.mobile.android.feature.payments.data.PaymentsDataSource;
import com.renmero.mobile.android.feature.payments.data.PaymentsRestClient;
import com.renmero.mobile.android.feature.payments.data.mapper.PlacedOrderDtoMapper;
import com.renmero.mobile.android.feature.pharmacyform.domain.usecase.GetPharmacyFormDataUseCaseImpl;
import com.renmero.mobile.android.feature.productdetails.navigation.ProductDetailActivityLauncherImpl;
import com.renmero.mobile.android.feature.productdetails.ui.mapper.ReferencePriceUIMapperImpl;
import com.renmero.mobile.android.feature.recipes.data.RecipeDetailsMapper;
import com.renmero.mobile.android.feature.recipes.data.RecipeSearchResultsMapper;
import com.renmero.mobile.android.feature.recipes.data.RecipesHomePageMapper;
import com.renmero.mobile.android.feature.recipes.data.RecipesRestClient;
import com.renmero.mobile.android.feature.recipes.di.RecipeNavigationModule_ProvideRecipeNavigationModuleFactory;
import com.renmero.mobile.android.feature.recipes.di.RecipesModule_ProvideRecipeRepositoryFactory;
import com.renmero.mobile.android.feature.recipes.di.RecipesModule_ProvideRecipeSearchRepositoryFactory;
import com.renmero.mobile.android.feature.recipes.di.RecipesModule_ProvidesRecipeCollectionItemMapperFactory;
import com.renmero.mobile.android.feature.recipes.di.RecipesModule_ProvidesRecipeItemMapperFactory;
import com.renmero.mobile.android.feature.recipes.domain.repositories.RecipeSearchHistoryRepository;
import com.renmero.mobile.android.feature.recipes.domain.repositories.RecipesRemoteRepo;
import com.renmero.mobile.android.feature.recipes.navigation.RecipeToHomeNavigator;
import com.renmero.mobile.android.feature.shopinshop.data.mapper.ShopInShopPageMapperImpl;
import com.renmero.mobile.android.feature.shopinshop.di.ShopInShopModule_ProvideShopInShopPageMapperFactory;
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.ShoppingListsNetworkDataSource;
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.mapper.BasicShoppingListMapper;
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.mapper.CreateShoppingListResultMapper;
import com.renmero.mobile.android.feature.shoppinglists.data.datasource.network.mapper.ShoppingListMapper;
import com.renmero.mobile.android.feature.shoppinglists.navigation.ShoppingListToProductDetailNavigator;
import com.renmero.mobile.android.feature.shoppinglists.usecase.DynamicListUpdateFlowUseCaseImpl;
import com.renmero.mobile.android.feature.slot.domain.GetSlotsDisplayVariantUseCaseImpl;
import com.renmero.mobile.android.feature.storeselector.domain.usecase.GetStoreIdUseCaseImpl;
import com.renmero.mobile.android.feature.user.di.UserModule_ProvideDeviceRegistrationRepositoryFactory;
import com.renmero.mobile.android.feature.voucher.data.BasketVouchersRepository;
import com.renmero.mobile.android.feature.voucher.data.BasketVouchersRestClient;
import com.renmero.mobile.android.feature.voucher.data.model.VoucherConverter;
import com.renmero.mobile.android.feature.wallet.network.PaymentProviderNetworkDataSource;
import com.renmero.mobile.android.feature.wallet.network.PaymentProviderRepository;
import com.renmero.mobile.android.lib.browse.analytics.event.ViewHeroBannerEvent;
import com.renmero.mobile.android.lib.browse.analytics.event.ViewSubCategoryEvent;
import com.renmero.mobile.android.lib.browse.analytics.eventmapper.firebase.ViewHeroBannerEventFirebaseMapper;
import com.renmero.mobile.android.lib.browse.analytics.eventmapper.firebase.ViewSubCategoryEventFirebaseMapper;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.shopinshop.ShopInShopPageMapper;
import com.renmero.mobile.android.lib.checkout.analytics.events.CheckoutWalkEventOld;
import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.lib.favorites.domain.usecase.DynamicFavoriteUpdateFlowUseCase;
import com.renmero.mobile.android.lib.order.domain.model.PaginatedPastOrders;
import com.renmero.mobile.android.lib.order.domain.repository.OrdersRepository;
import com.renmero.mobile.android.lib.payment.mapper.PaymentProviderDtoMapper;
import com.renmero.mobile.android.lib.payment.network.PaymentProviderRestClient;
import com.renmero.mobile.android.lib.product.analytics.events.ProductImpressionEvent;
import com.renmero.mobile.android.lib.productdetail.data.mapper.ProductDtoMapper;
import com.renmero.mobile.android.lib.shoppinglists.data.ShoppingListsRepository;
import com.renmero.mobile.android.lib.shoppinglists.data.ShoppingListsRestClient;
import com.renmero.mobile.android.network.DeviceTokenHeaderSupplier;
import com.renmero.mobile.android.service.analytics.events.OrderCheckoutEventOld;
import com.renmero.mobile.android.service.analytics.events.PageViewEvent;
import com.renmero.mobile.android.service.analytics.events.RegistrationEvent;
import com.renmero.mobile.android.service.analytics.mapper.BasketToPageAttributesEventMapper;
import com.renmero.mobile.android.service.device.data.DeviceRegistrationRepository;
import com.renmero.mobile.android.service.device.data.datasource.network.DeviceRegistrationNetworkDataSource;
import com.renmero.mobile.android.service.device.data.datasource.network.DeviceRegistrationRestClient;
import com.renmero.mobile.android.service.device.usecase.GetDeviceModel;
import com.renmero.mobile.android.service.userconsent.api.ConsentedPreferencesStore;
import com.renmero.mobile.android.service.userconsent.api.UserConsent;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideDeviceRegistrationRestClientFactory;
import com.renmero.mobile.core.basket.data.BasketManager;
import com.renmero.mobile.core.basket.data.datasource.network.mapper.BasketMapper;
import com.renmero.mobile.core.basket.data.datasource.network.mapper.CartMapper;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import java.util.Map;
import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

    /**
     * Methods that use "new" build a new object graph each time they are called. Only dependencies
     * reached through a Provider field can be shared, and that depends on how each field's binding
     * is scoped. The raw Provider type forces a cast at every get(). If a field's binding has the
     * wrong type, the ClassCastException appears at call time, not when the component is built.
     */
    public static final class SingletonCImpl extends ShoppingApplication_HiltComponents.SingletonC {
        public final ShouldScheduleNotificationUseCase shouldScheduleNotificationUseCase() {
            // The five dependencies are resolved in argument order on each call. The use case is
            // built fresh, but the objects taken from the providers may be shared.
            return new ShouldScheduleNotificationUseCase(isFeatureEnabledUseCase(), (UserConsent) userConsent.get(), (BasketManager) basketManager.get(), (PreferenceStore) preferenceStore.get(), (Config) config.get());
        }

        public final BillingAddressPresentationMapperImpl billingAddressPresentationMapper() {
            return new BillingAddressPresentationMapperImpl((Resources) resources.get());
        }

        public final BasketAnalyticsHandler basketAnalyticsHandler() {
            return new BasketAnalyticsHandler(analyticsManager, (ConsentedPreferencesStore) consentedPreferencesStore.get(), isFeatureEnabledUseCase(), analyticsProductItemMapper());
        }

        public final DynamicListUpdateFlowUseCaseImpl dynamicListUpdateFlowUseCase() {
            return new DynamicListUpdateFlowUseCaseImpl((ShoppingListsRepository) shoppingListsRepository.get());
        }

        public final DeviceRegistrationNetworkDataSource deviceRegistrationNetworkDataSource() {
            return new DeviceRegistrationNetworkDataSource(deviceRegistrationRestClient());
        }

        public final GetOrderItemsUseCaseImpl orderItemsUseCase() {
            return new GetOrderItemsUseCaseImpl((BasketManager) basketManager.get(), productRepository(), isFeatureEnabledUseCase());
        }

        public final GetStoreIdUseCaseImpl storeIdUseCase() {
            return new GetStoreIdUseCaseImpl((StoreRepository) storeRepository.get());
        }

        public final LoyaltyInfoRepository loyaltyInfoRepository() {
            // The network and preference data sources are new for each repository. Both reach
            // PreferenceStore and the rest client only through their providers.
            return new LoyaltyInfoRepository(loyaltyNetworkDataSource(), loyaltyPreferencesDataSource());
        }

        public final PaginatedPastOrderMapper.PaginatedOrdersMapper paginatedOrdersMapper() {
            return new PaginatedPastOrderMapper.PaginatedOrdersMapper(ordersMapper());
        }

        public final RecipeSearchHistoryRepository recipeSearchRepository() {
            // The search history repository gets the DAO and the shared dispatchers, so the thread
            // its work runs on is decided by the AppCoroutinesDispatchers binding.
            return RecipesModule_ProvideRecipeSearchRepositoryFactory.b(recipeSearchHistoryDao(), (AppCoroutinesDispatchers) appCoroutinesDispatchers.get());
        }

        public final ShopInShopPageMapper shopInShopPageMapper() {
            // The binding is declared as ShopInShopPageMapper, but the implementation comes from
            // the shopInShopPageMapperImpl provider through the module call.
            return ShopInShopModule_ProvideShopInShopPageMapperFactory.b((ShopInShopPageMapperImpl) shopInShopPageMapperImpl.get());
        }

        public final BasketFormatterImpl basketFormatter() {
            return new BasketFormatterImpl((Resources) resources.get(), (ResourceMapper) resourceMapper.get());
        }

        public final DeviceRegistrationRepository deviceRegistrationRepository() {
            // A new GetDeviceModel is created for every repository, along with a new network data
            // source and rest client through deviceRegistrationNetworkDataSource().
            return UserModule_ProvideDeviceRegistrationRepositoryFactory.b(deviceIdUseCase(), new GetDeviceModel(), deviceRegistrationNetworkDataSource());
        }

        public final GetOrdersCountForLast90DaysUseCaseImpl ordersCountForLast90DaysUseCase() {
            return new GetOrdersCountForLast90DaysUseCaseImpl((OrdersRepository) ordersRepository.get(), (PreferenceStore) preferenceStore.get());
        }

        public final LoyaltyNetworkDataSource loyaltyNetworkDataSource() {
            return new LoyaltyNetworkDataSource((UserLoyaltyRestClient) userLoyaltyRestClient.get(), (LoyaltyInfoConverter) loyaltyInfoConverter.get());
        }

        public final PaginatedPastOrderMapper paginatedPastOrderMapper() {
            // paginatedOrdersMapper() builds its own ordersMapper(), so each
            // PaginatedPastOrderMapper gets a new inner mapper chain.
            return new PaginatedPastOrderMapper((PaginatedPastOrders.Factory) paginatedPastOrdersFactory.get(), paginatedOrdersMapper());
        }

        public final RecipeSearchResultsMapper recipeSearchResultsMapper() {
            // The item mapper comes from a static module call with no arguments. Whether it
            // returns the same instance each time depends on that module, not on this component.
            return new RecipeSearchResultsMapper(RecipesModule_ProvidesRecipeItemMapperFactory.b());
        }

        public final ShoppingListMapper shoppingListMapper() {
            return new ShoppingListMapper((ProductDtoMapper) productDtoMapper.get());
        }

        public final DynamicFavoriteUpdateFlowUseCase dynamicFavoriteUpdateFlowUseCase() {
            return new DynamicFavoriteUpdateFlowUseCase(favoritesRepository());
        }

        public final BasketLauncherImpl basketLauncher() {
            // The launcher and its intent provider are new objects on each call and have no
            // injected dependencies.
            return new BasketLauncherImpl(new BasketIntentProvider());
        }

        public final DeviceRegistrationRestClient deviceRegistrationRestClient() {
            // The rest client is created from whatever Retrofit instance the retrofit provider
            // supplies. Its base URL and interceptors therefore come from that binding.
            return RestClientModule_ProvideDeviceRegistrationRestClientFactory.b((Retrofit) retrofit.get());
        }

        public final GetPharmacyFormDataUseCaseImpl pharmacyFormDataUseCase() {
            return new GetPharmacyFormDataUseCaseImpl((BasketManager) basketManager.get(), productRepository(), (ConsentedPreferencesStore) consentedPreferencesStore.get(), (AppCoroutinesDispatchers) appCoroutinesDispatchers.get());
        }

        public final LoyaltyPreferencesDataSource loyaltyPreferencesDataSource() {
            return new LoyaltyPreferencesDataSource((PreferenceStore) preferenceStore.get());
        }

        public final PaymentProviderNetworkDataSource paymentProviderNetworkDataSource() {
            return new PaymentProviderNetworkDataSource((PaymentProviderRestClient) paymentProviderRestClient.get(), (PaymentProviderDtoMapper) paymentProviderDtoMapper.get());
        }

        public final RecipeToHomeNavigator recipeToHomeNavigator() {
            return new RecipeToHomeNavigator(RecipeNavigationModule_ProvideRecipeNavigationModuleFactory.b());
        }

        public final ShoppingListToProductDetailNavigator shoppingListToProductDetailNavigator() {
            // The product detail launcher is constructed directly, with no dependencies, for each
            // navigator.
            return new ShoppingListToProductDetailNavigator(new ProductDetailActivityLauncherImpl());
        }

        public final BasketPreferenceRepository basketPreferenceRepository() {
            return new BasketPreferenceRepository((PreferenceStore) preferenceStore.get());
        }

        public final DeviceTokenHeaderSupplier deviceTokenHeaderSupplier() {
            // The header supplier gets a token provider that is resolved on each call.
            return new DeviceTokenHeaderSupplier(tokenProvider());
        }

        public final GetProductsForBasketItemsUseCaseImpl productsForBasketItemsUseCase() {
            return new GetProductsForBasketItemsUseCaseImpl(productRepository(), (AppCoroutinesDispatchers) appCoroutinesDispatchers.get());
        }

        public final MandatoryVersionChecker mandatoryVersionChecker() {
            // The version check uses the Config from its provider together with
            // appBuildConfigProvider(), so both must be available before this is called.
            return new MandatoryVersionChecker((Config) config.get(), appBuildConfigProvider());
        }

        public final PaymentProviderRepository paymentProviderRepository() {
            return new PaymentProviderRepository(paymentProviderNetworkDataSource());
        }

        public final RecipesHomePageMapper recipesHomePageMapper() {
            // The item mapper and collection item mapper are requested separately on each call,
            // just as recipeSearchResultsMapper() requests its own item mapper.
            return new RecipesHomePageMapper(RecipesModule_ProvidesRecipeItemMapperFactory.b(), RecipesModule_ProvidesRecipeCollectionItemMapperFactory.b());
        }

        public final ShoppingListsNetworkDataSource shoppingListsNetworkDataSource() {
            // shoppingListMapper() is called twice, so the second and fourth constructor arguments
            // are two separate ShoppingListMapper instances, not one shared object. The result
            // mappers are also created fresh on every call.
            return new ShoppingListsNetworkDataSource((ShoppingListsRestClient) shoppingListsRestClient.get(), shoppingListMapper(), addShoppingListToBasketResultMapper(), shoppingListMapper(), new CreateShoppingListResultMapper(), new BasicShoppingListMapper());
        }

        public final BasketToPageAttributesEventMapper basketToPageAttributesEventMapper() {
            return new BasketToPageAttributesEventMapper(isFeatureEnabledUseCase());
        }

        public final DraftBasketRepositoryFactory draftBasketRepositoryFactory() {
            // The feature flag use case is passed in when this factory is constructed. Any
            // flag-dependent choice is therefore based on the use case given here, not on one
            // looked up later.
            return new DraftBasketRepositoryFactory((DraftBasketRestClient) draftBasketRestClient.get(), (DraftCartRestClient) draftCartRestClient.get(), (BasketMapper) basketMapper.get(), (CartMapper) cartMapper.get(), isFeatureEnabledUseCase());
        }

        public final GetSlotsDisplayVariantUseCaseImpl slotsDisplayVariantUseCase() {
            return new GetSlotsDisplayVariantUseCaseImpl(isFeatureEnabledUseCase());
        }

        public final Map orderAndRegistrationEventMap() {
            // This map uses OrderCheckoutEventOld and RegistrationEvent as keys, the same as
            // analyticsEventMap, but pairs them with different mappers. The two maps are separate,
            // and one does not override the other. The fully qualified RegistrationEvent is the
            // same class as the imported one. The returned map is immutable, so callers cannot add
            // entries to it.
            return ImmutableMap.s(OrderCheckoutEventOld.class, purchaseEventFacebookAnalyticsMapper(), com.renmero.mobile.android.service.analytics.events.RegistrationEvent.class, registrationEventFacebookAnalyticsMapper());
        }

        public final PaymentsDataSource paymentsDataSource() {
            // A new PlacedOrderDtoMapper is created for each data source. Only the rest client
            // comes from a provider.
            return new PaymentsDataSource((PaymentsRestClient) paymentsRestClient.get(), new PlacedOrderDtoMapper());
        }

        public final RecipesRemoteRepo recipesRemoteRepo() {
            // Six mappers and the in-memory save-and-share storage are resolved on every call. A
            // repository built here only shares what saveAndShareOperationDoneMemoryStorage() and
            // the providers themselves share.
            return RecipesModule_ProvideRecipeRepositoryFactory.b((RecipesRestClient) recipesRestClient.get(), new RecipeDetailsMapper(), recipeCollectionDetailsMapper(), recipesHomePageMapper(), recipeSearchResultsMapper(), savedRecipesMapper(), saveAndShareOperationDoneMemoryStorage(), (AppCoroutinesDispatchers) appCoroutinesDispatchers.get());
        }

        public final ShoppingNavigator shoppingNavigator() {
            // createNavigatorMap() is resolved again for every navigator. Two navigators built
            // here do not share a map instance unless that method returns a shared one.
            return new ShoppingNavigator(createNavigatorMap());
        }

        public final BasketVouchersRepository basketVouchersRepository() {
            // The voucher repository uses the same basketMapper binding that the draft basket
            // factory uses, and a new VoucherConverter each time.
            return new BasketVouchersRepository((BasketVouchersRestClient) basketVouchersRestClient.get(), new VoucherConverter(), (BasketMapper) basketMapper.get());
        }

        public final Map analyticsEventMap() {
            // Each event class is mapped to the object that turns it into an analytics event, and
            // the map is built only when this method is called. The builder is given an expected
            // size of 10, and exactly ten entries follow. Guava's ImmutableMap does not accept
            // duplicate keys, so each event class may appear only once here. Adding an event
            // therefore means adding one entry and, ideally, raising the size hint.
            return ImmutableMap.b(10).g(RemoveFromBasketEventOld.class, createRemoveFromBasketMapper()).g(ViewHeroBannerEvent.class, new ViewHeroBannerEventFirebaseMapper()).g(ViewSubCategoryEvent.class, new ViewSubCategoryEventFirebaseMapper()).g(PaymentMethodSelectedEvent.class, new PaymentMethodSelectedEventFirebaseAnalyticsMapper()).g(CheckoutWalkEventOld.class, new CheckoutWalkEventFirebaseAnalyticsMapper()).g(OrderCheckoutEventOld.class, orderCheckoutEventFirebaseAnalyticsMapper()).g(CancelledOrderCheckoutEventOld.class, createCancelledOrderCheckoutMapper()).g(PageViewEvent.class, pageViewEventFirebaseAnalyticsMapper()).g(ProductImpressionEvent.class, productImpressionEventFirebaseAnalyticsMapper()).g(RegistrationEvent.class, registrationEventFirebaseAnalyticsMapper()).a();
        }

        public final PercentPresentationFormatter percentPresentationFormatter() {
            return new PercentPresentationFormatter(localeProvider());
        }

        public final ReferencePriceUIMapperImpl referencePriceUIMapper() {
            return new ReferencePriceUIMapperImpl((MoneyPresentationFormatter) moneyPresentationFormatter.get(), isFeatureEnabledUseCase());
        }

        /**
         * Every Provider field must be assigned before any factory method uses it. A field left
         * null makes the first method that calls get() on it throw a NullPointerException. These
         * fields are public and not final, so a reassignment changes what all later calls receive.
         */
        public Provider loyaltyInfoConverter;

        public Provider basketManager;

        public Provider config;

        public Provider moneyPresentationFormatter;

        public Provider recipesRestClient;

        public Provider cancelledOrderCheckoutEventMapper;

        public Provider paymentProviderRestClient;

        public Provider retrofit;

        public Provider paymentProviderDtoMapper;

        public Provider basketMapper;

        public Provider storeRepository;

        public Provider productDtoMapper;

        public Provider paginatedPastOrdersFactory;

        public Provider cartMapper;

        public Provider appCoroutinesDispatchers;

        public Provider ordersRepository;

        public Provider shoppingListsRestClient;

        public Provider addShoppingListToBasketResultMapperProvider;

        public Provider draftBasketRestClient;

        public Provider draftCartRestClient;

        public Provider shoppingListsRepository;

        public Provider shopInShopPageMapperImpl;

        public Provider analyticsProductItemMapperProvider;

        public Provider resources;

        public Provider appBuildConfig;

        public Provider consentedPreferencesStore;

        public Provider resourceMapper;

        public Provider userConsent;

        public Provider basketVouchersRestClient;

        public Provider basketAnalyticsHandlerProvider;

        public Provider preferenceStore;

        public Provider analyticsManager;

        public Provider basketFormatterProvider;

        public Provider basketLauncherProvider;

        public Provider basketPreferenceRepositoryProvider;

        public Provider basketToPageAttributesEventMapperProvider;

        public Provider basketVouchersRepositoryProvider;

        public Provider billingAddressPresentationMapperProvider;

        public Provider paymentsRestClient;

        public Provider userLoyaltyRestClient;
    }
}
