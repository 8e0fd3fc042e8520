package com.renmero.mobile.android;
import android.content.res.Resources;
import android.os.Looper;
import androidx.lifecycle.SavedStateHandle;
import com.renmero.mobile.android.analytics.di.AnalyticsModule_ProvideVoucherReporterFactory;
import com.renmero.mobile.android.common.domain.usecase.GetProducts;
import com.renmero.mobile.android.core.UserServicesLoader;
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter;
import com.renmero.mobile.android.core.common.datamodel.preference.EncryptedPreferenceStore;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.domain.model.PromotedCampaign;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.core.common.domain.usecase.BrowserSsoLogoutUseCase;
import com.renmero.mobile.android.core.common.domain.usecase.DynamicListUpdateFlowUseCase;
import com.renmero.mobile.android.core.common.domain.usecase.IsInstantShopAvailableUseCase;
import com.renmero.mobile.android.core.common.domain.usecase.IsUserDetailsAvailableUseCase;
import com.renmero.mobile.android.core.common.error.DisplayFatalErrorUseCase;
import com.renmero.mobile.android.core.common.login.Login;
import com.renmero.mobile.android.core.common.logout.LogoutActions;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.reference.RetailerProductReference;
import com.renmero.mobile.android.core.common.ui.WindowSizeProvider;
import com.renmero.mobile.android.core.common.ui.mapper.BannerImagePresentationMapper;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isuserfeaturetogglingenabled.IsUserFeatureTogglingEnabledUseCase;
import com.renmero.mobile.android.core.performance.FirebasePerformanceMeter;
import com.renmero.mobile.android.core.ui.salt.legacy.notification.view.NotificationController;
import com.renmero.mobile.android.core.util.AlternatePronunciationString;
import com.renmero.mobile.android.core.util.DateAndTimePresentationFormatter;
import com.renmero.mobile.android.core.util.IntegerProvider;
import com.renmero.mobile.android.core.util.LanguageTag;
import com.renmero.mobile.android.core.util.TaxPresentationFormatter;
import com.renmero.mobile.android.core.util.UriParser;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.core.util.rx.AppSchedulers;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.core.webservices.server.ServerSettings;
import com.renmero.mobile.android.feature.address.billing.ui.BillingAddressViewModel;
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressFormErrorResultDtoMapper;
import com.renmero.mobile.android.feature.address.book.ui.list.AddressListViewModel;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.confirmation.UniversalAddressConfirmationViewModel;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.learnmore.UniversalAddressLearnMoreViewModel;
import com.renmero.mobile.android.feature.address.delivery.domain.AddressMapperImpl;
import com.renmero.mobile.android.feature.address.delivery.ui.AddAddressViewModel;
import com.renmero.mobile.android.feature.address.map.domain.LocationUtils;
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapAdjustmentViewModel;
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapCandidateListViewModel;
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapConfirmationViewModel;
import com.renmero.mobile.android.feature.address.map.ui.AddAddressMapManualFormViewModel;
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink.LoginDeepLinkHandlerViewModel;
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.newauth.LoginUriParser;
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.newauth.LoginViewModel;
import com.renmero.mobile.android.feature.authentication.sso.registration.presentation.SsoRegistrationViewModel;
import com.renmero.mobile.android.feature.basket.domain.mapper.InstantShopToRemoveMapper;
import com.renmero.mobile.android.feature.basket.ui.split.BasketSplitArgsResolver;
import com.renmero.mobile.android.feature.basket.ui.split.BasketSplitPresentationMapper;
import com.renmero.mobile.android.feature.basket.ui.split.BasketSplitViewModel;
import com.renmero.mobile.android.feature.basket.ui.split.mapper.SmartShopItemsAnalyticsMapper;
import com.renmero.mobile.android.feature.booking.ui.SlotHostViewModel;
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesArgumentsResolver;
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesPresentationMapper;
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesViewModel;
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsArgumentsResolver;
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItemsViewModel;
import com.renmero.mobile.android.feature.browse.ui.items.TagHistory;
import com.renmero.mobile.android.feature.browse.ui.promotionscontainer.BrowsePromotionsContainerAnalyticsMapper;
import com.renmero.mobile.android.feature.browse.ui.promotionscontainer.BrowsePromotionsContainerArgsResolver;
import com.renmero.mobile.android.feature.browse.ui.promotionscontainer.BrowsePromotionsContainerViewModel;
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.CollectionAddressListViewModel;
import com.renmero.mobile.android.feature.carriers.ui.layouts.address.DeliveryAddressListViewModel;
import com.renmero.mobile.android.feature.carriers.ui.layouts.grid.GridSlotViewModel;
import com.renmero.mobile.android.feature.carriers.ui.layouts.map.MapSlotViewModel;
import com.renmero.mobile.android.feature.carriers.ui.layouts.simple.SimpleSlotViewModel;
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.ReservationDialogViewModel;
import com.renmero.mobile.android.feature.contactdetails.ui.ExternalContactManagementViewModel;
import com.renmero.mobile.android.feature.deliverychannel.ui.DeliveryChannelViewModel;
import com.renmero.mobile.android.feature.email.data.CustomerEmailBuilder;
import com.renmero.mobile.android.feature.email.data.EmailIntentBuilder;
import com.renmero.mobile.android.feature.email.di.SendEmailBottomSheetDialogFragmentModule_CustomerEmailBuilderFactory;
import com.renmero.mobile.android.feature.email.di.SendEmailBottomSheetDialogFragmentModule_EmailIntentBuilderFactory;
import com.renmero.mobile.android.feature.email.ui.SendEmailViewModel;
import com.renmero.mobile.android.feature.favorites.ui.FavoritesContainerArgsResolver;
import com.renmero.mobile.android.feature.favorites.ui.FavoritesContainerViewModel;
import com.renmero.mobile.android.feature.favorites.ui.FavoritesViewModel;
import com.renmero.mobile.android.feature.home.analytics.HomeAnalyticsMapper;
import com.renmero.mobile.android.feature.home.ui.HomeViewModel;
import com.renmero.mobile.android.feature.instantshop.ui.InstantShopBottomSheetViewModel;
import com.renmero.mobile.android.feature.instantshop.ui.InstantShopTabViewModel;
import com.renmero.mobile.android.feature.loyalty.ui.LoyalPointsActivityViewModel;
import com.renmero.mobile.android.feature.loyaltypayment.PointsValidator;
import com.renmero.mobile.android.feature.loyaltypayment.viewmodel.WaonPointsBottomSheetViewModel;
import com.renmero.mobile.android.feature.menucampaigns.ui.MenuCampaignViewModel;
import com.renmero.mobile.android.feature.order.ui.mapper.OrdersViewStateMapper;
import com.renmero.mobile.android.feature.order.ui.mapper.SingleUpcomingOrderMapper;
import com.renmero.mobile.android.feature.order.ui.orders.OrderViewModel;
import com.renmero.mobile.android.feature.orderdetails.ui.EditOrderDialogViewModel;
import com.renmero.mobile.android.feature.pharmacyform.ui.PharmacyViewModel;
import com.renmero.mobile.android.feature.productdetails.domain.usecase.CombineRelatedWithFeaturedProductsUseCase;
import com.renmero.mobile.android.feature.productdetails.ui.CertificationLabelMapper;
import com.renmero.mobile.android.feature.productdetails.ui.ProductDetailsViewModel;
import com.renmero.mobile.android.feature.promotion.ui.PromotionAnalyticsMapper;
import com.renmero.mobile.android.feature.promotion.ui.PromotionFragmentArgsResolver;
import com.renmero.mobile.android.feature.promotion.ui.PromotionViewModel;
import com.renmero.mobile.android.feature.promotion.ui.coupons.CouponsAnalyticsMapper;
import com.renmero.mobile.android.feature.promotion.ui.coupons.CouponsViewModel;
import com.renmero.mobile.android.feature.promotion.ui.onboarding.OnboardingViewModel;
import com.renmero.mobile.android.feature.queue.data.TicketClerk;
import com.renmero.mobile.android.feature.queue.di.QueueModule_ProvideLooperFactory;
import com.renmero.mobile.android.feature.queue.di.QueueModule_ProvideQueueRunnerFactory;
import com.renmero.mobile.android.feature.queue.engine.QueueRunner;
import com.renmero.mobile.android.feature.queue.ui.QueueCheckViewModel;
import com.renmero.mobile.android.feature.quickadd.ui.BulkQuickAddBottomSheetViewModel;
import com.renmero.mobile.android.feature.quickadd.ui.QuickAddBottomSheetViewModel;
import com.renmero.mobile.android.feature.quickadd.ui.mapper.BulkQuickAddCartUIMapper;
import com.renmero.mobile.android.feature.quickadd.ui.mapper.QuickCartUIMapper;
import com.renmero.mobile.android.feature.recipes.analytics.RecipeCollectionAnalyticsMapper;
import com.renmero.mobile.android.feature.recipes.ui.allcollections.RecipeCollectionsViewModel;
import com.renmero.mobile.android.feature.recipes.ui.home.DynamicSaveAndShareUpdateObserver;
import com.renmero.mobile.android.feature.recipes.ui.home.RecipesHomePageViewModel;
import com.renmero.mobile.android.feature.recipes.ui.mealplanner.MealPlannerViewModel;
import com.renmero.mobile.android.feature.recipes.ui.search.RecipeSearchSuggestionsViewModel;
import com.renmero.mobile.android.feature.regulars.mainscreen.ui.RegularsViewModel;
import com.renmero.mobile.android.feature.settings.ui.SettingsViewModel;
import com.renmero.mobile.android.feature.settings.ui.account.AccountSettingsViewModel;
import com.renmero.mobile.android.feature.settings.ui.developer.DeveloperOptionsViewModel;
import com.renmero.mobile.android.feature.settings.ui.developer.server.ServerSettingsViewModel;
import com.renmero.mobile.android.feature.settings.ui.featureflags.FeatureFlagsViewModel;
import com.renmero.mobile.android.feature.settings.ui.managenotifications.ManageNotificationsViewModel;
import com.renmero.mobile.android.feature.settings.ui.switchenvironment.SwitchEnvironmentViewModel;
import com.renmero.mobile.android.feature.shoppinglists.ui.list.ShoppingListsViewModel;
import com.renmero.mobile.android.feature.slot.analytics.SlotsPageEventMapperImpl;
import com.renmero.mobile.android.feature.storeselector.ui.StoreSelectorViewModel;
import com.renmero.mobile.android.feature.subscriptions.ui.DeliveryPassSettingsViewModel;
import com.renmero.mobile.android.feature.subscriptions.ui.DeliveryPassViewMapper;
import com.renmero.mobile.android.feature.unavailableproducts.UnavailableProductsViewModel;
import com.renmero.mobile.android.feature.voucher.ui.AddVoucherViewModel;
import com.renmero.mobile.android.feature.wallet.ui.WalletViewModel;
import com.renmero.mobile.android.feature.wallet.ui.payment.PaymentProviderListViewModel;
import com.renmero.mobile.android.injection.UriModule_ProvideUriHandlerFactory;
import com.renmero.mobile.android.lib.address.ui.model.CNCMapParams;
import com.renmero.mobile.android.lib.auth.AuthenticationViewModel;
import com.renmero.mobile.android.lib.config.model.Config;
import com.renmero.mobile.android.lib.experiment.domain.usecase.GetExperimentUseCase;
import com.renmero.mobile.android.lib.menucampaigns.usecase.GetMenuCampaignsUseCase;
import com.renmero.mobile.android.lib.order.analytics.OrderItemsAnalyticsMapper;
import com.renmero.mobile.android.lib.payment.usecase.GetFailedPaymentsUseCase;
import com.renmero.mobile.android.lib.payment.usecase.GetPaymentProvidersUseCase;
import com.renmero.mobile.android.lib.payment.usecase.GetWalletUseCase;
import com.renmero.mobile.android.lib.product.dynamic.DynamicProductUpdateObserver;
import com.renmero.mobile.android.lib.product.ui.ProductUiMapper;
import com.renmero.mobile.android.lib.product.ui.mapper.LegalBadgeMapper;
import com.renmero.mobile.android.lib.regulars.RegularsAnalytics;
import com.renmero.mobile.android.lib.regulars.RemoveFromRegularsUseCase;
import com.renmero.mobile.android.lib.search.suggestions.SmartSearchTracker;
import com.renmero.mobile.android.lib.shoppinglists.analytics.ShoppingListAnalytics;
import com.renmero.mobile.android.lib.slot.mapper.BookedSlotPresentationMapper;
import com.renmero.mobile.android.lib.slot.mapper.NextAvailableSlotPresentationMapper;
import com.renmero.mobile.android.lib.voucher.analytics.VoucherReporter;
import com.renmero.mobile.android.lib.webservices.server.ConfigServerEnvironmentProvider;
import com.renmero.mobile.android.lib.webservices.utils.OfflineFromRocketInterceptor;
import com.renmero.mobile.android.network.ImageUrlProvider;
import com.renmero.mobile.android.service.ExternalUriService;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.analytics.PageViewEventReporterHelper;
import com.renmero.mobile.android.service.analytics.events.products.FiltersAnalytics;
import com.renmero.mobile.android.service.analytics.mapper.AnalyticsProductHighlightDataMapper;
import com.renmero.mobile.android.service.userconsent.api.ConsentedPreferencesStore;
import com.renmero.mobile.core.basket.data.BasketManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;

