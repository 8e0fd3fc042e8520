package com.renmero.mobile.android;
import android.content.res.Resources;
import com.google.common.collect.ImmutableMap;
import com.renmero.mobile.android.analytics.reporters.experiment.ExperimentReporterModule;
import com.renmero.mobile.android.common.pharmacybadge.PharmacyBadgeActionImpl;
import com.renmero.mobile.android.core.common.data.dto.mapper.TimeWindowDtoMapper;
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.util.TaxPresentationFormatter;
import com.renmero.mobile.android.di.ExperimentModule;
import com.renmero.mobile.android.feature.basket.domain.usecase.GetSummaryWidgetContentFromBasketUseCaseImpl;
import com.renmero.mobile.android.feature.checkout.inappreview.di.RatingRepositoryModule;
import com.renmero.mobile.android.feature.instantshop.navigation.InstantShopToBasketRoute;
import com.renmero.mobile.android.feature.missingitems.navigation.MissingItemsBasketRoute;
import com.renmero.mobile.android.feature.order.navigation.OrderToOrderDetailRoute;
import com.renmero.mobile.android.feature.order.navigation.OrdersToAuthenticationRoute;
import com.renmero.mobile.android.feature.order.navigator.EditOrderDialogLauncherImpl;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.PlacedOrderNetworkDataSource;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.ExternalOrderDetailsDtoMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.SlotMapper;
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.V2OrdersMapper;
import com.renmero.mobile.android.feature.orderdetails.ui.EditOrderDialogFragment;
import com.renmero.mobile.android.feature.recipes.navigation.RecipeToHomeNavigationRoute;
import com.renmero.mobile.android.feature.recipes.navigation.ShopForIngredientsToProductDetailsRoute;
import com.renmero.mobile.android.feature.recipes.navigation.ShopForIngredientsToPromotionNavigatorRoute;
import com.renmero.mobile.android.feature.settings.navigation.SettingToAccountSettingRoute;
import com.renmero.mobile.android.feature.settings.navigation.SettingToDeveloperOptRoute;
import com.renmero.mobile.android.feature.settings.navigation.SettingToFeatureFlagRoute;
import com.renmero.mobile.android.feature.settings.navigation.SettingToOrderRoute;
import com.renmero.mobile.android.feature.settings.navigation.SettingToSwitchEnvironmentRoute;
import com.renmero.mobile.android.feature.slot.data.dto.mapper.AddressDtoMapper;
import com.renmero.mobile.android.feature.slot.data.dto.mapper.OnDemandDetailedPropertiesDtoMapper;
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotBookedDtoMapper;
import com.renmero.mobile.android.feature.slot.domain.BookSlotUseCaseImpl;
import com.renmero.mobile.android.feature.storeselector.domain.serviceloader.RefreshBasketManagerRefreshServiceLoader;
import com.renmero.mobile.android.feature.user.data.UserRepository;
import com.renmero.mobile.android.feature.user.domain.usecase.RefreshAccountDetailsUseCase;
import com.renmero.mobile.android.lib.address.navigation.AddAddressRoute;
import com.renmero.mobile.android.lib.address.navigation.AutocompleteAddressRoute;
import com.renmero.mobile.android.lib.address.navigation.AutocompleteSearchRoute;
import com.renmero.mobile.android.lib.address.navigation.CNCLocationsMapRoute;
import com.renmero.mobile.android.lib.address.navigation.ClickAndCollectAddressRoute;
import com.renmero.mobile.android.lib.address.navigation.DeliveryAddressRoute;
import com.renmero.mobile.android.lib.address.navigation.DeliveryPassWebRoute;
import com.renmero.mobile.android.lib.address.navigation.MapAddressRoute;
import com.renmero.mobile.android.lib.address.navigation.PostalCodeLookupAddressRoute;
import com.renmero.mobile.android.lib.address.navigation.UniversalAddressRoute;
import com.renmero.mobile.android.lib.auth.navigation.AuthenticationRoute;
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketRoute;
import com.renmero.mobile.android.lib.basket.domain.navigation.EditOrderToOrderDetailsRoute;
import com.renmero.mobile.android.lib.browse.navigation.BrowseCategoriesRoute;
import com.renmero.mobile.android.lib.browse.navigation.BrowseContainerRoute;
import com.renmero.mobile.android.lib.browse.navigation.BrowseItemsRoute;
import com.renmero.mobile.android.lib.browse.navigation.BrowsePromotionsContainerRoute;
import com.renmero.mobile.android.lib.browse.navigation.BrowseToPromotionRoute;
import com.renmero.mobile.android.lib.checkout.navigation.CheckoutSummaryRoute;
import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.lib.cow.navigation.CheckoutWalkRoute;
import com.renmero.mobile.android.lib.email.SendEmailBottomSheetRoute;
import com.renmero.mobile.android.lib.instantshop.navigation.InstantShopBottomSheetRoute;
import com.renmero.mobile.android.lib.menucampaigns.navigation.MenuCampaignRoute;
import com.renmero.mobile.android.lib.missingitems.navigation.MissingItemsFragmentNavigationRoute;
import com.renmero.mobile.android.lib.notificationsincentive.navigation.NotificationsIncentiveRoute;
import com.renmero.mobile.android.lib.order.data.OrderEditRestClient;
import com.renmero.mobile.android.lib.order.domain.model.Slot;
import com.renmero.mobile.android.lib.order.navigation.OrderListRoute;
import com.renmero.mobile.android.lib.orderdetails.navigation.EditOrderDialogRoute;
import com.renmero.mobile.android.lib.orderdetails.navigation.OrderDetailsRoute;
import com.renmero.mobile.android.lib.orderdetails.navigation.OrderDetailsToOrdersRoute;
import com.renmero.mobile.android.lib.orderdetails.navigation.OrderDetailsToProductDetailsRoute;
import com.renmero.mobile.android.lib.payment.navigation.FailedPaymentsDialogRoute;
import com.renmero.mobile.android.lib.payment.navigation.UpdateFailedPaymentRoute;
import com.renmero.mobile.android.lib.pharmacyform.navigation.PharmacyFormRoute;
import com.renmero.mobile.android.lib.product.analytics.events.ProductImpressionEvent;
import com.renmero.mobile.android.lib.productdetail.navigation.ProductDetailRoute;
import com.renmero.mobile.android.lib.promotion.navigation.CheckoutWalkPageToPromotionRoute;
import com.renmero.mobile.android.lib.promotion.navigation.CouponsToHomeRoute;
import com.renmero.mobile.android.lib.promotion.navigation.OrderDetailsToPromotionRoute;
import com.renmero.mobile.android.lib.promotion.navigation.PromotionRoute;
import com.renmero.mobile.android.lib.promotion.navigation.SlotConfirmationToPromotionRoute;
import com.renmero.mobile.android.lib.quickadd.navigation.BulkQuickAddBottomSheetRoute;
import com.renmero.mobile.android.lib.recipes.navigation.RecipeToRecipesCollectionRoute;
import com.renmero.mobile.android.lib.recipes.navigation.RecipesToRecipeDetailsRoute;
import com.renmero.mobile.android.lib.search.navigation.SearchEntryRoute;
import com.renmero.mobile.android.lib.selfservicerefunds.navigation.SelfServiceRefundRoute;
import com.renmero.mobile.android.lib.settings.navigation.SettingsRoute;
import com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopRoute;
import com.renmero.mobile.android.lib.shoppinglists.navigation.ActivityToShoppingListsProductRoute;
import com.renmero.mobile.android.lib.shoppinglists.navigation.FragmentToShoppingListsProductRoute;
import com.renmero.mobile.android.lib.slot.data.SlotBookingRepository;
import com.renmero.mobile.android.lib.slot.deliverychannel.navigation.DeliveryChannelRoute;
import com.renmero.mobile.android.lib.slot.navigation.BookSlotRoute;
import com.renmero.mobile.android.lib.slot.slotbookingcalendar.navigation.SlotBookingCalendarRoute;
import com.renmero.mobile.android.lib.slot.slotpicking.navigation.SlotPickerRoute;
import com.renmero.mobile.android.lib.staticcontent.domain.navigation.CustomerInformationListNavigationRoute;
import com.renmero.mobile.android.lib.subscription.navigation.DeliveryPassSettingsRoute;
import com.renmero.mobile.android.lib.user.navigation.UserDetailsToBookRoute;
import com.renmero.mobile.android.performance.FirebasePerformanceModule;
import com.renmero.mobile.android.service.ExternalUriService;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.events.OldPageEvent;
import com.renmero.mobile.android.service.analytics.events.PageAttributeEvent;
import com.renmero.mobile.android.service.analytics.events.PageAttributesEvent;
import com.renmero.mobile.android.service.analytics.events.PageComponentEvent;
import com.renmero.mobile.android.service.analytics.events.PageViewEvent;
import com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker.PushTokenSubmissionWorkerModule;
import com.renmero.mobile.android.service.push.internal.pushservice.PushServiceModule;
import com.renmero.mobile.core.basket.data.BasketManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import java.util.Map;

