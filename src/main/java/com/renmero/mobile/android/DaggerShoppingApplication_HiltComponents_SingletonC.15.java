package com.renmero.mobile.android;
import android.content.res.Resources;
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore;
import com.renmero.mobile.android.core.common.login.Login;
import com.renmero.mobile.android.core.common.navigation.Navigator;
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator;
import com.renmero.mobile.android.core.common.reference.ReferenceFactory;
import com.renmero.mobile.android.core.util.CrashlyticsUtil;
import com.renmero.mobile.android.core.util.PermissionHandler;
import com.renmero.mobile.android.core.util.UriParser;
import com.renmero.mobile.android.core.util.UriUtils;
import com.renmero.mobile.android.core.util.archcomponents.NavControllerProvider;
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers;
import com.renmero.mobile.android.core.util.time.TimeProvider;
import com.renmero.mobile.android.core.util.urilauncher.UriLauncher;
import com.renmero.mobile.android.core.util.urilauncher.WebViewNavigator;
import com.renmero.mobile.android.core.webservices.server.ServerSettings;
import com.renmero.mobile.android.di.ExperimentModule;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation.AddAddressNavigator;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation.AutocompleteAddressLauncher;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation.AutocompleteAddressNavigator;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation.AutocompleteSearchNavigator;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation.CNCLocationsMapNavigator;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation.MapAddressLauncher;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation.MapAddressNavigator;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation.PostalCodeLookupAddressLauncher;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation.PostalCodeLookupAddressNavigator;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation.UniversalAddressLauncher;
import com.renmero.mobile.android.feature.address.book.ui.universaladdress.navigation.UniversalAddressNavigator;
import com.renmero.mobile.android.feature.address.navigation.ClickAndCollectAddressLauncher;
import com.renmero.mobile.android.feature.address.navigation.ClickAndCollectAddressNavigator;
import com.renmero.mobile.android.feature.address.navigation.DeliveryAddressLauncher;
import com.renmero.mobile.android.feature.address.navigation.DeliveryAddressNavigator;
import com.renmero.mobile.android.feature.authentication.navigation.AuthenticationNavigator;
import com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.LoginImpl;
import com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.persist.LoginTempStateStore;
import com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.persist.LoginTempStateStoreImpl;
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.newauth.WebViewNavigatorImpl;
import com.renmero.mobile.android.feature.basket.navigation.BasketNavigator;
import com.renmero.mobile.android.feature.basket.navigation.BulkQuickAddBottomSheetFragmentLauncherImpl;
import com.renmero.mobile.android.feature.basket.navigation.EditOrderToOrderDetailsLauncherImpl;
import com.renmero.mobile.android.feature.basket.navigation.EditOrderToOrderDetailsNavigator;
import com.renmero.mobile.android.feature.basket.navigation.InstantShopBottomSheetLauncherImpl;
import com.renmero.mobile.android.feature.browse.navigation.BrowseCategoriesLauncherImpl;
import com.renmero.mobile.android.feature.browse.navigation.BrowseContainerLauncherImpl;
import com.renmero.mobile.android.feature.browse.navigation.BrowseContainerNavigator;
import com.renmero.mobile.android.feature.browse.navigation.BrowseItemsLauncherImpl;
import com.renmero.mobile.android.feature.browse.navigation.BrowseItemsNavigator;
import com.renmero.mobile.android.feature.browse.navigation.BrowsePromotionsContainerNavigator;
import com.renmero.mobile.android.feature.browse.navigation.BrowseToPromotionNavigator;
import com.renmero.mobile.android.feature.browse.ui.promotionscontainer.BrowsePromotionsContainerLauncherImpl;
import com.renmero.mobile.android.feature.checkout.navigation.CheckoutSummaryLauncher;
import com.renmero.mobile.android.feature.checkout.navigation.CheckoutSummaryNavigator;
import com.renmero.mobile.android.feature.cow.navigation.CheckoutWalkLauncher;
import com.renmero.mobile.android.feature.deliverychannel.navigation.DeliveryChannelLauncher;
import com.renmero.mobile.android.feature.deliverychannel.navigation.DeliveryChannelNavigator;
import com.renmero.mobile.android.feature.deliverypass.ui.navigation.DeliveryPassWebNavigator;
import com.renmero.mobile.android.feature.email.navigation.SendEmailBottomSheetDialogLauncherImpl;
import com.renmero.mobile.android.feature.email.navigation.SendEmailBottomSheetDialogNavigatorImpl;
import com.renmero.mobile.android.feature.instantshop.navigation.InstantShopBottomSheetNavigator;
import com.renmero.mobile.android.feature.instantshop.navigation.InstantShopToBasketNavigator;
import com.renmero.mobile.android.feature.login.navigation.AuthenticationFragmentLauncherImpl;
import com.renmero.mobile.android.feature.menucampaigns.navigation.MenuCampaignNavigator;
import com.renmero.mobile.android.feature.menucampaigns.navigation.di.MenuCampaignNavigationModule_ProvideMenuCampaignNavigationModuleFactory;
import com.renmero.mobile.android.feature.missingitems.navigation.MissingItemsFragmentLauncher;
import com.renmero.mobile.android.feature.missingitems.navigation.MissingItemsNavigator;
import com.renmero.mobile.android.feature.missingitems.navigation.MissingItemsToBasketNavigator;
import com.renmero.mobile.android.feature.order.navigation.OrderListNavigator;
import com.renmero.mobile.android.feature.order.navigation.OrderToOrderDetailsNavigator;
import com.renmero.mobile.android.feature.order.navigation.OrdersToAuthenticationNavigator;
import com.renmero.mobile.android.feature.order.navigator.OrderDetailsFragmentLauncherImpl;
import com.renmero.mobile.android.feature.order.navigator.OrderDetailsLauncherImpl;
import com.renmero.mobile.android.feature.order.navigator.OrderDetailsToOrdersFragmentLauncherImpl;
import com.renmero.mobile.android.feature.order.navigator.OrderListLauncherImpl;
import com.renmero.mobile.android.feature.orderdetails.navigation.EditOrderDialogNavigator;
import com.renmero.mobile.android.feature.orderdetails.navigation.OrderDetailsNavigator;
import com.renmero.mobile.android.feature.orderdetails.navigation.OrderDetailsToOrdersListNavigator;
import com.renmero.mobile.android.feature.orderdetails.navigation.OrderDetailsToProductDetailsNavigator;
import com.renmero.mobile.android.feature.orderdetails.ui.EditOrderDialogFragment;
import com.renmero.mobile.android.feature.payments.navigation.FailedPaymentsDialogNavigator;
import com.renmero.mobile.android.feature.payments.navigation.UpdateFailedPaymentActivityForResultLauncher;
import com.renmero.mobile.android.feature.payments.navigation.UpdateFailedPaymentNavigator;
import com.renmero.mobile.android.feature.pharmacyform.di.navigation.PharmacyFormNavigator;
import com.renmero.mobile.android.feature.productdetails.navigation.ProductDetailActivityLauncherImpl;
import com.renmero.mobile.android.feature.promotion.navigation.CheckoutWalkPageToPromotionLauncher;
import com.renmero.mobile.android.feature.promotion.navigation.CheckoutWalkPageToPromotionNavigator;
import com.renmero.mobile.android.feature.promotion.navigation.CouponToHomeLauncherImpl;
import com.renmero.mobile.android.feature.promotion.navigation.CouponsToHomeNavigator;
import com.renmero.mobile.android.feature.promotion.navigation.OrderDetailsToPromotionLauncher;
import com.renmero.mobile.android.feature.promotion.navigation.OrderDetailsToPromotionNavigator;
import com.renmero.mobile.android.feature.promotion.navigation.PromotionActivityLauncherImpl;
import com.renmero.mobile.android.feature.promotion.navigation.PromotionFragmentLauncherImpl;
import com.renmero.mobile.android.feature.promotion.navigation.PromotionNavigator;
import com.renmero.mobile.android.feature.promotion.navigation.SlotConfirmationToPromotionLauncher;
import com.renmero.mobile.android.feature.promotion.navigation.SlotConfirmationToPromotionNavigator;
import com.renmero.mobile.android.feature.quickadd.ui.navigation.BulkQuickAddBottomSheetNavigator;
import com.renmero.mobile.android.feature.recipes.di.RecipeNavigationModule_ProvideRecipeNavigationModuleFactory;
import com.renmero.mobile.android.feature.recipes.navigation.RecipeToHomeNavigator;
import com.renmero.mobile.android.feature.recipes.navigation.RecipeToRecipeDetailsNavigator;
import com.renmero.mobile.android.feature.recipes.navigation.RecipeToRecipesCollectionNavigator;
import com.renmero.mobile.android.feature.recipes.navigation.RecipesLauncher;
import com.renmero.mobile.android.feature.recipes.navigation.ShopForIngredientsToProductDetailsNavigator;
import com.renmero.mobile.android.feature.recipes.navigation.ShopForIngredientsToPromotionNavigator;
import com.renmero.mobile.android.feature.search.navigation.SearchEntryLauncherImpl;
import com.renmero.mobile.android.feature.search.navigation.SearchEntryNavigator;
import com.renmero.mobile.android.feature.selfservicerefunds.navigation.SelfServiceRefundsLauncher;
import com.renmero.mobile.android.feature.selfservicerefunds.navigation.SelfServiceRefundsNavigator;
import com.renmero.mobile.android.feature.settings.navigation.SettingToAccountSettingLauncherImpl;
import com.renmero.mobile.android.feature.settings.navigation.SettingToAccountSettingNavigator;
import com.renmero.mobile.android.feature.settings.navigation.SettingToDeveloperOptLauncherImpl;
import com.renmero.mobile.android.feature.settings.navigation.SettingToDeveloperOptNavigator;
import com.renmero.mobile.android.feature.settings.navigation.SettingToFeatureFlagLauncherImpl;
import com.renmero.mobile.android.feature.settings.navigation.SettingToFeatureFlagNavigator;
import com.renmero.mobile.android.feature.settings.navigation.SettingToOrderLauncherImpl;
import com.renmero.mobile.android.feature.settings.navigation.SettingToOrderNavigator;
import com.renmero.mobile.android.feature.settings.navigation.SettingToSwitchEnvironmentLauncherImpl;
import com.renmero.mobile.android.feature.settings.navigation.SettingToSwitchEnvironmentNavigator;
import com.renmero.mobile.android.feature.settings.navigation.SettingsLauncherImpl;
import com.renmero.mobile.android.feature.settings.navigation.SettingsNavigator;
import com.renmero.mobile.android.feature.shopinshop.di.ShopInShopNavigationModule_ProvideShopInShopNavigationModuleFactory;
import com.renmero.mobile.android.feature.shopinshop.navigation.ShopInShopNavigator;
import com.renmero.mobile.android.feature.shopinshop.navigation.ShopInShopToProductDetailNavigator;
import com.renmero.mobile.android.feature.shoppinglists.navigation.ActivityToShoppingListsProductLauncher;
import com.renmero.mobile.android.feature.shoppinglists.navigation.ActivityToShoppingListsProductNavigator;
import com.renmero.mobile.android.feature.shoppinglists.navigation.FragmentToShoppingListsProductLauncher;
import com.renmero.mobile.android.feature.shoppinglists.navigation.FragmentToShoppingListsProductNavigator;
import com.renmero.mobile.android.feature.slot.navigation.BookSlotLauncher;
import com.renmero.mobile.android.feature.slot.navigation.BookSlotNavigator;
import com.renmero.mobile.android.feature.slotbookingcalendar.navigation.SlotBookingCalendarNavigator;
import com.renmero.mobile.android.feature.slotpicking.navigation.SlotPickerLauncher;
import com.renmero.mobile.android.feature.slotpicking.navigation.SlotPickerNavigator;
import com.renmero.mobile.android.feature.staticcontent.navigation.CustomerInformationListActivityLauncher;
import com.renmero.mobile.android.feature.staticcontent.navigation.CustomerInformationNavigator;
import com.renmero.mobile.android.feature.subscriptions.navigation.DeliveryPassSettingsActivityLauncher;
import com.renmero.mobile.android.feature.subscriptions.navigation.DeliveryPassSettingsNavigator;
import com.renmero.mobile.android.feature.user.di.UserNavigationModule_ProvideCheckUserDetailsNavigationModuleFactory;
import com.renmero.mobile.android.feature.user.navigation.CheckUserDetailsToBookNavigator;
import com.renmero.mobile.android.injection.AddressesModule_ProvidePermissionHandlerFactory;
import com.renmero.mobile.android.injection.AddressesModule_ProvidePermissionsApiFactory;
import com.renmero.mobile.android.injection.AppModule_BrowseItemsAppNavigationHandlerFactory;
import com.renmero.mobile.android.injection.AppModule_CustomerInformationDetailNavigationHandlerFactory;
import com.renmero.mobile.android.injection.AppModule_LaunchNavigateIntentFactory;
import com.renmero.mobile.android.injection.AppModule_OrderDetailAppNavigationHandlerFactory;
import com.renmero.mobile.android.injection.AppModule_OrderReferenceFactoryFactory;
import com.renmero.mobile.android.injection.AppModule_OrdersFragmentArgsBuilderFactoryFactory;
import com.renmero.mobile.android.injection.AppModule_OrdersFragmentArgsFactoryFactory;
import com.renmero.mobile.android.injection.AppModule_ProductDetailsNavigationHandlerFactory;
import com.renmero.mobile.android.injection.AppModule_ProductListNavigationHandlerFactory;
import com.renmero.mobile.android.injection.AppModule_ProvideDefaultCurrencyUnitFactory;
import com.renmero.mobile.android.injection.AppModule_RecipeDetailAppNavigationHandlerFactory;
import com.renmero.mobile.android.injection.AppModule_RecipesAllRecipeCollectionUriNavigationHandlerFactory;
import com.renmero.mobile.android.injection.AppModule_RecipesCollectionDetailAppNavigationHandlerFactory;
import com.renmero.mobile.android.injection.AppModule_RecipesHomeUriNavigationHandlerFactory;
import com.renmero.mobile.android.injection.AppModule_RegexFactoryFactory;
import com.renmero.mobile.android.injection.AppModule_SearchResultsAppNavigationHandlerFactory;
import com.renmero.mobile.android.injection.AppModule_UriMatcherFactoryFactory;
import com.renmero.mobile.android.injection.AppModule_WebViewNavigatorFactory;
import com.renmero.mobile.android.lib.browse.navigation.BrowseCategoriesLauncher;
import com.renmero.mobile.android.lib.browse.navigation.BrowseContainerLauncher;
import com.renmero.mobile.android.lib.browse.navigation.BrowseItemsLauncher;
import com.renmero.mobile.android.lib.browse.navigation.BrowsePromotionsContainerLauncher;
import com.renmero.mobile.android.lib.notificationsincentive.navigation.NotificationsIncentiveActivityLauncher;
import com.renmero.mobile.android.lib.notificationsincentive.navigation.NotificationsIncentiveNavigator;
import com.renmero.mobile.android.lib.webservices.headers.SequenceNumber;
import com.renmero.mobile.android.network.NetworkModule_ProvideRequestIdInterceptorFactory;
import com.renmero.mobile.android.network.RequestIdProvider;
import com.renmero.mobile.android.service.ExternalUriService;
import com.renmero.mobile.android.service.analytics.AnalyticsManager;
import com.renmero.mobile.android.service.push.internal.customerpushtokensubmissionworker.PushTokenSubmissionWorkerModule;
import com.renmero.mobile.android.service.userconsent.api.ConsentedPreferencesStore;
import com.renmero.mobile.android.service.userconsent.api.UserConsent;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DaggerGenerated;
import dagger.internal.Provider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