/**
 * Top-level holder for the component implementations. The warning suppressions cover the raw
 * Provider fields and the unchecked (T) casts that run through get().
 */
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation",
})
public final class DaggerShoppingApplication_HiltComponents_SingletonC {
    // Component for one ViewModel scope. It holds the SavedStateHandle for that scope and links to
    // the singleton and activity-retained components it draws longer-lived objects from.
    // ViewModel-scoped bindings are reached through the Provider fields below. Each field is read
    // and cast where a get() branch needs it.
    public static final class ViewModelCImpl extends ShoppingApplication_HiltComponents.ViewModelC {
        /**
         * Set once per component and never replaced. Every ViewModel built from this instance that
         * takes a SavedStateHandle receives this same handle. Those are cases 10, 11, 12, 14, 15,
         * 16, 25, 46, 51, 68 and 72.
         */
        public final SavedStateHandle savedStateHandle;

        /**
         * Source of the application-wide providers and helper methods. Most constructor arguments
         * in get() come from here rather than from this component.
         */
        public final SingletonCImpl singletonCImpl;

        /**
         * Parent component for the activity-retained scope. The branches of get() read only
         * singletonCImpl and viewModelCImpl.
         */
        public final ActivityRetainedCImpl activityRetainedImpl;

        /**
         * Self-reference, so code written against viewModelCImpl reads the same here as inside a
         * SwitchingProvider that holds its own reference.
         */
        public final ViewModelCImpl viewModelCImpl = this;

        /**
         * These Provider fields are raw, public and not final, and nothing here assigns them. A
         * get() branch that reads one fails with a NullPointerException if it runs before that
         * field is set. Case 6 reads provideVoucherReporterProvider, case 29 reads
         * getProductsProvider, and case 48 reads the queue providers. Their values come back as
         * Object and are cast where they are used.
         */
        public Provider accountSettingsViewModelProvider;

        public Provider addAddressMapAdjustmentViewModelProvider;

        public Provider addAddressMapCandidateListViewModelProvider;

        public Provider addAddressMapConfirmationViewModelProvider;

        public Provider addAddressMapManualFormViewModelProvider;

        public Provider addAddressViewModelProvider;

        public Provider addVoucherViewModelProvider;

        /**
         * Read by case 6 (AddVoucherViewModel). It is expected to yield the VoucherReporter built
         * in case 7.
         */
        public Provider provideVoucherReporterProvider;

        public Provider addressListViewModelProvider;

        public Provider authenticationViewModelProvider;

        public Provider basketSplitViewModelProvider;

        public Provider billingAddressViewModelProvider;

        public Provider browseCategoriesViewModelProvider;

        /**
         * Matches case 13, the handler built from the singleton ExternalUriService.
         */
        public Provider provideUriHandlerProvider;

        public Provider browseItemsViewModelProvider;

        public Provider browsePromotionsContainerViewModelProvider;

        public Provider bulkQuickAddBottomSheetViewModelProvider;

        public Provider collectionAddressListViewModelProvider;

