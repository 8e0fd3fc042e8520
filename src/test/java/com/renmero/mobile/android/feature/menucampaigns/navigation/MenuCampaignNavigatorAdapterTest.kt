/*
 * Builds a NavHostController on a host fragment with the main graph and attaches it to the host's
 * view. It then sends one campaign route through MenuCampaignNavigatorAdapter and checks that the
 * controller ended on the campaign page.
 */
package com.renmero.mobile.android.feature.menucampaigns.navigation

import android.app.Application
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.R
import com.renmero.mobile.android.lib.menucampaigns.domain.model.MenuCampaign
import com.renmero.mobile.android.lib.menucampaigns.navigation.MenuCampaignDestination
import com.renmero.mobile.android.testing.GraphDialogs
import com.renmero.mobile.android.testing.GraphScreens
import com.renmero.mobile.android.testing.hostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The menu campaign route (as a campaign tapped on the browse page sends it) opens the campaign page of the main graph. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MenuCampaignNavigatorAdapterTest {

    @Test
    fun aCampaignRouteOpensTheCampaignPage() {
        val host = hostFragment()
        val nav = NavHostController(host.requireContext()).apply {
            // Both navigators are added before setGraph, which needs a navigator for each
            // destination type the graph uses.
            navigatorProvider.addNavigator(GraphScreens())
            navigatorProvider.addNavigator(GraphDialogs())
            setGraph(AppThemeResources.mainNavGraph)
            // Attaching the controller to the host's view lets Navigation lookups through that
            // view find this controller.
            Navigation.setViewNavController(host.requireView(), this)
        }

        MenuCampaignNavigatorAdapter(MenuCampaignsFragmentNavigator())
            .navigate(MenuCampaignDestination(host, MenuCampaign("c2", "Picnic", "New", "", items = emptyList()), null, null))

        // The !! fails with a null pointer if the route led nowhere.
        assertEquals(R.id.menu_campaigns, nav.currentDestination!!.id)
    }
}
