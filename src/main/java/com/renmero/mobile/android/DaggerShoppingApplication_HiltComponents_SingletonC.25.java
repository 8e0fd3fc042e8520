package com.renmero.mobile.android;

import android.app.Activity;
import android.content.res.Resources;
import android.net.Uri;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import com.renmero.mobile.android.analytics.di.AnalyticsModule_ProvideVoucherReporterFactory;
import com.renmero.mobile.android.common.activity.productlistfromuri.ProductListFromUriViewModel;
import com.renmero.mobile.android.common.activity.toolbar.ToolbarActionsViewModel;
import com.renmero.mobile.android.common.domain.model.PaymentMethods;
import com.renmero.mobile.android.common.domain.usecase.GetProducts;
import com.renmero.mobile.android.core.common.RegionChangeHandler;
import com.renmero.mobile.android.core.common.activity.SnackbarBuilder;
import com.renmero.mobile.android.core.common.analytics.PageViewIdHolder;
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.login.Login;
import com.renmero.mobile.android.core.common.reference.OrderReference;
import com.renmero.mobile.android.core.common.resources.ResourceMapper;
import com.renmero.mobile.android.core.common.ui.WindowSizeProvider;
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper;
import com.renmero.mobile.android.core.performance.FirebasePerformanceMeter;
import com.renmero.mobile.android.core.service.analytics.PageId;
import com.renmero.mobile.android.core.ui.ShowsSnackbar;
import com.renmero.mobile.android.core.util.AlternatePronunciationString;
import com.renmero.mobile.android.core.util.BookedSlot;
import com.renmero.mobile.android.core.util.CrashlyticsUtil;
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter;
import com.renmero.mobile.android.core.util.TaxPresentationFormatter;
import com.renmero.mobile.android.core.util.UriParser;
import com.renmero.mobile.android.core.util.compatibility.CookieManagerCompat;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.core.util.epoxy.shopinshop.ComponentPresentationMapper;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.core.util.urilauncher.UriLauncher;
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookRestClient;
import com.renmero.mobile.android.feature.address.book.ui.details.AddressDetailsViewModel;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.add.UniversalAddressFormViewModel;
import com.renmero.mobile.android.feature.address.delivery.domain.AddressMapperImpl;
import com.renmero.mobile.android.feature.address.delivery.ui.clickandcollect.ClickAndCollectViewModel;
import com.renmero.mobile.android.feature.address.delivery.ui.deliveryaddress.DeliveryAddressViewModel;
import com.renmero.mobile.android.feature.address.search.data.PostalCodeAddressRepository;
import com.renmero.mobile.android.feature.appupdates.ui.UpdateViewModel;
import com.renmero.mobile.android.feature.appupdates.usecase.UpdateStatus;
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.SsoLoginUrlFactory;
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.SsoLoginViewModel;
import com.renmero.mobile.android.feature.authentication.sso.registration.presentation.SsoRegistrationListener;
import com.renmero.mobile.android.feature.authentication.sso.registration.presentation.SsoRegistrationWebViewClient;
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetLowestPricesForCouriersUseCase;
import com.renmero.mobile.android.feature.carriers.ui.CarrierBookSlotViewModel;
import com.renmero.mobile.android.feature.carriers.ui.mapper.CarrierLayoutPresentationMapper;
import com.renmero.mobile.android.feature.carriers.ui.mapper.MethodLayoutPresentationMapper;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.CheckoutOrderConfirmationViewModel;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.OrderConfirmationComposableViewModel;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.PaymentMethodInfoPresentationMapper;
import com.renmero.mobile.android.feature.checkout.model.loyalty.RedeemLoyaltyViewModel;
import com.renmero.mobile.android.feature.checkout.summary.domain.mapper.ElectronicProductCollectionPresentationMapper;
import com.renmero.mobile.android.feature.checkout.ui.CheckoutErrorPresentationMapperImpl;
import com.renmero.mobile.android.feature.checkout.ui.place.CheckoutPlaceOrderViewModel;
import com.renmero.mobile.android.feature.checkout.ui.summary.DefaultMethodExpiredDelegate;
import com.renmero.mobile.android.feature.checkout.ui.summary.NoPaymentMethodSelectedDelegate;
import com.renmero.mobile.android.feature.checkout.ui.summary.NoPaymentMethodsDelegate;
import com.renmero.mobile.android.feature.checkout.ui.summary.PaymentMethodsEpoxyControllerState;
import com.renmero.mobile.android.feature.checkout.ui.summary.PaymentMethodsModule_PaymentMethodsEpoxyControllerStateTransitionFactory;
import com.renmero.mobile.android.feature.checkout.ui.summary.view.DiscountCardController;
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryViewModel;
import com.renmero.mobile.android.feature.contactdetails.dynamic.DynamicFormProvider;
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.DynamicFormViewModel;
import com.renmero.mobile.android.feature.cow.di.CheckoutWalkModule_ProvideCheckoutWalkClientFactory;
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkViewModel;
import com.renmero.mobile.android.feature.instantshop.ui.InstantShopLoadingViewModel;
import com.renmero.mobile.android.feature.main.ui.MainViewModel;
import com.renmero.mobile.android.feature.payments.update.UpdateFailedPaymentMapper;
import com.renmero.mobile.android.feature.payments.update.UpdateFailedPaymentViewModel;
import com.renmero.mobile.android.feature.payments.update.confirmation.PaymentConfirmationViewModel;
import com.renmero.mobile.android.feature.recipes.analytics.RecipeItemAnalyticsMapper;
import com.renmero.mobile.android.feature.recipes.domain.RecipeCollection;
import com.renmero.mobile.android.feature.recipes.ui.collections.RecipesCollectionDetailsViewModel;
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeDetailsAnalyticsMapper;
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeDetailsViewModel;
import com.renmero.mobile.android.feature.recipes.ui.home.DynamicSaveAndShareUpdateObserver;
import com.renmero.mobile.android.feature.recipes.ui.savedrecipes.SavedRecipesViewModel;
import com.renmero.mobile.android.feature.recipes.ui.search.RecipeSearchResultsViewModel;
import com.renmero.mobile.android.feature.recipes.ui.shopforingredients.ShopForIngredientsViewModel;
import com.renmero.mobile.android.feature.search.entry.viewmodel.SearchEntryViewModel;
import com.renmero.mobile.android.feature.search.results.ui.SearchTermViewModel;
import com.renmero.mobile.android.feature.slot.analytics.SlotsPageEventMapperImpl;
import com.renmero.mobile.android.feature.slot.ui.MainBookSlotViewModel;
import com.renmero.mobile.android.feature.slot.ui.collection.CollectionChannelViewModel;
import com.renmero.mobile.android.feature.slot.ui.slot.SlotBookingViewModelDelegate;
import com.renmero.mobile.android.feature.slotbookingcalendar.ui.SlotBookingCalendarViewModel;
import com.renmero.mobile.android.feature.slotpicking.ui.SlotPickerViewModel;
import com.renmero.mobile.android.feature.staticcontent.ui.details.CustomerInformationDetailsViewModel;
import com.renmero.mobile.android.feature.staticcontent.ui.list.CustomerInformationListViewModel;
import com.renmero.mobile.android.feature.wallet.network.PaymentWidgetRepository;
import com.renmero.mobile.android.feature.wallet.ui.payment.AddPaymentMethodViewModel;
import com.renmero.mobile.android.injection.AddressesModule_ProvideDeliveryPassNavigatorFactory;
import com.renmero.mobile.android.injection.AddressesModule_ProvideEditOrderFactory;
import com.renmero.mobile.android.injection.AppModule_ProvideWindowSizeProviderFactory;
import com.renmero.mobile.android.injection.ProductModule_ProvideQuickAddDialogFactory;
import com.renmero.mobile.android.injection.ToolbarModule_ToolbarWithActionBinderFactory;
import com.renmero.mobile.android.injection.UriModule_ProvideUriHandlerFactory;
import com.renmero.mobile.android.lib.address.data.AreaRepository;
import com.renmero.mobile.android.lib.address.ui.model.CNCMapParams;
import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult;
import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.lib.instalments.domain.model.PaymentOptions;
import com.renmero.mobile.android.lib.instalments.domain.usecase.GetPaymentOptionsUseCase;
import com.renmero.mobile.android.lib.order.analytics.OrderItemsAnalyticsMapper;
import com.renmero.mobile.android.lib.payment.model.PaymentMethod;
import com.renmero.mobile.android.lib.payment.model.PspWebManagedProvider;
import com.renmero.mobile.android.lib.payment.usecase.GetCardFormLocationUseCase;
import com.renmero.mobile.android.lib.payment.usecase.GetFailedPaymentsUseCase;
import com.renmero.mobile.android.lib.payment.usecase.GetWalletUseCase;
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateObserver;
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeCollectionIdReference;
import com.renmero.mobile.android.lib.recipes.domain.model.RecipeIdReference;
import com.renmero.mobile.android.lib.slot.analytics.AddressPageEventMapper;
import com.renmero.mobile.android.lib.slot.domain.ConfirmSlotUseCase;
import com.renmero.mobile.android.lib.slot.mapper.BookedSlotPresentationMapper;
import com.renmero.mobile.android.lib.slot.reporter.SlotReporter;
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticContent;
import com.renmero.mobile.android.lib.staticcontent.domain.model.StaticPageType;
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionsRepository;
import com.renmero.mobile.android.lib.voucher.analytics.VoucherReporter;
import com.renmero.mobile.android.service.ExternalUriService;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;
import com.renmero.mobile.android.service.analytics.mapper.AnalyticsProductHighlightDataMapper;
import com.renmero.mobile.android.service.userconsent.api.ConsentedPreferencesStore;
import com.renmero.mobile.core.basket.data.BasketManager;
import com.renmero.mobile.core.basket.domain.model.Basket;
import com.renmero.mobile.core.basket.domain.model.ChecksUsedInOrder;
import com.renmero.mobile.core.basket.domain.model.ShippingGroupData;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import io.reactivex.subjects.BehaviorSubject;

