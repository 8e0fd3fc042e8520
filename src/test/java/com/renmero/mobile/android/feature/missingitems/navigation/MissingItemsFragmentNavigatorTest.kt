package com.renmero.mobile.android.feature.missingitems.navigation

import android.app.Application
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import com.renmero.mobile.android.feature.missingitems.MissingItemsIds
import com.renmero.mobile.android.feature.missingitems.ui.MissingItemsFragmentArgs
import com.renmero.mobile.android.lib.missingitems.domain.model.AddAllToBasketResult
import com.renmero.mobile.android.lib.missingitems.navigation.AddAllToBasketDestination
import com.renmero.mobile.android.lib.missingitems.ui.MissingItemsNavigationEvent
import com.renmero.mobile.android.testing.hostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** An add-all-to-basket that left items out opens the missing items screen with that result. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MissingItemsFragmentNavigatorTest {

    @Navigator.Name("screen")
    private class ScreenNavigator : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun theMissingItemsScreenOpensWithTheResult() {
        val fragment = hostFragment()
        val nav = NavHostController(fragment.requireContext())
        val screens = ScreenNavigator()
        nav.navigatorProvider.addNavigator(screens)
        @Suppress("DEPRECATION")
        nav.graph = nav.createGraph(1, 2) {
            destination(NavDestinationBuilder(screens, 2))
            destination(NavDestinationBuilder(screens, MissingItemsIds.missingItemsFragmentId))
        }
        Navigation.setViewNavController(fragment.requireView(), nav)
        val result = AddAllToBasketResult(MissingItemsNavigationEvent.GoToBasket, null, "2 items added", emptyList())

        MissingItemsFragmentNavigatorAdapter(MissingItemsFragmentNavigator()).navigate(AddAllToBasketDestination(fragment, result))

        assertEquals(MissingItemsIds.missingItemsFragmentId, nav.currentDestination!!.id)
        assertEquals(result, MissingItemsFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!).addAllToBasketResult)
    }
}