@DaggerGenerated
public final class DaggerShoppingApplication_HiltComponents_SingletonC {

    public static final class SingletonCImpl extends ShoppingApplication_HiltComponents.SingletonC {
        /**
         * Each provider field is read through a static getter and cast at the call site. Its
         * declared type carries no element type, so a wrong assignment shows up only as a failed
         * cast on first use.
         */
        public Provider crashlyticsUtilProvider;
        public Provider basketLauncherProvider;
        public Provider requestIdProviderProvider;
        public Provider resourcesProvider;
        public Provider loginRepositoryProvider;
        public Provider loginTempStatePrefsProvider;
        public Provider serverSettingsProvider;
        public Provider shoppingNavigatorLauncherProvider;
        public Provider bindingProvider;
        public Provider analyticsManagerProvider;
        public Provider browseCategoriesLauncherProvider;
        public Provider browseContainerLauncherProvider;
        public Provider launchNavigateIntentProvider;
        public Provider browseItemsLauncherProvider;
        public Provider timeProviderProvider;
        public Provider uriLauncherProvider;
        public Provider navigatorProvider;
        public Provider browsePromotionsContainerLauncherProvider;
        public Provider uriMatcherFactoryProvider;
        public Provider userConsentProvider;
        public Provider uriParserProvider;
        public Provider externalUriSettingsInstanceProvider;
        public Provider loginProvider;
        public Provider loginTempStateStoreProvider;
        public Provider webViewNavigatorImplProvider;
        public Provider deliveryPassWebLauncherProvider;
        public Provider webViewNavigatorProvider;
        public Provider commonSetAltProvider;
        public Provider editOrderDialogLauncherProvider;
        public Provider consentedPreferencesStoreProvider;
        public Provider orderDetailsToProductDetailsLauncherProvider;
        public Provider referenceFactoryProvider;
        public Provider applicationContextProvider;
        public Provider ordersFragmentArgsBuilderProvider;
        public Provider ordersFragmentArgsFactoryProvider;
        public Provider appCoroutinesDispatchersProvider;
        public Provider isFeatureEnabledUseCaseImplProvider;
        public Provider permissionsApiProvider;
        public Provider preferenceStoreProvider;
        /**
         * These module instances are fixed for the component's lifetime. Cases such as 200, 205
         * and 251 read the application context through applicationContextModule.
         */
        public final ApplicationContextModule applicationContextModule;
        public final PushTokenSubmissionWorkerModule pushTokenSubmissionWorkerModule;
        public final ExperimentModule experimentModule;