import java.util.List;
import java.util.UUID;
import retrofit2.Retrofit;

@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

  /**
   * Activity-level component. It owns the activity-scoped provider fields and reaches upward to
   * the activity-retained and singleton components for longer-lived dependencies. Anything built
   * here is tied to one Activity instance.
   */
  public static final class ActivityCImpl extends ShoppingApplication_HiltComponents.ActivityC {
    /**
     * Provider fields are raw-typed, so values read from them need the casts used throughout
     * get().
     */
    public Provider snackbarBuilderFactoryProvider;

    public Provider voucherReporterProvider;

    public Provider dynamicFormViewModelFactoryProvider;

    public Provider instantShopLoadingViewModelFactoryProvider;

    public Provider searchTermViewModelProvider;

    public Provider paymentConfirmationViewModelFactoryProvider;

    public Provider quickAddDialogProvider;

    public Provider recipesCollectionDetailsViewModelFactoryProvider;

    public Provider shopForIngredientsViewModelFactoryProvider;

    public Provider getProductsProvider;

    public Provider uriHandlerProvider;

    public Provider carrierBookSlotViewModelFactoryProvider;

    public Provider orderConfirmationComposableViewModelFactoryProvider;

    public Provider windowSizeProviderProvider;

    public Provider checkoutPlaceOrderViewModelFactoryProvider;

    /**
     * A self-reference the nested provider can hold. Every factory object created in get()
     * captures this component, and through it the Activity. A factory or view model kept past the
     * activity's life keeps that Activity reachable.
     */
    public final ActivityCImpl activityCImpl = this;

    /**
     * Parent components held for lookups. The singleton component outlives every activity, and the
     * activity-retained component outlives this activity across configuration changes, but this
     * component does not.
     */
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The Activity this component serves. Objects that need only a Context in get() use the
     * application context instead.
     */
    public final Activity activity;

    /**
     * One provider class serves every binding in this component, and the id picks which one. This
     * keeps a single class in place of one per binding. The cast to T is unchecked. A provider
     * whose id does not match the type its caller expects therefore fails with ClassCastException
     * where the caller uses the value, not inside get().
     */
    @SuppressWarnings("unchecked")
    public static final class SwitchingProvider<T> implements Provider<T> {
      /**
       * The three component references let a single case draw on any scope. Singleton dependencies
       * come through singletonCImpl, activity ones through activityCImpl, and retained module
       * state through activityRetainedCImpl.
       */
      public final SingletonCImpl singletonCImpl;

      public final ActivityRetainedCImpl activityRetainedCImpl;

      public final ActivityCImpl activityCImpl;

      /**
       * Fixed at construction. It selects the case in get() and never changes afterwards.
       */
      public final int id;

      /**
       * get() keeps no state and runs its case afresh on every call. Cases that use new return a
       * new object each time, and any reuse has to come from whatever wraps this provider.
       * Dependencies reached through the components' own getters are shared only as far as those
       * getters share them.
       */
      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Each id stands for exactly one binding. The provider fields hold SwitchingProvider
        // instances keyed by these numbers, so changing a case's number or body changes what every
        // provider built with that id returns. Ids run from 0 to 57 with no gaps.
        switch (id) {
          case 0: // ToolbarModule_ToolbarWithActionBinderFactory
          // The binder wraps the toolbar obtained from this activity component, so it must not
          // outlive the activity.
          return (T) ToolbarModule_ToolbarWithActionBinderFactory.toolbarWithActionBinder(ActivityCImpl.getToolbarWithAction(activityCImpl));

          case 1: // ToolbarActionsViewModel
          // The tax formatter comes through the activity's own provider (case 2), not the
          // singleton. The BehaviorSubject comes from getBehaviorSubject, a different accessor
          // from the getBehaviorSubjectProvider used in case 33.
          return (T) new ToolbarActionsViewModel((BasketManager) SingletonCImpl.getBasketManagerProvider(singletonCImpl).get(), (AppSchedulers) SingletonCImpl.getAppSchedulers(singletonCImpl).get(), (PreferenceStore) SingletonCImpl.getPreferenceStoreProvider(singletonCImpl).get(), (MoneyPresentationFormatter) SingletonCImpl.getMoneyFormatter(singletonCImpl).get(), (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(), (DateAndTimePresentationFormatter) SingletonCImpl.getDateAndTimeFormatter(singletonCImpl).get(), (TaxPresentationFormatter) ActivityCImpl.getTaxPresentationFormatter(activityCImpl).get(), SingletonCImpl.getToolbarBasketSummaryUseCase(singletonCImpl), (BehaviorSubject) SingletonCImpl.getBehaviorSubject(singletonCImpl).get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));

          case 2: // TaxPresentationFormatter
          // Takes the same resources and money formatter as the singleton-level users. It is built
          // per activity provider and passed to cases 1, 30 and 38.
          return (T) new TaxPresentationFormatter((Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(), (MoneyPresentationFormatter) SingletonCImpl.getMoneyFormatter(singletonCImpl).get(), (AlternatePronunciationString.Factory) SingletonCImpl.getAlternatePronunciationFactory(singletonCImpl).get());

          case 3: // ProductListFromUriViewModel.Factory
          // Factory cases return a small object, not the view model. Dependencies are looked up
          // each time create() runs, not when the factory is made, so every view model gets
          // whatever the providers return at that moment. Caller-supplied values, here productIds,
          // are passed straight through.
          return (T) new ProductListFromUriViewModel.Factory() {
            @Override
            public ProductListFromUriViewModel create(List<String> productIds) {
              // GetProducts is taken from this activity's getProductsProvider, which case 4 backs.
              return new ProductListFromUriViewModel(productIds, (BasketManager) SingletonCImpl.getBasketManagerProvider(singletonCImpl).get(), (GetProducts) ActivityCImpl.getGetProductsProvider(activityCImpl).get(), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), SingletonCImpl.getIAlternativesViewModelDelegate(singletonCImpl), (AppCoroutinesDispatchers) SingletonCImpl.getAppCoroutinesDispatchersProvider(singletonCImpl).get(), (PreferenceStore) SingletonCImpl.getPreferenceStoreProvider(singletonCImpl).get(), ActivityCImpl.getProductActionsDelegate(activityCImpl), (AnalyticsManager) SingletonCImpl.getAnalyticsManager(singletonCImpl).get(), SingletonCImpl.observeBasketQuantityUseCase(singletonCImpl), SingletonCImpl.getProductImpressionReporter(singletonCImpl), (DynamicProductUpdateObserver) SingletonCImpl.getDynamicProductUpdateObserver(singletonCImpl).get(), (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get());
            }
          };

          case 4: // GetProducts
          // Built fresh from the singleton's product repository each time this case runs.
          return (T) new GetProducts(SingletonCImpl.getProductRepository(singletonCImpl));

          case 5: // AddressDetailsViewModel.Factory
          return (T) new AddressDetailsViewModel.Factory() {
            @Override
            public AddressDetailsViewModel create(DeliveryAddress deliveryAddress) {
              // The address to show comes from the caller. Edit and delete use cases are supplied
              // per activity.
              return new AddressDetailsViewModel(deliveryAddress, (AppSchedulers) SingletonCImpl.getAppSchedulers(singletonCImpl).get(), ActivityCImpl.provideEditAddressUseCase(activityCImpl), ActivityCImpl.provideDeleteAddressUseCase(activityCImpl), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), ActivityCImpl.getAddressFormPresentationMapper(activityCImpl));
            }
          };

          case 6: // UniversalAddressFormViewModel.Factory
          return (T) new UniversalAddressFormViewModel.Factory() {
            @Override
            public UniversalAddressFormViewModel create(String addressId) {
              // addressId is passed first and as given. The view model receives it unchanged,
              // including a null or empty value.
              return new UniversalAddressFormViewModel(addressId, ActivityCImpl.provideGetAddressFormUseCase(activityCImpl), ActivityCImpl.provideGetAddressCandidateUseCase(activityCImpl), ActivityCImpl.provideGetAddressDeliverabilityUseCase(activityCImpl), (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), ActivityCImpl.getAddressFormPresentationMapper(activityCImpl), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
            }
          };

          case 7: // ClickAndCollectViewModel
          return (T) new ClickAndCollectViewModel(SingletonCImpl.getSlotsUseCase(singletonCImpl), (SubscriptionsRepository) SingletonCImpl.getSubscriptionsRepository(singletonCImpl).get(), (AreaRepository) SingletonCImpl.getAreaRepository(singletonCImpl).get(), (AppSchedulers) SingletonCImpl.getAppSchedulers(singletonCImpl).get(), (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), SingletonCImpl.getSlotParams(singletonCImpl), (Config) SingletonCImpl.getConfig(singletonCImpl).get(), (CNCMapParams) SingletonCImpl.getCncMapParamsProvider(singletonCImpl).get());

          case 8: // AddressesModule_ProvideDeliveryPassNavigatorFactory
          // A new navigator implementation is made on every call and handed to the module method,
          // which decides what is returned.
          return (T) AddressesModule_ProvideDeliveryPassNavigatorFactory.provideDeliveryPassNavigator(new DeliveryPassNavigatorImpl());

          case 9: // AddressesModule_ProvideEditOrderFactory
          // The edit-order binding is derived from the activity-level edit-order use case.
          return (T) AddressesModule_ProvideEditOrderFactory.provideEditOrder(ActivityCImpl.provideEditOrderUseCase(activityCImpl));

          case 10: // DeliveryAddressViewModel.Factory
          return (T) new DeliveryAddressViewModel.Factory() {
            @Override
            public DeliveryAddressViewModel create(DeliveryMethod deliveryMethod,
                ShippingGroupData cncShippingGroup) {
              // deliveryMethod and cncShippingGroup come from the caller and lead the argument
              // list. A new AddressMapperImpl is made for each view model.
              return new DeliveryAddressViewModel(deliveryMethod, cncShippingGroup, (AppSchedulers) SingletonCImpl.getAppSchedulers(singletonCImpl).get(), SingletonCImpl.getSlotsUseCase(singletonCImpl), (SubscriptionsRepository) SingletonCImpl.getSubscriptionsRepository(singletonCImpl).get(), (Config) SingletonCImpl.getConfig(singletonCImpl).get(), SingletonCImpl.getSlotParams(singletonCImpl), (CrashlyticsUtil) SingletonCImpl.getCrashlyticsUtil(singletonCImpl).get(), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), ActivityCImpl.getAddressFormPresentationMapper(activityCImpl), SingletonCImpl.getDeliveryLocations(singletonCImpl), new AddressMapperImpl());
            }
          };

          case 11: // PostalCodeAddressRepository
          // Uses the singleton's address book REST client, so every repository made here shares
          // it.
          return (T) new PostalCodeAddressRepository((AddressBookRestClient) SingletonCImpl.getAddressBookRestClient(singletonCImpl).get());

          case 12: // UpdateViewModel.Factory
          return (T) new UpdateViewModel.Factory() {
            @Override
            public UpdateViewModel create(UpdateStatus.Available updateStatus) {
              // Accepts only UpdateStatus.Available. The caller must already know an update exists
              // before building this view model.
              return new UpdateViewModel(updateStatus, (Config) SingletonCImpl.getConfig(singletonCImpl).get());
            }
          };

          case 13: // SsoLoginViewModel.Factory
          return (T) new SsoLoginViewModel.Factory() {
            @Override
            public SsoLoginViewModel create(boolean isCnc, SsoLoginUrlFactory ssoLoginUrlFactory) {
              // Two SsoLoginUrlFactory values reach the view model. The third argument comes from
              // the singleton component and the fifth is the one the caller passed to create().
              // They share a type, so exchanging them compiles and swaps which factory the view
              // model uses for each role. isCnc is passed seventh, after the error URL.
              return new SsoLoginViewModel(SingletonCImpl.getLoginRepository(singletonCImpl), (AppSchedulers) SingletonCImpl.getAppSchedulers(singletonCImpl).get(), SingletonCImpl.getSsoLoginUrlFactory(singletonCImpl), SingletonCImpl.getLogoutDependency(singletonCImpl), ssoLoginUrlFactory, ActivityCImpl.getSsoLoginErrorUrl(activityCImpl), isCnc, (AnalyticsManager) SingletonCImpl.getAnalyticsManager(singletonCImpl).get(), ActivityCImpl.provideRegistrationEventReporter(activityCImpl));
            }
          };

          case 14: // UriModule_ProvideUriHandlerFactory
          // The URI handler is built on the singleton's ExternalUriService.
          return (T) UriModule_ProvideUriHandlerFactory.provideUriHandler((ExternalUriService) SingletonCImpl.getExternalUriService(singletonCImpl).get());

          case 15: // SsoRegistrationWebViewClient.Factory
          return (T) new SsoRegistrationWebViewClient.Factory() {
            @Override
            public SsoRegistrationWebViewClient create(Uri uri, SsoRegistrationListener listener) {
              // The URI and listener come from the caller. Only the URI parser is injected.
              return new SsoRegistrationWebViewClient(uri, listener, (UriParser) SingletonCImpl.getUriParser(singletonCImpl).get());
            }
          };

          case 16: // CarrierBookSlotViewModel.Factory
          return (T) new CarrierBookSlotViewModel.Factory() {
            @Override
            public CarrierBookSlotViewModel create(ShippingGroupData shippingGroup, int carriersColumnsCount) {
              // carriersColumnsCount is passed as given, with no range check here. Several mappers
              // and the lowest-price use case are created fresh per view model.
              return new CarrierBookSlotViewModel(shippingGroup, carriersColumnsCount, ActivityCImpl.getShippingGroupDataProvider(activityCImpl), ActivityCImpl.getRemoveAddressUseCase(activityCImpl), ActivityCImpl.provideMethodSelectorPresentationMapper(activityCImpl), new CarrierLayoutPresentationMapper(), new MethodLayoutPresentationMapper(), ActivityCImpl.provideDeliverySelectorPageViewReporter(activityCImpl), SingletonCImpl.getSlotPickerUseCase(singletonCImpl), ActivityCImpl.getCouriersAvailabilitySlotsUseCase(activityCImpl), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), new GetLowestPricesForCouriersUseCase(), SingletonCImpl.orderItemsUseCase(singletonCImpl), SingletonCImpl.getOrderItemsPresentationMapperImpl(singletonCImpl), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), new OrderItemsAnalyticsMapper(), (AppCoroutinesDispatchers) SingletonCImpl.getAppCoroutinesDispatchersProvider(singletonCImpl).get(), ActivityCImpl.getSlotGroupingTypeUseCase(activityCImpl));
            }
          };

          case 17: // CheckoutOrderConfirmationViewModel.Factory
          return (T) new CheckoutOrderConfirmationViewModel.Factory() {
            @Override
            public CheckoutOrderConfirmationViewModel create(CheckoutResult.Complete checkoutResult, String billingAddressId) {
              // checkoutResult and billingAddressId go in sixth and seventh, after the two
              // in-app-review use cases. Both the in-app-review setter from
              // setInAppReviewLaunchedUseCase and the one from
              // provideSetInAppReviewLaunchedUseCase are passed, in that order.
              return new CheckoutOrderConfirmationViewModel((PreferenceStore) SingletonCImpl.getPreferenceStoreProvider(singletonCImpl).get(), SingletonCImpl.getBasketType(singletonCImpl), ActivityCImpl.getCheckoutDetailsFromCheckoutResultUseCase(activityCImpl), ActivityCImpl.setInAppReviewLaunchedUseCase(activityCImpl), checkoutResult, billingAddressId, (AppSchedulers) SingletonCImpl.getAppSchedulers(singletonCImpl).get(), (BasketManager) SingletonCImpl.getBasketManagerProvider(singletonCImpl).get(), (FirebasePerformanceMeter) SingletonCImpl.getFirebasePerformanceMeter(singletonCImpl).get(), ActivityCImpl.getInAppReviewUseCase(activityCImpl), ActivityCImpl.provideSetInAppReviewLaunchedUseCase(activityCImpl), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), (MoneyPresentationFormatter) SingletonCImpl.getMoneyFormatter(singletonCImpl).get(), SingletonCImpl.getOrderItemsPresentationMapperImpl(singletonCImpl), ActivityCImpl.getOrderConfirmationPresentationMapper(activityCImpl), (AlternatePronunciationString.Factory) SingletonCImpl.getAlternatePronunciationFactory(singletonCImpl).get(), (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(), ActivityCImpl.getPaymentChecksPresentationMapper(activityCImpl), new OrderItemsAnalyticsMapper(), SingletonCImpl.getCheckoutMessagesUseCase(singletonCImpl));
            }
          };

          case 18: // OrderConfirmationComposableViewModel.Factory
          return (T) new OrderConfirmationComposableViewModel.Factory() {
            @Override
            public OrderConfirmationComposableViewModel create(CheckoutResult.Complete checkoutResult, String billingAddressId) {
              // Same inputs as case 17 but in a different constructor order. Here checkoutResult
              // and billingAddressId are seventh and eighth, so the two factories cannot share
              // call code.
              return new OrderConfirmationComposableViewModel((DateAndTimePresentationFormatter) SingletonCImpl.getDateAndTimeFormatter(singletonCImpl).get(), SingletonCImpl.getLoyaltyAmountFormatter(singletonCImpl), (PreferenceStore) SingletonCImpl.getPreferenceStoreProvider(singletonCImpl).get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), ActivityCImpl.getCheckoutDetailsFromCheckoutResultUseCase(activityCImpl), ActivityCImpl.setInAppReviewLaunchedUseCase(activityCImpl), checkoutResult, billingAddressId, (BasketManager) SingletonCImpl.getBasketManagerProvider(singletonCImpl).get(), (FirebasePerformanceMeter) SingletonCImpl.getFirebasePerformanceMeter(singletonCImpl).get(), ActivityCImpl.getInAppReviewUseCase(activityCImpl), ActivityCImpl.provideSetInAppReviewLaunchedUseCase(activityCImpl), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), ActivityCImpl.getOrderDetailsPresentationMapper(activityCImpl), SingletonCImpl.getPaymentMethodPresentationMapper(singletonCImpl), ActivityCImpl.provideOrderDetailsPresentationMapper(activityCImpl), SingletonCImpl.getOrderItemsPresentationMapperImpl(singletonCImpl), ActivityCImpl.getPaymentDetailsPresentationMapper(activityCImpl), new PaymentMethodInfoPresentationMapper(), SingletonCImpl.getBasketType(singletonCImpl), ActivityCImpl.provideDeliveryDetailsPresentationMapper(activityCImpl), SingletonCImpl.getOrderPaymentDetailsUseCase(singletonCImpl));
            }
          };

          case 19: // AppModule_ProvideWindowSizeProviderFactory
          // Built from the application context, not the Activity. Cases 48 and 55 take their
          // WindowSizeProvider from this binding through the activity provider.
          return (T) AppModule_ProvideWindowSizeProviderFactory.provideWindowSizeProvider(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));

          case 20: // RedeemLoyaltyViewModel.Factory
          return (T) new RedeemLoyaltyViewModel.Factory() {
            @Override
            public RedeemLoyaltyViewModel create(OrderReference orderReference) {
              // orderReference from the caller leads. Loyalty formatting and removal of the
              // payment method come from the singleton and activity components respectively.
              return new RedeemLoyaltyViewModel(orderReference, ActivityCImpl.getErrorMessageMapper(activityCImpl), SingletonCImpl.getLoyaltyAmountFormatter(singletonCImpl), (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(), ActivityCImpl.getRemovePaymentMethodUseCase(activityCImpl), ActivityCImpl.getApplicableLoyaltyUseCase(activityCImpl), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), (AnalyticsManager) SingletonCImpl.getAnalyticsManager(singletonCImpl).get());
            }
          };

          case 21: // CheckoutPlaceOrderViewModel.Factory
          return (T) new CheckoutPlaceOrderViewModel.Factory() {
            @Override
            public CheckoutPlaceOrderViewModel create(PaymentMethod paymentMethod, ChecksUsedInOrder payPerSavingChecks,
                boolean isWaonEnabled, String paymentPolicyUrl, String billingAddressId) {
              // The factory's arguments are spread by position among injected ones.
              // paymentPolicyUrl and billingAddressId are both Strings, so swapping them still
              // compiles but silently sends the policy URL where the billing address id belongs.
              // paymentMethod, payPerSavingChecks and isWaonEnabled sit between the basket and the
              // checkout order provider.
              return new CheckoutPlaceOrderViewModel((Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(), (AnalyticsManager) SingletonCImpl.getAnalyticsManager(singletonCImpl).get(), (BasketManager) SingletonCImpl.getBasketManagerProvider(singletonCImpl).get(), paymentMethod, payPerSavingChecks, isWaonEnabled, ActivityCImpl.getCheckoutOrderProvider(activityCImpl), paymentPolicyUrl, billingAddressId, ActivityCImpl.getCheckoutDetailsMapper(activityCImpl), ActivityCImpl.getCheckoutFailedMapper(activityCImpl), ActivityCImpl.getCheckoutRedirectUseCase(activityCImpl), (FirebasePerformanceMeter) SingletonCImpl.getFirebasePerformanceMeter(singletonCImpl).get(), SingletonCImpl.getAnalyticsProductItemMapper(singletonCImpl), ActivityCImpl.getCheckoutAnalyticsReporter(activityCImpl), (ConsentedPreferencesStore) SingletonCImpl.getConsentedPreferencesStoreProvider(singletonCImpl).get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), (TimeProvider) SingletonCImpl.getTimeProvider(singletonCImpl).get());
            }
          };

          case 22: // NoPaymentMethodsDelegate.Factory
          return (T) new NoPaymentMethodsDelegate.Factory() {
            @Override
            public NoPaymentMethodsDelegate create(View rootView, NestedScrollView scrollView,
                View viewPlace) {
              // The snackbar factory comes from case 23 and is inserted second, between the
              // caller's rootView and scrollView.
              return new NoPaymentMethodsDelegate(rootView, (ShowsSnackbar.Factory) ActivityCImpl.getShowsSnackbarFactory(activityCImpl).get(), scrollView, viewPlace);
            }
          };

          case 23: // ShowsSnackbar.Factory
          return (T) new ShowsSnackbar.Factory() {
            @Override
            public ShowsSnackbar create(View view, CharSequence message) {
              // Each ShowsSnackbar gets the SnackbarBuilder.Factory from case 24. Changing case 24
              // therefore changes the snackbars of all three payment delegates (cases 22, 25, 26).
              return new ShowsSnackbar(view, (SnackbarBuilder.Factory) ActivityCImpl.getSnackbarBuilderFactory(activityCImpl).get(), message);
            }
          };

          case 24: // SnackbarBuilder.Factory
          return (T) new SnackbarBuilder.Factory() {
            @Override
            public SnackbarBuilder create(View view) {
              // Depends only on the view passed in, with nothing from any component.
              return new SnackbarBuilder(view);
            }
          };

          case 25: // DefaultMethodExpiredDelegate.Factory
          return (T) new DefaultMethodExpiredDelegate.Factory() {
            @Override
            public DefaultMethodExpiredDelegate create(View rootView, NestedScrollView scrollView,
                View viewPlace) {
              // Same wiring as case 22. Only the delegate class differs.
              return new DefaultMethodExpiredDelegate(rootView, (ShowsSnackbar.Factory) ActivityCImpl.getShowsSnackbarFactory(activityCImpl).get(), scrollView, viewPlace);
            }
          };

          case 26: // NoPaymentMethodSelectedDelegate.Factory
          return (T) new NoPaymentMethodSelectedDelegate.Factory() {
            @Override
            public NoPaymentMethodSelectedDelegate create(View rootView, NestedScrollView scrollView,
                View viewPlace) {
              // Same wiring as cases 22 and 25.
              return new NoPaymentMethodSelectedDelegate(rootView, (ShowsSnackbar.Factory) ActivityCImpl.getShowsSnackbarFactory(activityCImpl).get(), scrollView, viewPlace);
            }
          };

          case 27: // PaymentMethodsModule_PaymentMethodsEpoxyControllerStateTransitionFactory
          // Reads the state factory (case 28) once, when this case runs. The transition keeps that
          // one factory instance.
          return (T) PaymentMethodsModule_PaymentMethodsEpoxyControllerStateTransitionFactory.paymentMethodsEpoxyControllerStateTransition((PaymentMethodsEpoxyControllerState.Factory) ActivityCImpl.getPaymentMethodsEpoxyControllerStateFactory(activityCImpl).get());

          case 28: // PaymentMethodsEpoxyControllerState.Factory
          return (T) new PaymentMethodsEpoxyControllerState.Factory() {
            @Override
            public PaymentMethodsEpoxyControllerState create(PaymentMethods wallet, boolean isWalletError,
                boolean isNotSelectedPaymentMethodError, boolean isDefaultMethodError,
                Basket.BufferReservationMessage bufferReservationMessage, boolean shouldGoExternalWalletFlow,
                boolean isWaonEnabled, String paymentPolicyUrl, Basket.WaonPoints waonPoints,
                PaymentOptions paymentOptions) {
              // The feature-flag use case is prepended. All caller arguments follow in the order
              // create() received them.
              return new PaymentMethodsEpoxyControllerState(SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), wallet, isWalletError, isNotSelectedPaymentMethodError, isDefaultMethodError, bufferReservationMessage, shouldGoExternalWalletFlow, isWaonEnabled, paymentPolicyUrl, waonPoints, paymentOptions);
            }
          };

          case 29: // DiscountCardController
          // Uses the activity's payment checks mapper, a different accessor from
          // getPaymentChecksPresentationMapper in case 17.
          return (T) new DiscountCardController((Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(), ActivityCImpl.providePaymentChecksPresentationMapper(activityCImpl));

          case 30: // CheckoutSummaryViewModel.Factory
          return (T) new CheckoutSummaryViewModel.Factory() {
            @Override
            public CheckoutSummaryViewModel create(BookedSlot bookedSlot) {
              // bookedSlot from the caller goes first. The voucher reporter comes through the
              // activity provider backed by case 31, and the tax formatter through case 2.
              return new CheckoutSummaryViewModel(bookedSlot, (BasketManager) SingletonCImpl.getBasketManagerProvider(singletonCImpl).get(), SingletonCImpl.getBasketFormatter(singletonCImpl), ActivityCImpl.getCheckoutSummaryUseCase(activityCImpl), (AnalyticsManager) SingletonCImpl.getAnalyticsManager(singletonCImpl).get(), (AppSchedulers) SingletonCImpl.getAppSchedulers(singletonCImpl).get(), (PreferenceStore) SingletonCImpl.getPreferenceStoreProvider(singletonCImpl).get(), (Config) SingletonCImpl.getConfig(singletonCImpl).get(), (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), SingletonCImpl.getCheckoutValidationUseCase(singletonCImpl), SingletonCImpl.getIsEligibleForPharmacyFormUseCaseImpl(singletonCImpl), (GetWalletUseCase) SingletonCImpl.getGetWalletUseCase(singletonCImpl).get(), ActivityCImpl.getLoyaltyPageViewReporter(activityCImpl), SingletonCImpl.getSummaryWidgetContentUseCase(singletonCImpl), (FirebasePerformanceMeter) SingletonCImpl.getFirebasePerformanceMeter(singletonCImpl).get(), (VoucherReporter) ActivityCImpl.getVoucherReporter(activityCImpl).get(), (ResourceMapper) SingletonCImpl.getResourceMapper(singletonCImpl).get(), (AppCoroutinesDispatchers) SingletonCImpl.getAppCoroutinesDispatchersProvider(singletonCImpl).get(), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), (TaxPresentationFormatter) ActivityCImpl.getTaxPresentationFormatter(activityCImpl).get(), (BookedSlotPresentationMapper) SingletonCImpl.getBookedSlotPresentationMapper(singletonCImpl).get(), SingletonCImpl.getLoyaltyAmountFormatter(singletonCImpl), SingletonCImpl.getLoyaltyFormatter(singletonCImpl), ActivityCImpl.getCheckoutSummaryRemoveLoyalty(activityCImpl), SingletonCImpl.getBasketType(singletonCImpl), SingletonCImpl.getCheckoutPaymentUseCase(singletonCImpl), SingletonCImpl.getOrderItemsPresentationMapperImpl(singletonCImpl), (GetPaymentOptionsUseCase) SingletonCImpl.getGetPaymentOptionsUseCase(singletonCImpl).get(), new ElectronicProductCollectionPresentationMapper(), SingletonCImpl.getProductsForBasketItemsUseCase(singletonCImpl), ActivityCImpl.getInfoMessageSource(activityCImpl), ActivityCImpl.provideDeliveryDetailsPresentationMapper(activityCImpl), new OrderItemsAnalyticsMapper(), new CheckoutErrorPresentationMapperImpl(), SingletonCImpl.getCheckoutNoticesPresentationMapper(singletonCImpl), SingletonCImpl.getCheckoutMessagesUseCase(singletonCImpl), SingletonCImpl.getCheckoutAlertsUseCase(singletonCImpl));
            }
          };

          case 31: // VoucherReporter
          // Built from the activity-level reporter implementation and handed to the analytics
          // module method.
          return (T) AnalyticsModule_ProvideVoucherReporterFactory.provideVoucherReporter(ActivityCImpl.getVoucherReporterImpl(activityCImpl));

          case 32: // DynamicFormViewModel.Factory
          return (T) new DynamicFormViewModel.Factory() {
            @Override
            public DynamicFormViewModel create(DynamicFormProvider formProvider, boolean isReadOnly) {
              // The constructor takes isReadOnly before formProvider, the reverse of
              // create(formProvider, isReadOnly). A boolean and a form provider cannot be confused
              // by the compiler, but keep this order in mind when reading or extending the call.
              return new DynamicFormViewModel(isReadOnly, formProvider, (AppSchedulers) SingletonCImpl.getAppSchedulers(singletonCImpl).get(), (AppCoroutinesDispatchers) SingletonCImpl.getAppCoroutinesDispatchersProvider(singletonCImpl).get(), ActivityCImpl.getErrorMessageMapper(activityCImpl), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), (Login) SingletonCImpl.getLogin(singletonCImpl).get(), (PreferenceStore) SingletonCImpl.getPreferenceStoreProvider(singletonCImpl).get(), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), (Config) SingletonCImpl.getConfig(singletonCImpl).get(), (UriLauncher) SingletonCImpl.getUriLauncher(singletonCImpl).get());
            }
          };

          case 33: // CheckoutWalkViewModel.Factory
          return (T) new CheckoutWalkViewModel.Factory() {
            @Override
            public CheckoutWalkViewModel create(BookedSlot bookedSlot) {
              // The BehaviorSubject here comes from getBehaviorSubjectProvider, unlike case 1.
              return new CheckoutWalkViewModel(bookedSlot, (AnalyticsManager) SingletonCImpl.getAnalyticsManager(singletonCImpl).get(), ActivityCImpl.getCheckoutWalkUseCase(activityCImpl), SingletonCImpl.getCheckoutWalkTracker(singletonCImpl), (BasketManager) SingletonCImpl.getBasketManagerProvider(singletonCImpl).get(), SingletonCImpl.getCheckoutValidationUseCase(singletonCImpl), (AppSchedulers) SingletonCImpl.getAppSchedulers(singletonCImpl).get(), (BookedSlotPresentationMapper) SingletonCImpl.getBookedSlotPresentationMapper(singletonCImpl).get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), (DynamicProductUpdateObserver) SingletonCImpl.getDynamicProductUpdateObserver(singletonCImpl).get(), (BehaviorSubject) SingletonCImpl.getBehaviorSubjectProvider(singletonCImpl).get(), SingletonCImpl.observeBasketQuantityUseCase(singletonCImpl), SingletonCImpl.getProductImpressionReporter(singletonCImpl), ActivityCImpl.getProductActionsDelegate(activityCImpl));
            }
          };

          case 34: // CheckoutWalkModule_ProvideCheckoutWalkClientFactory
          // The client is built from module state held by the activity-retained component and the
          // singleton's Retrofit. Every client made here therefore shares that Retrofit's
          // configuration.
          return (T) CheckoutWalkModule_ProvideCheckoutWalkClientFactory.provideCheckoutWalkClient(ActivityRetainedCImpl.getCheckoutWalkModule(activityRetainedCImpl), (Retrofit) SingletonCImpl.getRetrofit(singletonCImpl).get());

          case 35: // InstantShopLoadingViewModel.Factory
          return (T) new InstantShopLoadingViewModel.Factory() {
            @Override
            public InstantShopLoadingViewModel create(UUID quickShoppingIntentionId) {
              // quickShoppingIntentionId is passed last, after the injected dependencies, even
              // though it is the factory's only argument.
              return new InstantShopLoadingViewModel((AppSchedulers) SingletonCImpl.getAppSchedulers(singletonCImpl).get(), ActivityCImpl.provideObserveInstantShopItemsUseCase(activityCImpl), ActivityCImpl.getInstantShopLoadingAnalytics(activityCImpl), quickShoppingIntentionId);
            }
          };

          case 36: // MainViewModel
          // Not a factory. The view model needs no caller arguments.
          return (T) new MainViewModel((PageViewIdHolder) SingletonCImpl.getPageViewIdHolder(singletonCImpl).get(), SingletonCImpl.getBasketTypeMain(singletonCImpl), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get());

          case 37: // SearchTermViewModel
          // Has no dependencies, so each call returns a new, unrelated instance.
          return (T) new SearchTermViewModel();

          case 38: // UpdateFailedPaymentViewModel.Factory
          return (T) new UpdateFailedPaymentViewModel.Factory() {
            @Override
            public UpdateFailedPaymentViewModel create(OrderReference orderReference) {
              // orderReference from the caller leads. A new UpdateFailedPaymentMapper is made for
              // each view model.
              return new UpdateFailedPaymentViewModel(orderReference, (GetWalletUseCase) SingletonCImpl.getGetWalletUseCase(singletonCImpl).get(), (AppSchedulers) SingletonCImpl.getAppSchedulers(singletonCImpl).get(), (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(), (MoneyPresentationFormatter) SingletonCImpl.getMoneyFormatter(singletonCImpl).get(), (AnalyticsManager) SingletonCImpl.getAnalyticsManager(singletonCImpl).get(), SingletonCImpl.getPaymentMethodPresentationMapper(singletonCImpl), ActivityCImpl.getUpdateFailedPaymentCheckout(activityCImpl), ActivityCImpl.getRefreshFailedPaymentsUseCase(activityCImpl), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), new UpdateFailedPaymentMapper(), (TaxPresentationFormatter) ActivityCImpl.getTaxPresentationFormatter(activityCImpl).get(), (Config) SingletonCImpl.getConfig(singletonCImpl).get(), ActivityCImpl.provideDeliveryDetailsPresentationMapper(activityCImpl), SingletonCImpl.getOrderPaymentDetailsUseCase(singletonCImpl), (AppCoroutinesDispatchers) SingletonCImpl.getAppCoroutinesDispatchersProvider(singletonCImpl).get());
            }
          };

          case 39: // PaymentConfirmationViewModel.Factory
          return (T) new PaymentConfirmationViewModel.Factory() {
            @Override
            public PaymentConfirmationViewModel create(OrderReference orderReference) {
              // orderReference is fifth, after the failed-payment use case and analytics.
              return new PaymentConfirmationViewModel((Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(), (AppSchedulers) SingletonCImpl.getAppSchedulers(singletonCImpl).get(), (GetFailedPaymentsUseCase) SingletonCImpl.getGetFailedPaymentsUseCase(singletonCImpl).get(), (AnalyticsManager) SingletonCImpl.getAnalyticsManager(singletonCImpl).get(), orderReference, (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get());
            }
          };

          case 40: // ProductModule_ProvideQuickAddDialogFactory
          // A new dialog implementation is made on every call and passed to the module method.
          return (T) ProductModule_ProvideQuickAddDialogFactory.provideQuickAddDialog(new ShowQuickAddDialogImpl());

          case 41: // RecipesCollectionDetailsViewModel.Factory
          return (T) new RecipesCollectionDetailsViewModel.Factory() {
            @Override
            public RecipesCollectionDetailsViewModel create(RecipeCollectionIdReference recipeCollectionIdReference) {
              // The collection reference from the caller is passed first.
              return new RecipesCollectionDetailsViewModel(recipeCollectionIdReference, ActivityCImpl.getRecipesCollectionDetailsUseCase(activityCImpl), (AnalyticsManager) SingletonCImpl.getAnalyticsManager(singletonCImpl).get(), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), ActivityCImpl.provideRecipesCollectionAnalyticsMapper(activityCImpl));
            }
          };

          case 42: // RecipeDetailsViewModel.Factory
          return (T) new RecipeDetailsViewModel.Factory() {
            @Override
            public RecipeDetailsViewModel create(RecipeIdReference recipeId,
                RecipeCollection recipeCollection) {
              // recipeId and recipeCollection lead in the order create() received them.
              return new RecipeDetailsViewModel(recipeId, recipeCollection, ActivityCImpl.getRecipeDetailsUseCase(activityCImpl), (AnalyticsManager) SingletonCImpl.getAnalyticsManager(singletonCImpl).get(), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), (DateAndTimePresentationFormatter) SingletonCImpl.getDateAndTimeFormatter(singletonCImpl).get(), new RecipeDetailsAnalyticsMapper(), ActivityCImpl.provideRecipeDetailsShareMapper(activityCImpl), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
            }
          };

          case 43: // SavedRecipesViewModel.Factory
          return (T) new SavedRecipesViewModel.Factory() {
            @Override
            public SavedRecipesViewModel create() {
              // create() takes no arguments but still builds a new view model on each call.
              return new SavedRecipesViewModel(ActivityCImpl.getSavedRecipesUseCase(activityCImpl), (AnalyticsManager) SingletonCImpl.getAnalyticsManager(singletonCImpl).get(), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), new RecipeItemAnalyticsMapper(), (DynamicSaveAndShareUpdateObserver) SingletonCImpl.getDynamicSaveAndShareUpdateObserver(singletonCImpl).get());
            }
          };

          case 44: // RecipeSearchResultsViewModel.Factory
          return (T) new RecipeSearchResultsViewModel.Factory() {
            @Override
            public RecipeSearchResultsViewModel create(String recipeName, String recipeCollectionId) {
              // recipeName then recipeCollectionId. Both are Strings, so their order is held only
              // by position.
              return new RecipeSearchResultsViewModel(recipeName, recipeCollectionId, ActivityCImpl.getRecipeSearchResultsUseCase(activityCImpl), (AnalyticsManager) SingletonCImpl.getAnalyticsManager(singletonCImpl).get(), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), ActivityCImpl.provideRecipeSearchResultsAnalyticsMapper(activityCImpl));
            }
          };

          case 45: // ShopForIngredientsViewModel.Factory
          return (T) new ShopForIngredientsViewModel.Factory() {
            @Override
            public ShopForIngredientsViewModel create(RecipeIdReference recipeId) {
              // The basket manager and dynamic product observer are singletons, so every instance
              // sees the same basket state.
              return new ShopForIngredientsViewModel(recipeId, ActivityCImpl.getShopForIngredientsUseCase(activityCImpl), (BasketManager) SingletonCImpl.getBasketManagerProvider(singletonCImpl).get(), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), (AnalyticsManager) SingletonCImpl.getAnalyticsManager(singletonCImpl).get(), (DynamicProductUpdateObserver) SingletonCImpl.getDynamicProductUpdateObserver(singletonCImpl).get(), SingletonCImpl.observeBasketQuantityUseCase(singletonCImpl), (PreferenceStore) SingletonCImpl.getPreferenceStoreProvider(singletonCImpl).get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), ActivityCImpl.getShopForIngredientsAnalytics(activityCImpl), new AnalyticsProductHighlightDataMapper(), SingletonCImpl.getProductImpressionReporter(singletonCImpl), ActivityCImpl.getProductActionsDelegate(activityCImpl));
            }
          };

          case 46: // SearchEntryViewModel.Factory
          return (T) new SearchEntryViewModel.Factory() {
            @Override
            public SearchEntryViewModel create(UUID sessionId) {
              // sessionId from the caller leads.
              return new SearchEntryViewModel(sessionId, SingletonCImpl.getSearchEntryRepository(singletonCImpl), ActivityCImpl.getErrorMessageMapper(activityCImpl), (PreferenceStore) SingletonCImpl.getPreferenceStoreProvider(singletonCImpl).get(), (FirebasePerformanceMeter) SingletonCImpl.getFirebasePerformanceMeter(singletonCImpl).get(), (AnalyticsManager) SingletonCImpl.getAnalyticsManager(singletonCImpl).get(), (TimeProvider) SingletonCImpl.getTimeProvider(singletonCImpl).get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), (Config) SingletonCImpl.getConfig(singletonCImpl).get());
            }
          };

          case 47: // MainBookSlotViewModel.Factory
          return (T) new MainBookSlotViewModel.Factory() {
            @Override
            public MainBookSlotViewModel create(ShippingGroupData shippingGroup) {
              // shippingGroup is passed near the end, after the calendar, not first as in most
              // factories.
              return new MainBookSlotViewModel(ActivityCImpl.getMainBookSlotPlaceholder(activityCImpl), SingletonCImpl.getSlotParams(singletonCImpl), SingletonCImpl.getSlotPickerUseCase(singletonCImpl), ActivityCImpl.getMainBookSlotAnalytics(activityCImpl), (BannerImagePresentationMapper) ActivityCImpl.getBannerImagePresentationMapper(activityCImpl).get(), (UriParser) SingletonCImpl.getUriParser(singletonCImpl).get(), (AppCoroutinesDispatchers) SingletonCImpl.getAppCoroutinesDispatchersProvider(singletonCImpl).get(), (FirebasePerformanceMeter) SingletonCImpl.getFirebasePerformanceMeter(singletonCImpl).get(), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), (BasketManager) SingletonCImpl.getBasketManagerProvider(singletonCImpl).get(), SingletonCImpl.getSlotBasketUpdateUseCase(singletonCImpl), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(), SingletonCImpl.orderItemsUseCase(singletonCImpl), SingletonCImpl.getOrderItemsPresentationMapperImpl(singletonCImpl), SingletonCImpl.getSlotGroupingProvider(singletonCImpl), (AddressPageEventMapper) SingletonCImpl.getAddressPageEventMapper(singletonCImpl).get(), ActivityCImpl.provideMainBookSlotCalendar(activityCImpl), shippingGroup, new OrderItemsAnalyticsMapper(), SingletonCImpl.getBannerAnalyticsReporter(singletonCImpl));
            }
          };

          case 48: // BannerImagePresentationMapper
          // Uses the application context plus this activity's window size provider (case 19).
          return (T) new BannerImagePresentationMapper(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (WindowSizeProvider) ActivityCImpl.getWindowSizeProvider(activityCImpl).get());

          case 49: // SlotBookingViewModelDelegate.Factory
          return (T) new SlotBookingViewModelDelegate.Factory() {
            @Override
            public SlotBookingViewModelDelegate create(PageId pageId,
                ShippingGroupData shippingGroup, boolean isCnc) {
              // pageId, shippingGroup and isCnc lead. The same calendar and delivery-selector
              // reporters are fetched per activity.
              return new SlotBookingViewModelDelegate(pageId, shippingGroup, isCnc, (AppCoroutinesDispatchers) SingletonCImpl.getAppCoroutinesDispatchersProvider(singletonCImpl).get(), SingletonCImpl.getSlotsRepository(singletonCImpl), SingletonCImpl.getSlotPlaceholderUseCase(singletonCImpl), (RegionChangeHandler) SingletonCImpl.getRegionChangeHandler(singletonCImpl).get(), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), ActivityCImpl.provideMainBookSlotCalendar(activityCImpl), (SlotReporter) SingletonCImpl.getSlotReporter(singletonCImpl).get(), (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(), (ConfirmSlotUseCase) SingletonCImpl.getConfirmSlotUseCase(singletonCImpl).get(), SingletonCImpl.getSlotReservationUseCase(singletonCImpl), new SlotsPageEventMapperImpl(), ActivityCImpl.provideDeliverySelectorPageViewReporter(activityCImpl), SingletonCImpl.getOnDemandSlotsPresentationMapperImpl(singletonCImpl), SingletonCImpl.getStandardSlotsPresentationMapper(singletonCImpl), SingletonCImpl.getMultiDaySlotsPresentationMapper(singletonCImpl), SingletonCImpl.getSlotsDisplayVariantUseCase(singletonCImpl), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), (Config) SingletonCImpl.getConfig(singletonCImpl).get());
            }
          };

          case 50: // DeliveryChannelViewModel.Factory
          // Named in full because no import covers this class.
          return (T) new com.renmero.mobile.android.feature.slot.ui.delivery.DeliveryChannelViewModel.Factory() {
            @Override
            public com.renmero.mobile.android.feature.slot.ui.delivery.DeliveryChannelViewModel create(
                SlotBookingViewModelDelegate slotBookingModule) {
              // The caller must build the SlotBookingViewModelDelegate (case 49) and pass it in.
              // This factory never creates one itself.
              return new com.renmero.mobile.android.feature.slot.ui.delivery.DeliveryChannelViewModel(slotBookingModule, SingletonCImpl.getSlotsUseCase(singletonCImpl), SingletonCImpl.getChannelAvailabilityUseCase(singletonCImpl), (Config) SingletonCImpl.getConfig(singletonCImpl).get(), ActivityCImpl.provideDeliverySelectorPageViewReporter(activityCImpl), SingletonCImpl.getDeliveryLocations(singletonCImpl), new AddressMapperImpl());
            }
          };

          case 51: // CollectionChannelViewModel.Factory
          return (T) new CollectionChannelViewModel.Factory() {
            @Override
            public CollectionChannelViewModel create(SlotBookingViewModelDelegate slotBookingModule) {
              // Like case 50, it takes an already-built delegate from the caller.
              return new CollectionChannelViewModel(slotBookingModule, SingletonCImpl.getSlotsUseCase(singletonCImpl), (AppCoroutinesDispatchers) SingletonCImpl.getAppCoroutinesDispatchersProvider(singletonCImpl).get(), (AreaRepository) SingletonCImpl.getAreaRepository(singletonCImpl).get(), (CNCMapParams) SingletonCImpl.getCncMapParamsProvider(singletonCImpl).get(), (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(), SingletonCImpl.getChannelAvailabilityUseCase(singletonCImpl), ActivityCImpl.provideDeliverySelectorPageViewReporter(activityCImpl), new AddressMapperImpl(), (Config) SingletonCImpl.getConfig(singletonCImpl).get());
            }
          };

          case 52: // SlotBookingCalendarViewModel.Factory
          return (T) new SlotBookingCalendarViewModel.Factory() {
            @Override
            public SlotBookingCalendarViewModel create(DeliveryAddress deliveryAddress,
                String bookingReference) {
              // The caller's deliveryAddress and bookingReference go last, after the injected
              // placeholder, page-view helper and days mapper.
              return new SlotBookingCalendarViewModel(ActivityCImpl.getSlotBookingCalendarPlaceholder(activityCImpl), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), ActivityCImpl.provideSlotBookingCalendarDaysMapper(activityCImpl), deliveryAddress, bookingReference);
            }
          };

          case 53: // SlotPickerViewModel.Factory
          return (T) new SlotPickerViewModel.Factory() {
            @Override
            public SlotPickerViewModel create(DeliveryAddress deliveryAddress,
                DeliveryMethod deliveryMethod, ShippingGroupData cncShippingGroup,
                int selectedAreaIndex) {
              // The factory receives (deliveryAddress, deliveryMethod, cncShippingGroup,
              // selectedAreaIndex). The constructor wants deliveryAddress, cncShippingGroup,
              // selectedAreaIndex, deliveryMethod, with deliveryMethod moved after the index. The
              // call reorders them on purpose to match the constructor.
              return new SlotPickerViewModel(ActivityCImpl.getSlotPickerPlaceholder(activityCImpl), SingletonCImpl.getSlotsRepository(singletonCImpl), SingletonCImpl.getSlotPlaceholderUseCase(singletonCImpl), (Config) SingletonCImpl.getConfig(singletonCImpl).get(), (AppSchedulers) SingletonCImpl.getAppSchedulers(singletonCImpl).get(), deliveryAddress, cncShippingGroup, selectedAreaIndex, deliveryMethod, (RegionChangeHandler) SingletonCImpl.getRegionChangeHandler(singletonCImpl).get(), (DateAndTimePresentationFormatter) SingletonCImpl.getDateAndTimeFormatter(singletonCImpl).get(), (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(), (SlotReporter) SingletonCImpl.getSlotReporter(singletonCImpl).get(), SingletonCImpl.getSlotParams(singletonCImpl), (BasketManager) SingletonCImpl.getBasketManagerProvider(singletonCImpl).get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), SingletonCImpl.getSlotBasketUpdateUseCase(singletonCImpl), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), new SlotsPageEventMapperImpl(), (AddressPageEventMapper) SingletonCImpl.getAddressPageEventMapper(singletonCImpl).get(), ActivityCImpl.provideDeliverySelectorPageViewReporter(activityCImpl), (AlternatePronunciationString.Factory) SingletonCImpl.getAlternatePronunciationFactory(singletonCImpl).get(), SingletonCImpl.getSlotsDisplayVariantUseCase(singletonCImpl), (MoneyPresentationFormatter) SingletonCImpl.getMoneyFormatter(singletonCImpl).get());
            }
          };

          case 54: // CustomerInformationDetailsViewModel.Factory
          return (T) new CustomerInformationDetailsViewModel.Factory() {
            @Override
            public CustomerInformationDetailsViewModel create(String pageUrl, StaticPageType type,
                StaticContent details) {
              return new CustomerInformationDetailsViewModel(pageUrl, type, details, (AppSchedulers) SingletonCImpl.getAppSchedulers(singletonCImpl).get(), ActivityCImpl.getStaticContentByPageIdUseCaseImpl(activityCImpl), ActivityCImpl.getStaticComponentizedContentByPageIdUseCase(activityCImpl), (UriParser) SingletonCImpl.getUriParser(singletonCImpl).get(), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), (AnalyticsManager) SingletonCImpl.getAnalyticsManager(singletonCImpl).get());
            }
          };

          case 55: // ComponentPresentationMapper
          // Built like case 48, from the application context and the activity's window size
          // provider.
          return (T) new ComponentPresentationMapper(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)), (WindowSizeProvider) ActivityCImpl.getWindowSizeProvider(activityCImpl).get());

          case 56: // CustomerInformationListViewModel
          // Not a factory. All inputs come from the components.
          return (T) new CustomerInformationListViewModel((AppSchedulers) SingletonCImpl.getAppSchedulers(singletonCImpl).get(), ActivityCImpl.provideStaticContentsUseCase(activityCImpl), ActivityCImpl.getComponentizedStaticContentsUseCase(activityCImpl), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get(), (Config) SingletonCImpl.getConfig(singletonCImpl).get());

          case 57: // AddPaymentMethodViewModel.Factory
          return (T) new AddPaymentMethodViewModel.Factory() {
            @Override
            public AddPaymentMethodViewModel create(PspWebManagedProvider pspProvider) {
              // A new CookieManagerCompat is made for each view model. pspProvider from the caller
              // is fifth.
              return new AddPaymentMethodViewModel((AppCoroutinesDispatchers) SingletonCImpl.getAppCoroutinesDispatchersProvider(singletonCImpl).get(), (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(), (PaymentWidgetRepository) SingletonCImpl.getPaymentWidgetRepositoryProvider(singletonCImpl).get(), new CookieManagerCompat(), pspProvider, (GetCardFormLocationUseCase) SingletonCImpl.getGetCardFormLocationUseCase(singletonCImpl).get(), (PageViewEventReporterHelper) SingletonCImpl.getPageViewEventReporterHelper(singletonCImpl).get());
            }
          };

          // Only an id outside the cases above gets here, such as 58 or -1. That means a provider
          // was built with a number this switch does not know, so it fails at the first get()
          // rather than returning null.
          default: throw new AssertionError(id);
        }
      }
    }
  }

}
