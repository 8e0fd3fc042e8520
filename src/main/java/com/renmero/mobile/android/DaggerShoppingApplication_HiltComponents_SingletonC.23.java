package com.renmero.mobile.android;

import android.app.Activity;
import com.renmero.mobile.android.common.activity.UriInterceptorActivity;
import com.renmero.mobile.android.common.activity.toolbar.ToolbarActionsUIHelper;
import com.renmero.mobile.android.common.activity.toolbar.ToolbarWithActionBinderImpl;
import com.renmero.mobile.android.core.common.activity.BaseActivity_MembersInjector;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.navigation.DeliveryPassNavigator;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.toolbar.ToolbarWithActionBinder;
import com.renmero.mobile.android.core.injection.ViewModelFactory;
import com.renmero.mobile.android.core.performance.FirebasePerformanceMeter;
import com.renmero.mobile.android.core.util.AlternatePronunciationString;
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter;
import com.renmero.mobile.android.core.util.UriHandler;
import com.renmero.mobile.android.core.util.UriParser;
import com.renmero.mobile.android.core.util.compatibility.CookieManagerCompat;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.feature.address.book.ui.details.AddressDetailsActivity;
import com.renmero.mobile.android.feature.address.book.ui.details.AddressDetailsActivity_MembersInjector;
import com.renmero.mobile.android.feature.address.book.ui.details.AddressDetailsViewModel;
import com.renmero.mobile.android.feature.address.book.ui.list.AddressListActivity;
import com.renmero.mobile.android.feature.address.book.ui.list.AddressListActivity_MembersInjector;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation.UniversalAddressConfirmationActivity;
import com.renmero.mobile.android.feature.address.delivery.ui.map.CNCLocationsMapActivity;
import com.renmero.mobile.android.feature.address.delivery.ui.map.CNCLocationsMapActivity_MembersInjector;
import com.renmero.mobile.android.feature.address.search.ui.AutocompleteSearchActivity;
import com.renmero.mobile.android.feature.address.search.ui.AutocompleteSearchActivity_MembersInjector;
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.SsoLoginActivity;
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.SsoLoginActivity_MembersInjector;
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.SsoLoginViewModel;
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.SsoWebViewProvider;
import com.renmero.mobile.android.feature.authentication.sso.registration.presentation.SsoRegistrationActivity;
import com.renmero.mobile.android.feature.authentication.sso.registration.presentation.SsoRegistrationActivity_MembersInjector;
import com.renmero.mobile.android.feature.authentication.sso.registration.presentation.SsoRegistrationWebViewClient;
import com.renmero.mobile.android.feature.browse.ui.items.TagHistory;
import com.renmero.mobile.android.feature.carriers.ui.CarrierBookSlotActivity;
import com.renmero.mobile.android.feature.carriers.ui.CarrierBookSlotActivity_MembersInjector;
import com.renmero.mobile.android.feature.carriers.ui.CarrierBookSlotViewModel;
import com.renmero.mobile.android.feature.checkout.domain.usecase.CheckoutOrderUseCase;
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.DynamicFormBaseActivity_MembersInjector;
import com.renmero.mobile.android.feature.contactdetails.dynamic.ui.DynamicFormViewModel;
import com.renmero.mobile.android.feature.contactdetails.ui.ExternalContactManagementActivity;
import com.renmero.mobile.android.feature.cow.data.CheckoutWalkRepository;
import com.renmero.mobile.android.feature.cow.data.datasource.network.CheckoutWalkNetworkDataSource;
import com.renmero.mobile.android.feature.cow.data.datasource.network.CheckoutWalkRestClient;
import com.renmero.mobile.android.feature.cow.data.mapper.CheckoutWalkDtoMapper;
import com.renmero.mobile.android.feature.main.ui.CategoryTagHistoryOnDestinationChangedListener;
import com.renmero.mobile.android.feature.payments.update.UpdateFailedPaymentActivity;
import com.renmero.mobile.android.feature.payments.update.domain.usecase.UpdateExternalPaymentUseCase;
import com.renmero.mobile.android.feature.pharmacyform.ui.PharmacyActivity;
import com.renmero.mobile.android.feature.productdetails.imagedetail.ui.ImageDetailActivity;
import com.renmero.mobile.android.feature.queue.ui.QueueCheckActivity;
import com.renmero.mobile.android.feature.recipes.ui.savedrecipes.SavedRecipesActivity;
import com.renmero.mobile.android.feature.recipes.ui.search.RecipeSearchSuggestionsActivity;
import com.renmero.mobile.android.feature.recipes.ui.shopforingredients.ShopForIngredientsComposeActivity;
import com.renmero.mobile.android.feature.recipes.ui.shopforingredients.ShopForIngredientsComposeActivity_MembersInjector;
import com.renmero.mobile.android.feature.recipes.ui.shopforingredients.ShopForIngredientsViewModel;
import com.renmero.mobile.android.feature.slot.ui.BookSlotActivity;
import com.renmero.mobile.android.feature.slot.ui.BookSlotActivity_MembersInjector;
import com.renmero.mobile.android.feature.slot.ui.MainBookSlotViewModel;
import com.renmero.mobile.android.feature.slot.ui.collection.CollectionChannelViewModel;
import com.renmero.mobile.android.feature.slot.ui.slot.SlotBookingViewModelDelegate;
import com.renmero.mobile.android.feature.slotbookingcalendar.ui.SlotBookingCalendarActivity;
import com.renmero.mobile.android.feature.slotbookingcalendar.ui.SlotBookingCalendarActivity_MembersInjector;
import com.renmero.mobile.android.feature.slotbookingcalendar.ui.SlotBookingCalendarViewModel;
import com.renmero.mobile.android.feature.slotpicking.ui.SlotPickerActivity;
import com.renmero.mobile.android.feature.slotpicking.ui.SlotPickerActivity_MembersInjector;
import com.renmero.mobile.android.feature.slotpicking.ui.SlotPickerViewModel;
import com.renmero.mobile.android.feature.storeselector.ui.StoreSelectorActivity;
import com.renmero.mobile.android.feature.storeselector.ui.StoreSelectorActivity_MembersInjector;
import com.renmero.mobile.android.feature.storeselector.ui.StoreSelectorWebViewProvider;
import com.renmero.mobile.android.feature.user.data.network.UserDetailsDynamicFormRestClient;
import com.renmero.mobile.android.feature.user.data.network.UserDetailsRestClient;
import com.renmero.mobile.android.feature.user.ui.CheckUserDetailsToBookActivity;
import com.renmero.mobile.android.feature.user.ui.CheckUserDetailsToBookActivity_MembersInjector;
import com.renmero.mobile.android.feature.wallet.ui.payment.AddPaymentMethodActivity;
import com.renmero.mobile.android.feature.wallet.ui.payment.AddPaymentMethodActivity_MembersInjector;
import com.renmero.mobile.android.feature.wallet.ui.payment.AddPaymentMethodViewModel;
import com.renmero.mobile.android.lib.address.ui.model.CNCMapParams;
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.ProductItemMapper;
import com.renmero.mobile.android.lib.checkout.ui.Challenge3DSMapper;
import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.lib.payment.data.PaymentsRepository;
import com.renmero.mobile.android.lib.product.ui.ProductUiMapper;
import com.renmero.mobile.android.lib.quickadd.ui.ShowQuickAddDialog;
import com.renmero.mobile.android.lib.subscription.domain.ClearSubscriptionUseCase;
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionsRepository;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;
import com.renmero.mobile.android.service.userconsent.lib.onetrust.ui.ConsentBannerActivity;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Holder for the application-level object graph. Only its activity-level nested component appears
 * here, and that component reaches application-wide objects through static accessors that take a
 * SingletonCImpl.
 */
