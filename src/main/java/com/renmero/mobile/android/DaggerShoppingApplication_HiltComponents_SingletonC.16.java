package com.renmero.mobile.android;
import android.content.res.Resources;
import com.google.firebase.perf.FirebasePerformance;
import com.renmero.mobile.android.common.navigation.navigators.AddressListNavigator;
import com.renmero.mobile.android.common.navigation.navigators.AppRestartNavigator;
import com.renmero.mobile.android.common.navigation.navigators.ContactDetailsNavigator;
import com.renmero.mobile.android.common.navigation.navigators.ExternalContactManagementNavigator;
import com.renmero.mobile.android.common.navigation.navigators.LoyaltyPointsNavigator;
import com.renmero.mobile.android.common.ui.mapper.ProductItemPresentationMapperImpl;
import com.renmero.mobile.android.common.ui.mapper.ProductUiMapperImpl;
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.domain.usecase.CanAddProductToBasketUseCase;
import com.renmero.mobile.android.core.common.domain.usecase.DynamicListUpdateFlowUseCase;
import com.renmero.mobile.android.core.common.resources.ResourceMapper;
import com.renmero.mobile.android.core.util.AlternatePronunciationString;
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter;
import com.renmero.mobile.android.core.util.TaxPresentationFormatter;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.core.util.rx.DisplayEditOnToolbarModule_DisplayEditOnToolbarSubjectFactory;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository;
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressCandidateMapper;
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressFieldDtoMapper;
import com.renmero.mobile.android.feature.address.delivery.data.DeliveryRepository;
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.AreaRestClient;
import com.renmero.mobile.android.feature.address.search.data.AreaRepositoryImpl;
import com.renmero.mobile.android.feature.checkout.inappreview.di.RatingRepositoryModule_ProvideRatingRepositoryFactory;
import com.renmero.mobile.android.feature.deliverychannel.data.DeliveryChannelRepository;
import com.renmero.mobile.android.feature.favorites.data.FavoriteStatusChangeMemoryStorageImpl;
import com.renmero.mobile.android.feature.favorites.data.network.FavoritesCategoryResultDtoMapper;
import com.renmero.mobile.android.feature.favorites.di.FavoritesModule_ProvideDynamicListUpdateFlowUseCaseFactory;
import com.renmero.mobile.android.feature.favorites.di.FavoritesModule_ProvideFopViewFilterFactory;
import com.renmero.mobile.android.feature.favorites.di.FavoritesModule_ProvidePharmacyBadgeActionFactory;
import com.renmero.mobile.android.feature.favorites.di.FavoritesModule_ProvideShoppingListsRepositoryFactory;
import com.renmero.mobile.android.feature.instalments.checkout.ui.NumberFormatterImpl;
import com.renmero.mobile.android.feature.instalments.checkout.ui.PaymentOptionsSectionViewImpl;
import com.renmero.mobile.android.feature.instalments.checkout.ui.ShowFinancingOptionsImpl;
import com.renmero.mobile.android.feature.instalments.domain.usecase.GetPaymentOptionsUseCaseImpl;
import com.renmero.mobile.android.feature.instantshop.data.InstantShopRepository;
import com.renmero.mobile.android.feature.instantshop.data.datasource.network.mapper.AddInstantShopDtoMapper;
import com.renmero.mobile.android.feature.orderdetails.data.repository.PlacedOrderRepositoryImpl;
import com.renmero.mobile.android.feature.payments.data.repository.PaymentsRepositoryImpl;
import com.renmero.mobile.android.feature.payments.update.domain.usecase.GetFailedPaymentsUseCaseImpl;
import com.renmero.mobile.android.feature.product.dynamic.DynamicProductUpdateObserverImpl;
import com.renmero.mobile.android.feature.recipes.data.SaveAndShareOperationDoneMemoryStorageImpl;
import com.renmero.mobile.android.feature.recipes.di.RecipesModule_ProvideRecipesRestClientFactory;
import com.renmero.mobile.android.feature.recipes.ui.home.DynamicSaveAndShareUpdateObserverImpl;
import com.renmero.mobile.android.feature.regulars.addtoregulars.ui.ShowAddToRegularsImpl;
import com.renmero.mobile.android.feature.regulars.common.data.DynamicRegularUpdateFlowUseCaseImpl;
import com.renmero.mobile.android.feature.regulars.common.data.RegularMapperImpl;
import com.renmero.mobile.android.feature.regulars.common.data.RegularsRepositoryImpl;
import com.renmero.mobile.android.feature.search.suggestions.SmartSearchTrackerImpl;
import com.renmero.mobile.android.feature.shopinshop.di.ShopInShopModule_ShopInShopAppNavigationHandlerFactory;
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepositoryImpl;
import com.renmero.mobile.android.feature.shoppinglists.data.di.ShoppingListsRestClientModule_ProvideShoppingListsRestClientFactory;
import com.renmero.mobile.android.feature.shoppinglists.navigation.di.ShoppingListsOldNavigationModule_ProvideShoppingListDetailToProductDetailNavigatorFactory;
import com.renmero.mobile.android.feature.slot.data.SlotBookingRepositoryImpl;
import com.renmero.mobile.android.feature.slot.data.SlotBookingRestClient;
import com.renmero.mobile.android.feature.slot.mapper.BookedSlotPresentationMapperImpl;
import com.renmero.mobile.android.feature.wallet.di.WalletModule_ProvideGetWalletFactory;
import com.renmero.mobile.android.feature.wallet.di.WalletModule_ProvideWalletRepositoryFactory;
import com.renmero.mobile.android.injection.AppModule_CategoriesUriNavigationHandlerFactory;
import com.renmero.mobile.android.injection.AppModule_CouponDetailsUriNavigationHandlerFactory;
import com.renmero.mobile.android.injection.AppModule_ProvideClipboardManagerFactory;
import com.renmero.mobile.android.injection.AppModule_ProvideCouponsUriNavigationHandlerFactory;
import com.renmero.mobile.android.injection.AppModule_ProvideFavoritesUriNavigationHandlerFactory;
import com.renmero.mobile.android.injection.AppModule_ProvideOfferUriNavigationHandlerFactory;
import com.renmero.mobile.android.injection.AppModule_ProvideSmartSearchTrackerFactory;
import com.renmero.mobile.android.injection.AppModule_ProvideTagHistoryFactory;
import com.renmero.mobile.android.injection.AppModule_RecipesSavedRecipesUriNavigationHandlerFactory;
import com.renmero.mobile.android.injection.AppModule_RecipesShopForIngredientsUriNavigationHandlerFactory;
import com.renmero.mobile.android.injection.AppModule_RegexFactoryFactory;
import com.renmero.mobile.android.injection.DatabaseModule_ProvideSearchHistoryDatabaseFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideAccountSettingsNavigatorFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideAddressListNavigatorFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideAppRestartNavigatorFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideBrowseCategoriesNavigatorFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideCheckoutWalkNavigatorFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideContactDetailsNavigatorFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideDeveloperOptionsNavigatorFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideExternalContactManagementNavigatorFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideFeatureFlagsNavigatorFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideHomeNavigatorFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideListActionsNavigatorFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideListDetailNavigatorFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideListDialogNavigatorFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideLoyaltyPointsNavigatorFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideOrdersNavigatorV3Factory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideServerSettingsNavigatorFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideSlotBookingToHomeNavigatorFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideSlotConfirmationNavigatorFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideStoreSelectorNavigatorFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideSwitchEnvironmentNavigatorFactory;
import com.renmero.mobile.android.injection.NavigatorModule_ProvideWalletNavigatorFactory;
import com.renmero.mobile.android.injection.SystemServicesModule_ProvideLocationManagerFactory;
import com.renmero.mobile.android.injection.ToolbarModule_BasketOnToolbarConfigSubjectFactory;
import com.renmero.mobile.android.lib.address.ui.model.CNCMapParams;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.FilterGroupMapper;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.ProductItemMapper;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.SortOptionMapper;
import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.lib.payment.data.PaymentsRepository;
import com.renmero.mobile.android.lib.payment.network.WalletRepository;
import com.renmero.mobile.android.lib.payment.network.WalletRestClient;
import com.renmero.mobile.android.lib.product.domain.usecase.GetProductAlternativesUseCase;
import com.renmero.mobile.android.lib.product.ui.mapper.LegalBadgeMapper;
import com.renmero.mobile.android.lib.productdetail.data.mapper.ProductDtoMapper;
import com.renmero.mobile.android.lib.regulars.DynamicRegularUpdateFlowUseCase;
import com.renmero.mobile.android.lib.regulars.RegularsRepository;
import com.renmero.mobile.android.network.ImageUrlProvider;
import com.renmero.mobile.android.network.NetworkModule_BindRequestPathBuilderFactory;
import com.renmero.mobile.android.network.RequestPathBuilder;
import com.renmero.mobile.android.performance.FirebasePerformanceMeterImpl;
import com.renmero.mobile.android.performance.FirebasePerformanceModule_ProvideFirebasePerformanceFactory;
import com.renmero.mobile.android.performance.FirebasePerformanceModule_ProvideFirebasePerformanceMeterFactory;
import com.renmero.mobile.android.service.analytics.di.GlobalScopeModule_ProvideGlobalScopeFactory;
import com.renmero.mobile.android.service.analytics.util.ProductItemEventMapper;
import com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker.PushTokenSubmissionWorkerModule;
import com.renmero.mobile.android.service.push.internal.pushservice.PushServiceModule;
import com.renmero.mobile.android.util.image.ImageUrlProviderImpl;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideAddressBookRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideAreaRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideBasketVouchersRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideCartVouchersRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideDeliveryChannelRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideDeliveryLocationRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideFavoritesRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideInstantShopRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideOrderLoyaltyRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvidePaymentsRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideQuickAddClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideSearchSuggestionRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideSlotBookingRestClientFactory;
import com.renmero.mobile.android.webservices.rest.RestClientModule_ProvideWalletRestClientFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import kotlin.jvm.functions.Function1;
import retrofit2.Retrofit;

