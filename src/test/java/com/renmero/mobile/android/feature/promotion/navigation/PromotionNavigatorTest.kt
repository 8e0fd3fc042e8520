/*
 * Checks that BrowseContainerRouter, given the NavigateToHome promotion action, goes through
 * ShoppingNavigator and PromotionNavigator to the home destination of the main graph. The
 * controller is first moved to settings, so reaching home shows that a navigation happened. The
 * router's other dependencies are fakes.
 */
package com.renmero.mobile.android.feature.promotion.navigation

import android.app.Application
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.R
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.ShoppingNavigator
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerRouter
import com.renmero.mobile.android.lib.promotion.navigation.PromotionNavigationTarget
import com.renmero.mobile.android.lib.promotion.ui.PromotionAction
import com.renmero.mobile.android.testing.GraphDialogs
import com.renmero.mobile.android.testing.GraphScreens
import com.renmero.mobile.android.testing.fake
import com.renmero.mobile.android.testing.hostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The promotions tab's "back home" action (the coupons' failed login), as the browse container routes it: the app's navigator takes the main graph home. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionNavigatorTest {

    @Test
    fun theBrowseContainersHomeActionTakesTheMainGraphHome() {
        val browse = hostFragment()
        val nav = NavHostController(browse.requireContext()).apply {
            // The test navigators are registered before setGraph, so the graph's destinations can
            // be resolved.
            navigatorProvider.addNavigator(GraphScreens())
            navigatorProvider.addNavigator(GraphDialogs())
            setGraph(AppThemeResources.mainNavGraph)
            // Starts away from home; otherwise the final assertion would pass without any
            // navigation.
            navigate(R.id.settingsDestination)
            // Attaches the controller to the browse fragment's view, so lookups from that fragment
            // find it.
            Navigation.setViewNavController(browse.requireView(), this)
        }
        // ShoppingNavigator is given only a PromotionNavigator, keyed by
        // PromotionNavigationTarget's class.
        val app = ShoppingNavigator(mapOf(PromotionNavigationTarget::class.java to PromotionNavigator()))

        // The router takes the controller, the app navigator, fakes, a DeepLinkHandler built over
        // a fake, and a lambda that supplies the browse fragment.
        BrowseContainerRouter(nav, app, fake(), DeepLinkHandler(fake()), fake()) { browse }.handleEvent(PromotionAction.NavigateToHome)

        assertEquals(R.id.homeFragment, nav.currentDestination!!.id)
    }
}
