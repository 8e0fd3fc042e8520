/*
 * Sets up a NavHostController on the main navigation graph, attached to a hosted fragment's view.
 * It then sends a PromotionDetailsParams route through PromotionNavigatorAdapter and
 * PromotionFragmentNavigator, and checks where the controller ends up and with which arguments.
 * The route carries the host fragment, so the navigator can reach this controller from that
 * fragment.
 */
package com.renmero.mobile.android.feature.promotion.navigation

import android.app.Application
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import com.renmero.mobile.android.AppThemeResources
import com.renmero.mobile.android.R
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.feature.promotion.ui.PromotionFragmentArgs
import com.renmero.mobile.android.lib.promotion.navigation.PromotionDetailsParams
import com.renmero.mobile.android.testing.GraphDialogs
import com.renmero.mobile.android.testing.GraphScreens
import com.renmero.mobile.android.testing.hostFragment
import com.renmero.mobile.android.testing.unused
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The promotion details route (as the browse page sends it) opens the promotion page of the main graph for that promotion. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PromotionNavigatorAdapterTest {

    @Test
    fun aPromotionRouteOpensThePromotionPage() {
        val host = hostFragment()
        // The test navigators are registered before setGraph, because each graph destination needs
        // a navigator for its type.
        val nav = NavHostController(host.requireContext()).apply {
            navigatorProvider.addNavigator(GraphScreens())
            navigatorProvider.addNavigator(GraphDialogs())
            setGraph(AppThemeResources.mainNavGraph)
            // Attaches the controller to the host's view, so lookups made from the host fragment
            // find this controller.
            Navigation.setViewNavController(host.requireView(), this)
        }

        // The fragment navigator's dependency is unused(), since opening this route does not need
        // it.
        PromotionNavigatorAdapter(PromotionFragmentNavigator(unused()))
            .navigate(PromotionDetailsParams(fragment = host, promotionId = "promo-7", promotionType = PromotionType.OFFER))

        // The controller now stands on the promotion destination of the main graph.
        assertEquals(R.id.promotionDestinationId, nav.currentDestination!!.id)
        // The back stack entry's arguments decode as PromotionFragmentArgs carrying the route's
        // promotion id.
        assertEquals("promo-7", PromotionFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)?.promotionId)
    }
}
