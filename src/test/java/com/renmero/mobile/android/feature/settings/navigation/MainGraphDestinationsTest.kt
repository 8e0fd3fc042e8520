/*
 * Checks, navigator by navigator, that each one lands on its expected destination id in the app's
 * main graph. Each check takes a fresh host fragment, binds a NavHostController carrying the main
 * graph to that fragment's view, and calls the navigator from that fragment. It then reads the
 * controller's current destination id. Because the controller is bound to the view, navigators
 * that look up a NavController from the fragment or its view reach this one. A fresh fragment and
 * controller per check means every navigation starts from the graph's start destination, whatever
 * the previous check did.
 */
package com.renmero.mobile.android.feature.settings.navigation

import android.app.Application
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.R
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.feature.accessibilitysettings.navigation.AccessibilitySettingsNavigator
import com.renmero.mobile.android.feature.appearancesettings.AppearanceSettingsDestinations
import com.renmero.mobile.android.feature.appearancesettings.navigation.AppearanceSettingsNavigator
import com.renmero.mobile.android.feature.developer.navigation.ServerSettingsNavigator
import com.renmero.mobile.android.feature.developer.navigation.SwitchEnvironmentNavigator
import com.renmero.mobile.android.lib.accessibilitysettings.navigation.AccessibilitySettingsNavigationParams
import com.renmero.mobile.android.lib.developer.navigation.DebugNavigator
import com.renmero.mobile.android.lib.developer.navigation.FragmentHostNavigator
import com.renmero.mobile.android.lib.settings.navigation.SettingsNavigation
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.android.feature.address.navigation.AddressDetailsNavigator
import com.renmero.mobile.android.feature.shoppinglists.navigation.ShoppingListParams
import com.renmero.mobile.android.feature.shoppinglists.navigation.ShoppingListsNavigationHandler
import com.renmero.mobile.android.feature.shoppinglists.ui.ShoppingListsRoute
import com.renmero.mobile.android.feature.address.navigation.DeliveryAddressListNavigator
import com.renmero.mobile.android.feature.browse.navigation.BrowseContainerNavigator
import com.renmero.mobile.android.feature.contactdetails.navigation.ContactDetailsDestinationImpl
import com.renmero.mobile.android.feature.developer.navigation.DeveloperOptionsNavigator
import com.renmero.mobile.android.feature.favorites.navigation.FavoritesNavigator
import com.renmero.mobile.android.feature.instantshop.navigation.InstantShopBottomSheetNavigator
import com.renmero.mobile.android.feature.marketing.preferences.incentive.navigation.IncentiveNavigationImpl
import com.renmero.mobile.android.feature.menucampaigns.navigation.MenuCampaignsFragmentNavigator
import com.renmero.mobile.android.feature.notificationsincentive.navigation.NotificationsIncentiveNavigator
import com.renmero.mobile.android.feature.order.navigation.OrderListNavigator
import com.renmero.mobile.android.feature.order.navigator.OrderListLauncherImpl
import com.renmero.mobile.android.feature.product.recommend.navigation.RecommendedProductsBottomSheetNavigator
import com.renmero.mobile.android.feature.promotion.navigation.PromotionFragmentNavigator
import com.renmero.mobile.android.feature.recipes.navigation.RecipesNavigationHelper
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations
import com.renmero.mobile.android.feature.staticcontent.navigation.StaticContentNavigator
import com.renmero.mobile.android.feature.subscriptions.navigation.DeliveryPassSettingsNavigator
import com.renmero.mobile.android.feature.updatepayment.navigation.FailedPaymentsNavigator
import com.renmero.mobile.android.feature.updatepayment.navigation.PaymentConfirmationLauncherImpl
import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationArgs
import com.renmero.mobile.android.feature.wallet.navigation.AddPaymentMethodNavigator
import com.renmero.mobile.android.feature.wallet.navigation.AddPaymentMethodParams
import com.renmero.mobile.android.feature.wallet.navigation.WalletFragmentNavigator
import com.renmero.mobile.android.lib.address.navigation.AddressDetailsParams
import com.renmero.mobile.android.lib.address.navigation.DeliveryAddressListParams
import com.renmero.mobile.android.lib.browse.navigation.BrowseCategoryParams
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import com.renmero.mobile.android.lib.favorites.navigation.FavoriteContainerParams
import com.renmero.mobile.android.lib.favorites.ui.model.FavoritesContainerTab
import com.renmero.mobile.android.lib.instantshop.navigation.InstantShopBottomSheetParams
import com.renmero.mobile.android.lib.menucampaigns.domain.model.MenuCampaign
import com.renmero.mobile.android.lib.menucampaigns.navigation.MenuCampaignDestination
import com.renmero.mobile.android.lib.notificationsincentive.navigation.NavigationIncentiveSource
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams
import com.renmero.mobile.android.lib.payment.model.PspWebManagedProvider
import com.renmero.mobile.android.lib.payment.navigation.FailedPaymentsDialogParams
import com.renmero.mobile.android.lib.product.recommend.navigation.RecommendNavigation
import com.renmero.mobile.android.lib.staticcontent.navigation.CustomerInformationDetailsNavigationParams
import com.renmero.mobile.android.lib.subscription.navigation.SubscriptionNavigation
import com.renmero.mobile.android.testing.HostFragment
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.hostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.renmero.mobile.android.lib.developer.navigation.SettingsNavigator as DeveloperOptionsParams
import com.renmero.mobile.android.testing.GraphDialogs
import com.renmero.mobile.android.testing.GraphScreens