@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

  // Activity-level component: members injection for activities and factories for
  // objects bound to the activity.
  public static final class ActivityCImpl extends ShoppingApplication_HiltComponents.ActivityC {
    /**
     * Every provider field is a raw Provider, so each get() result is cast to the expected type
     * where it is used. These fields are not final, so reading one before it has been assigned
     * yields null and get() throws.
     */
    public Provider bindingProvider10;

    public Provider dynamicFormViewModelFactoryProvider;

    public Provider checkoutWalkRestClientProvider;

    public Provider showQuickAddDialogProvider;

    public Provider shopForIngredientsViewModelFactoryProvider;

    public Provider mainBookSlotViewModelFactoryProvider;

    public Provider slotBookingViewModelDelegateFactoryProvider;

    public Provider deliveryChannelViewModelFactoryProvider;

    public Provider collectionChannelViewModelFactoryProvider;

    public Provider bindingProvider1;

    public Provider slotBookingCalendarViewModelFactoryProvider;

    public Provider bindingProvider2;

    public Provider slotPickerViewModelFactoryProvider;

    public Provider toolbarWithActionBinderProvider;

    public Provider bindingProvider11;

    public Provider bindingProvider3;

    public Provider bindingProvider4;

    /**
     * This map feeds createSecondaryViewModelFactory, while viewModelMapProvider feeds
     * createViewModelFactory. The two factories draw on different sets of view models.
     */
    public Provider secondaryViewModelMapProvider;

    public Provider addressDetailsViewModelFactoryProvider;

    public Provider addPaymentMethodViewModelFactoryProvider;

    public Provider bindingProvider5;

    public Provider viewModelMapProvider;

    public Provider deliveryPassNavigatorProvider;

    public Provider bindingProvider6;

    public Provider bindingProvider7;

    public Provider ssoLoginViewModelFactoryProvider;

    public Provider uriHandlerProvider;

    public Provider ssoRegistrationWebViewClientFactoryProvider;

    public Provider carrierBookSlotViewModelFactoryProvider;

    public Provider bindingProvider8;

    public Provider bindingProvider9;

    /**
     * Self-reference that always points to this same instance.
     */
    public final ActivityCImpl activityCImpl = this;

    /**
     * Every application-wide dependency used below is reached through this reference. One activity
     * component never owns its own copy of those objects.
     */
    public final SingletonCImpl singletonCImpl;

    /**
     * This is passed on to the view-model builder instead of this activity component. View models
     * therefore get only singleton and retained-level objects.
     */
    public final ActivityRetainedCImpl activityRetainedCImpl;

    public final Activity activity;

    /**
     * Every inject* method fills the fields of the given instance and returns that same object, so
     * callers can chain on it. The base-class toolbar binder is always set first, then the
     * subclass fields in declaration order.
     */
    public final AddPaymentMethodActivity injectAddPaymentMethodActivity(
        AddPaymentMethodActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      // The application component supplies this, so every activity reaches it through the same
      // provider.
      AddPaymentMethodActivity_MembersInjector.injectAnalyticsManager(instance, (AnalyticsManager) SingletonCImpl.analyticsManagerProvider(singletonCImpl).get());
      AddPaymentMethodActivity_MembersInjector.injectViewModelFactory(instance, (AddPaymentMethodViewModel.Factory) addPaymentMethodViewModelFactoryProvider.get());
      AddPaymentMethodActivity_MembersInjector.injectUriParser(instance, (UriParser) SingletonCImpl.uriParserProvider(singletonCImpl).get());
      AddPaymentMethodActivity_MembersInjector.injectUriHandler(instance, (UriHandler) uriHandlerProvider.get());
      return instance;
    }

    public final ShopForIngredientsComposeActivity injectShopForIngredientsComposeActivity(
        ShopForIngredientsComposeActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      ShopForIngredientsComposeActivity_MembersInjector.injectViewModelFactory(instance, (ShopForIngredientsViewModel.Factory) shopForIngredientsViewModelFactoryProvider.get());
      ShopForIngredientsComposeActivity_MembersInjector.injectNavigator(instance, (Navigator) SingletonCImpl.navigatorProvider(singletonCImpl).get());
      // This call and getAuthenticationLauncherImpl hand over an object directly instead of going
      // through a provider get().
      ShopForIngredientsComposeActivity_MembersInjector.injectIsFeatureEnabledUseCase(instance, SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
      ShopForIngredientsComposeActivity_MembersInjector.injectPreferenceStore(instance, (PreferenceStore) SingletonCImpl.preferenceStoreProvider(singletonCImpl).get());
      ShopForIngredientsComposeActivity_MembersInjector.injectAuthenticationLauncher(instance, SingletonCImpl.getAuthenticationLauncherImpl(singletonCImpl));
      ShopForIngredientsComposeActivity_MembersInjector.injectProductUiMapper(instance, (ProductUiMapper) SingletonCImpl.productUiMapperProvider(singletonCImpl).get());
      // This provider belongs to this component, unlike the navigator, preference store and mapper
      // above, which come from the application component.
      ShopForIngredientsComposeActivity_MembersInjector.injectShowQuickAddDialog(instance, (ShowQuickAddDialog) showQuickAddDialogProvider.get());
      return instance;
    }

    /**
     * Builds a new SsoWebViewProvider on every call. Each SSO login activity gets its own, unlike
     * the store-selector one, which comes from an application-level provider.
     */
    public final SsoWebViewProvider createSsoWebViewProvider() {
      return new SsoWebViewProvider((UriParser) SingletonCImpl.uriParserProvider(singletonCImpl).get());
    }

    /**
     * Each inject override forwards to its inject* counterpart and ignores the returned instance.
     */
    @Override
    public void inject(RecipeSearchSuggestionsActivity activity) {
      injectRecipeSearchSuggestionsActivity(activity);
    }

    @Override
    public void inject(ImageDetailActivity activity) {
      injectImageDetailActivity(activity);
    }

    /**
     * A new listener on every call, but the TagHistory comes from the application component.
     * Listeners in different activities therefore record into whatever TagHistory that provider
     * yields.
     */
    public final CategoryTagHistoryOnDestinationChangedListener createCategoryTagHistoryOnDestinationChangedListener() {
      return new CategoryTagHistoryOnDestinationChangedListener((TagHistory) SingletonCImpl.tagHistoryProvider(singletonCImpl).get());
    }

    public final AddressDetailsActivity injectAddressDetailsActivity(AddressDetailsActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      AddressDetailsActivity_MembersInjector.injectViewModelFactory(instance, (AddressDetailsViewModel.Factory) addressDetailsViewModelFactoryProvider.get());
      return instance;
    }

    public final SlotBookingCalendarActivity injectSlotBookingCalendarActivity(
        SlotBookingCalendarActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      SlotBookingCalendarActivity_MembersInjector.injectViewModelFactory(instance, (SlotBookingCalendarViewModel.Factory) slotBookingCalendarViewModelFactoryProvider.get());
      return instance;
    }

    /**
     * A new helper on every call. createToolbarWithActionBinderImpl calls this too, so each binder
     * gets its own helper.
     */
    public final ToolbarActionsUIHelper createToolbarActionsUIHelper() {
      return new ToolbarActionsUIHelper((AlternatePronunciationString.Factory) SingletonCImpl.alternatePronunciationStringFactoryProvider(singletonCImpl).get());
    }

    @Override
    public void inject(UriInterceptorActivity activity) {
      injectUriInterceptorActivity(activity);
    }

    @Override
    public void inject(UpdateFailedPaymentActivity activity) {
      injectUpdateFailedPaymentActivity(activity);
    }

    /**
     * The 3DS dependency is built fresh for each mapper and is never shared between mappers.
     */
    public final Challenge3DSMapper createChallenge3DSMapper() {
      return new Challenge3DSMapper(createChallenge3DSDependency());
    }

    public final AddressListActivity injectAddressListActivity(AddressListActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      // getGridCalculator is called directly per injection, just as it is for the book-slot and
      // carrier activities.
      AddressListActivity_MembersInjector.injectGridCalculator(instance, SingletonCImpl.getGridCalculator(singletonCImpl));
      AddressListActivity_MembersInjector.injectNavigator(instance, (Navigator) SingletonCImpl.navigatorProvider(singletonCImpl).get());
      return instance;
    }

    public final SlotPickerActivity injectSlotPickerActivity(SlotPickerActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      SlotPickerActivity_MembersInjector.injectViewModelFactory(instance, (SlotPickerViewModel.Factory) slotPickerViewModelFactoryProvider.get());
      // The helper, the banner click listener and the old navigator are all created new for this
      // activity. The config and formatter come from application-level providers.
      SlotPickerActivity_MembersInjector.injectSlotPickerHelper(instance, createSlotPickerHelper());
      SlotPickerActivity_MembersInjector.injectConfig(instance, (Config) SingletonCImpl.provideConfigProvider(singletonCImpl).get());
      SlotPickerActivity_MembersInjector.injectDeliveryPassBannerClickListener(instance, createDeliverPassBannerClickListener());
      // Two navigators are injected side by side: one built here and one obtained from the
      // application component.
      SlotPickerActivity_MembersInjector.injectOldShoppingNavigator(instance, createOldShoppingNavigator());
      SlotPickerActivity_MembersInjector.injectShoppingNavigator(instance, SingletonCImpl.getShoppingNavigator(singletonCImpl));
      SlotPickerActivity_MembersInjector.injectDateAndTimePresentationFormatter(instance,
          (DateAndTimePresentationFormatter) SingletonCImpl.newDateAndTimeFormatterProvider(singletonCImpl).get());
      return instance;
    }

    public final ToolbarWithActionBinderImpl createToolbarWithActionBinderImpl() {
      // The BehaviorSubject comes from the application component, so every binder built here
      // subscribes to what that provider returns. A BehaviorSubject replays its latest item to
      // each new subscriber. The delegate and UI helper are created new per binder.
      return new ToolbarWithActionBinderImpl((BehaviorSubject) SingletonCImpl.behaviorSubjectProvider(singletonCImpl).get(), createToolbarActionsDelegate(),
          (PageViewEventReporterHelper) SingletonCImpl.pageViewEventReporterHelperProvider(singletonCImpl).get(), createToolbarActionsUIHelper(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl),
          (Navigator) SingletonCImpl.navigatorProvider(singletonCImpl).get());
    }

    @Override
    public void inject(AutocompleteSearchActivity activity) {
      injectAutocompleteSearchActivity(activity);
    }

    @Override
    public void inject(AddressDetailsActivity activity) {
      injectAddressDetailsActivity(activity);
    }

    /**
     * checkoutRepository is passed in directly, not through a provider, and each call creates a
     * new use case around it.
     */
    public final CheckoutOrderUseCase createCheckoutOrderUseCase() {
      return new CheckoutOrderUseCase(SingletonCImpl.checkoutRepository(singletonCImpl));
    }

    public final AutocompleteSearchActivity injectAutocompleteSearchActivity(
        AutocompleteSearchActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      // The use case, presenter and tracker are each created new for this activity. Nothing links
      // them except that they are injected into the same instance.
      AutocompleteSearchActivity_MembersInjector.injectAddressSearchUseCase(instance, createAddressSearchUseCase());
      AutocompleteSearchActivity_MembersInjector.injectAddressSearchPresenter(instance, createAddressSearchPresenter());
      AutocompleteSearchActivity_MembersInjector.injectAddressSearchTracker(instance, createAddressSearchTracker());
      return instance;
    }

    public final SsoLoginActivity injectSsoLoginActivity(SsoLoginActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      SsoLoginActivity_MembersInjector.injectViewModelFactory(instance, (SsoLoginViewModel.Factory) ssoLoginViewModelFactoryProvider.get());
      // Each SSO login activity gets a new CookieManagerCompat.
      SsoLoginActivity_MembersInjector.injectCookieManager(instance, new CookieManagerCompat());
      SsoLoginActivity_MembersInjector.injectSsoWebViewProvider(instance, createSsoWebViewProvider());
      SsoLoginActivity_MembersInjector.injectUriParser(instance, DoubleCheck.a(SingletonCImpl.uriParserProvider(singletonCImpl)));
      // The deep-link launcher is built per injection, after the web-view provider.
      SsoLoginActivity_MembersInjector.injectLaunchDeepLink(instance, createLaunchDeepLink());
      return instance;
    }

    public final UpdateExternalPaymentUseCase createUpdateExternalPaymentUseCase() {
      return new UpdateExternalPaymentUseCase((PaymentsRepository) SingletonCImpl.paymentsRepositoryProvider(singletonCImpl).get());
    }

    @Override
    public void inject(ConsentBannerActivity activity) {
      injectConsentBannerActivity(activity);
    }

    @Override
    public void inject(SlotPickerActivity activity) {
      injectSlotPickerActivity(activity);
    }

    public final CheckoutWalkDtoMapper createCheckoutWalkDtoMapper() {
      return new CheckoutWalkDtoMapper((ProductItemMapper) SingletonCImpl.productItemMapperProvider(singletonCImpl).get());
    }

    public final BookSlotActivity injectBookSlotActivity(BookSlotActivity instance) {
      // This activity gets four separate view-model factories, one for each part of the booking
      // screen. Changing one factory type means changing its provider and this cast together.
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      BookSlotActivity_MembersInjector.injectMainBookSlotViewModelFactory(instance, (MainBookSlotViewModel.Factory) mainBookSlotViewModelFactoryProvider.get());
      BookSlotActivity_MembersInjector.injectSlotBookingViewModelDelegateFactory(instance, (SlotBookingViewModelDelegate.Factory) slotBookingViewModelDelegateFactoryProvider.get());
      BookSlotActivity_MembersInjector.injectDeliveryChannelViewModelFactory(instance,
          (com.renmero.mobile.android.feature.slot.ui.delivery.DeliveryChannelViewModel.Factory) deliveryChannelViewModelFactoryProvider.get());
      BookSlotActivity_MembersInjector.injectCollectionChannelViewModelFactory(instance, (CollectionChannelViewModel.Factory) collectionChannelViewModelFactoryProvider.get());
      BookSlotActivity_MembersInjector.injectNavigator(instance, (Navigator) SingletonCImpl.navigatorProvider(singletonCImpl).get());
      BookSlotActivity_MembersInjector.injectUriHandler(instance, (UriHandler) uriHandlerProvider.get());
      BookSlotActivity_MembersInjector.injectOldShoppingNavigator(instance, createOldShoppingNavigator());
      BookSlotActivity_MembersInjector.injectDeliveryPassNavigator(instance, (DeliveryPassNavigator) deliveryPassNavigatorProvider.get());
      // The notification popup is obtained by a direct call, while the location delegate is
      // created new for this activity.
      BookSlotActivity_MembersInjector.injectNotificationPopup(instance, SingletonCImpl.notificationPopup(singletonCImpl));
      BookSlotActivity_MembersInjector.injectLocationServiceDelegate(instance, createLocationServiceDelegate());
      BookSlotActivity_MembersInjector.injectGridCalculator(instance, SingletonCImpl.getGridCalculator(singletonCImpl));
      return instance;
    }

    public final SsoRegistrationActivity injectSsoRegistrationActivity(
        SsoRegistrationActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      SsoRegistrationActivity_MembersInjector.injectAuthenticationLauncher(instance, SingletonCImpl.getAuthenticationLauncherImpl(singletonCImpl));
      SsoRegistrationActivity_MembersInjector.injectWebViewClientFactory(instance, (SsoRegistrationWebViewClient.Factory) ssoRegistrationWebViewClientFactoryProvider.get());
      return instance;
    }

    public final UserDetailsDynamicFormRestClient createUserDetailsDynamicFormRestClient() {
      return new UserDetailsDynamicFormRestClient((UserDetailsRestClient) SingletonCImpl.userDetailsRestClientProvider(singletonCImpl).get());
    }

    @Override
    public void inject(ExternalContactManagementActivity activity) {
      injectExternalContactManagementActivity(activity);
    }

    @Override
    public void inject(QueueCheckActivity activity) {
      injectQueueCheckActivity(activity);
    }

    public final CheckoutWalkNetworkDataSource createCheckoutWalkNetworkDataSource() {
      // Each call builds a fresh DTO mapper. The rest client comes from this component's provider.
      return new CheckoutWalkNetworkDataSource((CheckoutWalkRestClient) checkoutWalkRestClientProvider.get(), createCheckoutWalkDtoMapper());
    }

    public final CNCLocationsMapActivity injectCNCLocationsMapActivity(CNCLocationsMapActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      // The map params and the config both come from application-level providers.
      CNCLocationsMapActivity_MembersInjector.injectCncMapParams(instance, (CNCMapParams) SingletonCImpl.cncMapParamsProvider(singletonCImpl).get());
      CNCLocationsMapActivity_MembersInjector.injectConfig(instance, (Config) SingletonCImpl.provideConfigProvider(singletonCImpl).get());
      return instance;
    }

    public final StoreSelectorActivity injectStoreSelectorActivity(StoreSelectorActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      // This provider comes from the application component, not from this activity component.
      StoreSelectorActivity_MembersInjector.injectStoreSelectorWebViewProvider(instance, (StoreSelectorWebViewProvider) SingletonCImpl.storeSelectorWebViewProvider(singletonCImpl).get());
      return instance;
    }

    public final ViewModelFactory createViewModelFactory() {
      // Each call returns a new factory over the same map provider, so all factories from this
      // method see the same set of view models.
      return new ViewModelFactory<>(viewModelMapProvider);
    }

    @Override
    public void inject(PharmacyActivity activity) {}

    @Override
    public void inject(AddressListActivity activity) {
      injectAddressListActivity(activity);
    }

    public final CheckoutWalkRepository createCheckoutWalkRepository() {
      // Each call builds a whole new chain: repository, then network data source, then DTO mapper.
      // The dispatchers come from the application component.
      return new CheckoutWalkRepository(createCheckoutWalkNetworkDataSource(), (AppCoroutinesDispatchers) SingletonCImpl.appCoroutinesDispatchersProvider(singletonCImpl).get());
    }

    public final CarrierBookSlotActivity injectCarrierBookSlotActivity(
        CarrierBookSlotActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      CarrierBookSlotActivity_MembersInjector.injectGridCalculator(instance, SingletonCImpl.getGridCalculator(singletonCImpl));
      CarrierBookSlotActivity_MembersInjector.injectNotificationPopup(instance, SingletonCImpl.notificationPopup(singletonCImpl));
      CarrierBookSlotActivity_MembersInjector.injectLocationServiceDelegate(instance, createLocationServiceDelegate());
      CarrierBookSlotActivity_MembersInjector.injectNavigator(instance, (Navigator) SingletonCImpl.navigatorProvider(singletonCImpl).get());
      CarrierBookSlotActivity_MembersInjector.injectViewModelFactory(instance, (CarrierBookSlotViewModel.Factory) carrierBookSlotViewModelFactoryProvider.get());
      return instance;
    }

    public final UniversalAddressConfirmationActivity injectUniversalAddressConfirmationActivity(
        UniversalAddressConfirmationActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      // Only the base-class toolbar binder is set for this activity.
      return instance;
    }

    public final ViewModelFactory createSecondaryViewModelFactory() {
      // Same shape as createViewModelFactory, but over the secondary map. The two kinds of factory
      // never share a map.
      return new ViewModelFactory<>(secondaryViewModelMapProvider);
    }

    @Override
    public void inject(SavedRecipesActivity activity) {
      injectSavedRecipesActivity(activity);
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Only the singleton and retained components are passed to the builder. Providers held by
      // this activity component cannot be reached from view models.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl, null);
    }

    public final ClearSubscriptionUseCase createClearSubscriptionUseCase() {
      return new ClearSubscriptionUseCase((SubscriptionsRepository) SingletonCImpl.subscriptionsRepositoryProvider(singletonCImpl).get());
    }

    public final CheckUserDetailsToBookActivity injectCheckUserDetailsToBookActivity(
        CheckUserDetailsToBookActivity instance) {
      BaseActivity_MembersInjector.injectToolbarWithActionBinder(instance, (ToolbarWithActionBinder) toolbarWithActionBinderProvider.get());
      DynamicFormBaseActivity_MembersInjector.injectDynamicFormViewModelFactory(instance, (DynamicFormViewModel.Factory) dynamicFormViewModelFactoryProvider.get());
      DynamicFormBaseActivity_MembersInjector.injectAuthenticationLauncher(instance, SingletonCImpl.getAuthenticationLauncherImpl(singletonCImpl));
      DynamicFormBaseActivity_MembersInjector.injectViewModelFactory(instance, (DynamicFormViewModel.Factory) dynamicFormViewModelFactoryProvider.get());
      // The dynamic-form rest client and label formatter are created new here. The rest client
      // wraps the application-level UserDetailsRestClient.
      CheckUserDetailsToBookActivity_MembersInjector.injectUserDetailsDynamicFormRestClient(instance, createUserDetailsDynamicFormRestClient());
      CheckUserDetailsToBookActivity_MembersInjector.injectDynamicFieldLabelFormatter(instance, createDynamicFieldLabelFormatter());
      // The performance meter comes from the application component, so every activity records
      // through the same provider.
      CheckUserDetailsToBookActivity_MembersInjector.injectPerformanceMeter(instance,
          (FirebasePerformanceMeter) SingletonCImpl.provideFirebasePeformanceMeterProvider(singletonCImpl).get());
      CheckUserDetailsToBookActivity_MembersInjector.injectNavigator(instance, (Navigator) SingletonCImpl.navigatorProvider(singletonCImpl).get());
      return instance;
    }
  }
}