/**
 * Outer holder of the application-level component. It has no state of its own; every binding lives
 * in SingletonCImpl.
 */
@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

  /**
   * Application-wide component. A binding is reached either through one of the Provider fields
   * below or through a static getX(singletonCImpl) helper. SwitchingProvider uses both forms to
   * build dependencies, so renaming a field or helper breaks every case that reads it.
   */
  public static final class SingletonCImpl extends ShoppingApplication_HiltComponents.SingletonC {
    /**
     * These fields use the raw Provider type, so get() returns Object and each caller casts to the
     * type it expects. A mismatched cast compiles and only fails at run time with
     * ClassCastException. The fields are not final, so each must be assigned before any
     * SwitchingProvider case reads it, or that case throws NullPointerException.
     */
    public Provider paymentsRepositoryProvider;
    public Provider dateAndTimePresentationFormatterProvider;
    public Provider inAppReviewManagerProvider;
    public Provider featureFlagsNavigatorImplProvider;
    public Provider listActionsNavigatorImplProvider;
    public Provider storeSelectorNavigatorImplProvider;
    public Provider dynamicListUpdateFlowUseCaseProvider;
    public Provider listDetailNavigatorImplProvider;
    public Provider listDialogNavigatorImplProvider;
    public Provider switchEnvironmentNavigatorImplProvider;
    public Provider productItemMapperProvider;
    public Provider productAlternativesRepositoryProvider;
    public Provider configProvider;
    public Provider resourcesProvider;
    public Provider retrofitProvider;
    public Provider browseCategoriesNavigatorImplProvider;
    public Provider ratingStorageProvider;
    public Provider alternatePronunciationStringFactoryProvider;
    public Provider shoppingListsRepositoryImplProvider;
    public Provider dynamicRegularUpdateFlowUseCaseProvider;
    public Provider walletDtoMapperProvider;
    public Provider walletNavigatorImplProvider;
    public Provider firebasePerformanceProvider;
    public Provider smartSearchTrackerImplProvider;
    public Provider productBadgeMapperProvider;
    public Provider imageUrlProviderProvider;
    public Provider slotBookingRestClientProvider;
    public Provider filterGroupMapperProvider;
    public Provider firebasePerformanceMeterImplProvider;
    public Provider regularsRestClientProvider;
    public Provider firebasePerformanceModuleProvider;
    public Provider areaRestClientProvider;
    public Provider productDtoMapperProvider;
    public Provider regularsRepositoryProvider;
    public Provider requestPathBuilderImplProvider;
    public Provider requestPathBuilderProvider;
    public Provider timeProviderProvider;
    public Provider saveAndShareOperationDoneStorageProvider;
    public Provider legalBadgeMapperProvider;
    public Provider navigationFunctionProvider;
    public Provider deliveryChannelRestClientProvider;
    public Provider deliveryLocationRestClientProvider;
    public Provider bookedSlotMapperProvider;
    public Provider developerOptionsNavigatorImplProvider;
    public Provider serverSettingsNavigatorImplProvider;
    public Provider moneyPresentationFormatterProvider;
    public Provider accountSettingsNavigatorImplProvider;
    public Provider walletRepositoryProvider;
    public Provider walletRestClientProvider;
    public Provider dynamicFavoriteUpdateFlowUseCaseProvider;
    public Provider homeNavigatorImplProvider;
    public Provider dynamicListUpdateFlowUseCaseImplProvider;
    public Provider shopInShopNavigatorProvider;
    public Provider addressBookRestClientProvider;
    public Provider paymentOptionsRepositoryProvider;
    public Provider instantShopRestClientProvider;
    public Provider applicationContextModuleProvider;
    public Provider ordersNavigatorV3ImplProvider;
    public Provider shoppingListDetailToProductDetailNavigatorImplProvider;
    public Provider shoppingListsRestClientProvider;
    public Provider appCoroutinesDispatchersProvider;
    public Provider featureFlagsProvider;
    public Provider paymentsRestClientProvider;
    public Provider numberFormatSettingsProvider;
    public Provider unavailableItemDtoMapperProvider;
    public Provider pharmacyBadgeActionImplProvider;
    public Provider preferenceStoreProvider;
    public Provider slotBookingDtoMapperProvider;
    public Provider placedOrderRestClientProvider;
    /**
     * The three modules are fixed when the component is built. Bindings such as the application
     * Context are taken from applicationContextModule each time a case needs them.
     */
    public final ApplicationContextModule applicationContextModule;
    public final PushTokenSubmissionWorkerModule pushTokenSubmissionWorkerModule;
    public final PushServiceModule pushServiceModule;

    /**
     * One provider class serves many bindings. The id given at creation decides which switch case
     * builds the object, so one id always yields the same kind of object.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;
      /**
       * Selects the binding. get3 accepts only 300 to 399, so a provider with any other id must be
       * sent to a different dispatch method.
       */
      public final int id;

      // Creates the bindings with ids 300 to 399.
      public final Object get3() {
        // The id is fixed per provider, so every call on one instance runs the same case. Each
        // call builds a fresh object unless the branch reads through another provider field.
        switch (id) {
          case 300:
            // Cases 300, 301, 302 and 304 share a pattern: the handler receives the navigation
            // function, cast to Function1, and the feature flags. The flags are passed second, so
            // the argument order must match the factory signature.
            return AppModule_RecipesSavedRecipesUriNavigationHandlerFactory.b((Function1) SingletonCImpl.getNavigationFunctionProvider(singletonCImpl)
                .get(), SingletonCImpl.getFeatureFlags(singletonCImpl));
          case 301:
            return AppModule_RecipesShopForIngredientsUriNavigationHandlerFactory.b((Function1) SingletonCImpl.getNavigationFunctionProvider(singletonCImpl)
                .get(), SingletonCImpl.getFeatureFlags(singletonCImpl));
          case 302:
            return AppModule_CouponDetailsUriNavigationHandlerFactory.a((Function1) SingletonCImpl.getNavigationFunctionProvider(singletonCImpl)
                .get(), SingletonCImpl.getFeatureFlags(singletonCImpl));
          case 303:
            // Takes no dependencies, unlike its neighbours, so no navigation function or flags
            // reach this handler.
            return AppModule_CategoriesUriNavigationHandlerFactory.a();
          case 304:
            return AppModule_ProvideCouponsUriNavigationHandlerFactory.b((Function1) SingletonCImpl.getNavigationFunctionProvider(singletonCImpl)
                .get(), SingletonCImpl.getFeatureFlags(singletonCImpl));
          case 305:
            // Only the navigation function is passed here. Feature flags are not an input to the
            // offer handler.
            return AppModule_ProvideOfferUriNavigationHandlerFactory.b((Function1) SingletonCImpl.getNavigationFunctionProvider(singletonCImpl)
                .get());
          case 306:
            // Built with no arguments, so it cannot read the navigation function or flags.
            return AppModule_ProvideFavoritesUriNavigationHandlerFactory.b();
          case 307:
            // The regex factory is produced inline on each call rather than read from a provider
            // field, so every handler built here gets its own instance.
            return ShopInShopModule_ShopInShopAppNavigationHandlerFactory.b(AppModule_RegexFactoryFactory.b(),
                SingletonCImpl.getShopInShopNavigator(singletonCImpl));
          case 308:
            return ToolbarModule_BasketOnToolbarConfigSubjectFactory.a();
          case 309:
            return DisplayEditOnToolbarModule_DisplayEditOnToolbarSubjectFactory.a();
          case 310:
            return new GetProductAlternativesUseCase(SingletonCImpl.getProductAlternativesRepository(singletonCImpl));
          case 311:
            // Joins the three update sources: favourites through a helper, regulars and lists
            // through provider fields. The cast types must match the constructor's parameter order
            // because the compiler checks only those casts, not which binding fills which slot.
            return new DynamicProductUpdateObserverImpl(SingletonCImpl.getDynamicFavoriteUpdateFlowUseCase(singletonCImpl),
                (DynamicRegularUpdateFlowUseCase) SingletonCImpl.getDynamicRegularUpdateFlowUseCaseProvider(singletonCImpl).get(),
                (DynamicListUpdateFlowUseCase) SingletonCImpl.getDynamicListUpdateFlowUseCaseProvider(singletonCImpl).get());
          case 312:
            // Each rest client is built from whatever retrofitProvider returns. A change to that
            // Retrofit binding therefore affects cases 312, 321, 330, 333, 335, 338, 340, 369, 377
            // to 379, 383, 387, 391, 394 and 397 together.
            return RestClientModule_ProvideFavoritesRestClientFactory.b((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
                .get());
          case 313:
            return new FavoriteStatusChangeMemoryStorageImpl();
          case 314:
            return new FilterGroupMapper();
          case 315:
            // SortOptionMapper is created inline on every call. The product item and filter group
            // mappers come from provider fields and follow those fields' sharing.
            return new FavoritesCategoryResultDtoMapper((ProductItemMapper) SingletonCImpl.getProductItemMapperProvider(singletonCImpl).get(),
                new SortOptionMapper(), (FilterGroupMapper) SingletonCImpl.getFilterGroupMapperProvider(singletonCImpl).get());
          case 316:
            // Reads regularsRepositoryProvider, whose object case 317 builds if that field is
            // wired to it. Changing one affects the other.
            return new DynamicRegularUpdateFlowUseCaseImpl((RegularsRepository) SingletonCImpl.getRegularsRepositoryProvider(singletonCImpl).get());
          case 317:
            // A new RegularMapperImpl is made for every repository. The product item mapper is the
            // same binding case 315 uses.
            return new RegularsRepositoryImpl(new RegularMapperImpl(),
                (ProductItemMapper) SingletonCImpl.getProductItemMapperProvider(singletonCImpl).get(), SingletonCImpl.getRegularsRestClient(singletonCImpl));
          case 318:
            // The list update flow use case is built from the impl helper and exposed through the
            // favourites module. Callers of the interface binding reach that impl this way.
            return FavoritesModule_ProvideDynamicListUpdateFlowUseCaseFactory.b(SingletonCImpl.getDynamicListUpdateFlowUseCaseImpl(singletonCImpl));
          case 319:
            // The cast to ShoppingListsRepositoryImpl must hold for whatever
            // shoppingListsRepositoryImplProvider returns, or this case fails at run time.
            return FavoritesModule_ProvideShoppingListsRepositoryFactory.b((ShoppingListsRepositoryImpl) SingletonCImpl.getShoppingListsRepositoryImplProvider(singletonCImpl)
                .get());
          case 320:
            // The repository is handed the global scope, so work it starts there is not tied to
            // any screen lifetime.
            return new ShoppingListsRepositoryImpl(SingletonCImpl.getShoppingListsRestClient(singletonCImpl),
                GlobalScopeModule_ProvideGlobalScopeFactory.b());
          case 321:
            return ShoppingListsRestClientModule_ProvideShoppingListsRestClientFactory.b((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
                .get());
          case 322:
            // Written with its full package name because another class of the same simple name
            // exists elsewhere. Replacing it with an import could pick the wrong one.
            return new com.renmero.mobile.android.feature.productdetails.data.mapper.UnavailableItemDtoMapperImpl((ProductDtoMapper) SingletonCImpl.getProductDtoMapperProvider(singletonCImpl)
                .get());
          case 323:
            // The constructor takes DateAndTimePresentationFormatter twice, and both slots get the
            // same binding. The compiler cannot check which same-typed argument lands in which
            // position, so reordering the constructor's parameters would compile silently. The
            // same holds for case 328.
            return new ProductItemPresentationMapperImpl(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                (MoneyPresentationFormatter) SingletonCImpl.getMoneyPresentationFormatterProvider(singletonCImpl).get(),
                (DateAndTimePresentationFormatter) SingletonCImpl.getDateAndTimePresentationFormatterProvider(singletonCImpl).get(),
                (ImageUrlProvider) SingletonCImpl.getImageUrlProviderProvider(singletonCImpl).get(),
                (DateAndTimePresentationFormatter) SingletonCImpl.getDateAndTimePresentationFormatterProvider(singletonCImpl).get(), SingletonCImpl.getFeatureFlags(singletonCImpl),
                (LegalBadgeMapper) SingletonCImpl.getLegalBadgeMapperProvider(singletonCImpl).get(), SingletonCImpl.getProductBadgeMapper(singletonCImpl),
                new CanAddProductToBasketUseCase());
          case 324:
            // Depends on the request path builder from case 325. A change to that binding alters
            // every image URL this provider produces.
            return new ImageUrlProviderImpl((RequestPathBuilder) SingletonCImpl.getRequestPathBuilderProvider(singletonCImpl).get(),
                SingletonCImpl.getFeatureFlags(singletonCImpl));
          case 325:
            // The request path builder interface is bound to its impl through the network module.
            // Consumers read requestPathBuilderProvider, not the impl helper.
            return NetworkModule_BindRequestPathBuilderFactory.a(SingletonCImpl.getRequestPathBuilderImpl(singletonCImpl));
          case 326:
            return new LegalBadgeMapper();
          case 327:
            return new ProductItemEventMapper();
          case 328:
            // Needs the application Context, formatters, image URL provider, feature flags,
            // Config, the legal and product badge mappers, and the preference store. Like case
            // 323, it passes DateAndTimePresentationFormatter in two positions that must line up
            // with the constructor.
            return new ProductUiMapperImpl(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                (ImageUrlProvider) SingletonCImpl.getImageUrlProviderProvider(singletonCImpl).get(),
                (MoneyPresentationFormatter) SingletonCImpl.getMoneyPresentationFormatterProvider(singletonCImpl).get(),
                (DateAndTimePresentationFormatter) SingletonCImpl.getDateAndTimePresentationFormatterProvider(singletonCImpl).get(),
                (DateAndTimePresentationFormatter) SingletonCImpl.getDateAndTimePresentationFormatterProvider(singletonCImpl).get(), SingletonCImpl.getFeatureFlags(singletonCImpl),
                (Config) SingletonCImpl.getConfigProvider(singletonCImpl).get(), (LegalBadgeMapper) SingletonCImpl.getLegalBadgeMapperProvider(singletonCImpl).get(),
                SingletonCImpl.getProductBadgeMapper(singletonCImpl), (PreferenceStore) SingletonCImpl.getPreferenceStoreProvider(singletonCImpl).get());
          case 329:
            // Both address mappers are created inline, so each repository gets its own pair.
            return new AddressBookRepository(new AddressFieldDtoMapper(), new AddressCandidateMapper(),
                SingletonCImpl.getAddressBookRestClient(singletonCImpl));
          case 330:
            return RestClientModule_ProvideAddressBookRestClientFactory.b((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
                .get());
          case 331:
            // The location manager is obtained from the application Context, not from an Activity
            // Context, so it can outlive individual screens.
            return SystemServicesModule_ProvideLocationManagerFactory.b(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 332:
            return new DeliveryRepository(SingletonCImpl.getDeliveryLocationRestClient(singletonCImpl));
          case 333:
            return RestClientModule_ProvideDeliveryLocationRestClientFactory.b((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
                .get());
          case 334:
            // Built from the object areaRestClientProvider returns, which case 335 creates if
            // wired that way.
            return new AreaRepositoryImpl((AreaRestClient) SingletonCImpl.getAreaRestClientProvider(singletonCImpl).get());
          case 335:
            return RestClientModule_ProvideAreaRestClientFactory.b((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
          case 336:
            return new CNCMapParams();
          case 337:
            return new DeliveryChannelRepository(SingletonCImpl.getDeliveryChannelRestClient(singletonCImpl));
          case 338:
            return RestClientModule_ProvideDeliveryChannelRestClientFactory.b((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
                .get());
          case 339:
            // Needs six inputs: coroutine dispatchers, the slot booking rest client, three mappers
            // and Config. Argument order must match the constructor because several are plain
            // helper results with no cast to check them.
            return new SlotBookingRepositoryImpl((AppCoroutinesDispatchers) SingletonCImpl.getAppCoroutinesDispatchersProvider(singletonCImpl).get(),
                (SlotBookingRestClient) SingletonCImpl.getSlotBookingRestClientProvider(singletonCImpl).get(), SingletonCImpl.getSlotBookingDtoMapper(singletonCImpl),
                SingletonCImpl.getUnavailableItemDtoMapper(singletonCImpl), SingletonCImpl.getBookedSlotMapper(singletonCImpl), (Config) SingletonCImpl.getConfigProvider(singletonCImpl).get());
          case 340:
            return RestClientModule_ProvideSlotBookingRestClientFactory.b((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
                .get());
          case 341:
            // Chain of three: this meter binding wraps the impl from case 342, which in turn needs
            // the FirebasePerformance instance from case 343. All three pass through provider
            // fields.
            return FirebasePerformanceModule_ProvideFirebasePerformanceMeterFactory.b(SingletonCImpl.getFirebasePerformanceModule(singletonCImpl),
                (FirebasePerformanceMeterImpl) SingletonCImpl.getFirebasePerformanceMeterImplProvider(singletonCImpl).get());
          case 342:
            return new FirebasePerformanceMeterImpl((FirebasePerformance) SingletonCImpl.getFirebasePerformanceProvider(singletonCImpl).get());
          case 343:
            // Uses firebasePerformanceModule from the component rather than a new module instance.
            return FirebasePerformanceModule_ProvideFirebasePerformanceFactory.b(SingletonCImpl.getFirebasePerformanceModule(singletonCImpl));
          case 344:
            return new PlacedOrderRepositoryImpl(SingletonCImpl.getPlacedOrderRestClient(singletonCImpl));
          case 345:
            // The rating repository combines the in-app review manager with rating storage.
            return RatingRepositoryModule_ProvideRatingRepositoryFactory.b(SingletonCImpl.getInAppReviewManager(singletonCImpl),
                SingletonCImpl.getRatingStorage(singletonCImpl));
          case 346:
            // The clipboard manager comes from the application Context.
            return AppModule_ProvideClipboardManagerFactory.b(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 347:
            // Cases 347 to 368 bind navigator interfaces. Some wrap an impl fetched through a
            // helper; others, such as loyalty points, address list, contact details, external
            // contact management, app restart, checkout walk, slot booking to home and slot
            // confirmation, build a new navigator with no arguments on each call.
            return NavigatorModule_ProvideHomeNavigatorFactory.b(SingletonCImpl.getHomeNavigatorImpl(singletonCImpl));
          case 348:
            return NavigatorModule_ProvideAccountSettingsNavigatorFactory.b(SingletonCImpl.getAccountSettingsNavigatorImpl(singletonCImpl));
          case 349:
            return NavigatorModule_ProvideDeveloperOptionsNavigatorFactory.b(SingletonCImpl.getDeveloperOptionsNavigatorImpl(singletonCImpl));
          case 350:
            return NavigatorModule_ProvideFeatureFlagsNavigatorFactory.b(SingletonCImpl.getFeatureFlagsNavigatorImpl(singletonCImpl));
          case 351:
            return NavigatorModule_ProvideOrdersNavigatorV3Factory.b(SingletonCImpl.getOrdersNavigatorV3Impl(singletonCImpl));
          case 352:
            return NavigatorModule_ProvideStoreSelectorNavigatorFactory.b(SingletonCImpl.getStoreSelectorNavigatorImpl(singletonCImpl));
          case 353:
            return NavigatorModule_ProvideLoyaltyPointsNavigatorFactory.b(new LoyaltyPointsNavigator());
          case 354:
            return NavigatorModule_ProvideAddressListNavigatorFactory.b(new AddressListNavigator());
          case 355:
            return NavigatorModule_ProvideContactDetailsNavigatorFactory.b(new ContactDetailsNavigator());
          case 356:
            return NavigatorModule_ProvideExternalContactManagementNavigatorFactory.b(new ExternalContactManagementNavigator());
          case 357:
            return NavigatorModule_ProvideWalletNavigatorFactory.b(SingletonCImpl.getWalletNavigatorImpl(singletonCImpl));
          case 358:
            return NavigatorModule_ProvideAppRestartNavigatorFactory.b(new AppRestartNavigator());
          case 359:
            return NavigatorModule_ProvideServerSettingsNavigatorFactory.b(SingletonCImpl.getServerSettingsNavigatorImpl(singletonCImpl));
          case 360:
            return NavigatorModule_ProvideCheckoutWalkNavigatorFactory.b(new CheckoutWalkNavigator());
          case 361:
            return NavigatorModule_ProvideSlotBookingToHomeNavigatorFactory.b(new SlotBookingToHomeNavigator());
          case 362:
            return NavigatorModule_ProvideSlotConfirmationNavigatorFactory.b(new SlotConfirmationNavigator());
          case 363:
            return NavigatorModule_ProvideBrowseCategoriesNavigatorFactory.b(SingletonCImpl.getBrowseCategoriesNavigatorImpl(singletonCImpl));
          case 364:
            return NavigatorModule_ProvideListActionsNavigatorFactory.b(SingletonCImpl.getListActionsNavigatorImpl(singletonCImpl));
          case 365:
            return NavigatorModule_ProvideListDetailNavigatorFactory.b(SingletonCImpl.getListDetailNavigatorImpl(singletonCImpl));
          case 366:
            return NavigatorModule_ProvideListDialogNavigatorFactory.b(SingletonCImpl.getListDialogNavigatorImpl(singletonCImpl));
          case 367:
            return NavigatorModule_ProvideSwitchEnvironmentNavigatorFactory.b(SingletonCImpl.getSwitchEnvironmentNavigatorImpl(singletonCImpl));
          case 368:
            return ShoppingListsOldNavigationModule_ProvideShoppingListDetailToProductDetailNavigatorFactory.b(SingletonCImpl.getShoppingListDetailToProductDetailNavigatorImpl(singletonCImpl));
          case 369:
            return RestClientModule_ProvideOrderLoyaltyRestClientFactory.b((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
                .get());
          case 370:
            // The money and date formatters are shared with the product mappers. Number format
            // settings come from a separate helper.
            return new NumberFormatterImpl((MoneyPresentationFormatter) SingletonCImpl.getMoneyPresentationFormatterProvider(singletonCImpl).get(),
                (DateAndTimePresentationFormatter) SingletonCImpl.getDateAndTimePresentationFormatterProvider(singletonCImpl).get(), SingletonCImpl.getNumberFormatSettings(singletonCImpl));
          case 371:
            return new PaymentOptionsSectionViewImpl();
          case 372:
            return new ShowFinancingOptionsImpl();
          case 373:
            // ResourceMapper takes the application Context, so resources resolve against the app
            // configuration, not a themed Activity.
            return new ResourceMapper(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 374:
            // The tax formatter depends on Resources, the money formatter and the alternate
            // pronunciation factory. It casts the factory to AlternatePronunciationString.Factory,
            // the nested type, not the outer class.
            return new TaxPresentationFormatter((Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(),
                (MoneyPresentationFormatter) SingletonCImpl.getMoneyPresentationFormatterProvider(singletonCImpl).get(),
                (AlternatePronunciationString.Factory) SingletonCImpl.getAlternatePronunciationStringFactoryProvider(singletonCImpl).get());
          case 375:
            // Get-wallet wraps the repository from walletRepositoryProvider, which case 376 builds
            // from the wallet rest client and wallet DTO mapper if wired that way.
            return WalletModule_ProvideGetWalletFactory.b((WalletRepository) SingletonCImpl.getWalletRepositoryProvider(singletonCImpl).get());
          case 376:
            return WalletModule_ProvideWalletRepositoryFactory.b((WalletRestClient) SingletonCImpl.getWalletRestClientProvider(singletonCImpl)
                .get(), SingletonCImpl.getWalletDtoMapper(singletonCImpl));
          case 377:
            return RestClientModule_ProvideWalletRestClientFactory.b((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
          case 378:
            return RestClientModule_ProvideBasketVouchersRestClientFactory.b((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
                .get());
          case 379:
            return RestClientModule_ProvideCartVouchersRestClientFactory.b((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
                .get());
          case 380:
            // Uses the application Context together with the shared date formatter and
            // pronunciation factory, as case 374 does.
            return new BookedSlotPresentationMapperImpl(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                (DateAndTimePresentationFormatter) SingletonCImpl.getDateAndTimePresentationFormatterProvider(singletonCImpl).get(),
                (AlternatePronunciationString.Factory) SingletonCImpl.getAlternatePronunciationStringFactoryProvider(singletonCImpl).get());
          case 381:
            // Payment options depend on Config, coroutine dispatchers and the payment options
            // repository. Config is read on each construction from configProvider.
            return new GetPaymentOptionsUseCaseImpl((Config) SingletonCImpl.getConfigProvider(singletonCImpl).get(),
                (AppCoroutinesDispatchers) SingletonCImpl.getAppCoroutinesDispatchersProvider(singletonCImpl).get(), SingletonCImpl.getPaymentOptionsRepository(singletonCImpl));
          case 382:
            return new InstantShopRepository(SingletonCImpl.getInstantShopRestClient(singletonCImpl));
          case 383:
            return RestClientModule_ProvideInstantShopRestClientFactory.b((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
                .get());
          case 384:
            return new AddInstantShopDtoMapper();
          case 385:
            return AppModule_ProvideTagHistoryFactory.b();
          case 386:
            return new PaymentsRepositoryImpl(SingletonCImpl.getPaymentsRestClient(singletonCImpl));
          case 387:
            return RestClientModule_ProvidePaymentsRestClientFactory.b((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
          case 388:
            // The use case reads payments through paymentsRepositoryProvider, which case 386
            // builds from the payments rest client if wired that way.
            return new GetFailedPaymentsUseCaseImpl((PaymentsRepository) SingletonCImpl.getPaymentsRepositoryProvider(singletonCImpl).get());
          case 389:
            return new ShowAddToRegularsImpl();
          case 390:
            // The pharmacy badge action impl is exposed through the favourites module, as cases
            // 318 and 319 expose theirs.
            return FavoritesModule_ProvidePharmacyBadgeActionFactory.b(SingletonCImpl.getPharmacyBadgeActionImpl(singletonCImpl));
          case 391:
            return RecipesModule_ProvideRecipesRestClientFactory.b((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
          case 392:
            return new SaveAndShareOperationDoneMemoryStorageImpl();
          case 393:
            // The observer reads from the save-and-share storage helper. If that helper returns
            // the object made in case 392, a save recorded there becomes visible to this observer.
            return new DynamicSaveAndShareUpdateObserverImpl(SingletonCImpl.getSaveAndShareOperationDoneStorage(singletonCImpl));
          case 394:
            return RestClientModule_ProvideQuickAddClientFactory.b((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl).get());
          case 395:
            return FavoritesModule_ProvideFopViewFilterFactory.b();
          case 396:
            // The search history database is opened with the application Context.
            return DatabaseModule_ProvideSearchHistoryDatabaseFactory.b(ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
          case 397:
            return RestClientModule_ProvideSearchSuggestionRestClientFactory.b((Retrofit) SingletonCImpl.getRetrofitProvider(singletonCImpl)
                .get());
          case 398:
            // The tracker interface delegates to smartSearchTrackerImplProvider, so interface and
            // impl consumers share whatever that provider hands out.
            return AppModule_ProvideSmartSearchTrackerFactory.b((SmartSearchTrackerImpl) SingletonCImpl.getSmartSearchTrackerImplProvider(singletonCImpl)
                .get());
          case 399:
            // The tracker takes time, Config and dispatchers. Its timing therefore depends on the
            // injected TimeProvider, not directly on the system clock.
            return new SmartSearchTrackerImpl((TimeProvider) SingletonCImpl.getTimeProviderProvider(singletonCImpl).get(),
                (Config) SingletonCImpl.getConfigProvider(singletonCImpl).get(),
                (AppCoroutinesDispatchers) SingletonCImpl.getAppCoroutinesDispatchersProvider(singletonCImpl).get());
          default:
            // Any id outside 300 to 399 reaching here means the provider was routed to the wrong
            // dispatch method. AssertionError carries the id so the bad binding can be found.
            throw new AssertionError(id);
        }
      }
    }
  }
}