/**
 * The app's main graph (the one MainNavHost hosts) holds the screens that the settings, developer, contact details, recipes and order
 * navigators and the other parts' fragment navigators open from a screen in it; a destination it lacked threw "unknown to this NavController".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainGraphDestinationsTest {

    /** The main graph on a controller whose fragment and dialog navigators only record the destinations. */
    private fun mainGraphOn(fragment: HostFragment): NavHostController =
        NavHostController(fragment.requireContext()).apply {
            // Registered before setGraph, because setting a graph needs a navigator for each
            // destination type it contains.
            navigatorProvider.addNavigator(GraphScreens())
            navigatorProvider.addNavigator(GraphDialogs())
            // Setting the graph also moves the controller to the graph's start destination, which
            // is where every check begins.
            setGraph(AppThemeResources.mainNavGraph)
            // Binds the controller to the fragment's view, so findNavController on the fragment or
            // its view returns this controller.
            Navigation.setViewNavController(fragment.requireView(), this)
        }

    @Test
    fun settingsDeveloperAndContactDetailsNavigatorsOpenTheirScreens() {
        val settings = hostFragment()
        val nav = mainGraphOn(settings)

        // AccountSettingsNavigator and its params are not imported, so they come from this test's
        // own package.
        AccountSettingsNavigator().navigate(AccountSettingsParams(settings))
        // The check is on the destination id the controller reached, so it fails if the navigator
        // targets an id the graph does not resolve to this one.
        assertEquals(R.id.accountSettings, nav.currentDestination!!.id)

        // A second fragment and controller, so the developer options check starts from the start
        // destination and not from account settings.
        val other = hostFragment()
        val otherNav = mainGraphOn(other)
        // DeveloperOptionsParams is an import alias for the developer library's SettingsNavigator.
        DeveloperOptionsNavigator().navigate(DeveloperOptionsParams(other))
        assertEquals(R.id.developerOptionsDestination, otherNav.currentDestination!!.id)

        val account = hostFragment()
        val accountNav = mainGraphOn(account)
        // ContactDetailsDestinationImpl takes the fragment itself rather than a params object.
        ContactDetailsDestinationImpl().navigate(account)
        assertEquals(R.id.firstResId, accountNav.currentDestination!!.id)
    }

    @Test
    fun theOrderListAndRecipesOpenInTheMainGraph() {
        val home = hostFragment()
        val nav = mainGraphOn(home)

        // OrderListNavigator is given a real OrderListLauncherImpl, so the launcher's own
        // navigation is what reaches the graph.
        OrderListNavigator(OrderListLauncherImpl()).navigate(OrderListParams(home))
        assertEquals(R.id.orderList, nav.currentDestination!!.id)

        val other = hostFragment()
        val otherNav = mainGraphOn(other)
        // The helper's dependency is a fake, and only navigateInFragment with SavedRecipes is
        // exercised.
        RecipesNavigationHelper(fake()).navigateInFragment(other, RecipesDestinations.SavedRecipes)
        assertEquals(R.id.recipeLayoutId, otherNav.currentDestination!!.id)
    }

    /** Runs [navigate] from a fresh screen of the main graph and checks it lands on [id]. */
    private fun opens(id: Int, navigate: (HostFragment) -> Unit) {
        val from = hostFragment()
        val nav = mainGraphOn(from)
        navigate(from)
        assertEquals(id, nav.currentDestination!!.id)
    }

    @Test
    fun settingsSubScreenAndShoppingListsNavigatorsOpenTheirScreens() {
        // One section shared by the notification preferences and marketing onboarding checks, the
        // two navigators here that take a section.
        val section = NotificationPreferencesSection.OspManaged(NotificationPreferencesSection.Type.ONBOARDING_MARKETING, "Stay in touch", null, emptyList(), emptyList())
        // Each opens call uses its own fresh fragment and controller, so these checks do not
        // depend on one another's order.
        opens(R.id.appLanguageManagement) { AppLanguageManagementNavigator().navigate(AppLanguageManagementParams(it)) }
        opens(R.id.customerInformationList) { CustomerInformationListNavigator().navigate(CustomerInformationListNavigationParams(it)) }
        opens(R.id.deliveryPreferences) { DeliveryPreferencesNavigator().navigate(DeliveryPreferencesParams(it)) }
        opens(R.id.loyaltyPoints) { LoyaltyPointsNavigator().navigate(LoyaltyPointsParams(it)) }
        opens(R.id.manageAllNotifications) { ManageAllNotificationsNavigator().navigate(ManageAllNotificationsParams(it)) }
        opens(R.id.managePushNotifications) { ManagePushNotificationsNavigator().navigate(ManagePushNotificationsParams(it)) }
        opens(R.id.notificationPreferences) { NotificationPreferencesNavigator().navigate(NotificationPreferencesParams(it, section)) }
        // OSPPluginNavigator and its params are used as they stand, from this package.
        opens(R.id.ospPlugin) { OSPPluginNavigator().navigate(OSPPluginNavigationParams(it)) }
        // Server settings and switch environment take the fragment wrapped in
        // FragmentHostNavigator and DebugNavigator rather than a plain params class.
        opens(R.id.serverSettingsDestination) { ServerSettingsNavigator().navigate(FragmentHostNavigator(it)) }
        opens(R.id.switchEnvironmentDestination) { SwitchEnvironmentNavigator().navigate(DebugNavigator(it)) }
        // Accessibility settings is expected at R.id.CONTAINER_ID.
        opens(R.id.CONTAINER_ID) { AccessibilitySettingsNavigator().navigate(AccessibilitySettingsNavigationParams(it)) }
        // The expected id comes from AppearanceSettingsDestinations, not from R.
        opens(AppearanceSettingsDestinations.destinationId) {
            // The params class has the same simple name as the imported navigator, so it is
            // written fully qualified.
            AppearanceSettingsNavigator().navigate(com.renmero.mobile.android.lib.appearancesettings.navigation.AppearanceSettingsNavigator(it))
        }
        // SettingsNavigation.Launch carries the same section as the notification preferences
        // check.
        opens(R.id.marketingPreferencesOnboarding) { MarketingPreferencesOnboardingNavigator().navigate(SettingsNavigation.Launch(it, section)) }
        // ShoppingListsRoute is passed as the route to open.
        opens(R.id.shoppingListsViewId) { ShoppingListsNavigationHandler().navigate(ShoppingListParams(it, ShoppingListsRoute)) }
    }

    @Test
    fun addressAndRecommendedProductsNavigatorsOpenTheirScreens() {
        // Address destinations are expected at upper-case ids, used as they stand.
        opens(R.id.DELIVERY_ADDRESS_LIST) { DeliveryAddressListNavigator().navigate(DeliveryAddressListParams(it)) }
        // Address details also takes a DeliveryAddress along with the fragment.
        opens(R.id.ADDRESS_DETAILS) { AddressDetailsNavigator().navigate(AddressDetailsParams(it, DeliveryAddress("a1", "1 High St", "Home"))) }
        opens(R.id.recommendedProductsBottomSheetAction) {
            // RecommendNavigation gets a null second argument, the ACCOUNT_SETTINGS page id and a
            // fake.
            RecommendedProductsBottomSheetNavigator().navigate(RecommendNavigation(it, null, PageId.ACCOUNT_SETTINGS, fake()))
        }
    }

    @Test
    fun browseFavouritesPromotionCampaignContentAndInstantShopNavigatorsOpenTheirScreens() {
        // One MainNavigator fake serves the promotion and static content navigators, which take it
        // in their constructors.
        val main = fake<MainNavigator>()
        opens(R.id.browseContainerDestination) { BrowseContainerNavigator().navigate(BrowseCategoryParams(it)) }
        opens(R.id.favorites_container) {
            // Opens on whichever FavoritesContainerTab entry is first, with CONTENT_BLOCK as the
            // source.
            FavoritesNavigator().navigate(FavoriteContainerParams(it, PageViewEvent.Source.CONTENT_BLOCK, null, FavoritesContainerTab.entries.first()))
        }
        // launch gets the fragment, promotion "p1" of type OFFER, and null for its other
        // arguments.
        opens(R.id.promotionDestinationId) { PromotionFragmentNavigator(main).launch(null, it, "p1", PromotionType.OFFER, null, null) }
        opens(R.id.menu_campaigns) {
            // The fragment goes both to navigateToCampaign and into the destination, with a
            // campaign that has no items.
            MenuCampaignsFragmentNavigator().navigateToCampaign(it, MenuCampaignDestination(it, MenuCampaign("c1", "Summer", "New", "", items = emptyList()), null, null))
        }
        // Static content is opened from the fragment with a "Terms" title, and its expected id is
        // used as it stands.
        opens(R.id.resId2131362282) { StaticContentNavigator(main).navigateFromFragment(it, CustomerInformationDetailsNavigationParams(it, title = "Terms")) }
        // The instant shop sheet needs only the fragment in its params.
        opens(R.id.resId2131362723) { InstantShopBottomSheetNavigator().navigate(InstantShopBottomSheetParams(it)) }
    }

    @Test
    fun walletPaymentAndDeliveryPassNavigatorsOpenTheirScreens() {
        // The wallet navigator takes the fragment directly.
        opens(R.id.wallet_id) { WalletFragmentNavigator().navigateToWallet(it) }
        // AddPaymentMethodParams takes a NavController, found from the fragment, which resolves to
        // the controller bound in mainGraphOn.
        opens(R.id.add_payment_method_id) { AddPaymentMethodNavigator().navigate(AddPaymentMethodParams(it.findNavController(), PspWebManagedProvider("card"))) }
        // A dialog destination, so reaching it goes through the dialog navigator registered in
        // mainGraphOn.
        opens(R.id.failedPaymentsDialog) { FailedPaymentsNavigator().navigate(FailedPaymentsDialogParams(it, listOf("r1"), null)) }
        opens(R.id.paymentConfirmation) {
            // PaymentConfirmationArgs gets order "o1", amount "10.00", false, and null for the
            // rest.
            PaymentConfirmationLauncherImpl().launch(it, PaymentConfirmationArgs("o1", "10.00", false, null, null, null, null, null, null, null))
        }
        // Delivery pass settings is expected to land on R.id.errorMessageId.
        opens(R.id.errorMessageId) { DeliveryPassSettingsNavigator().navigate(SubscriptionNavigation.FragmentRoute(it)) }
    }

    @Test
    fun incentiveNavigatorsOpenTheirSheets() {
        // The notifications incentive is opened with NavigationIncentiveSource.Launch, and its
        // expected id is nav_graph_notifications_incentive.
        opens(R.id.nav_graph_notifications_incentive) { NotificationsIncentiveNavigator().navigateToIncentive(it, NavigationIncentiveSource.Launch) }
        // IncentiveNavigationImpl takes only the fragment, and its expected id is used as it
        // stands.
        opens(R.id.resId2131362744) { IncentiveNavigationImpl().navigateToIncentive(it) }
    }
}