        public Provider couponsViewModelProvider;

        public Provider deliveryAddressListViewModelProvider;

        public Provider deliveryChannelViewModelProvider;

        public Provider deliveryPassSettingsViewModelProvider;

        public Provider developerOptionsViewModelProvider;

        public Provider editOrderDialogViewModelProvider;

        public Provider externalContactManagementViewModelProvider;

        public Provider favoritesContainerViewModelProvider;

        public Provider favoritesViewModelProvider;

        public Provider featureFlagsViewModelProvider;

        public Provider gridSlotViewModelProvider;

        public Provider homeViewModelProvider;

        /**
         * Holds the orders mapper of case 30. That branch reads
         * singleUpcomingOrderMapperFactoryProvider, so the factory field must be set first.
         */
        public Provider ordersViewStateMapperProvider;

        /**
         * Holds the factory of case 31, which is passed into the orders mapper of case 30.
         */
        public Provider singleUpcomingOrderMapperFactoryProvider;

        /**
         * Holds GetProducts (case 32), read by HomeViewModel in case 29.
         */
        public Provider getProductsProvider;

        public Provider instantShopBottomSheetViewModelProvider;

        public Provider instantShopTabViewModelProvider;

        public Provider loginDeepLinkHandlerViewModelProvider;

        public Provider loginViewModelProvider;

        public Provider loyalPointsActivityViewModelProvider;

        public Provider manageNotificationsViewModelProvider;

        public Provider mapSlotViewModelProvider;

        public Provider mealPlannerViewModelProvider;

        public Provider menuCampaignViewModelProvider;

        public Provider onboardingViewModelProvider;

        public Provider orderViewModelProvider;

        public Provider paymentProviderListViewModelProvider;

        public Provider pharmacyViewModelProvider;

        public Provider promotionViewModelProvider;

        /**
         * Holds the banner mapper of case 47. It is read by PromotionViewModel (case 46) and by
         * every create() of the product details factory (case 73).
         */
        public Provider bannerImagePresentationMapperProvider;

        public Provider queueCheckViewModelProvider;

        /**
         * Holds the queue runner of case 49. Together with provideLooperProvider (case 50), it
         * feeds QueueCheckViewModel in case 48.
         */
        public Provider provideQueueRunnerProvider;

        public Provider provideLooperProvider;

        public Provider quickAddBottomSheetViewModelProvider;

        public Provider recipeCollectionsViewModelProvider;

        public Provider recipeSearchSuggestionsViewModelProvider;

        public Provider recipesHomePageViewModelProvider;

        public Provider regularsViewModelProvider;

        public Provider reservationDialogViewModelProvider;

        public Provider sendEmailViewModelProvider;

        /**
         * Holds the email builders of cases 58 and 59, both read by SendEmailViewModel in case 57.
         */
        public Provider customerEmailBuilderProvider;

        public Provider emailIntentBuilderProvider;

        public Provider serverSettingsViewModelProvider;

        public Provider settingsViewModelProvider;

        public Provider shoppingListsViewModelProvider;

        public Provider simpleSlotViewModelProvider;

        public Provider slotHostViewModelProvider;

        public Provider ssoRegistrationViewModelProvider;

        public Provider storeSelectorViewModelProvider;

        public Provider switchEnvironmentViewModelProvider;

        public Provider unavailableProductsViewModelProvider;

        public Provider universalAddressConfirmationViewModelProvider;

        public Provider universalAddressLearnMoreViewModelProvider;

        public Provider walletViewModelProvider;

        public Provider waonPointsBottomSheetViewModelProvider;

        /**
         * Holds the product details factory of case 73, not a ViewModel. Callers obtain the
         * factory and pass the per-product values to create().
         */
        public Provider productDetailsViewModelFactoryProvider;

        /**
         * Holds the label mapper of case 74, read on each create() call of the product details
         * factory.
         */
        public Provider certificationLabelMapperProvider;

        // Builds the binding selected by id on each call to get().
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;

            public final ActivityRetainedCImpl activityRetainedCImpl;

            public final ViewModelCImpl viewModelCImpl;

            /**
             * Chooses the branch in get(). Valid ids run from 0 to 74 with no gaps. Any other
             * value reaches the default branch and throws an AssertionError that carries the id.
             * Ids are matched by number only, so renumbering a case means updating every
             * SwitchingProvider created with the old number.
             */
            public final int id;

            /**
             * Package-private, so only classes in this package can create a SwitchingProvider. The
             * three component references are stored as given.
             */
            SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
                    ViewModelCImpl viewModelCImpl, int id) {
                this.singletonCImpl = singletonCImpl;
                this.activityRetainedCImpl = activityRetainedCImpl;
                this.viewModelCImpl = viewModelCImpl;
                this.id = id;
            }