        /**
         * One provider class stands in for many bindings, and the int id picks which object get2
         * builds. A provider made with a given id must always produce the same binding, so ids are
         * never reused or swapped between bindings.
         */
        public static final class SwitchingProvider<T> implements Provider<T> {
            public final SingletonCImpl singletonCImpl;
            /**
             * The id is final, so a provider never changes which binding it builds after
             * construction.
             */
            public final int id;

            // Builds the bindings with ids 200 to 299.
            public final Object get2() {
                // Each case builds exactly one binding and returns it as Object. The casts applied
                // to dependency providers are unchecked until they run, so a provider wired to the
                // wrong id fails with a ClassCastException at the first get(), not at build time.
                switch (id) {
                    case 200:
                        // The default currency unit is derived from the application context, so it
                        // follows whatever that context provides.
                        return AppModule_ProvideDefaultCurrencyUnitFactory.provideDefaultCurrencyUnit(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)));
                    case 201:
                        // Each run of this case returns a new SequenceNumber. Whether callers
                        // share one depends on how its provider holds the result.
                        return new SequenceNumber();
                    case 202:
                        // The interceptor needs all four of these before it can be built:
                        // RequestIdProvider (203), CrashlyticsUtil, ServerSettings and
                        // UserConsent. If any one of them fails to build, this binding fails too.
                        return NetworkModule_ProvideRequestIdInterceptorFactory.provideRequestIdInterceptor((RequestIdProvider) SingletonCImpl.getRequestIdProviderProvider(singletonCImpl)
                                .get(), (CrashlyticsUtil) SingletonCImpl.getCrashlyticsUtilProvider(singletonCImpl).get(),
                                (ServerSettings) SingletonCImpl.getServerSettingsProvider(singletonCImpl).get(), (UserConsent) SingletonCImpl.getUserConsentProvider(singletonCImpl).get());
                    case 203:
                        // The request id source is built over the consented preferences store, so
                        // building it requires that store's binding first.
                        return new RequestIdProvider((ConsentedPreferencesStore) SingletonCImpl.getConsentedPreferencesStoreProvider(singletonCImpl).get());
                    case 204:
                        // LoginImpl reaches UriLauncher (205), which reaches WebViewNavigator
                        // (206) and WebViewNavigatorImpl (207), and it also reaches
                        // LoginTempStateStore (208). None of these cases asks for the login
                        // provider. If one of them did, building Login would call back into itself
                        // and recurse until the stack overflows. UriUtils is created here
                        // directly, so each run of this case gets its own.
                        return new LoginImpl(SingletonCImpl.loginRepository(singletonCImpl), (UriLauncher) SingletonCImpl.getUriLauncherProvider(singletonCImpl).get(),
                                (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(), (AnalyticsManager) SingletonCImpl.getAnalyticsManagerProvider(singletonCImpl).get(),
                                SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl), (LoginTempStateStore) SingletonCImpl.getLoginTempStateStoreProvider(singletonCImpl).get(), new UriUtils());
                    case 205:
                        // UriLauncher is given the application context, not an activity context.
                        // Anything it starts therefore runs outside any activity task.
                        return new UriLauncher(ApplicationContextModule_ProvideContextFactory.provideContext(SingletonCImpl.getApplicationContextModule(singletonCImpl)),
                                (WebViewNavigator) SingletonCImpl.getWebViewNavigatorProvider(singletonCImpl).get(), (UriParser) SingletonCImpl.getUriParserProvider(singletonCImpl).get(),
                                (PreferenceStore) SingletonCImpl.getPreferenceStoreProvider(singletonCImpl).get());
                    case 206:
                        // The WebViewNavigator binding is built from whatever the
                        // WebViewNavigatorImpl provider (207) returns. Code that asks for the
                        // interface and code that asks for the impl are therefore tied to the same
                        // provider, and changing 207 changes both.
                        return AppModule_WebViewNavigatorFactory.webViewNavigator((WebViewNavigatorImpl) SingletonCImpl.getWebViewNavigatorImplProvider(singletonCImpl).get());
                    case 207:
                        return new WebViewNavigatorImpl();
                    case 208:
                        // The temp login state store combines the prefs from the
                        // loginTempStatePrefs helper with the time provider. Its behaviour
                        // therefore depends on both, and both are resolved each time this case
                        // runs.
                        return new LoginTempStateStoreImpl(SingletonCImpl.loginTempStatePrefs(singletonCImpl),
                                (TimeProvider) SingletonCImpl.getTimeProviderProvider(singletonCImpl).get());
                    case 209:
                        // The permission handler wraps whatever the PermissionsApi provider (210)
                        // returns. Replacing the api binding changes the handler's behaviour
                        // without touching this case.
                        return AddressesModule_ProvidePermissionHandlerFactory.providePermissionHandler((PermissionHandler.PermissionsApi) SingletonCImpl.getPermissionsApiProvider(singletonCImpl)
                                .get());
                    case 210:
                        return AddressesModule_ProvidePermissionsApiFactory.providePermissionsApi();
                    case 211:
                        // The shopping navigator is built from the shoppingNavigatorLauncher
                        // helper, so its launcher comes from that method and not from an inline
                        // new.
                        return new ShoppingNavigator(SingletonCImpl.shoppingNavigatorLauncher(singletonCImpl));
                    case 212:
                        // From here on, most navigators are given a launcher created inline with
                        // new. Each run of the case makes a fresh launcher that belongs only to
                        // that navigator.
                        return new ClickAndCollectAddressNavigator(new ClickAndCollectAddressLauncher());
                    case 213:
                        return new DeliveryAddressNavigator(new DeliveryAddressLauncher());
                    case 214:
                        return new UniversalAddressNavigator(new UniversalAddressLauncher());
                    case 215:
                        return new PostalCodeLookupAddressNavigator(new PostalCodeLookupAddressLauncher());
                    case 216:
                        return new AutocompleteAddressNavigator(new AutocompleteAddressLauncher());
                    case 217:
                        return new MapAddressNavigator(new MapAddressLauncher());
                    case 218:
                        return new AddAddressNavigator();
                    case 219:
                        return new AutocompleteSearchNavigator();
                    case 220:
                        return new CNCLocationsMapNavigator();
                    case 221:
                        // AuthenticationFragmentLauncherImpl is created again at 255. Each of the
                        // two navigators holds its own launcher.
                        return new AuthenticationNavigator(new AuthenticationFragmentLauncherImpl());
                    case 222:
                        // Basket (222), instant shop to basket (224) and missing items to basket
                        // (245) all receive their launcher from basketLauncher. Any change to that
                        // helper reaches all three navigators.
                        return new BasketNavigator(SingletonCImpl.basketLauncher(singletonCImpl));
                    case 223:
                        return new BulkQuickAddBottomSheetNavigator(new BulkQuickAddBottomSheetFragmentLauncherImpl());
                    case 224:
                        return new InstantShopToBasketNavigator(SingletonCImpl.basketLauncher(singletonCImpl));
                    case 225:
                        return new InstantShopBottomSheetNavigator(new InstantShopBottomSheetLauncherImpl());
                    case 226:
                        return new EditOrderToOrderDetailsNavigator(new EditOrderToOrderDetailsLauncherImpl());
                    case 227:
                        // PromotionActivityLauncherImpl is also created inline at 275. The two
                        // navigators never share a launcher instance.
                        return new BrowseToPromotionNavigator(new PromotionActivityLauncherImpl());
                    case 228:
                        // Unlike most navigators here, the browse navigators (228, 230, 232, 234)
                        // receive their launcher through a provider (229, 231, 233, 235). Those
                        // launchers are therefore bindings of their own and can be injected
                        // elsewhere or replaced on their own.
                        return new com.renmero.mobile.android.feature.browse.navigation.BrowseCategoriesNavigator((BrowseCategoriesLauncher) SingletonCImpl.getBrowseCategoriesLauncherProvider(singletonCImpl)
                                .get());
                    case 229:
                        return new BrowseCategoriesLauncherImpl();
                    case 230:
                        return new BrowseItemsNavigator((BrowseItemsLauncher) SingletonCImpl.getBrowseItemsLauncherProvider(singletonCImpl).get());
                    case 231:
                        return new BrowseItemsLauncherImpl();
                    case 232:
                        return new BrowseContainerNavigator((BrowseContainerLauncher) SingletonCImpl.getBrowseContainerLauncherProvider(singletonCImpl).get());
                    case 233:
                        return new BrowseContainerLauncherImpl();
                    case 234:
                        return new BrowsePromotionsContainerNavigator((BrowsePromotionsContainerLauncher) SingletonCImpl.getBrowsePromotionsContainerLauncherProvider(singletonCImpl)
                                .get());
                    case 235:
                        return new BrowsePromotionsContainerLauncherImpl();
                    case 236:
                        return new CheckoutSummaryNavigator(new CheckoutSummaryLauncher());
                    case 237:
                        return new com.renmero.mobile.android.feature.cow.navigation.CheckoutWalkNavigator(new CheckoutWalkLauncher());
                    case 238:
                        return new DeliveryChannelNavigator(new DeliveryChannelLauncher());
                    case 239:
                        return new DeliveryPassWebNavigator(SingletonCImpl.deliveryPassWebLauncher(singletonCImpl));
                    case 240:
                        return new DeliveryPassSettingsNavigator(new DeliveryPassSettingsActivityLauncher());
                    case 241:
                        return new UpdateFailedPaymentNavigator(new UpdateFailedPaymentActivityForResultLauncher());
                    case 242:
                        // The failed payments dialog navigator receives a fresh
                        // NavControllerProvider each time this case runs.
                        return new FailedPaymentsDialogNavigator(new NavControllerProvider());
                    case 243:
                        return new CustomerInformationNavigator(new CustomerInformationListActivityLauncher());
                    case 244:
                        return new MissingItemsNavigator(new MissingItemsFragmentLauncher());
                    case 245:
                        return new MissingItemsToBasketNavigator(SingletonCImpl.basketLauncher(singletonCImpl));
                    case 246:
                        return new SendEmailBottomSheetDialogNavigatorImpl(new SendEmailBottomSheetDialogLauncherImpl());
                    case 247:
                        // MenuCampaignNavigator, RecipeToHomeNavigator (265), ShopInShopNavigator
                        // (276) and CheckUserDetailsToBookNavigator (283) take what their module
                        // factory method returns. That method is called on each run of the case.
                        return new MenuCampaignNavigator(MenuCampaignNavigationModule_ProvideMenuCampaignNavigationModuleFactory.provideMenuCampaignNavigationModule());
                    case 248:
                        return new NotificationsIncentiveNavigator(new NotificationsIncentiveActivityLauncher());
                    case 249:
                        return new OrderDetailsToOrdersListNavigator(new OrderDetailsToOrdersFragmentLauncherImpl());
                    case 250:
                        // The order details to product details navigator and the edit order
                        // navigator (252) get their launchers from component helper methods, not
                        // from inline new.
                        return new OrderDetailsToProductDetailsNavigator(SingletonCImpl.getOrderDetailsToProductDetailsLauncherImpl(singletonCImpl));
                    case 251:
                        return new OrderDetailsNavigator(new OrderDetailsLauncherImpl());
                    case 252:
                        return new EditOrderDialogNavigator(SingletonCImpl.getEditOrderDialogLauncherImpl(singletonCImpl));
                    case 253:
                        // This factory takes no arguments and returns a new dialog fragment on
                        // every create(). Any state the dialog needs must be supplied after it is
                        // created.
                        return new EditOrderDialogFragment.Factory() {
                            @Override
                            public EditOrderDialogFragment create() {
                                return new EditOrderDialogFragment();
                            }
                        };
                    case 254:
                        return new OrderToOrderDetailsNavigator(new OrderDetailsFragmentLauncherImpl());
                    case 255:
                        return new OrdersToAuthenticationNavigator(new AuthenticationFragmentLauncherImpl());
                    case 256:
                        return new OrderListNavigator(new OrderListLauncherImpl());
                    case 257:
                        return new PharmacyFormNavigator();
                    case 258:
                        return new PromotionNavigator(new PromotionFragmentLauncherImpl());
                    case 259:
                        return new CouponsToHomeNavigator(new CouponToHomeLauncherImpl());
                    case 260:
                        return new CheckoutWalkPageToPromotionNavigator(new CheckoutWalkPageToPromotionLauncher());
                    case 261:
                        return new SlotConfirmationToPromotionNavigator(new SlotConfirmationToPromotionLauncher());
                    case 262:
                        return new OrderDetailsToPromotionNavigator(new OrderDetailsToPromotionLauncher());
                    case 263:
                        // RecipesLauncher is created separately here and at 264, so the details
                        // and collection navigators do not share one.
                        return new RecipeToRecipeDetailsNavigator(new RecipesLauncher());
                    case 264:
                        return new RecipeToRecipesCollectionNavigator(new RecipesLauncher());
                    case 265:
                        return new RecipeToHomeNavigator(RecipeNavigationModule_ProvideRecipeNavigationModuleFactory.provideRecipeNavigationModule());
                    case 266:
                        return new SearchEntryNavigator(new SearchEntryLauncherImpl());
                    case 267:
                        return new SelfServiceRefundsNavigator(new SelfServiceRefundsLauncher());
                    case 268:
                        return new SettingsNavigator(new SettingsLauncherImpl());
                    case 269:
                        return new SettingToDeveloperOptNavigator(new SettingToDeveloperOptLauncherImpl());
                    case 270:
                        return new SettingToOrderNavigator(new SettingToOrderLauncherImpl());
                    case 271:
                        return new SettingToFeatureFlagNavigator(new SettingToFeatureFlagLauncherImpl());
                    case 272:
                        return new SettingToSwitchEnvironmentNavigator(new SettingToSwitchEnvironmentLauncherImpl());
                    case 273:
                        return new SettingToAccountSettingNavigator(new SettingToAccountSettingLauncherImpl());
                    case 274:
                        // ProductDetailActivityLauncherImpl is also created at 277, a separate
                        // instance for each navigator.
                        return new ShopForIngredientsToProductDetailsNavigator(new ProductDetailActivityLauncherImpl());
                    case 275:
                        return new ShopForIngredientsToPromotionNavigator(new PromotionActivityLauncherImpl());
                    case 276:
                        return new ShopInShopNavigator(ShopInShopNavigationModule_ProvideShopInShopNavigationModuleFactory.provideShopInShopNavigationModule());
                    case 277:
                        return new ShopInShopToProductDetailNavigator(new ProductDetailActivityLauncherImpl());
                    case 278:
                        return new ActivityToShoppingListsProductNavigator(new ActivityToShoppingListsProductLauncher());
                    case 279:
                        return new FragmentToShoppingListsProductNavigator(new FragmentToShoppingListsProductLauncher());
                    case 280:
                        return new SlotBookingCalendarNavigator();
                    case 281:
                        return new BookSlotNavigator(new BookSlotLauncher());
                    case 282:
                        return new SlotPickerNavigator(new SlotPickerLauncher());
                    case 283:
                        return new CheckUserDetailsToBookNavigator(UserNavigationModule_ProvideCheckUserDetailsNavigationModuleFactory.provideCheckUserDetailsNavigationModule());
                    case 284:
                        // ExternalUriService and LoginImpl (204) both pull UriLauncher from the
                        // same provider (205). The external settings and the common set come from
                        // helper methods, not provider fields.
                        return new ExternalUriService(SingletonCImpl.externalUriSettingsProvider(singletonCImpl), (Navigator) SingletonCImpl.getNavigatorProvider(singletonCImpl).get(),
                                (Resources) SingletonCImpl.getResourcesProvider(singletonCImpl).get(), (Login) SingletonCImpl.getLoginProvider(singletonCImpl).get(),
                                (AppCoroutinesDispatchers) SingletonCImpl.getAppCoroutinesDispatchersProvider(singletonCImpl).get(), SingletonCImpl.getCommonSetAlt(singletonCImpl),
                                (UriLauncher) SingletonCImpl.getUriLauncherProvider(singletonCImpl).get());
                    case 285:
                        // Three dependencies arrive as raw Kotlin function types, and only their
                        // arity is checked by the cast. The uri matcher factory (286) is
                        // Function1. The orders args factory (288) and launchNavigateIntent (290)
                        // are both Function3, so swapping those two providers would still pass the
                        // cast. The regex factory is called directly on every run instead of
                        // through a provider.
                        return AppModule_OrderDetailAppNavigationHandlerFactory.orderDetailAppNavigationHandler((Function1) SingletonCImpl.getUriMatcherFactoryProvider(singletonCImpl).get(),
                                AppModule_RegexFactoryFactory.regexFactory(), (ReferenceFactory) SingletonCImpl.getReferenceFactoryProvider(singletonCImpl).get(),
                                (Function3) SingletonCImpl.getOrdersFragmentArgsFactoryProvider(singletonCImpl).get(), (Function3) SingletonCImpl.getLaunchNavigateIntentProvider(singletonCImpl).get());
                    case 286:
                        return AppModule_UriMatcherFactoryFactory.uriMatcherFactory();
                    case 287:
                        return AppModule_OrderReferenceFactoryFactory.orderReferenceFactory();
                    case 288:
                        // The args factory is built on top of the Function0 builder from 289.
                        // Changing the builder's shape affects every order detail handler built
                        // through 285.
                        return AppModule_OrdersFragmentArgsFactoryFactory.ordersFragmentArgsFactory((Function0) SingletonCImpl.getOrdersFragmentArgsBuilderProvider(singletonCImpl).get());
                    case 289:
                        return AppModule_OrdersFragmentArgsBuilderFactoryFactory.ordersFragmentArgsBuilderFactory();
                    case 290:
                        return AppModule_LaunchNavigateIntentFactory.launchNavigateIntent();
                    case 291:
                        return AppModule_SearchResultsAppNavigationHandlerFactory.searchResultsAppNavigationHandler();
                    case 292:
                        return AppModule_BrowseItemsAppNavigationHandlerFactory.browseItemsAppNavigationHandler();
                    case 293:
                        return AppModule_ProductListNavigationHandlerFactory.productListNavigationHandler();
                    case 294:
                        return AppModule_ProductDetailsNavigationHandlerFactory.productDetailsNavigationHandler();
                    case 295:
                        // Handlers 295 to 299 all take the same uri matcher factory provider
                        // (286). A change to that factory changes how every one of them matches
                        // URIs.
                        return AppModule_CustomerInformationDetailNavigationHandlerFactory.customerInformationDetailNavigationHandler((Function1) SingletonCImpl.getUriMatcherFactoryProvider(singletonCImpl)
                                .get(), AppModule_RegexFactoryFactory.regexFactory());
                    case 296:
                        // The recipe handlers (296 to 299) each also receive the feature-enabled
                        // use case. It comes from a helper method on the component, not from a
                        // provider field, so whether they share one instance depends on that
                        // helper.
                        return AppModule_RecipeDetailAppNavigationHandlerFactory.recipeDetailAppNavigationHandler((Function1) SingletonCImpl.getUriMatcherFactoryProvider(singletonCImpl)
                                .get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
                    case 297:
                        return AppModule_RecipesCollectionDetailAppNavigationHandlerFactory.recipesCollectionDetailAppNavigationHandler((Function1) SingletonCImpl.getUriMatcherFactoryProvider(singletonCImpl)
                                .get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
                    case 298:
                        return AppModule_RecipesHomeUriNavigationHandlerFactory.recipesHomeUriNavigationHandler((Function1) SingletonCImpl.getUriMatcherFactoryProvider(singletonCImpl).get(),
                                SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
                    case 299:
                        return AppModule_RecipesAllRecipeCollectionUriNavigationHandlerFactory.recipesAllRecipeCollectionUriNavigationHandler((Function1) SingletonCImpl.getUriMatcherFactoryProvider(singletonCImpl)
                                .get(), SingletonCImpl.getIsFeatureEnabledUseCaseImpl(singletonCImpl));
                    default:
                        // Any id outside 200 to 299 that reaches this switch ends here and fails
                        // with the id in the message. Adding a binding in this range needs a
                        // matching case, or the first get() on its provider throws.
                        throw new AssertionError(id);
                }
            }
        }
    }
}
