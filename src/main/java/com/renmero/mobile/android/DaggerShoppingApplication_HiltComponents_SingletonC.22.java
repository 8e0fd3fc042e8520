package com.renmero.mobile.android;

import android.app.Activity;
import android.content.res.Resources;
import com.renmero.mobile.android.common.activity.ReAuthDialogActivity;
import com.renmero.mobile.android.common.activity.ReAuthDialogActivity_MembersInjector;
import com.renmero.mobile.android.common.activity.productlistfromuri.ProductListFromUriActivity;
import com.renmero.mobile.android.common.activity.productlistfromuri.ProductListFromUriActivity_MembersInjector;
import com.renmero.mobile.android.common.activity.productlistfromuri.ProductListFromUriEpoxyController;
import com.renmero.mobile.android.common.activity.productlistfromuri.ProductListFromUriViewModel;
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder;
import com.renmero.mobile.android.core.common.ui.WindowSizeProvider;
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeAction;
import com.renmero.mobile.android.core.util.UriParser;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.core.util.epoxy.RecyclerViewSpacingsHolder;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.core.webbrowser.WebBrowserActivity;
import com.renmero.mobile.android.feature.address.analytics.AddressPageEventReporter;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation.UniversalAddressConfirmationActivity;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore.UniversalAddressLearnMoreActivity;
import com.renmero.mobile.android.feature.address.search.data.AutoCompleteRepository;
import com.renmero.mobile.android.feature.address.search.ui.PostalCodeLookupActivity;
import com.renmero.mobile.android.feature.address.search.ui.PostalCodeLookupActivity_MembersInjector;
import com.renmero.mobile.android.feature.address.search.ui.PostalCodeLookupViewModelFactory;
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetCouriersAvailabilitySlotsUseCase;
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetSlotGroupingTypeUseCase;
import com.renmero.mobile.android.feature.checkout.confirmation.domain.GetOrderConfirmationPageConfigurationUseCase;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.OrderConfirmationComposableActivity;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.OrderConfirmationComposableActivity_MembersInjector;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.viewmodel.OrderConfirmationComposableViewModel;
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.PaymentChecksActivity;
import com.renmero.mobile.android.feature.checkout.ui.paymentchecks.PaymentChecksActivity_MembersInjector;
import com.renmero.mobile.android.feature.checkout.usecase.GetConvertibleLoyaltyUseCase;
import com.renmero.mobile.android.feature.checkout.usecase.RemoveLoyaltyUseCase;
import com.renmero.mobile.android.feature.contactdetails.ui.ExternalContactWebViewActivity;
import com.renmero.mobile.android.feature.deliverypass.ui.DeliveryPassActivity;
import com.renmero.mobile.android.feature.instantshop.data.InstantShopRepository;
import com.renmero.mobile.android.feature.instantshop.domain.usecase.AddInstantShopItemsUseCase;
import com.renmero.mobile.android.feature.main.ui.MainActivity;
import com.renmero.mobile.android.feature.payments.update.confirmation.PaymentConfirmationActivity;
import com.renmero.mobile.android.feature.payments.update.confirmation.PaymentConfirmationActivity_MembersInjector;
import com.renmero.mobile.android.feature.payments.update.confirmation.PaymentConfirmationViewModel;
import com.renmero.mobile.android.feature.productdetails.ui.ProductDetailsActivity;
import com.renmero.mobile.android.feature.productdetails.ui.ProductDetailsActivity_MembersInjector;
import com.renmero.mobile.android.feature.queue.ui.QueueCheckActivity;
import com.renmero.mobile.android.feature.queue.ui.QueueCheckActivity_MembersInjector;
import com.renmero.mobile.android.feature.recipes.analytics.RecipeItemAnalyticsMapper;
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecipeDetailsUseCase;
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecipeSearchResultsUseCase;
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecipesCollectionDetailsUseCase;
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetSavedRecipesUseCase;
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetShopForIngredientsUseCase;
import com.renmero.mobile.android.feature.recipes.ui.allcollections.RecipeCollectionsActivity;
import com.renmero.mobile.android.feature.recipes.ui.allcollections.RecipeCollectionsActivity_MembersInjector;
import com.renmero.mobile.android.feature.recipes.ui.collections.RecipesCollectionAnalyticsMapper;
import com.renmero.mobile.android.feature.recipes.ui.collections.RecipesCollectionDetailsActivity;
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeDetailsActivity;
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeDetailsActivity_MembersInjector;
import com.renmero.mobile.android.feature.recipes.ui.details.RecipeDetailsViewModel;
import com.renmero.mobile.android.feature.recipes.ui.search.RecipeSearchResultsActivity;
import com.renmero.mobile.android.feature.recipes.ui.search.RecipeSearchResultsAnalyticsMapper;
import com.renmero.mobile.android.feature.search.entry.view.SearchEntryActivity;
import com.renmero.mobile.android.feature.selfservicerefunds.ui.SelfServiceRefundsActivity;
import com.renmero.mobile.android.feature.settings.ui.managenotifications.ManageNotificationsActivity;
import com.renmero.mobile.android.feature.staticcontent.data.StaticContentRepository;
import com.renmero.mobile.android.feature.staticcontent.domain.usecase.GetComponentizedStaticContentsUseCase;
import com.renmero.mobile.android.feature.staticcontent.domain.usecase.GetStaticComponentizedContentByPageIdUseCase;
import com.renmero.mobile.android.feature.staticcontent.ui.details.CustomerInformationDetailActivity;
import com.renmero.mobile.android.feature.staticcontent.ui.list.CustomerInformationListActivity;
import com.renmero.mobile.android.lib.composablepage.domain.repository.ComposablePageRepository;
import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.lib.config.ui.ConfigLoadErrorActivity;
import com.renmero.mobile.android.lib.payment.mapper.PaymentMethodPresentationMapper;
import com.renmero.mobile.android.lib.payment.ui.Payment3DSActivity;
import com.renmero.mobile.android.lib.payment.ui.Payment3DSActivity_MembersInjector;
import com.renmero.mobile.android.lib.product.ui.ProductUiMapper;
import com.renmero.mobile.android.lib.product.ui.config.ProductUIConfigsObserverDelegate;
import com.renmero.mobile.android.lib.product.ui.mapper.ProductItemPresentationMapper;
import com.renmero.mobile.android.lib.quickadd.data.QuickAddRepository;
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddNetworkDataSource;
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddRestClient;
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickAddOrderMapper;
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickCartErrorResponseMapper;
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickCartResponseMapper;
import com.renmero.mobile.android.lib.quickadd.ui.ShowQuickAddDialog;
import com.renmero.mobile.android.lib.regulars.ShowAddToRegulars;
import com.renmero.mobile.android.service.ExternalUriService;
import com.renmero.mobile.android.service.ReauthenticationService;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;
import com.renmero.mobile.android.service.analytics.RegistrationEventReporter;
import com.renmero.mobile.android.service.analytics.util.ProductItemEventMapper;
import com.renmero.mobile.core.basket.data.BasketManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {
  // Activity-level component: builds activity dependencies and injects activities.
  public static final class ActivityCImpl extends ShoppingApplication_HiltComponents.ActivityC {
    /**
     * These Provider fields are raw, so get() returns Object and each call site casts the result.
     * A binding of the wrong type therefore fails at run time with ClassCastException, not at
     * compile time. The fields are public and not final, and the inject methods read them
     * directly. A field that is still null when an inject method runs throws NullPointerException.
     */
    public Provider flagProvider;

    public Provider checkoutSummaryViewModelFactoryProvider;

    public Provider paymentConfirmationViewModelFactoryProvider;

    public Provider showQuickAddDialogProvider;

    public Provider recipeDetailsViewModelFactoryProvider;

    public Provider storesViewModelFactoryProvider;

    public Provider standardEstScreenStateMapperProvider;

    public Provider cachedStandardEstScreenStateMapperProvider;

    public Provider expressEstScreenStateMapperProvider;

    public Provider cachedExpressEstScreenStateMapperProvider;

    public Provider estScreenStateMapperFactoryProvider;

    public Provider addressMapDisplayModeUseCaseProvider;

    public Provider mapViewModelFactoryProvider;

    public Provider addAddressViewModelFactoryProvider;

    public Provider mapRepositoryProvider;

    public Provider cachedStoresViewModelFactoryProvider;

    public Provider showStoresSectionUseCaseProvider;

    public Provider toolbarWithActionBinder;

    public Provider customerInformationDetailsViewModelFactoryProvider;

    public Provider permissionHandlerProvider;

    public Provider componentPresentationMapperProvider;

    public Provider productListFromUriViewModelFactoryProvider;

    public Provider secondFlagProvider;

    public Provider orderConfirmationViewModelFactoryProvider;

    public Provider windowSizeProviderProvider;

    /**
     * Self-reference kept as a field, so code that needs this component can be handed the field
     * rather than this.
     */
    public final ActivityCImpl activityCImpl = this;

    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The Activity this component was built for. Every provider and factory in this class serves
     * that one instance.
     */
    public final Activity activity;

    public final GetComponentizedStaticContentsUseCase createGetComponentizedStaticContentsUseCase(
        ) {
      // Both static-content use cases are fed from staticContentRepositoryProvider. Only the use
      // case wrapper is new per call.
      return new GetComponentizedStaticContentsUseCase((StaticContentRepository) SingletonCImpl.staticContentRepositoryProvider(singletonCImpl).get());
    }

    public final OrderConfirmationComposableActivity injectOrderConfirmationComposableActivity(
        OrderConfirmationComposableActivity instance) {
      // Each inject method sets the BaseActivity member first and the subclass members after it,
      // and returns the same instance it was given. Every dependency is in place before the method
      // returns; none is set lazily afterwards.
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      OrderConfirmationComposableActivity_MembersInjector.injectNavigator(instance, (Navigator) SingletonCImpl.navigatorProvider(singletonCImpl).get());
      // The order-confirmation dependency and the in-app review launcher are produced by create
      // methods on each injection. The navigator, view model factory and window size provider come
      // from providers.
      OrderConfirmationComposableActivity_MembersInjector.injectOrderConfirmationDependency(instance, createOrderConfirmationDependency());
      OrderConfirmationComposableActivity_MembersInjector.injectLaunchInAppReview(instance, createLaunchInAppReview());
      OrderConfirmationComposableActivity_MembersInjector.injectViewModelFactory(instance, (OrderConfirmationComposableViewModel.Factory) orderConfirmationViewModelFactoryProvider.get());
      OrderConfirmationComposableActivity_MembersInjector.injectWindowSizeProvider(instance, (WindowSizeProvider) windowSizeProviderProvider.get());
      return instance;
    }

    public final PaymentMethodPresentationMapper createPaymentMethodPresentationMapper() {
      return new PaymentMethodPresentationMapper((Resources) SingletonCImpl.resourcesProvider(singletonCImpl).get());
    }

    /**
     * Each inject override only delegates to its matching inject method and ignores the returned
     * instance. The per-type overload is chosen at compile time from the declared activity type.
     */
    @Override
    public void inject(ManageNotificationsActivity activity) {
      injectManageNotificationsActivity(activity);
    }

    public final GetConvertibleLoyaltyUseCase createGetConvertibleLoyaltyUseCase() {
      // Both loyalty use cases call createLoyaltyRepository separately, once per use case built.
      return new GetConvertibleLoyaltyUseCase(createLoyaltyRepository(), SingletonCImpl.isFeatureEnabledUseCaseImpl(singletonCImpl));
    }

    public final Payment3DSActivity injectPayment3DSActivity(Payment3DSActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      // The UriParser comes from a singleton-level provider. It is the only member set here after
      // the toolbar binder.
      Payment3DSActivity_MembersInjector.injectUriParser(instance, (UriParser) SingletonCImpl.uriParserProvider(singletonCImpl).get());
      return instance;
    }

    public final PostalCodeLookupViewModelFactory createPostalCodeLookupViewModelFactory() {
      // A new factory is built on every call. Resources, the schedulers, the repository and the
      // analytics objects come from singleton-level providers. The AddressPageEventReporter, by
      // contrast, is created fresh by createAddressPageEventReporter.
      return new PostalCodeLookupViewModelFactory((AppSchedulers) SingletonCImpl.appSchedulersProvider(singletonCImpl).get(), (Resources) SingletonCImpl.resourcesProvider(singletonCImpl).get(), (AutoCompleteRepository) SingletonCImpl.autoCompleteRepositoryProvider(singletonCImpl).get(), (Config) SingletonCImpl.configProvider(singletonCImpl).get(), (PageViewEventReporterHelper) SingletonCImpl.pageViewEventReporterHelperProvider(singletonCImpl).get(), (AnalyticsManager) SingletonCImpl.analyticsManagerProvider(singletonCImpl).get(), createAddressPageEventReporter(), SingletonCImpl.isFeatureEnabledUseCaseImpl(singletonCImpl));
    }

    @Override
    public void inject(CustomerInformationListActivity activity) {
      injectCustomerInformationListActivity(activity);
    }

    public final GetCouriersAvailabilitySlotsUseCase createGetCouriersAvailabilitySlotsUseCase(
        ) {
      return new GetCouriersAvailabilitySlotsUseCase(SingletonCImpl.couriersAvailabilityRepository(singletonCImpl));
    }

    public final PaymentChecksActivity injectPaymentChecksActivity(PaymentChecksActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      // The payment-checks dependency is made per injection by a create method. The page-view
      // helper comes from a shared provider.
      PaymentChecksActivity_MembersInjector.injectPaymentChecksDependency(instance, createPaymentChecksDependency());
      PaymentChecksActivity_MembersInjector.injectPageViewEventReporterHelper(instance, (PageViewEventReporterHelper) SingletonCImpl.pageViewEventReporterHelperProvider(singletonCImpl).get());
      return instance;
    }

    public final ProductListFromUriEpoxyController createProductListFromUriEpoxyController() {
      // A new RecyclerViewSpacingsHolder is made for each controller, so spacing state is never
      // shared between two controllers. The constructor arguments are positional. Reordering them
      // breaks only where two arguments have the same type, since the compiler catches any other
      // mismatch.
      return new ProductListFromUriEpoxyController(SingletonCImpl.productListControllerDependency(singletonCImpl), new RecyclerViewSpacingsHolder(), ApplicationContextModule_ProvideContextFactory.b(SingletonCImpl.applicationContextModule(singletonCImpl)), SingletonCImpl.productCardFactory(singletonCImpl), (ProductItemEventMapper) SingletonCImpl.productItemEventMapperProvider(singletonCImpl).get(), SingletonCImpl.isFeatureEnabledUseCaseImpl(singletonCImpl), createEpoxyControllerDependency(), (ProductUiMapper) SingletonCImpl.productUiMapperProvider(singletonCImpl).get());
    }

    @Override
    public void inject(SelfServiceRefundsActivity activity) {
      injectSelfServiceRefundsActivity(activity);
    }

    public final GetOrderConfirmationPageConfigurationUseCase createGetOrderConfirmationPageConfigurationUseCase(
        ) {
      return new GetOrderConfirmationPageConfigurationUseCase((ComposablePageRepository) SingletonCImpl.composablePageRepositoryProvider(singletonCImpl).get());
    }

    public final PaymentConfirmationActivity injectPaymentConfirmationActivity(
        PaymentConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      PaymentConfirmationActivity_MembersInjector.injectViewModelFactory(instance, (PaymentConfirmationViewModel.Factory) paymentConfirmationViewModelFactoryProvider.get());
      return instance;
    }

    public final ProductUIConfigsObserverDelegate createProductUIConfigsObserverDelegate() {
      return new ProductUIConfigsObserverDelegate(createProductUiConfigsDependency());
    }

    @Override
    public void inject(ExternalContactWebViewActivity activity) {
      injectExternalContactWebViewActivity(activity);
    }

    public final GetRecipeDetailsUseCase createGetRecipeDetailsUseCase() {
      // The recipe detail, search, collection and saved-recipe use cases all take their data
      // source from SingletonCImpl.recipesRemoteRepo. Each use case object is new per call.
      return new GetRecipeDetailsUseCase(SingletonCImpl.recipesRemoteRepo(singletonCImpl));
    }

    public final PostalCodeLookupActivity injectPostalCodeLookupActivity(PostalCodeLookupActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      // The factory is built here at injection time, so each PostalCodeLookupActivity instance
      // gets its own factory object.
      PostalCodeLookupActivity_MembersInjector.injectViewModelFactory(instance, createPostalCodeLookupViewModelFactory());
      return instance;
    }

    public final QuickAddNetworkDataSource createQuickAddNetworkDataSource() {
      // The mappers are built with new on every call, so each data source gets its own set.
      // createQuickCartResponseMapper builds a second QuickAddOrderMapper of its own. One data
      // source therefore holds two separate QuickAddOrderMapper instances: one directly, one
      // inside the response mapper.
      return new QuickAddNetworkDataSource((QuickAddRestClient) SingletonCImpl.quickAddRestClientProvider(singletonCImpl).get(), createQuickCartResponseMapper(), new QuickCartErrorResponseMapper(), new QuickAddOrderMapper());
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // A new ViewModelCBuilder is made on every call, and it receives only the singleton and
      // activity-retained components, never this activity component. Nothing held here, including
      // the Activity instance, can reach a ViewModel through it.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public void inject(RecipesCollectionDetailsActivity activity) {
      injectRecipesCollectionDetailsActivity(activity);
    }

    public final GetRecipeSearchResultsUseCase createGetRecipeSearchResultsUseCase() {
      return new GetRecipeSearchResultsUseCase(SingletonCImpl.recipesRemoteRepo(singletonCImpl));
    }

    public final ProductDetailsActivity injectProductDetailsActivity(ProductDetailsActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      // The shared activity dependency is fetched from SingletonCImpl on each call. The same
      // accessor also feeds the ProductListFromUri, ReAuthDialog and RecipeDetails activities.
      ProductDetailsActivity_MembersInjector.injectSharedActivityDependency(instance, SingletonCImpl.sharedActivityDependency(singletonCImpl));
      ProductDetailsActivity_MembersInjector.injectExternalUriService(instance, (ExternalUriService) SingletonCImpl.externalUriServiceProvider(singletonCImpl).get());
      ProductDetailsActivity_MembersInjector.injectProductItemPresentationMapper(instance, (ProductItemPresentationMapper) SingletonCImpl.productItemPresentationMapperProvider(singletonCImpl).get());
      // The quick-add dialog comes from this component's own provider field. All the other members
      // here are taken from singleton-level accessors or factory methods.
      ProductDetailsActivity_MembersInjector.injectShowQuickAddDialog(instance, (ShowQuickAddDialog) showQuickAddDialogProvider.get());
      ProductDetailsActivity_MembersInjector.injectShowAddToRegulars(instance, (ShowAddToRegulars) SingletonCImpl.showAddToRegularsProvider(singletonCImpl).get());
      ProductDetailsActivity_MembersInjector.injectNavigator(instance, (Navigator) SingletonCImpl.navigatorProvider(singletonCImpl).get());
      ProductDetailsActivity_MembersInjector.injectPharmacyBadgeAction(instance, (PharmacyBadgeAction) SingletonCImpl.pharmacyBadgeActionProvider(singletonCImpl).get());
      ProductDetailsActivity_MembersInjector.injectNotificationPopup(instance, SingletonCImpl.notificationPopupImpl(singletonCImpl));
      return instance;
    }

    public final QuickAddRepository createQuickAddRepository() {
      // The repository owns a fresh network data source per call. Two repositories made here never
      // share mapper instances.
      return new QuickAddRepository(createQuickAddNetworkDataSource(), (AppCoroutinesDispatchers) SingletonCImpl.appCoroutinesDispatchersProvider(singletonCImpl).get());
    }

    @Override
    public void inject(RecipeSearchResultsActivity activity) {
      injectRecipeSearchResultsActivity(activity);
    }

    @Override
    public void inject(CustomerInformationDetailActivity activity) {
      injectCustomerInformationDetailActivity(activity);
    }

    public final GetRecipesCollectionDetailsUseCase createGetRecipesCollectionDetailsUseCase(
        ) {
      return new GetRecipesCollectionDetailsUseCase(SingletonCImpl.recipesRemoteRepo(singletonCImpl));
    }

    public final ProductListFromUriActivity injectProductListFromUriActivity(
        ProductListFromUriActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      // The ViewModel factory, by contrast, comes from a provider field. How often it is reused
      // depends on that provider, not on this method.
      ProductListFromUriActivity_MembersInjector.injectViewModelFactory(instance, (ProductListFromUriViewModel.Factory) productListFromUriViewModelFactoryProvider.get());
      // The epoxy controller is created anew on each injection, not taken from a provider field.
      // Each injected activity instance gets its own controller.
      ProductListFromUriActivity_MembersInjector.injectEpoxyController(instance, createProductListFromUriEpoxyController());
      ProductListFromUriActivity_MembersInjector.injectSharedActivityDependency(instance, SingletonCImpl.sharedActivityDependency(singletonCImpl));
      ProductListFromUriActivity_MembersInjector.injectProductListFromUriDependency(instance, createProductListFromUriDependency());
      ProductListFromUriActivity_MembersInjector.injectIsFeatureEnabledUseCase(instance, SingletonCImpl.isFeatureEnabledUseCaseImpl(singletonCImpl));
      ProductListFromUriActivity_MembersInjector.injectNavigator(instance, (Navigator) SingletonCImpl.navigatorProvider(singletonCImpl).get());
      ProductListFromUriActivity_MembersInjector.injectNotificationPopup(instance, SingletonCImpl.notificationPopupImpl(singletonCImpl));
      return instance;
    }

    public final QuickCartResponseMapper createQuickCartResponseMapper() {
      // The wrapped QuickAddOrderMapper is created per call and is not shared with any other
      // object built in this class.
      return new QuickCartResponseMapper(new QuickAddOrderMapper());
    }

    @Override
    public void inject(UniversalAddressLearnMoreActivity activity) {
      // This override delegates to injectUniversalAddressLearnMoreMembers, whose name differs from
      // the injectXActivity pattern used by the other overrides.
      injectUniversalAddressLearnMoreMembers(activity);
    }

    @Override
    public void inject(SearchEntryActivity activity) {
      injectSearchEntryActivity(activity);
    }

    public final GetSavedRecipesUseCase createGetSavedRecipesUseCase() {
      return new GetSavedRecipesUseCase(SingletonCImpl.recipesRemoteRepo(singletonCImpl));
    }

    public final QueueCheckActivity injectQueueCheckActivity(QueueCheckActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      // The queue-check dependency comes from SingletonCImpl, not from a provider field on this
      // component.
      QueueCheckActivity_MembersInjector.injectQueueCheckDependency(instance, SingletonCImpl.queueCheckDependency(singletonCImpl));
      return instance;
    }

    public final RecipeSearchResultsAnalyticsMapper createRecipeSearchResultsAnalyticsMapper(
        ) {
      // Each analytics mapper gets its own RecipeItemAnalyticsMapper created with new. The search
      // mapper and the collection mapper never share one.
      return new RecipeSearchResultsAnalyticsMapper(new RecipeItemAnalyticsMapper());
    }

    @Override
    public void inject(ProductDetailsActivity activity) {
      injectProductDetailsActivity(activity);
    }

    @Override
    public void inject(MainActivity activity) {
      injectMainActivity(activity);
    }

    public final GetShopForIngredientsUseCase createGetShopForIngredientsUseCase() {
      return new GetShopForIngredientsUseCase(SingletonCImpl.shopForIngredientsSource(singletonCImpl));
    }

    public final ReAuthDialogActivity injectReAuthDialogActivity(ReAuthDialogActivity instance) {
      // This method injects no ToolbarWithActionBinder, unlike the other inject methods here. It
      // sets only the reauthentication service and the shared activity dependency.
      ReAuthDialogActivity_MembersInjector.injectReauthenticationService(instance, (ReauthenticationService) SingletonCImpl.reauthenticationServiceProvider(singletonCImpl).get());
      ReAuthDialogActivity_MembersInjector.injectSharedActivityDependency(instance, SingletonCImpl.sharedActivityDependency(singletonCImpl));
      return instance;
    }

    public final RecipesCollectionAnalyticsMapper createRecipesCollectionAnalyticsMapper() {
      return new RecipesCollectionAnalyticsMapper(new RecipeItemAnalyticsMapper());
    }

    @Override
    public void inject(ConfigLoadErrorActivity activity) {
      injectConfigLoadErrorActivity(activity);
    }

    @Override
    public void inject(WebBrowserActivity activity) {
      injectWebBrowserActivity(activity);
    }

    public final AddInstantShopItemsUseCase createAddInstantShopItemsUseCase() {
      return new AddInstantShopItemsUseCase((InstantShopRepository) SingletonCImpl.instantShopRepositoryProvider(singletonCImpl).get(), SingletonCImpl.isFeatureEnabledUseCaseImpl(singletonCImpl));
    }

    public final GetSlotGroupingTypeUseCase createGetSlotGroupingTypeUseCase() {
      // The slot grouping type depends only on feature flags; no repository is passed in.
      return new GetSlotGroupingTypeUseCase(SingletonCImpl.isFeatureEnabledUseCaseImpl(singletonCImpl));
    }

    public final RecipeCollectionsActivity injectRecipeCollectionsActivity(
        RecipeCollectionsActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      // Besides the toolbar binder, the feature-flag use case is the only member injected into
      // this activity.
      RecipeCollectionsActivity_MembersInjector.injectIsFeatureEnabledUseCase(instance, SingletonCImpl.isFeatureEnabledUseCaseImpl(singletonCImpl));
      return instance;
    }

    public final RegistrationEventReporter createRegistrationEventReporter() {
      return new RegistrationEventReporter((AnalyticsManager) SingletonCImpl.analyticsManagerProvider(singletonCImpl).get());
    }

    @Override
    public void inject(UniversalAddressConfirmationActivity activity) {
      injectUniversalAddressConfirmationActivity(activity);
    }

    @Override
    public void inject(ReAuthDialogActivity activity) {
      injectReAuthDialogActivity(activity);
    }

    public final AddressPageEventReporter createAddressPageEventReporter() {
      // The helper and the analytics manager come from the same singleton accessors that the
      // postal-code factory also uses directly. The reporter itself is new per call.
      return new AddressPageEventReporter((PageViewEventReporterHelper) SingletonCImpl.pageViewEventReporterHelperProvider(singletonCImpl).get(), (AnalyticsManager) SingletonCImpl.analyticsManagerProvider(singletonCImpl).get());
    }

    public final GetStaticComponentizedContentByPageIdUseCase createGetStaticComponentizedContentByPageIdUseCase(
        ) {
      return new GetStaticComponentizedContentByPageIdUseCase((StaticContentRepository) SingletonCImpl.staticContentRepositoryProvider(singletonCImpl).get());
    }

    public final RecipeDetailsActivity injectRecipeDetailsActivity(RecipeDetailsActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinder.get());
      RecipeDetailsActivity_MembersInjector.injectViewModelFactory(instance, (RecipeDetailsViewModel.Factory) recipeDetailsViewModelFactoryProvider.get());
      RecipeDetailsActivity_MembersInjector.injectRecipeDetailsDependency(instance, SingletonCImpl.recipeDetailsDependency(singletonCImpl));
      RecipeDetailsActivity_MembersInjector.injectIsFeatureEnabledUseCase(instance, SingletonCImpl.isFeatureEnabledUseCaseImpl(singletonCImpl));
      RecipeDetailsActivity_MembersInjector.injectSharedActivityDependency(instance, SingletonCImpl.sharedActivityDependency(singletonCImpl));
      RecipeDetailsActivity_MembersInjector.injectNotificationPopup(instance, SingletonCImpl.notificationPopupImpl(singletonCImpl));
      return instance;
    }

    public final RemoveLoyaltyUseCase createRemoveLoyaltyUseCase() {
      // The basket manager comes from a provider, while the loyalty repository comes from a create
      // method. Only the second is produced by this component on each call.
      return new RemoveLoyaltyUseCase((BasketManager) SingletonCImpl.basketManagerProvider(singletonCImpl).get(), createLoyaltyRepository(), SingletonCImpl.isFeatureEnabledUseCaseImpl(singletonCImpl));
    }

    @Override
    public void inject(RecipeCollectionsActivity activity) {
      injectRecipeCollectionsActivity(activity);
    }

    @Override
    public void inject(DeliveryPassActivity activity) {
      injectDeliveryPassActivity(activity);
    }

  }
}
