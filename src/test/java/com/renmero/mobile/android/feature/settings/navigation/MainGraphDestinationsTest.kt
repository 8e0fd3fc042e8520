package com.renmero.mobile.android.feature.settings.navigation

import android.app.Application
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.R
import com.renmero.mobile.android.feature.contactdetails.navigation.ContactDetailsDestinationImpl
import com.renmero.mobile.android.feature.developer.navigation.DeveloperOptionsNavigator
import com.renmero.mobile.android.feature.order.navigation.OrderListNavigator
import com.renmero.mobile.android.feature.order.navigator.OrderListLauncherImpl
import com.renmero.mobile.android.feature.recipes.navigation.RecipesNavigationHelper
import com.renmero.mobile.android.feature.recipes.ui.RecipesDestinations
import com.renmero.mobile.android.lib.order.history.navigation.OrderListParams
import com.renmero.mobile.android.testing.HostFragment
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.hostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import com.renmero.mobile.android.lib.developer.navigation.SettingsNavigator as DeveloperOptionsParams

/**
 * The app's main graph (the one MainNavHost hosts) holds the screens that the settings, developer, contact details, recipes and order
 * navigators open from a screen in it; a destination it lacked threw "unknown to this NavController".
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MainGraphDestinationsTest {

    @Navigator.Name("fragment")
    private class Screens : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Navigator.Name("dialog")
    private class Dialogs : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /** The main graph on a controller whose fragment and dialog navigators only record the destinations. */
    private fun mainGraphOn(fragment: HostFragment): NavHostController =
        NavHostController(fragment.requireContext()).apply {
            navigatorProvider.addNavigator(Screens())
            navigatorProvider.addNavigator(Dialogs())
            setGraph(AppThemeResources.mainNavGraph)
            Navigation.setViewNavController(fragment.requireView(), this)
        }

    @Test
    fun settingsDeveloperAndContactDetailsNavigatorsOpenTheirScreens() {
        val settings = hostFragment()
        val nav = mainGraphOn(settings)

        AccountSettingsNavigator().navigate(AccountSettingsParams(settings))
        assertEquals(R.id.accountSettings, nav.currentDestination!!.id)

        val other = hostFragment()
        val otherNav = mainGraphOn(other)
        DeveloperOptionsNavigator().navigate(DeveloperOptionsParams(other))
        assertEquals(R.id.developerOptionsDestination, otherNav.currentDestination!!.id)

        val account = hostFragment()
        val accountNav = mainGraphOn(account)
        ContactDetailsDestinationImpl().navigate(account)
        assertEquals(R.id.firstResId, accountNav.currentDestination!!.id)
    }

    @Test
    fun theOrderListAndRecipesOpenInTheMainGraph() {
        val home = hostFragment()
        val nav = mainGraphOn(home)

        OrderListNavigator(OrderListLauncherImpl()).navigate(OrderListParams(home))
        assertEquals(R.id.orderList, nav.currentDestination!!.id)

        val other = hostFragment()
        val otherNav = mainGraphOn(other)
        RecipesNavigationHelper(fake()).navigateInFragment(other, RecipesDestinations.SavedRecipes)
        assertEquals(R.id.recipeLayoutId, otherNav.currentDestination!!.id)
    }
}
