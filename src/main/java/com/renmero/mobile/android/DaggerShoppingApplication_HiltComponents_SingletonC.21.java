package com.renmero.mobile.android;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.res.Resources;
import android.location.LocationManager;
import com.renmero.mobile.android.common.activity.UriInterceptorActivity;
import com.renmero.mobile.android.common.activity.UriInterceptorActivity_MembersInjector;
import com.renmero.mobile.android.common.activity.productlistfromuri.ProductListFromUriActivity;
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.deeplinking.LaunchDeepLink;
import com.renmero.mobile.android.core.common.domain.usecase.CopyToClipboardUseCase;
import com.renmero.mobile.android.core.common.login.Login;
import com.renmero.mobile.android.core.common.navigation.DeliveryPassNavigator;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder;
import com.renmero.mobile.android.core.common.ui.payment.Datacash3DSChallengeMapper;
import com.renmero.mobile.android.core.ui.deliverydetails.DeliveryDetailsPresentationMapper;
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter;
import com.renmero.mobile.android.core.util.IntentChecker;
import com.renmero.mobile.android.core.util.IsPermissionGranted;
import com.renmero.mobile.android.core.util.PermissionHandler;
import com.renmero.mobile.android.core.util.UriHandler;
import com.renmero.mobile.android.core.util.UriParser;
import com.renmero.mobile.android.core.util.UriUtils;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.core.util.epoxy.RecyclerViewSpacingsHolder;
import com.renmero.mobile.android.core.util.epoxy.shopinshop.ComponentPresentationMapper;
import com.renmero.mobile.android.core.util.serviceloader.IsEditOrderUseCase;
import com.renmero.mobile.android.core.webbrowser.WebBrowserActivity;
import com.renmero.mobile.android.core.webbrowser.WebBrowserActivity_MembersInjector;
import com.renmero.mobile.android.core.webbrowser.WebViewCookieManager;
import com.renmero.mobile.android.feature.address.IsEditOrderUseCaseImpl;
import com.renmero.mobile.android.feature.address.book.data.AddressBookRepository;
import com.renmero.mobile.android.feature.address.book.domain.usecase.DeleteAddressUseCase;
import com.renmero.mobile.android.feature.address.delivery.domain.AddressMapperImpl;
import com.renmero.mobile.android.feature.address.delivery.ui.clickandcollect.ClickAndCollectAddressActivity;
import com.renmero.mobile.android.feature.address.delivery.ui.clickandcollect.ClickAndCollectAddressActivity_MembersInjector;
import com.renmero.mobile.android.feature.address.delivery.ui.deliveryaddress.DeliveryAddressActivity;
import com.renmero.mobile.android.feature.address.delivery.ui.deliveryaddress.DeliveryAddressActivity_MembersInjector;
import com.renmero.mobile.android.feature.address.delivery.ui.deliveryaddress.DeliveryAddressViewModel;
import com.renmero.mobile.android.feature.appupdates.ui.UpdateActivity;
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink.LogoutDeeplinkHandlerActivity;
import com.renmero.mobile.android.feature.authentication.sso.registration.presentation.SsoRegistrationActivity;
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetCouriersAvailabilitySlotsUseCase;
import com.renmero.mobile.android.feature.carriers.domain.usecase.GetSlotGroupingTypeUseCase;
import com.renmero.mobile.android.feature.checkout.confirmation.domain.GetOrderConfirmationPageConfigurationUseCase;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.CheckoutOrderConfirmationActivity;
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.OrderConfirmationComposableActivity;
import com.renmero.mobile.android.feature.checkout.inappreview.ui.LaunchInAppReview;
import com.renmero.mobile.android.feature.checkout.usecase.GetConvertibleLoyaltyUseCase;
import com.renmero.mobile.android.feature.contactdetails.data.datasource.network.ContactDetailsDynamicFormRestClient;
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.DynamicFormBaseActivity_MembersInjector;
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.DynamicFormViewModel;
import com.renmero.mobile.android.feature.contactdetails.ui.ContactDetailsActivity;
import com.renmero.mobile.android.feature.contactdetails.ui.ContactDetailsActivity_MembersInjector;
import com.renmero.mobile.android.feature.cow.domain.usecase.GetCheckoutWalkUseCase;
import com.renmero.mobile.android.feature.deliverychannel.ui.DeliveryChannelActivity;
import com.renmero.mobile.android.feature.deliverychannel.ui.DeliveryChannelActivity_MembersInjector;
import com.renmero.mobile.android.feature.deliverypass.ui.DeliveryPassActivity;
import com.renmero.mobile.android.feature.deliverypass.ui.DeliveryPassActivity_MembersInjector;
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecipeDetailsUseCase;
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecipeSearchResultsUseCase;
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetRecipesCollectionDetailsUseCase;
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetSavedRecipesUseCase;
import com.renmero.mobile.android.feature.recipes.domain.usecase.GetShopForIngredientsUseCase;
import com.renmero.mobile.android.feature.recipes.ui.shopforingredients.ShopForIngredientsComposeActivity;
import com.renmero.mobile.android.feature.staticcontent.domain.usecase.GetComponentizedStaticContentsUseCase;
import com.renmero.mobile.android.feature.staticcontent.domain.usecase.GetStaticComponentizedContentByPageIdUseCase;
import com.renmero.mobile.android.feature.staticcontent.domain.usecase.GetStaticContentByPageIdUseCaseImpl;
import com.renmero.mobile.android.feature.staticcontent.ui.details.CustomerInformationDetailActivity;
import com.renmero.mobile.android.feature.staticcontent.ui.details.CustomerInformationDetailActivity_MembersInjector;
import com.renmero.mobile.android.feature.staticcontent.ui.details.CustomerInformationDetailController;
import com.renmero.mobile.android.feature.staticcontent.ui.details.CustomerInformationDetailsViewModel;
import com.renmero.mobile.android.feature.staticcontent.ui.list.CustomerInformationEpoxyController;
import com.renmero.mobile.android.feature.staticcontent.ui.list.CustomerInformationListActivity;
import com.renmero.mobile.android.feature.staticcontent.ui.list.CustomerInformationListActivity_MembersInjector;
import com.renmero.mobile.android.feature.subscriptions.ui.DeliveryPassSettingsActivity;
import com.renmero.mobile.android.lib.address.ui.model.CNCMapParams;
import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.lib.config.ui.ConfigLoadErrorActivity;
import com.renmero.mobile.android.lib.config.ui.ConfigLoadErrorActivity_MembersInjector;
import com.renmero.mobile.android.lib.product.ui.ComposableFopControllerDelegateImpl;
import com.renmero.mobile.android.lib.product.ui.ProductUiMapper;
import com.renmero.mobile.android.lib.quickadd.domain.usecase.IsEligibleForQuickAddUseCase;
import com.renmero.mobile.android.lib.subscription.ui.DeliverPassBannerClickListener;
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionsRepository;
import com.renmero.mobile.android.service.ExternalUriService;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;
import com.renmero.mobile.android.service.analytics.util.ProductItemEventMapper;
import com.renmero.mobile.android.service.userconsent.api.UserConsent;
import com.renmero.mobile.android.service.userconsent.lib.onetrust.OneTrustUserConsent;
import com.renmero.mobile.android.service.userconsent.lib.onetrust.ui.ConsentBannerActivity;
import com.renmero.mobile.android.service.userconsent.lib.onetrust.ui.ConsentBannerActivity_MembersInjector;
import com.renmero.mobile.core.basket.data.BasketManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {
  public static final class ActivityCImpl extends ShoppingApplication_HiltComponents.ActivityC {
    // Activity-scoped bindings; most are set up and read in other parts of this component.
    public Provider alphaProvider;
    public Provider bravoProvider;
    public Provider charlieProvider;
    public Provider deltaProvider;
    public Provider echoProvider;
    public Provider foxtrotProvider;
    public Provider golfProvider;
    public Provider hotelProvider;
    public Provider indiaProvider;
    public Provider julietProvider;
    public Provider dynamicFormViewModelFactoryProvider;
    public Provider exposedProvider;
    public Provider kiloProvider;
    public Provider limaProvider;
    public Provider toolbarWithActionBinderProvider;
    public Provider customerInformationDetailsViewModelFactoryProvider;
    public Provider mikeProvider;
    public Provider componentPresentationMapperProvider;
    public Provider novemberProvider;
    public Provider oscarProvider;
    public Provider deliveryPassNavigatorProvider;
    public Provider isEditOrderUseCaseProvider;
    public Provider deliveryAddressViewModelFactoryProvider;
    public Provider uriHandlerProvider;
    public Provider papaProvider;

    /**
     * Alias of this, so code that reads the field and code inside the instance reach the same
     * object.
     */
    public final ActivityCImpl activityCImpl = this;

    /**
     * Parent component. Every app-wide binding used below is read through static accessors on
     * SingletonCImpl that take this instance.
     */
    public final SingletonCImpl singletonCImpl;

    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The Activity this component was created for.
     */
    public final Activity activity;

    // Static accessors that expose this component's bindings to code outside the instance.
    public static GetCheckoutWalkUseCase accessCheckoutWalkUseCase(ActivityCImpl impl) {
      return impl.getCheckoutWalkUseCase();
    }

    public static GetComponentizedStaticContentsUseCase accessComponentizedStaticContentsUseCase(ActivityCImpl impl) {
      return impl.getComponentizedStaticContentsUseCase();
    }

    public static GetConvertibleLoyaltyUseCase accessConvertibleLoyaltyUseCase(ActivityCImpl impl) {
      return impl.getConvertibleLoyaltyUseCase();
    }

    public static GetCouriersAvailabilitySlotsUseCase accessCouriersAvailabilitySlotsUseCase(ActivityCImpl impl) {
      return impl.getCouriersAvailabilitySlotsUseCase();
    }

    public static GetOrderConfirmationPageConfigurationUseCase accessOrderConfirmationPageConfigurationUseCase(
        ActivityCImpl impl) {
      return impl.getOrderConfirmationPageConfigurationUseCase();
    }

    public static GetRecipeDetailsUseCase accessRecipeDetailsUseCase(ActivityCImpl impl) {
      return impl.getRecipeDetailsUseCase();
    }

    public static GetRecipeSearchResultsUseCase accessRecipeSearchResultsUseCase(ActivityCImpl impl) {
      return impl.getRecipeSearchResultsUseCase();
    }

    public static GetRecipesCollectionDetailsUseCase accessRecipesCollectionDetailsUseCase(ActivityCImpl impl) {
      return impl.getRecipesCollectionDetailsUseCase();
    }

    public static GetSavedRecipesUseCase accessSavedRecipesUseCase(ActivityCImpl impl) {
      return impl.getSavedRecipesUseCase();
    }

    public static GetShopForIngredientsUseCase accessShopForIngredientsUseCase(ActivityCImpl impl) {
      return impl.getShopForIngredientsUseCase();
    }

    public static GetSlotGroupingTypeUseCase accessSlotGroupingTypeUseCase(ActivityCImpl impl) {
      return impl.getSlotGroupingTypeUseCase();
    }

    public static GetStaticComponentizedContentByPageIdUseCase accessStaticComponentizedContentByPageIdUseCase(
        ActivityCImpl impl) {
      return impl.getStaticComponentizedContentByPageIdUseCase();
    }

    /**
     * Returns the provider itself rather than a value, so callers resolve the binding only when
     * they call get(). The field is null until it is assigned, so calling this earlier returns
     * null.
     */
    public static Provider accessExposedProvider(ActivityCImpl impl) {
      return impl.exposedProvider;
    }

    public static GetStaticContentByPageIdUseCaseImpl accessStaticContentByPageIdUseCaseImpl(ActivityCImpl impl) {
      return impl.getStaticContentByPageIdUseCaseImpl();
    }

    /**
     * Entry point for an activity that Android has already constructed. Members are set on the
     * existing instance, and the delegate's return value is discarded.
     */
    @Override
    public void inject(OrderConfirmationComposableActivity activity) {
      injectOrderConfirmationComposableActivity(activity);
    }

    public final ComposableFopControllerDelegateImpl composableFopControllerDelegate() {
      // A new delegate is built on every call. Only the two mappers come from providers on the
      // singleton component.
      return new ComposableFopControllerDelegateImpl((ProductItemEventMapper) SingletonCImpl.productItemEventMapperProvider(singletonCImpl).get(), (ProductUiMapper) SingletonCImpl.productUiMapperProvider(singletonCImpl).get());
    }

    public final ClickAndCollectAddressActivity injectClickAndCollectAddressActivity(
        ClickAndCollectAddressActivity instance) {
      // The providers are raw, so get() returns Object and each cast depends on the type the
      // binding was registered with. A mismatch throws ClassCastException here, while the activity
      // is being injected. Base-class members are set before the subclass's own members, following
      // the class hierarchy.
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      ClickAndCollectAddressActivity_MembersInjector.injectPermissionHandler(instance, (PermissionHandler) SingletonCImpl.permissionHandlerProvider(singletonCImpl).get());
      ClickAndCollectAddressActivity_MembersInjector.injectLocationManager(instance, (LocationManager) SingletonCImpl.locationManagerProvider(singletonCImpl).get());
      // A factory is injected here, and a ready CNCMapParams from the singleton provider is
      // injected at the end. The two come from separate sources.
      ClickAndCollectAddressActivity_MembersInjector.injectCncMapParamsFactory(instance, createCncMapParamsFactory());
      ClickAndCollectAddressActivity_MembersInjector.injectPreferenceStore(instance, (PreferenceStore) SingletonCImpl.preferenceStoreProvider(singletonCImpl).get());
      ClickAndCollectAddressActivity_MembersInjector.injectDeliveryPassNavigator(instance, (DeliveryPassNavigator) deliveryPassNavigatorProvider.get());
      ClickAndCollectAddressActivity_MembersInjector.injectShoppingNavigator(instance, SingletonCImpl.getShoppingNavigator(singletonCImpl));
      // The address mapper is constructed directly rather than taken from a provider, so each
      // injection gets its own.
      ClickAndCollectAddressActivity_MembersInjector.injectAddressMapper(instance, new AddressMapperImpl());
      ClickAndCollectAddressActivity_MembersInjector.injectIsEditOrderUseCase(instance, (IsEditOrderUseCase) isEditOrderUseCaseProvider.get());
      ClickAndCollectAddressActivity_MembersInjector.injectGridCalculator(instance, SingletonCImpl.getGridCalculator(singletonCImpl));
      ClickAndCollectAddressActivity_MembersInjector.injectCncMapParams(instance, (CNCMapParams) SingletonCImpl.cncMapParamsProvider(singletonCImpl).get());
      // Returns the instance it was given, so the call can be chained.
      return instance;
    }

    /**
     * Unlike most activities here, this one gets no toolbar binder. Only its own three members are
     * injected.
     */
    public final UriInterceptorActivity injectUriInterceptorActivity(UriInterceptorActivity instance) {
      UriInterceptorActivity_MembersInjector.injectExternalUriService(instance, (ExternalUriService) SingletonCImpl.externalUriServiceProvider(singletonCImpl).get());
      UriInterceptorActivity_MembersInjector.injectIsFeatureEnabledUseCase(instance, SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
      UriInterceptorActivity_MembersInjector.injectAuthenticationLauncher(instance, SingletonCImpl.getAuthenticationLauncherImpl(singletonCImpl));
      return instance;
    }

    @Override
    public void inject(ProductListFromUriActivity activity) {
      injectProductListFromUriActivity(activity);
    }

    public final ContactDetailsDynamicFormRestClient createContactDetailsDynamicFormRestClient() {
      // Wraps the singleton-level contact details client. A new wrapper is built each time this is
      // called, including once per ContactDetailsActivity injection.
      return new ContactDetailsDynamicFormRestClient(SingletonCImpl.contactDetailsRestClient(singletonCImpl));
    }

    public final ConfigLoadErrorActivity injectConfigLoadErrorActivity(ConfigLoadErrorActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      ConfigLoadErrorActivity_MembersInjector.injectAppBuildConfigProvider(instance, SingletonCImpl.getAppBuildConfigProvider(singletonCImpl));
      return instance;
    }

    public final WebBrowserActivity injectWebBrowserActivity(WebBrowserActivity instance) {
      // A new cookie manager is constructed for every injected activity, so no two activities
      // share one.
      WebBrowserActivity_MembersInjector.injectWebViewCookieManager(instance, new WebViewCookieManager());
      return instance;
    }

    @Override
    public void inject(UpdateActivity activity) {
      injectUpdateActivity(activity);
    }

    public final CopyToClipboardUseCase createCopyToClipboardUseCase() {
      // A new use case is built per call around the ClipboardManager taken from the singleton
      // provider.
      return new CopyToClipboardUseCase((ClipboardManager) SingletonCImpl.clipboardManagerProvider(singletonCImpl).get());
    }

    /**
     * Only the consent member is set here. No toolbar binder is injected for this activity.
     */
    public final ConsentBannerActivity injectConsentBannerActivity(ConsentBannerActivity instance) {
      ConsentBannerActivity_MembersInjector.injectOneTrustUserConsent(instance, (OneTrustUserConsent) SingletonCImpl.oneTrustUserConsentProvider(singletonCImpl).get());
      return instance;
    }

    /**
     * The checker is built with the application context rather than this Activity, so it is handed
     * no reference to the Activity. A new checker is made on every call.
     */
    public final IntentChecker createIntentChecker() {
      return new IntentChecker(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)));
    }

    @Override
    public void inject(SsoRegistrationActivity activity) {
      injectSsoRegistrationActivity(activity);
    }

    public final CustomerInformationDetailController createCustomerInformationDetailController() {
      // A fresh spacings holder goes into every controller, so no two controllers share one. The
      // presentation mapper comes from the activity-level provider, and the dependency and context
      // come from the singleton component.
      return new CustomerInformationDetailController(SingletonCImpl.customerInformationDetailDependency(singletonCImpl), new RecyclerViewSpacingsHolder(), ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), (ComponentPresentationMapper) componentPresentationMapperProvider.get());
    }

    public final ContactDetailsActivity injectContactDetailsActivity(ContactDetailsActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      DynamicFormBaseActivity_MembersInjector.injectViewModelFactory(instance, (DynamicFormViewModel.Factory) dynamicFormViewModelFactoryProvider.get());
      DynamicFormBaseActivity_MembersInjector.injectAuthenticationLauncher(instance, SingletonCImpl.getAuthenticationLauncherImpl(singletonCImpl));
      // Both factory members take the same provider through two separate get() calls. Whether they
      // end up holding one object or two depends on how that binding is scoped.
      DynamicFormBaseActivity_MembersInjector.injectDynamicFormViewModelFactory(instance, (DynamicFormViewModel.Factory) dynamicFormViewModelFactoryProvider.get());
      ContactDetailsActivity_MembersInjector.injectRestClient(instance, createContactDetailsDynamicFormRestClient());
      ContactDetailsActivity_MembersInjector.injectDynamicFieldLabelFormatter(instance, createDynamicFieldLabelFormatter());
      ContactDetailsActivity_MembersInjector.injectLogin(instance, (Login) SingletonCImpl.loginProvider(singletonCImpl).get());
      // The base level above also sets an authentication launcher. Each of the two members gets
      // the result of its own getAuthenticationLauncherImpl call.
      ContactDetailsActivity_MembersInjector.injectAuthenticationLauncher(instance, SingletonCImpl.getAuthenticationLauncherImpl(singletonCImpl));
      ContactDetailsActivity_MembersInjector.injectDispatchers(instance, (AppCoroutinesDispatchers) SingletonCImpl.appCoroutinesDispatchersProvider(singletonCImpl).get());
      ContactDetailsActivity_MembersInjector.injectIsFeatureEnabledUseCase(instance, SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
      return instance;
    }

    public final IsEditOrderUseCaseImpl createIsEditOrderUseCaseImpl() {
      // Basket state is read through the BasketManager from the singleton component. A new use
      // case is built on each call.
      return new IsEditOrderUseCaseImpl((BasketManager) SingletonCImpl.basketManagerProvider(singletonCImpl).get());
    }

    @Override
    public void inject(DeliveryPassSettingsActivity activity) {
      injectDeliveryPassSettingsActivity(activity);
    }

    public final CustomerInformationEpoxyController createCustomerInformationEpoxyController() {
      // Context, UserConsent and Resources come from the singleton component. The controller
      // itself is new on each call and goes into CustomerInformationListActivity when it is
      // injected.
      return new CustomerInformationEpoxyController(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), (UserConsent) SingletonCImpl.userConsentProvider(singletonCImpl).get(), (Resources) SingletonCImpl.provideResourcesProvider(singletonCImpl).get());
    }

    public final CustomerInformationDetailActivity injectCustomerInformationDetailActivity(
        CustomerInformationDetailActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      CustomerInformationDetailActivity_MembersInjector.injectViewModelFactory(instance, (CustomerInformationDetailsViewModel.Factory) customerInformationDetailsViewModelFactoryProvider.get());
      // The controller is created new for each injection. The view model factory and UriHandler
      // come from activity-level providers.
      CustomerInformationDetailActivity_MembersInjector.injectController(instance, createCustomerInformationDetailController());
      CustomerInformationDetailActivity_MembersInjector.injectUriHandler(instance, (UriHandler) uriHandlerProvider.get());
      return instance;
    }

    public final IsEligibleForQuickAddUseCase createIsEligibleForQuickAddUseCase() {
      // The quick-add repository comes from a getter on this component, while the preference store
      // comes from the singleton component.
      return new IsEligibleForQuickAddUseCase(getQuickAddRepository(), (PreferenceStore) SingletonCImpl.preferenceStoreProvider(singletonCImpl).get());
    }

    @Override
    public void inject(ShopForIngredientsComposeActivity activity) {
      injectShopForIngredientsComposeActivity(activity);
    }

    public final Datacash3DSChallengeMapper createDatacash3DSChallengeMapper() {
      // A new UriUtils goes into each mapper. Only the UriParser is taken from a provider.
      return new Datacash3DSChallengeMapper((UriParser) SingletonCImpl.uriParserProvider(singletonCImpl).get(), new UriUtils());
    }

    public final CustomerInformationListActivity injectCustomerInformationListActivity(
        CustomerInformationListActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      // The delegate and the epoxy controller are created new for this activity. The remaining
      // members are read from singleton providers or getters.
      CustomerInformationListActivity_MembersInjector.injectCustomerInformationDelegate(instance, createCustomerInformationDelegate());
      CustomerInformationListActivity_MembersInjector.injectEpoxyController(instance, createCustomerInformationEpoxyController());
      CustomerInformationListActivity_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) SingletonCImpl.analyticsManagerProvider(singletonCImpl).get());
      CustomerInformationListActivity_MembersInjector.injectConfig(instance, (Config) SingletonCImpl.configProvider(singletonCImpl).get());
      CustomerInformationListActivity_MembersInjector.injectUserConsent(instance, (UserConsent) SingletonCImpl.userConsentProvider(singletonCImpl).get());
      CustomerInformationListActivity_MembersInjector.injectShoppingNavigator(instance, SingletonCImpl.getShoppingNavigator(singletonCImpl));
      CustomerInformationListActivity_MembersInjector.injectIntentChecker(instance, createIntentChecker());
      CustomerInformationListActivity_MembersInjector.injectIsFeatureEnabledUseCase(instance, SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
      CustomerInformationListActivity_MembersInjector.injectPageViewEventReporterHelper(instance, (PageViewEventReporterHelper) SingletonCImpl.pageViewEventReporterHelperProvider(singletonCImpl).get());
      return instance;
    }

    public final IsPermissionGranted createIsPermissionGranted() {
      // Built from the application context and the PermissionHandler from the singleton provider.
      // A new checker is made per call.
      return new IsPermissionGranted(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)), (PermissionHandler) SingletonCImpl.permissionHandlerProvider(singletonCImpl).get());
    }

    @Override
    public void inject(CheckoutOrderConfirmationActivity activity) {
      injectCheckoutOrderConfirmationActivity(activity);
    }

    public final DeleteAddressUseCase createDeleteAddressUseCase() {
      // Deletion goes through the AddressBookRepository taken from the singleton provider. A new
      // use case is built on every call.
      return new DeleteAddressUseCase((AddressBookRepository) SingletonCImpl.addressBookRepositoryProvider(singletonCImpl).get());
    }

    public final DeliveryAddressActivity injectDeliveryAddressActivity(
        DeliveryAddressActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      // The view model factory and the edit-order use case come from activity-level providers. The
      // banner listener is created new on every injection.
      DeliveryAddressActivity_MembersInjector.injectViewModelFactory(instance, (DeliveryAddressViewModel.Factory) deliveryAddressViewModelFactoryProvider.get());
      // The banner listener is built fresh for each activity, here and in DeliveryChannelActivity,
      // so the two screens never share one.
      DeliveryAddressActivity_MembersInjector.injectDeliverPassBannerClickListener(instance, createDeliverPassBannerClickListener());
      DeliveryAddressActivity_MembersInjector.injectIsEditOrderUseCase(instance, (IsEditOrderUseCase) isEditOrderUseCaseProvider.get());
      DeliveryAddressActivity_MembersInjector.injectShoppingNavigator(instance, SingletonCImpl.getShoppingNavigator(singletonCImpl));
      DeliveryAddressActivity_MembersInjector.injectIsFeatureEnabledUseCase(instance, SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
      DeliveryAddressActivity_MembersInjector.injectGridCalculator(instance, SingletonCImpl.getGridCalculator(singletonCImpl));
      return instance;
    }

    public final LaunchDeepLink createLaunchDeepLink() {
      // Uses the same uriHandlerProvider that feeds CustomerInformationDetailActivity's UriHandler
      // member, so both resolve the same binding.
      return new LaunchDeepLink((UriHandler) uriHandlerProvider.get());
    }

    @Override
    public void inject(LogoutDeeplinkHandlerActivity activity) {
      injectLogoutDeeplinkHandlerActivity(activity);
    }

    public final DeliverPassBannerClickListener createDeliverPassBannerClickListener() {
      return new DeliverPassBannerClickListener((DeliveryPassNavigator) deliveryPassNavigatorProvider.get(), (PageViewEventReporterHelper) SingletonCImpl.pageViewEventReporterHelperProvider(singletonCImpl).get());
    }

    public final DeliveryChannelActivity injectDeliveryChannelActivity(DeliveryChannelActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      DeliveryChannelActivity_MembersInjector.injectDeliverPassBannerClickListener(instance, createDeliverPassBannerClickListener());
      DeliveryChannelActivity_MembersInjector.injectNavigator(instance, (Navigator) SingletonCImpl.navigatorProvider(singletonCImpl).get());
      // The navigator comes from a singleton provider, and the channel dependency is read directly
      // from the singleton component.
      DeliveryChannelActivity_MembersInjector.injectDeliveryChannelActivityDependency(instance, SingletonCImpl.deliveryChannelActivityDependency(singletonCImpl));
      return instance;
    }

    public final LaunchInAppReview createLaunchInAppReview() {
      // Only the application context is passed in, so the review launcher is handed no reference
      // to this Activity.
      return new LaunchInAppReview(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.applicationContextModule(singletonCImpl)));
    }

    @Override
    public void inject(ContactDetailsActivity activity) {
      injectContactDetailsActivity(activity);
    }

    public final DeliveryDetailsPresentationMapper createDeliveryDetailsPresentationMapper() {
      return new DeliveryDetailsPresentationMapper((Resources) SingletonCImpl.provideResourcesProvider(singletonCImpl).get(), (DateAndTimePresentationFormatter) SingletonCImpl.dateAndTimePresentationFormatterProvider(singletonCImpl).get());
    }

    public final DeliveryPassActivity injectDeliveryPassActivity(DeliveryPassActivity instance) {
      // The cookie manager is set through the web browser injector, the same member
      // WebBrowserActivity receives. A new manager is built on each injection.
      WebBrowserActivity_MembersInjector.injectWebViewCookieManager(instance, new WebViewCookieManager());
      DeliveryPassActivity_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) SingletonCImpl.analyticsManagerProvider(singletonCImpl).get());
      DeliveryPassActivity_MembersInjector.injectSubscriptionsRepository(instance, (SubscriptionsRepository) SingletonCImpl.subscriptionsRepositoryProvider(singletonCImpl).get());
      DeliveryPassActivity_MembersInjector.injectWebshopUrlFactory(instance, createWebshopUrlFactory());
      return instance;
    }
  }
}