            /**
             * The (T) casts are unchecked. If an id is paired with the wrong expected type,
             * nothing fails here. The ClassCastException appears later, where the caller first
             * uses the result as its expected type.
             */
            @SuppressWarnings("unchecked")
            @Override
            public T get() {
                // No result is stored between calls. Each get() runs the matching branch again,
                // builds a new object, and reads every dependency provider at that moment. Two
                // calls on the same SwitchingProvider therefore give two distinct objects, unless
                // the Provider field holding it adds its own sharing.
                switch (id) {
                    case 0:
                        return (T) new AccountSettingsViewModel((PreferenceStore) singletonCImpl.preferenceStoreProvider.get(),
                                singletonCImpl.isFeatureEnabledUseCase(), (Resources) singletonCImpl.resourcesProvider.get(),
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get());
                    case 1:
                        // A new LocationUtils is built for each AddAddressMapAdjustmentViewModel
                        // instead of being taken from the container.
                        return (T) new AddAddressMapAdjustmentViewModel(viewModelCImpl.addressMapRepository(),
                                viewModelCImpl.addressFlowAnalytics(), viewModelCImpl.mapAdjustmentUseCase(),
                                new LocationUtils());
                    case 2:
                        return (T) new AddAddressMapCandidateListViewModel(viewModelCImpl.addressMapRepository(),
                                viewModelCImpl.addressFlowAnalytics());
                    case 3:
                        return (T) new AddAddressMapConfirmationViewModel((Resources) singletonCImpl.resourcesProvider.get(),
                                viewModelCImpl.confirmAddressUseCase(),
                                (PreferenceStore) singletonCImpl.preferenceStoreProvider.get(),
                                viewModelCImpl.addressFlowAnalytics());
                    case 4:
                        return (T) new AddAddressMapManualFormViewModel(viewModelCImpl.manualFormValidator(),
                                viewModelCImpl.manualFormAddressMapper(), (Resources) singletonCImpl.resourcesProvider.get(),
                                (PreferenceStore) singletonCImpl.preferenceStoreProvider.get(),
                                viewModelCImpl.addressFlowAnalytics());
                    case 5:
                        // AddressFormErrorResultDtoMapper is created per build. The address book
                        // repository comes from a singleton helper method.
                        return (T) new AddAddressViewModel(
                                (AppCoroutinesDispatchers) singletonCImpl.appCoroutinesDispatchersProvider.get(),
                                (Resources) singletonCImpl.resourcesProvider.get(), viewModelCImpl.saveAddressUseCase(),
                                new AddressFormErrorResultDtoMapper(), (Login) singletonCImpl.loginProvider.get(),
                                singletonCImpl.isFeatureEnabledUseCase(), viewModelCImpl.addressFlowAnalytics(),
                                singletonCImpl.addressBookRepository());
                    case 6:
                        // The VoucherReporter is read through provideVoucherReporterProvider (case
                        // 7) rather than built inline. The reporter therefore passes through that
                        // field's Provider, and any sharing that field adds.
                        return (T) new AddVoucherViewModel(singletonCImpl.voucherRepository(),
                                viewModelCImpl.addVoucherUseCase(),
                                (VoucherReporter) viewModelCImpl.provideVoucherReporterProvider.get(),
                                (AppCoroutinesDispatchers) singletonCImpl.appCoroutinesDispatchersProvider.get(),
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get(),
                                singletonCImpl.isFeatureEnabledUseCase(),
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get());
                    case 7:
                        // Adapts voucherReporterImpl() through the analytics module's provider
                        // method. The returned object is what case 6 receives as its
                        // VoucherReporter.
                        return (T) AnalyticsModule_ProvideVoucherReporterFactory.provideVoucherReporter(
                                viewModelCImpl.voucherReporterImpl());
                    case 8:
                        return (T) new AddressListViewModel((AppSchedulers) singletonCImpl.appSchedulersProvider.get(),
                                (Config) singletonCImpl.configProvider.get(), viewModelCImpl.getAddressesUseCase(),
                                viewModelCImpl.addressFlowAnalytics(), singletonCImpl.isFeatureEnabledUseCase(),
                                singletonCImpl.addressBookRepository());
                    case 9:
                        return (T) new AuthenticationViewModel((PreferenceStore) singletonCImpl.preferenceStoreProvider.get(),
                                singletonCImpl.isFeatureEnabledUseCase());
                    case 10:
                        // A long positional argument list. Inserting or removing a dependency
                        // means matching the BasketSplitViewModel constructor order exactly.
                        // Several mappers and the NotificationController are built with new here,
                        // so each BasketSplitViewModel gets its own. savedStateHandle is this
                        // component's handle.
                        return (T) new BasketSplitViewModel(singletonCImpl.basketSplitRepository(),
                                singletonCImpl.splitBasketUseCase(), singletonCImpl.instantShopRepository(),
                                singletonCImpl.instantShopProductsUseCase(), viewModelCImpl.getSplitBasketUseCase(),
                                singletonCImpl.checkoutUseCase(), viewModelCImpl.splitBasketMapper(),
                                singletonCImpl.unavailableProductsUseCase(), viewModelCImpl.basketSplitAnalyticsMapper(),
                                singletonCImpl.basketItemsUseCase(), viewModelCImpl.smartShopUseCase(),
                                (Resources) singletonCImpl.resourcesProvider.get(),
                                (AppCoroutinesDispatchers) singletonCImpl.appCoroutinesDispatchersProvider.get(),
                                (Login) singletonCImpl.loginProvider.get(), singletonCImpl.isFeatureEnabledUseCase(),
                                (AppSchedulers) singletonCImpl.appSchedulersProvider.get(),
                                viewModelCImpl.basketSplitItemsMapper(), singletonCImpl.basketSplitConfig(),
                                singletonCImpl.smartShopRepository(), singletonCImpl.instantShopFeatureUseCase(),
                                viewModelCImpl.splitCheckoutUseCase(), viewModelCImpl.savedStateHandle,
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get(),
                                new OrderItemsAnalyticsMapper(), viewModelCImpl.basketItemsAnalyticsMapper(),
                                (IsInstantShopAvailableUseCase) singletonCImpl.isInstantShopAvailableUseCaseProvider.get(),
                                new BasketSplitPresentationMapper(), new NotificationController(),
                                new InstantShopToRemoveMapper(), singletonCImpl.userDetailsUseCase(),
                                new SmartShopItemsAnalyticsMapper(), new BasketSplitArgsResolver(),
                                singletonCImpl.productAvailabilityMapper(), viewModelCImpl.basketSplitProductsUseCase(),
                                singletonCImpl.dynamicPricingUseCase(),
                                (DynamicProductUpdateObserver) singletonCImpl.dynamicProductUpdateObserverProvider.get());
                    case 11:
                        return (T) new BillingAddressViewModel(singletonCImpl.billingAddressRepository(),
                                singletonCImpl.saveBillingAddressUseCase(), singletonCImpl.paymentCardsUseCase(),
                                viewModelCImpl.savedStateHandle);
                    case 12:
                        // BrowseCategoriesArgumentsResolver is new per build. The ViewModel also
                        // receives this component's savedStateHandle, placed first in the argument
                        // list.
                        return (T) new BrowseCategoriesViewModel(viewModelCImpl.savedStateHandle,
                                new BrowseCategoriesArgumentsResolver(),
                                (AppSchedulers) singletonCImpl.appSchedulersProvider.get(),
                                viewModelCImpl.getCategoriesUseCase(), viewModelCImpl.getPromotedCampaignsUseCase(),
                                (GetMenuCampaignsUseCase) singletonCImpl.getMenuCampaignsUseCaseProvider.get(),
                                viewModelCImpl.categoryBannersUseCase(), singletonCImpl.analyticsProductMapper(),
                                viewModelCImpl.promotedCampaignMapper(),
                                (BrowseCategoriesPresentationMapper) singletonCImpl.browseCategoriesPresentationMapperProvider.get(),
                                (Navigator) singletonCImpl.navigatorProvider.get(),
                                viewModelCImpl.productListAnalyticsMapper(),
                                (TagHistory) singletonCImpl.tagHistoryProvider.get(),
                                singletonCImpl.isFeatureEnabledUseCase(), singletonCImpl.sponsoredProductsTracker(),
                                (Resources) singletonCImpl.resourcesProvider.get(),
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get(),
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get());
                    case 13:
                        return (T) UriModule_ProvideUriHandlerFactory.provideUriHandler(
                                (ExternalUriService) singletonCImpl.externalUriServiceProvider.get());
                    case 14:
                        // Random and productHighlightExperiment() come from the singleton, as in
                        // cases 26, 29, 46 and 73. FiltersAnalytics and
                        // AnalyticsProductHighlightDataMapper are new per build.
                        return (T) new BrowseItemsViewModel(viewModelCImpl.savedStateHandle,
                                new BrowseItemsArgumentsResolver(),
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get(),
                                (BasketManager) singletonCImpl.basketManagerProvider.get(),
                                (AppSchedulers) singletonCImpl.appSchedulersProvider.get(),
                                (UriParser) singletonCImpl.uriParserProvider.get(), viewModelCImpl.browseItemsUseCase(),
                                viewModelCImpl.browseFiltersUseCase(), singletonCImpl.addToBasketUseCase(),
                                (PreferenceStore) singletonCImpl.preferenceStoreProvider.get(),
                                singletonCImpl.analyticsProductMapper(), singletonCImpl.sponsoredProductsTracker(),
                                singletonCImpl.isFeatureEnabledUseCase(), singletonCImpl.basketQuantityMapper(),
                                singletonCImpl.productUiStateMapper(),
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get(),
                                new FiltersAnalytics(), singletonCImpl.productCardMapper(),
                                singletonCImpl.productAnalyticsMapper(), (TimeProvider) singletonCImpl.timeProviderProvider.get(),
                                new AnalyticsProductHighlightDataMapper(), (Random) singletonCImpl.randomProvider.get(),
                                singletonCImpl.productHighlightExperiment(), singletonCImpl.productBadgeMapper(),
                                singletonCImpl.dynamicPricingUseCase(), singletonCImpl.productAvailabilityMapper(),
                                (DynamicProductUpdateObserver) singletonCImpl.dynamicProductUpdateObserverProvider.get());
                    case 15:
                        return (T) new BrowsePromotionsContainerViewModel(viewModelCImpl.savedStateHandle,
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get(),
                                new BrowsePromotionsContainerArgsResolver(), viewModelCImpl.getPromotedCampaignsUseCase(),
                                singletonCImpl.analyticsProductMapper(),
                                (ExternalUriService) singletonCImpl.externalUriServiceProvider.get(),
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get(),
                                new BrowsePromotionsContainerAnalyticsMapper(), singletonCImpl.sponsoredProductsTracker(),
                                viewModelCImpl.promotedCampaignMapper());
                    case 16:
                        return (T) new BulkQuickAddBottomSheetViewModel(viewModelCImpl.bulkQuickAddUseCase(),
                                viewModelCImpl.bulkQuickAddItemsMapper(), (Config) singletonCImpl.configProvider.get(),
                                viewModelCImpl.quickAddSavedItemsUseCase(), new BulkQuickAddCartUIMapper(),
                                viewModelCImpl.quickAddItemsMapper(), viewModelCImpl.quickAddAnalyticsMapper(),
                                viewModelCImpl.quickAddBasketUseCase(), viewModelCImpl.quickAddProductUseCase(),
                                viewModelCImpl.quickAddTracker(), singletonCImpl.basketItemsUseCase(),
                                viewModelCImpl.savedStateHandle, singletonCImpl.bulkAddToBasketUseCase(),
                                viewModelCImpl.quickAddPageViewMapper(), singletonCImpl.productCardMapper(),
                                singletonCImpl.isFeatureEnabledUseCase(), singletonCImpl.quickAddBasketRepository(),
                                (BasketManager) singletonCImpl.basketManagerProvider.get());
                    case 17:
                        // AddressMapperImpl is built with new for each
                        // CollectionAddressListViewModel.
                        return (T) new CollectionAddressListViewModel((CNCMapParams) singletonCImpl.cncMapParamsProvider.get(),
                                (Resources) singletonCImpl.resourcesProvider.get(), new AddressMapperImpl());
                    case 18:
                        return (T) new CouponsViewModel((Navigator) singletonCImpl.navigatorProvider.get(),
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get(),
                                viewModelCImpl.activateCouponUseCase(), viewModelCImpl.getCouponsUseCase(),
                                viewModelCImpl.couponsMapper(),
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get(), new CouponsAnalyticsMapper(),
                                (AppCoroutinesDispatchers) singletonCImpl.appCoroutinesDispatchersProvider.get(),
                                (Login) singletonCImpl.loginProvider.get(), singletonCImpl.isFeatureEnabledUseCase());
                    case 19:
                        return (T) new DeliveryAddressListViewModel((Config) singletonCImpl.configProvider.get(),
                                viewModelCImpl.getDeliveryAddressesUseCase(), singletonCImpl.addressBookRepository());
                    case 20:
                        return (T) new DeliveryChannelViewModel(viewModelCImpl.deliveryChannelUseCase(),
                                singletonCImpl.deliveryChannelRepository(),
                                (AppSchedulers) singletonCImpl.appSchedulersProvider.get(),
                                singletonCImpl.setDeliveryChannelUseCase(),
                                (FirebasePerformanceMeter) singletonCImpl.firebasePerformanceMeterProvider.get(),
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get());
                    case 21:
                        return (T) new DeliveryPassSettingsViewModel(viewModelCImpl.deliveryPassSubscriptionUseCase(),
                                viewModelCImpl.deliveryPassUseCase(), viewModelCImpl.deliveryChannelUseCase(),
                                new DeliveryPassViewMapper(),
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get());
                    case 22:
                        return (T) new DeveloperOptionsViewModel((PreferenceStore) singletonCImpl.preferenceStoreProvider.get(),
                                (EncryptedPreferenceStore) singletonCImpl.encryptedPreferenceStoreProvider.get(),
                                (OfflineFromRocketInterceptor) singletonCImpl.offlineFromRocketInterceptorProvider.get(),
                                (ServerSettings) singletonCImpl.serverSettingsProvider.get());
                    case 23:
                        // PreferenceStore is the only dependency. ReservationDialogViewModel in
                        // case 56 has the same single dependency.
                        return (T) new EditOrderDialogViewModel((PreferenceStore) singletonCImpl.preferenceStoreProvider.get());
                    case 24:
                        return (T) new ExternalContactManagementViewModel(viewModelCImpl.contactDetailsUseCase(),
                                (AppSchedulers) singletonCImpl.appSchedulersProvider.get(),
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get());
                    case 25:
                        return (T) new FavoritesContainerViewModel(viewModelCImpl.savedStateHandle,
                                new FavoritesContainerArgsResolver(),
                                (AppCoroutinesDispatchers) singletonCImpl.appCoroutinesDispatchersProvider.get(),
                                (Login) singletonCImpl.loginProvider.get(),
                                (IsInstantShopAvailableUseCase) singletonCImpl.isInstantShopAvailableUseCaseProvider.get(),
                                singletonCImpl.instantShopFeatureUseCase(), singletonCImpl.isFeatureEnabledUseCase());
                    case 26:
                        return (T) new FavoritesViewModel(
                                (AppCoroutinesDispatchers) singletonCImpl.appCoroutinesDispatchersProvider.get(),
                                (BasketManager) singletonCImpl.basketManagerProvider.get(),
                                (Login) singletonCImpl.loginProvider.get(), singletonCImpl.isFeatureEnabledUseCase(),
                                viewModelCImpl.getFavoritesUseCase(), singletonCImpl.addToBasketUseCase(),
                                singletonCImpl.productUiStateMapper(), singletonCImpl.basketQuantityMapper(),
                                singletonCImpl.instantShopFeatureUseCase(), singletonCImpl.productCardMapper(),
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get(),
                                singletonCImpl.productAnalyticsMapper(), (TimeProvider) singletonCImpl.timeProviderProvider.get(),
                                new AnalyticsProductHighlightDataMapper(), (UriParser) singletonCImpl.uriParserProvider.get(),
                                (Random) singletonCImpl.randomProvider.get(), singletonCImpl.productHighlightExperiment(),
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get(),
                                singletonCImpl.productBadgeMapper(), (AppSchedulers) singletonCImpl.appSchedulersProvider.get(),
                                (DynamicProductUpdateObserver) singletonCImpl.dynamicProductUpdateObserverProvider.get(),
                                singletonCImpl.dynamicPricingUseCase(), singletonCImpl.productAvailabilityMapper());
                    case 27:
                        return (T) new FeatureFlagsViewModel(singletonCImpl.featureFlagsRepository(),
                                viewModelCImpl.featureFlagsUseCase(), viewModelCImpl.featureFlagsMapper(),
                                (AppCoroutinesDispatchers) singletonCImpl.appCoroutinesDispatchersProvider.get());
                    case 28:
                        return (T) new GridSlotViewModel(viewModelCImpl.getSlotGridUseCase(), viewModelCImpl.slotGridMapper(),
                                singletonCImpl.slotRepository(), singletonCImpl.bookSlotUseCase(),
                                singletonCImpl.slotPresentationMapper(),
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get(),
                                new SlotsPageEventMapperImpl(), viewModelCImpl.getDeliveryAddressesUseCase());
                    case 29:
                        // HomeViewModel takes GetProducts through getProductsProvider (case 32)
                        // rather than a direct call. Every other use case here comes from a helper
                        // method or a singleton provider. HomeAnalyticsMapper and
                        // AnalyticsProductHighlightDataMapper are new per build.
                        return (T) new HomeViewModel((BasketManager) singletonCImpl.basketManagerProvider.get(),
                                (PreferenceStore) singletonCImpl.preferenceStoreProvider.get(),
                                (AppSchedulers) singletonCImpl.appSchedulersProvider.get(),
                                singletonCImpl.isFeatureEnabledUseCase(), singletonCImpl.homeConfigUseCase(),
                                (IntegerProvider) singletonCImpl.integerProviderProvider.get(),
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get(),
                                (Resources) singletonCImpl.resourcesProvider.get(), viewModelCImpl.homeContentUseCase(),
                                (GetFailedPaymentsUseCase) singletonCImpl.getFailedPaymentsUseCaseProvider.get(),
                                viewModelCImpl.getLoyaltyPointsUseCase(), singletonCImpl.addToBasketUseCase(),
                                viewModelCImpl.getPromotedCampaignsUseCase(), viewModelCImpl.homeMessagesUseCase(),
                                singletonCImpl.homeSectionsUseCase(),
                                (IsInstantShopAvailableUseCase) singletonCImpl.isInstantShopAvailableUseCaseProvider.get(),
                                (IsUserDetailsAvailableUseCase) singletonCImpl.isUserDetailsAvailableUseCaseProvider.get(),
                                (UriParser) singletonCImpl.uriParserProvider.get(), singletonCImpl.analyticsProductMapper(),
                                singletonCImpl.sponsoredProductsTracker(),
                                (AppCoroutinesDispatchers) singletonCImpl.appCoroutinesDispatchersProvider.get(),
                                singletonCImpl.basketQuantityMapper(), singletonCImpl.instantShopFeatureUseCase(),
                                viewModelCImpl.homeOrdersUseCase(), singletonCImpl.userProfileUseCase(),
                                singletonCImpl.upcomingOrdersUseCase(), viewModelCImpl.homeSlotUseCase(),
                                singletonCImpl.productCardMapper(), viewModelCImpl.homeDeliveryPassUseCase(),
                                (BookedSlotPresentationMapper) singletonCImpl.bookedSlotPresentationMapperProvider.get(),
                                singletonCImpl.slotReminderUseCase(), (GetProducts) viewModelCImpl.getProductsProvider.get(),
                                new HomeAnalyticsMapper(), singletonCImpl.instantShopUseCase(),
                                singletonCImpl.productAnalyticsMapper(), new AnalyticsProductHighlightDataMapper(),
                                viewModelCImpl.homeProductsUseCase(), viewModelCImpl.homeRecipesUseCase(),
                                viewModelCImpl.homeRecommendationsUseCase(), (Random) singletonCImpl.randomProvider.get(),
                                singletonCImpl.productHighlightExperiment(),
                                (GetExperimentUseCase) singletonCImpl.getExperimentUseCaseProvider.get(),
                                viewModelCImpl.homeCarouselsUseCase(), viewModelCImpl.homeBannersUseCase(),
                                singletonCImpl.productAvailabilityMapper(), singletonCImpl.dynamicPricingUseCase(),
                                (DynamicProductUpdateObserver) singletonCImpl.dynamicProductUpdateObserverProvider.get());
                    case 30:
                        // The application Context comes through
                        // ApplicationContextModule_ProvideContextFactory.b on the singleton's
                        // applicationContextModule, the same path used in cases 31 and 47. The
                        // order mapper factory is taken from
                        // singleUpcomingOrderMapperFactoryProvider (case 31), so that field must
                        // be set before this branch runs.
                        return (T) new OrdersViewStateMapper(
                                ApplicationContextModule_ProvideContextFactory.b(singletonCImpl.applicationContextModule),
                                (NextAvailableSlotPresentationMapper) singletonCImpl.nextAvailableSlotPresentationMapperProvider.get(),
                                (MoneyPresentationFormatter) singletonCImpl.moneyPresentationFormatterProvider.get(),
                                (TaxPresentationFormatter) singletonCImpl.taxPresentationFormatterProvider.get(),
                                (DateAndTimePresentationFormatter) singletonCImpl.dateAndTimePresentationFormatterProvider.get(),
                                (AlternatePronunciationString.Factory) singletonCImpl.alternatePronunciationStringFactoryProvider.get(),
                                (SingleUpcomingOrderMapper.Factory) viewModelCImpl.singleUpcomingOrderMapperFactoryProvider.get());
                    case 31:
                        // Anonymous factory for SingleUpcomingOrderMapper. Each create() builds a
                        // new mapper. The caller's action and callback are passed through
                        // unchanged as the last two constructor arguments. The application
                        // Context, the date formatter and the feature check are fetched on every
                        // create(), so a factory kept for a long time still picks up current
                        // provider results.
                        return (T) new SingleUpcomingOrderMapper.Factory() {
                            @Override
                            public SingleUpcomingOrderMapper create(Function2 action, Function1 callback) {
                                return new SingleUpcomingOrderMapper(
                                        ApplicationContextModule_ProvideContextFactory.b(singletonCImpl.applicationContextModule),
                                        (DateAndTimePresentationFormatter) singletonCImpl.dateAndTimePresentationFormatterProvider.get(),
                                        singletonCImpl.isFeatureEnabledUseCase(), action, callback);
                            }
                        };
                    case 32:
                        // GetProducts wraps the singleton's productsRepository(). Each call here
                        // builds a new one.
                        return (T) new GetProducts(singletonCImpl.productsRepository());
                    case 33:
                        return (T) new InstantShopBottomSheetViewModel(
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get());
                    case 34:
                        return (T) new InstantShopTabViewModel((AnalyticsManager) singletonCImpl.analyticsManagerProvider.get());
                    case 35:
                        return (T) new LoginDeepLinkHandlerViewModel(new LoginUriParser(),
                                (Login) singletonCImpl.loginProvider.get(),
                                (AppSchedulers) singletonCImpl.appSchedulersProvider.get(),
                                (AppCoroutinesDispatchers) singletonCImpl.appCoroutinesDispatchersProvider.get(),
                                (Resources) singletonCImpl.resourcesProvider.get(),
                                (UserServicesLoader) singletonCImpl.userServicesLoaderProvider.get(),
                                (PreferenceStore) singletonCImpl.preferenceStoreProvider.get(),
                                viewModelCImpl.loginAnalyticsReporter());
                    case 36:
                        // The constructor takes the coroutine dispatchers in two positions, second
                        // and last. Both are filled from the same
                        // appCoroutinesDispatchersProvider. A new LoginUriParser is built for each
                        // LoginViewModel.
                        return (T) new LoginViewModel((Resources) singletonCImpl.resourcesProvider.get(), new LoginUriParser(),
                                (Login) singletonCImpl.loginProvider.get(),
                                (AppSchedulers) singletonCImpl.appSchedulersProvider.get(),
                                (AppCoroutinesDispatchers) singletonCImpl.appCoroutinesDispatchersProvider.get(),
                                (UserServicesLoader) singletonCImpl.userServicesLoaderProvider.get(),
                                singletonCImpl.isFeatureEnabledUseCase(), (Config) singletonCImpl.configProvider.get(),
                                (UriParser) singletonCImpl.uriParserProvider.get(), viewModelCImpl.loginAnalyticsReporter(),
                                (AppCoroutinesDispatchers) singletonCImpl.appCoroutinesDispatchersProvider.get());
                    case 37:
                        return (T) new LoyalPointsActivityViewModel(viewModelCImpl.getLoyaltyPointsUseCase());
                    case 38:
                        return (T) new ManageNotificationsViewModel(
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get());
                    case 39:
                        return (T) new MapSlotViewModel();
                    case 40:
                        return (T) new MealPlannerViewModel((Config) singletonCImpl.configProvider.get(),
                                (Resources) singletonCImpl.resourcesProvider.get(),
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get(),
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get());
                    case 41:
                        return (T) new MenuCampaignViewModel(
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get(),
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get(),
                                (UriParser) singletonCImpl.uriParserProvider.get());
                    case 42:
                        return (T) new OnboardingViewModel(
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get(),
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get(), new CouponsAnalyticsMapper());
                    case 43:
                        return (T) new OrderViewModel(singletonCImpl.isFeatureEnabledUseCase(),
                                (Resources) singletonCImpl.resourcesProvider.get(), viewModelCImpl.getOrdersUseCase(),
                                viewModelCImpl.cancelOrderUseCase(), (Login) singletonCImpl.loginProvider.get(),
                                viewModelCImpl.orderListMapper(),
                                (AppCoroutinesDispatchers) singletonCImpl.appCoroutinesDispatchersProvider.get(),
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get(),
                                viewModelCImpl.orderAnalyticsMapper());
                    case 44:
                        return (T) new PaymentProviderListViewModel((Resources) singletonCImpl.resourcesProvider.get(),
                                (GetPaymentProvidersUseCase) singletonCImpl.getPaymentProvidersUseCaseProvider.get(),
                                (AppCoroutinesDispatchers) singletonCImpl.appCoroutinesDispatchersProvider.get(),
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get());
                    case 45:
                        return (T) new PharmacyViewModel(
                                (AppCoroutinesDispatchers) singletonCImpl.appCoroutinesDispatchersProvider.get(),
                                viewModelCImpl.pharmacyFormUseCase(), singletonCImpl.pharmacyRepository(),
                                singletonCImpl.customerDetailsUseCase(), singletonCImpl.userDetailsUseCase(),
                                viewModelCImpl.pharmacyFormMapper(), viewModelCImpl.pharmacyAnalytics());
                    case 46:
                        // The banner mapper is read through bannerImagePresentationMapperProvider
                        // (case 47), so it follows that field's sharing.
                        // PromotionFragmentArgsResolver and PromotionAnalyticsMapper are new per
                        // build.
                        return (T) new PromotionViewModel(viewModelCImpl.savedStateHandle, new PromotionFragmentArgsResolver(),
                                viewModelCImpl.getPromotionUseCase(), viewModelCImpl.promotionProductsUseCase(),
                                (BasketManager) singletonCImpl.basketManagerProvider.get(),
                                (PreferenceStore) singletonCImpl.preferenceStoreProvider.get(),
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get(), new PromotionAnalyticsMapper(),
                                singletonCImpl.productUiStateMapper(), singletonCImpl.productAnalyticsMapper(),
                                singletonCImpl.isFeatureEnabledUseCase(), singletonCImpl.basketQuantityMapper(),
                                (UriParser) singletonCImpl.uriParserProvider.get(), singletonCImpl.addToBasketUseCase(),
                                (BannerImagePresentationMapper) viewModelCImpl.bannerImagePresentationMapperProvider.get(),
                                singletonCImpl.productCardMapper(), new AnalyticsProductHighlightDataMapper(),
                                viewModelCImpl.productListAnalyticsMapper(), (Random) singletonCImpl.randomProvider.get(),
                                singletonCImpl.productHighlightExperiment(), singletonCImpl.productAvailabilityMapper(),
                                singletonCImpl.productBadgeMapper(), singletonCImpl.dynamicPricingUseCase(),
                                (DynamicProductUpdateObserver) singletonCImpl.dynamicProductUpdateObserverProvider.get());
                    case 47:
                        return (T) new BannerImagePresentationMapper(
                                ApplicationContextModule_ProvideContextFactory.b(singletonCImpl.applicationContextModule),
                                (WindowSizeProvider) singletonCImpl.windowSizeProviderProvider.get());
                    case 48:
                        // The queue runner and the looper are pulled through this component's own
                        // fields, cases 49 and 50, not built inline. Whatever sharing those fields
                        // add applies to both. TicketClerk comes from the singleton component.
                        return (T) new QueueCheckViewModel((TicketClerk) singletonCImpl.ticketClerkProvider.get(),
                                (QueueRunner) viewModelCImpl.provideQueueRunnerProvider.get(),
                                (Looper) viewModelCImpl.provideLooperProvider.get());
                    case 49:
                        // Builds the runner from the singleton Config, LanguageTag and
                        // DisplayFatalErrorUseCase. Its result is what case 48 receives as
                        // QueueRunner.
                        return (T) QueueModule_ProvideQueueRunnerFactory.provideQueueRunner(
                                (Config) singletonCImpl.configProvider.get(),
                                (LanguageTag) singletonCImpl.languageTagProvider.get(),
                                (DisplayFatalErrorUseCase) singletonCImpl.displayFatalErrorUseCaseProvider.get());
                    case 50:
                        // Looper from the queue module's provider method, which takes no
                        // arguments.
                        return (T) QueueModule_ProvideLooperFactory.provideLooper();
                    case 51:
                        return (T) new QuickAddBottomSheetViewModel(viewModelCImpl.quickAddItemUseCase(),
                                viewModelCImpl.quickAddStateMapper(), viewModelCImpl.quickAddSavedItemsUseCase(),
                                viewModelCImpl.quickAddRecommendationsUseCase(), viewModelCImpl.quickAddAnalyticsMapper(),
                                viewModelCImpl.quickAddBasketUseCase(), viewModelCImpl.quickAddProductUseCase(),
                                singletonCImpl.shoppingListsUseCase(), singletonCImpl.shoppingListItemsUseCase(),
                                viewModelCImpl.quickAddSearchUseCase(), viewModelCImpl.quickAddItemsMapper(),
                                viewModelCImpl.quickAddCartUseCase(), viewModelCImpl.quickAddListsUseCase(),
                                (Config) singletonCImpl.configProvider.get(), viewModelCImpl.quickAddTracker(),
                                singletonCImpl.productCardMapper(), viewModelCImpl.quickAddPageViewMapper(),
                                viewModelCImpl.savedStateHandle, new QuickCartUIMapper(),
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get(),
                                singletonCImpl.isFeatureEnabledUseCase(),
                                (BasketManager) singletonCImpl.basketManagerProvider.get(),
                                singletonCImpl.quickAddBasketRepository());
                    case 52:
                        return (T) new RecipeCollectionsViewModel(viewModelCImpl.getRecipeCollectionsUseCase(),
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get(),
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get(),
                                new RecipeCollectionAnalyticsMapper());
                    case 53:
                        return (T) new RecipeSearchSuggestionsViewModel(viewModelCImpl.recipeSuggestionsUseCase(),
                                viewModelCImpl.recipeSearchAnalytics());
                    case 54:
                        return (T) new RecipesHomePageViewModel(viewModelCImpl.getRecipesHomeUseCase(),
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get(),
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get(),
                                viewModelCImpl.recipesHomeAnalyticsMapper(), singletonCImpl.isFeatureEnabledUseCase(),
                                (DynamicSaveAndShareUpdateObserver) singletonCImpl.dynamicSaveAndShareUpdateObserverProvider.get());
                    case 55:
                        return (T) new RegularsViewModel(
                                (AppCoroutinesDispatchers) singletonCImpl.appCoroutinesDispatchersProvider.get(),
                                viewModelCImpl.getRegularsUseCase(), viewModelCImpl.regularsSortUseCase(),
                                (RemoveFromRegularsUseCase) singletonCImpl.removeFromRegularsUseCaseProvider.get(),
                                viewModelCImpl.regularsAnalyticsMapper(),
                                (DynamicProductUpdateObserver) singletonCImpl.dynamicProductUpdateObserverProvider.get(),
                                (Resources) singletonCImpl.resourcesProvider.get(), (Config) singletonCImpl.configProvider.get(),
                                (BasketManager) singletonCImpl.basketManagerProvider.get(),
                                (RegularsAnalytics) singletonCImpl.regularsAnalyticsProvider.get(),
                                singletonCImpl.dynamicPricingUseCase(), singletonCImpl.productAvailabilityMapper());
                    case 56:
                        return (T) new ReservationDialogViewModel((PreferenceStore) singletonCImpl.preferenceStoreProvider.get());
                    case 57:
                        // Both email builders are read through this component's fields, cases 58
                        // and 59. The use case comes from a helper method.
                        return (T) new SendEmailViewModel((CustomerEmailBuilder) viewModelCImpl.customerEmailBuilderProvider.get(),
                                viewModelCImpl.sendEmailUseCase(),
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get(),
                                (EmailIntentBuilder) viewModelCImpl.emailIntentBuilderProvider.get());
                    case 58:
                        // Combines Resources, this component's customerEmailDetails() and the
                        // singleton Config into the CustomerEmailBuilder that case 57 uses.
                        return (T) SendEmailBottomSheetDialogFragmentModule_CustomerEmailBuilderFactory.customerEmailBuilder(
                                (Resources) singletonCImpl.resourcesProvider.get(), viewModelCImpl.customerEmailDetails(),
                                (Config) singletonCImpl.configProvider.get());
                    case 59:
                        // The intent builder depends only on the singleton UriParser.
                        return (T) SendEmailBottomSheetDialogFragmentModule_EmailIntentBuilderFactory.emailIntentBuilder(
                                (UriParser) singletonCImpl.uriParserProvider.get());
                    case 60:
                        return (T) new ServerSettingsViewModel((ServerSettings) singletonCImpl.serverSettingsProvider.get(),
                                (LogoutActions) singletonCImpl.logoutActionsProvider.get());
                    case 61:
                        return (T) new SettingsViewModel(singletonCImpl.settingsRepository(),
                                (BrowserSsoLogoutUseCase) singletonCImpl.browserSsoLogoutUseCaseProvider.get(),
                                (AppSchedulers) singletonCImpl.appSchedulersProvider.get(),
                                (PreferenceStore) singletonCImpl.preferenceStoreProvider.get(), singletonCImpl.appVersionName(),
                                (IsUserFeatureTogglingEnabledUseCase) singletonCImpl.isUserFeatureTogglingEnabledUseCaseProvider.get(),
                                singletonCImpl.isFeatureEnabledUseCase(), (Resources) singletonCImpl.resourcesProvider.get(),
                                (MoneyPresentationFormatter) singletonCImpl.moneyPresentationFormatterProvider.get(),
                                singletonCImpl.subscriptionsUseCase(), singletonCImpl.walletUseCase(),
                                viewModelCImpl.settingsMenuUseCase(), viewModelCImpl.settingsAccountUseCase(),
                                viewModelCImpl.settingsFeaturesUseCase(), viewModelCImpl.settingsAnalyticsMapper(),
                                singletonCImpl.notificationSettingsUseCase(),
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get());
                    case 62:
                        return (T) new ShoppingListsViewModel((AppSchedulers) singletonCImpl.appSchedulersProvider.get(),
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get(),
                                viewModelCImpl.getShoppingListsUseCase(), viewModelCImpl.createShoppingListUseCase(),
                                (Resources) singletonCImpl.resourcesProvider.get(),
                                (DynamicListUpdateFlowUseCase) singletonCImpl.dynamicListUpdateFlowUseCaseProvider.get(),
                                viewModelCImpl.shoppingListsMapper());
                    case 63:
                        return (T) new SimpleSlotViewModel();
                    case 64:
                        return (T) new SlotHostViewModel((AnalyticsManager) singletonCImpl.analyticsManagerProvider.get());
                    case 65:
                        return (T) new SsoRegistrationViewModel(viewModelCImpl.ssoRegistrationUseCase(),
                                (AppSchedulers) singletonCImpl.appSchedulersProvider.get(),
                                singletonCImpl.ssoRegistrationRepository());
                    case 66:
                        return (T) new StoreSelectorViewModel(viewModelCImpl.getStoresUseCase(),
                                singletonCImpl.storeSelectionUseCase(),
                                (AppCoroutinesDispatchers) singletonCImpl.appCoroutinesDispatchersProvider.get());
                    case 67:
                        return (T) new SwitchEnvironmentViewModel(
                                (ConfigServerEnvironmentProvider) singletonCImpl.configServerEnvironmentProviderProvider.get(),
                                (ServerSettings) singletonCImpl.serverSettingsProvider.get(),
                                viewModelCImpl.switchEnvironmentUseCase());
                    case 68:
                        return (T) new UnavailableProductsViewModel(viewModelCImpl.getUnavailableProductsUseCase(),
                                singletonCImpl.basketItemsUseCase(), singletonCImpl.unavailableProductsUseCase(),
                                viewModelCImpl.unavailableProductsMapper(),
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get(),
                                viewModelCImpl.savedStateHandle);
                    case 69:
                        return (T) new UniversalAddressConfirmationViewModel((Resources) singletonCImpl.resourcesProvider.get(),
                                (AppCoroutinesDispatchers) singletonCImpl.appCoroutinesDispatchersProvider.get(),
                                viewModelCImpl.saveAddressUseCase(),
                                (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get(),
                                viewModelCImpl.addressFlowAnalytics(), singletonCImpl.isFeatureEnabledUseCase());
                    case 70:
                        return (T) new UniversalAddressLearnMoreViewModel((Resources) singletonCImpl.resourcesProvider.get(),
                                (AppSchedulers) singletonCImpl.appSchedulersProvider.get(),
                                singletonCImpl.universalAddressConfigUseCase(), (Config) singletonCImpl.configProvider.get());
                    case 71:
                        return (T) new WalletViewModel((GetWalletUseCase) singletonCImpl.getWalletUseCaseProvider.get(),
                                viewModelCImpl.walletAnalyticsMapper(),
                                (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get(),
                                (AppSchedulers) singletonCImpl.appSchedulersProvider.get());
                    case 72:
                        // PointsValidator is created per build. The remaining arguments come from
                        // this component's helpers and the singleton.
                        return (T) new WaonPointsBottomSheetViewModel(viewModelCImpl.savedStateHandle,
                                singletonCImpl.loyaltyPaymentUseCase(),
                                (MoneyPresentationFormatter) singletonCImpl.moneyPresentationFormatterProvider.get(),
                                viewModelCImpl.waonPointsMapper(), new PointsValidator(), viewModelCImpl.waonPointsUseCase());
                    case 73:
                        // Returns a factory, not a ViewModel. The caller supplies the per-product
                        // values to create(), and the container fills in the rest. The create()
                        // parameters are reordered for the constructor: quantity and flag come
                        // first, then productReference, analyticsData, position and
                        // promotedCampaign. The first three have distinct types, so a swap among
                        // them would not compile. Moving analyticsData, position or
                        // promotedCampaign needs care. position is a boxed Integer and is passed
                        // on unchanged, null included. Every container-supplied dependency is read
                        // again on each create() call, not when the factory is built.
                        return (T) new ProductDetailsViewModel.Factory() {
                            @Override
                            public ProductDetailsViewModel create(RetailerProductReference productReference, double quantity,
                                    boolean flag, AnalyticsProductListData analyticsData, Integer position,
                                    PromotedCampaign promotedCampaign) {
                                // appSchedulersProvider is read twice, once for the third
                                // dependency and again near the end. Both positions are filled
                                // from the same provider on each call. The two reads of
                                // bannerImagePresentationMapperProvider and
                                // certificationLabelMapperProvider go through this component's
                                // fields, set up for cases 47 and 74.
                                return new ProductDetailsViewModel(quantity, flag, productReference, analyticsData, position,
                                        promotedCampaign, (AppSchedulers) singletonCImpl.appSchedulersProvider.get(),
                                        (AppCoroutinesDispatchers) singletonCImpl.appCoroutinesDispatchersProvider.get(),
                                        (BasketManager) singletonCImpl.basketManagerProvider.get(),
                                        (PreferenceStore) singletonCImpl.preferenceStoreProvider.get(),
                                        (Config) singletonCImpl.configProvider.get(),
                                        (AnalyticsManager) singletonCImpl.analyticsManagerProvider.get(),
                                        (ShoppingListAnalytics) singletonCImpl.shoppingListAnalyticsProvider.get(),
                                        viewModelCImpl.productDetailsUseCase(), singletonCImpl.addToBasketUseCase(),
                                        viewModelCImpl.addToShoppingListUseCase(),
                                        (RemoveFromRegularsUseCase) singletonCImpl.removeFromRegularsUseCaseProvider.get(),
                                        singletonCImpl.analyticsProductMapper(), singletonCImpl.sponsoredProductsTracker(),
                                        (CertificationLabelMapper) viewModelCImpl.certificationLabelMapperProvider.get(),
                                        singletonCImpl.isFeatureEnabledUseCase(),
                                        (UriParser) singletonCImpl.uriParserProvider.get(),
                                        singletonCImpl.basketQuantityMapper(),
                                        (PageViewEventReporterHelper) singletonCImpl.pageViewEventReporterHelperProvider.get(),
                                        (ConsentedPreferencesStore) singletonCImpl.consentedPreferencesStoreProvider.get(),
                                        singletonCImpl.productCardMapper(), singletonCImpl.shoppingListsUseCase(),
                                        singletonCImpl.shoppingListItemsUseCase(),
                                        (ImageUrlProvider) singletonCImpl.imageUrlProviderProvider.get(),
                                        (MoneyPresentationFormatter) singletonCImpl.moneyPresentationFormatterProvider.get(),
                                        (DynamicProductUpdateObserver) singletonCImpl.dynamicProductUpdateObserverProvider.get(),
                                        singletonCImpl.dynamicPricingUseCase(),
                                        (BannerImagePresentationMapper) viewModelCImpl.bannerImagePresentationMapperProvider.get(),
                                        singletonCImpl.productDetailsRepository(), singletonCImpl.productAvailabilityMapper(),
                                        viewModelCImpl.productRecommendationsUseCase(), viewModelCImpl.productReviewsUseCase(),
                                        viewModelCImpl.productCarouselsUseCase(),
                                        (ProductUiMapper) singletonCImpl.productUiMapperProvider.get(),
                                        viewModelCImpl.promotedCampaignMapper(),
                                        (Resources) singletonCImpl.resourcesProvider.get(),
                                        viewModelCImpl.productDetailsAnalyticsMapper(),
                                        new CombineRelatedWithFeaturedProductsUseCase(),
                                        singletonCImpl.productAnalyticsMapper(),
                                        (TimeProvider) singletonCImpl.timeProviderProvider.get(),
                                        new AnalyticsProductHighlightDataMapper(),
                                        (LegalBadgeMapper) singletonCImpl.legalBadgeMapperProvider.get(),
                                        (SmartSearchTracker) singletonCImpl.smartSearchTrackerProvider.get(),
                                        (AppSchedulers) singletonCImpl.appSchedulersProvider.get(),
                                        (RegularsAnalytics) singletonCImpl.regularsAnalyticsProvider.get(),
                                        (Random) singletonCImpl.randomProvider.get(),
                                        singletonCImpl.productHighlightExperiment());
                            }
                        };
                    case 74:
                        return (T) new CertificationLabelMapper();
                    default:
                        // Reached only for an id with no case. Throwing stops the build at the
                        // first get() call instead of returning null.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