/**
 * Outer holder for the application-wide component; it carries no state of its own and only nests
 * SingletonCImpl.
 */
@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

  /**
   * Application-wide component. It holds one Provider per shared binding and builds the objects
   * below from them. The object graph is only usable once the constructor has run all of its
   * initialize stages.
   */
  public static final class SingletonCImpl extends ShoppingApplication_HiltComponents.SingletonC {
    /**
     * The Provider fields are not final and start out null. Every factory method below calls get()
     * on one or more of them, so none of those methods may run before the fields are set. A null
     * field fails with a NullPointerException at the call site rather than at construction.
     */
    public Provider recipesToRecipeDetailsNavigatorProvider;

    public Provider slotBookingRepository;

    public Provider checkoutWalkNavigatorProvider;

    public Provider basketManager;

    public Provider recipeToRecipesCollectionNavigatorProvider;

    public Provider clickAndCollectAddressNavigatorProvider;

    public Provider deliveryChannelNavigatorProvider;

    public Provider recipeToHomeNavigatorProvider;

    public Provider config;

    public Provider deliveryAddressNavigatorProvider;

    public Provider deliveryPassWebNavigatorProvider;

    public Provider moneyPresentationFormatter;

    public Provider userRepositoryProvider;

    public Provider searchEntryNavigatorProvider;

    public Provider externalOrderDetailsDtoMapperProvider;

    public Provider universalAddressNavigatorProvider;

    public Provider deliveryPassSettingsNavigatorProvider;

    public Provider selfServiceRefundNavigatorProvider;

    public Provider statusMapperProvider;

    public Provider postalCodeLookupAddressNavigatorProvider;

    public Provider updateFailedPaymentNavigatorProvider;

    public Provider settingsNavigatorProvider;

    public Provider autocompleteAddressNavigatorProvider;

    public Provider failedPaymentsDialogNavigatorProvider;

    public Provider settingToDeveloperOptNavigatorProvider;

    public Provider mapAddressNavigatorProvider;

    public Provider customerInformationListNavigatorProvider;

    public Provider settingToOrderNavigatorProvider;

    public Provider externalUriService;

    public Provider addAddressNavigatorProvider;

    public Provider missingItemsFragmentNavigatorProvider;

    public Provider settingToFeatureFlagNavigatorProvider;

    public Provider v2OrdersMapperProvider;

    public Provider autocompleteSearchNavigatorProvider;

    public Provider missingItemsBasketNavigatorProvider;

    public Provider settingToSwitchEnvironmentNavigatorProvider;

    public Provider auxiliaryProvider;

    public Provider cncLocationsMapNavigatorProvider;

    public Provider sendEmailBottomSheetNavigatorProvider;

    public Provider settingToAccountSettingNavigatorProvider;

    public Provider authenticationNavigatorProvider;

    public Provider menuCampaignNavigatorProvider;

    public Provider orderEditRestClientProvider;

    public Provider slotFactoryProvider;

    public Provider shopForIngredientsToProductDetailsNavigatorProvider;

    public Provider basketNavigatorProvider;

    public Provider notificationsIncentiveNavigatorProvider;

    public Provider shopForIngredientsToPromotionNavigatorProvider;

    public Provider bulkQuickAddBottomSheetNavigatorProvider;

    public Provider orderDetailsToOrdersNavigatorProvider;

    public Provider shopInShopNavigatorProvider;

    public Provider instantShopToBasketNavigatorProvider;

    public Provider orderDetailsToProductDetailsNavigatorProvider;

    public Provider productDetailNavigatorProvider;

    public Provider instantShopBottomSheetNavigatorProvider;

    public Provider orderDetailsNavigatorProvider;

    public Provider editOrderDialogFactoryProvider;

    public Provider activityToShoppingListsProductNavigatorProvider;

    public Provider editOrderToOrderDetailsNavigatorProvider;

    public Provider editOrderDialogNavigatorProvider;

    public Provider fragmentToShoppingListsProductNavigatorProvider;

    public Provider browseToPromotionNavigatorProvider;

    public Provider orderToOrderDetailNavigatorProvider;

    public Provider slotBookingCalendarNavigatorProvider;

    public Provider resources;

    public Provider ordersToAuthenticationNavigatorProvider;

    public Provider bookSlotNavigatorProvider;

    public Provider browseCategoriesNavigatorProvider;

    public Provider taxPresentationFormatterProvider;

    public Provider orderListNavigatorProvider;

    public Provider slotPickerNavigatorProvider;

    public Provider pharmacyFormNavigatorProvider;

    public Provider userDetailsToBookNavigatorProvider;

    public Provider browseItemsNavigatorProvider;

    public Provider promotionNavigatorProvider;

    public Provider couponsToHomeNavigatorProvider;

    public Provider preferenceStore;

    public Provider analyticsManager;

    public Provider browseContainerNavigatorProvider;

    public Provider checkoutWalkPageToPromotionNavigatorProvider;

    public Provider slotConfirmationToPromotionNavigatorProvider;

    public Provider browsePromotionsContainerNavigatorProvider;

    public Provider orderDetailsToPromotionNavigatorProvider;

    public Provider checkoutSummaryNavigatorProvider;

    public Provider extraProvider;

    /**
     * The module instances are final and assigned once in the constructor. They are assigned
     * before any initialize stage is called, so a stage that reads this.applicationContextModule
     * or a sibling field always sees it set.
     */
    public final ApplicationContextModule applicationContextModule;

    public final PushTokenSubmissionWorkerModule pushTokenSubmissionWorkerModule;

    public final ExperimentReporterModule experimentReporterModule;

    public final ExperimentModule experimentModule;

    public final PushServiceModule pushServiceModule;

    public final FirebasePerformanceModule firebasePerformanceModule;

    public final RatingRepositoryModule ratingRepositoryModule;

    // Maps each navigation route class to the navigator that handles it.
    public final Map createResolveRoutesMap() {
      // The expected size of 67 matches the 67 put calls below. It only presizes the builder, so a
      // mismatch costs capacity rather than correctness. Every navigator provider is resolved
      // eagerly here, and each call to this method builds a new map. ImmutableMap rejects null
      // keys and values, so a provider that returns null throws NullPointerException while the map
      // is built. A route class added twice makes build() throw IllegalArgumentException. The
      // (Navigator) casts are checked at run time, so a binding of the wrong type fails with
      // ClassCastException here, not at navigation time. The declared return type is a raw Map, so
      // callers must cast keys to Class and values to Navigator themselves.
      return ImmutableMap.builderWithExpectedSize(67).put(ClickAndCollectAddressRoute.class, (Navigator) clickAndCollectAddressNavigatorProvider.get())
          .put(DeliveryAddressRoute.class, (Navigator) deliveryAddressNavigatorProvider.get())
          .put(UniversalAddressRoute.class, (Navigator) universalAddressNavigatorProvider.get())
          .put(PostalCodeLookupAddressRoute.class, (Navigator) postalCodeLookupAddressNavigatorProvider.get())
          .put(AutocompleteAddressRoute.class, (Navigator) autocompleteAddressNavigatorProvider.get())
          .put(MapAddressRoute.class, (Navigator) mapAddressNavigatorProvider.get()).put(AddAddressRoute.class, (Navigator) addAddressNavigatorProvider.get())
          .put(AutocompleteSearchRoute.class, (Navigator) autocompleteSearchNavigatorProvider.get())
          .put(CNCLocationsMapRoute.class, (Navigator) cncLocationsMapNavigatorProvider.get())
          .put(AuthenticationRoute.class, (Navigator) authenticationNavigatorProvider.get()).put(BasketRoute.class, (Navigator) basketNavigatorProvider.get())
          .put(BulkQuickAddBottomSheetRoute.class, (Navigator) bulkQuickAddBottomSheetNavigatorProvider.get())
          .put(InstantShopToBasketRoute.class, (Navigator) instantShopToBasketNavigatorProvider.get())
          .put(InstantShopBottomSheetRoute.class, (Navigator) instantShopBottomSheetNavigatorProvider.get())
          .put(EditOrderToOrderDetailsRoute.class, (Navigator) editOrderToOrderDetailsNavigatorProvider.get())
          .put(BrowseToPromotionRoute.class, (Navigator) browseToPromotionNavigatorProvider.get())
          .put(BrowseCategoriesRoute.class, (Navigator) browseCategoriesNavigatorProvider.get())
          .put(BrowseItemsRoute.class, (Navigator) browseItemsNavigatorProvider.get()).put(BrowseContainerRoute.class, (Navigator) browseContainerNavigatorProvider.get())
          .put(BrowsePromotionsContainerRoute.class, (Navigator) browsePromotionsContainerNavigatorProvider.get())
          .put(CheckoutSummaryRoute.class, (Navigator) checkoutSummaryNavigatorProvider.get())
          .put(CheckoutWalkRoute.class, (Navigator) checkoutWalkNavigatorProvider.get())
          .put(DeliveryChannelRoute.class, (Navigator) deliveryChannelNavigatorProvider.get())
          .put(DeliveryPassWebRoute.class, (Navigator) deliveryPassWebNavigatorProvider.get())
          .put(DeliveryPassSettingsRoute.class, (Navigator) deliveryPassSettingsNavigatorProvider.get())
          .put(UpdateFailedPaymentRoute.class, (Navigator) updateFailedPaymentNavigatorProvider.get())
          .put(FailedPaymentsDialogRoute.class, (Navigator) failedPaymentsDialogNavigatorProvider.get())
          .put(CustomerInformationListNavigationRoute.class, (Navigator) customerInformationListNavigatorProvider.get())
          .put(MissingItemsFragmentNavigationRoute.class, (Navigator) missingItemsFragmentNavigatorProvider.get())
          .put(MissingItemsBasketRoute.class, (Navigator) missingItemsBasketNavigatorProvider.get())
          .put(SendEmailBottomSheetRoute.class, (Navigator) sendEmailBottomSheetNavigatorProvider.get())
          .put(MenuCampaignRoute.class, (Navigator) menuCampaignNavigatorProvider.get())
          .put(NotificationsIncentiveRoute.class, (Navigator) notificationsIncentiveNavigatorProvider.get())
          .put(OrderDetailsToOrdersRoute.class, (Navigator) orderDetailsToOrdersNavigatorProvider.get())
          .put(OrderDetailsToProductDetailsRoute.class, (Navigator) orderDetailsToProductDetailsNavigatorProvider.get())
          .put(OrderDetailsRoute.class, (Navigator) orderDetailsNavigatorProvider.get())
          .put(EditOrderDialogRoute.class, (Navigator) editOrderDialogNavigatorProvider.get())
          .put(OrderToOrderDetailRoute.class, (Navigator) orderToOrderDetailNavigatorProvider.get())
          .put(OrdersToAuthenticationRoute.class, (Navigator) ordersToAuthenticationNavigatorProvider.get())
          .put(OrderListRoute.class, (Navigator) orderListNavigatorProvider.get()).put(PharmacyFormRoute.class, (Navigator) pharmacyFormNavigatorProvider.get())
          .put(PromotionRoute.class, (Navigator) promotionNavigatorProvider.get()).put(CouponsToHomeRoute.class, (Navigator) couponsToHomeNavigatorProvider.get())
          .put(CheckoutWalkPageToPromotionRoute.class, (Navigator) checkoutWalkPageToPromotionNavigatorProvider.get())
          .put(SlotConfirmationToPromotionRoute.class, (Navigator) slotConfirmationToPromotionNavigatorProvider.get())
          .put(OrderDetailsToPromotionRoute.class, (Navigator) orderDetailsToPromotionNavigatorProvider.get())
          .put(RecipesToRecipeDetailsRoute.class, (Navigator) recipesToRecipeDetailsNavigatorProvider.get())
          .put(RecipeToRecipesCollectionRoute.class, (Navigator) recipeToRecipesCollectionNavigatorProvider.get())
          .put(RecipeToHomeNavigationRoute.class, (Navigator) recipeToHomeNavigatorProvider.get())
          .put(SearchEntryRoute.class, (Navigator) searchEntryNavigatorProvider.get())
          .put(SelfServiceRefundRoute.class, (Navigator) selfServiceRefundNavigatorProvider.get()).put(SettingsRoute.class, (Navigator) settingsNavigatorProvider.get())
          .put(SettingToDeveloperOptRoute.class, (Navigator) settingToDeveloperOptNavigatorProvider.get())
          .put(SettingToOrderRoute.class, (Navigator) settingToOrderNavigatorProvider.get())
          .put(SettingToFeatureFlagRoute.class, (Navigator) settingToFeatureFlagNavigatorProvider.get())
          .put(SettingToSwitchEnvironmentRoute.class, (Navigator) settingToSwitchEnvironmentNavigatorProvider.get())
          .put(SettingToAccountSettingRoute.class, (Navigator) settingToAccountSettingNavigatorProvider.get())
          .put(ShopForIngredientsToProductDetailsRoute.class, (Navigator) shopForIngredientsToProductDetailsNavigatorProvider.get())
          .put(ShopForIngredientsToPromotionNavigatorRoute.class, (Navigator) shopForIngredientsToPromotionNavigatorProvider.get())
          .put(ShopInShopRoute.class, (Navigator) shopInShopNavigatorProvider.get()).put(ProductDetailRoute.class, (Navigator) productDetailNavigatorProvider.get())
          .put(ActivityToShoppingListsProductRoute.class, (Navigator) activityToShoppingListsProductNavigatorProvider.get())
          .put(FragmentToShoppingListsProductRoute.class, (Navigator) fragmentToShoppingListsProductNavigatorProvider.get())
          .put(SlotBookingCalendarRoute.class, (Navigator) slotBookingCalendarNavigatorProvider.get())
          .put(BookSlotRoute.class, (Navigator) bookSlotNavigatorProvider.get()).put(SlotPickerRoute.class, (Navigator) slotPickerNavigatorProvider.get())
          .put(UserDetailsToBookRoute.class, (Navigator) userDetailsToBookNavigatorProvider.get()).build();
    }

    /**
     * Returns a new PharmacyBadgeActionImpl on every call. Config, AnalyticsManager and
     * ExternalUriService are looked up from their providers at call time, not when the component
     * is built.
     */
    public final PharmacyBadgeActionImpl pharmacyBadgeActionImpl() {
      return new PharmacyBadgeActionImpl((Config) config.get(), (AnalyticsManager) analyticsManager.get(),
          (ExternalUriService) externalUriService.get());
    }

    /**
     * Returns a new use case on every call, wrapping whatever the user repository provider yields
     * at that moment.
     */
    public final RefreshAccountDetailsUseCase refreshAccountDetailsUseCase() {
      return new RefreshAccountDetailsUseCase((UserRepository) userRepositoryProvider.get());
    }

    /**
     * Builds the whole mapper tree fresh on each call. The three sub-mappers come from no
     * provider, so two results never share sub-mapper instances.
     */
    public final SlotBookedDtoMapper slotBookedDtoMapper() {
      return new SlotBookedDtoMapper(new OnDemandDetailedPropertiesDtoMapper(), new TimeWindowDtoMapper(),
          new AddressDtoMapper());
    }

    /**
     * Returns a new use case per call over the repository from slotBookingRepository.
     */
    public final BookSlotUseCaseImpl bookSlotUseCaseImpl() {
      return new BookSlotUseCaseImpl((SlotBookingRepository) slotBookingRepository.get());
    }

    /**
     * Returns a new launcher per call. The launcher receives the EditOrderDialogFragment.Factory
     * binding, not a fragment, so no dialog is created here.
     */
    public final EditOrderDialogLauncherImpl editOrderDialogLauncherImpl() {
      return new EditOrderDialogLauncherImpl((EditOrderDialogFragment.Factory) editOrderDialogFactoryProvider.get());
    }

    /**
     * Returns a new use case per call. Arguments are positional: the feature check, the tax
     * formatter, the money formatter, then Resources. Keep this order in step with the
     * GetSummaryWidgetContentFromBasketUseCaseImpl constructor.
     */
    public final GetSummaryWidgetContentFromBasketUseCaseImpl getSummaryWidgetContentFromBasketUseCaseImpl() {
      return new GetSummaryWidgetContentFromBasketUseCaseImpl(isFeatureEnabledUseCaseImpl(), (TaxPresentationFormatter) taxPresentationFormatterProvider.get(),
          (MoneyPresentationFormatter) moneyPresentationFormatter.get(), (Resources) resources.get());
    }

    // Maps each analytics event class to its web analytics mapper.
    public final Map fetchAnalyticsEventMap() {
      // The expected size of 6 matches the six event classes put below. Each mapper method is
      // invoked every time this map is built, so repeated calls produce new maps. A duplicate
      // event class makes build() throw IllegalArgumentException, and a null mapper throws
      // NullPointerException. The return type is a raw Map keyed by event Class.
      return ImmutableMap.builderWithExpectedSize(6).put(OldPageEvent.class, oldPageEventWebAnalyticsMapper()).put(PageAttributeEvent.class, pageAttributeEventWebAnalyticsMapper())
          .put(PageAttributesEvent.class, pageAttributesEventWebAnalyticsMapper()).put(PageComponentEvent.class, pageComponentEventWebAnalyticsMapper()).put(PageViewEvent.class, pageViewEventWebAnalyticsMapper())
          .put(ProductImpressionEvent.class, productImpressionEventWebAnalyticsMapper()).build();
    }

    /**
     * Returns a new data source per call. Its eight constructor arguments are positional and mix
     * provider lookups with mapper factory methods, so the order here must follow the
     * PlacedOrderNetworkDataSource constructor exactly. V2OrdersMapper and its nested StatusMapper
     * are separate bindings, read from v2OrdersMapperProvider and statusMapperProvider
     * respectively.
     */
    public final PlacedOrderNetworkDataSource placedOrderNetworkDataSource() {
      return new PlacedOrderNetworkDataSource((OrderEditRestClient) orderEditRestClientProvider.get(), recentOrdersDtoMapper(), orderDetailsDtoMapper(),
          (ExternalOrderDetailsDtoMapper) externalOrderDetailsDtoMapperProvider.get(), placedOrdersDtoMapper(), (V2OrdersMapper) v2OrdersMapperProvider.get(), paginatedPastOrderMapper(),
          (V2OrdersMapper.StatusMapper) statusMapperProvider.get());
    }

    /**
     * Returns a new loader per call. It pairs the PreferenceStore and BasketManager yielded by
     * their providers at that moment.
     */
    public final RefreshBasketManagerRefreshServiceLoader refreshBasketManagerRefreshServiceLoader() {
      return new RefreshBasketManagerRefreshServiceLoader((PreferenceStore) preferenceStore.get(), (BasketManager) basketManager.get());
    }

    /**
     * Returns a new SlotMapper per call. It receives the Slot.Factory binding, not a Slot.
     */
    public final SlotMapper slotMapper() {
      return new SlotMapper((Slot.Factory) slotFactoryProvider.get());
    }

    /**
     * The seven modules arrive in a fixed parameter order, and that same order is passed unchanged
     * to every initialize stage. The field assignments below use a different order, which is
     * harmless because each is assigned by name.
     */
    public SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        ExperimentModule experimentModuleParam,
        FirebasePerformanceModule firebasePerformanceModuleParam,
        ExperimentReporterModule experimentReporterModuleParam,
        PushServiceModule pushServiceModuleParam,
        PushTokenSubmissionWorkerModule pushTokenSubmissionWorkerModuleParam,
        RatingRepositoryModule ratingRepositoryModuleParam) {
      // All module fields are stored before the first initialize stage runs, so the stages can
      // read them through this as well as through their parameters.
      this.applicationContextModule = applicationContextModuleParam;
      this.pushTokenSubmissionWorkerModule = pushTokenSubmissionWorkerModuleParam;
      this.experimentReporterModule = experimentReporterModuleParam;
      this.experimentModule = experimentModuleParam;
      this.pushServiceModule = pushServiceModuleParam;
      this.firebasePerformanceModule = firebasePerformanceModuleParam;
      this.ratingRepositoryModule = ratingRepositoryModuleParam;
      // The initialize stages run strictly one after another in the order written. Each stage is
      // handed the same seven module arguments as the constructor, in the constructor's parameter
      // order.
      initialize(applicationContextModuleParam, experimentModuleParam, firebasePerformanceModuleParam, experimentReporterModuleParam, pushServiceModuleParam, pushTokenSubmissionWorkerModuleParam, ratingRepositoryModuleParam);
      initializeProviders(applicationContextModuleParam, experimentModuleParam, firebasePerformanceModuleParam, experimentReporterModuleParam, pushServiceModuleParam, pushTokenSubmissionWorkerModuleParam, ratingRepositoryModuleParam);
      initializeMoreProviders(applicationContextModuleParam, experimentModuleParam, firebasePerformanceModuleParam, experimentReporterModuleParam, pushServiceModuleParam, pushTokenSubmissionWorkerModuleParam, ratingRepositoryModuleParam);
      initialize4(applicationContextModuleParam, experimentModuleParam, firebasePerformanceModuleParam, experimentReporterModuleParam, pushServiceModuleParam, pushTokenSubmissionWorkerModuleParam, ratingRepositoryModuleParam);
      initialize5(applicationContextModuleParam, experimentModuleParam, firebasePerformanceModuleParam, experimentReporterModuleParam, pushServiceModuleParam, pushTokenSubmissionWorkerModuleParam, ratingRepositoryModuleParam);
      initialize6(applicationContextModuleParam, experimentModuleParam, firebasePerformanceModuleParam, experimentReporterModuleParam, pushServiceModuleParam, pushTokenSubmissionWorkerModuleParam, ratingRepositoryModuleParam);
      initialize7(applicationContextModuleParam, experimentModuleParam, firebasePerformanceModuleParam, experimentReporterModuleParam, pushServiceModuleParam, pushTokenSubmissionWorkerModuleParam, ratingRepositoryModuleParam);
    }

    /**
     * Pairs this component with an integer id. Both fields are final and set only in the
     * constructor, so a SwitchingProvider always refers to the component that created it and keeps
     * the same id for its whole life.
     */
    public static final class SwitchingProvider<T> implements Provider<T> {
      public final SingletonCImpl singletonCImpl;

      /**
       * The id is stored as given; the constructor does no range check on it.
       */
      public final int switchId;

      public SwitchingProvider(SingletonCImpl singletonCImpl, int switchId) {
        this.singletonCImpl = singletonCImpl;
        this.switchId = switchId;
      }

      /**
       * Static accessor for the component held by a provider. A null argument throws
       * NullPointerException.
       */
      public static SingletonCImpl singletonComponent(SwitchingProvider provider) {
        return provider.singletonCImpl;
      }
    }
  }
}
