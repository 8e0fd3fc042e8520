/*
 * Builds a NavHostController on a hosted fragment's view. Its graph has a start destination and
 * the quick add sheet's destination, both made by a navigator registered under the "dialog" name.
 * BulkQuickAddBottomSheetNavigator is then driven with the fragment and a product list. The checks
 * cover where the controller ended up and what arguments that back stack entry carries. The
 * controller is attached to the fragment's view so that a lookup from that view finds it.
 */
package com.renmero.mobile.android.feature.quickadd.ui.navigation

import android.app.Application
import androidx.navigation.NavDestination
import androidx.navigation.NavDestinationBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import androidx.navigation.createGraph
import com.renmero.mobile.android.feature.quickadd.QuickAddResources
import com.renmero.mobile.android.feature.quickadd.navigation.QuickAddNavigator
import com.renmero.mobile.android.feature.quickadd.ui.BulkQuickAddBottomSheetFragmentArgs
import com.renmero.mobile.android.lib.quickadd.navigation.QuickAddNavigationKey
import com.renmero.mobile.android.lib.quickadd.ui.model.BulkQuickAddBasketProductDetail
import com.renmero.mobile.android.testing.hostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The bulk quick-add route (as the basket sends it) opens the quick-add sheet's destination with the basket's products as
 * its arguments. The basket's graph stays out with MainActivity; a graph of the sheet's destination stands for it here.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BulkQuickAddBottomSheetNavigatorTest {

    /**
     * Registered under the "dialog" name, so destinations built from it are handled by this
     * navigator. It builds plain NavDestination objects and overrides nothing else.
     */
    @Navigator.Name("dialog")
    private class Dialogs : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    @Test
    fun theRouteOpensTheSheetWithTheBasketsProducts() {
        // Gives a fragment whose context and view are both available, as requireContext and
        // requireView need.
        val basket = hostFragment()
        val dialogs = Dialogs()
        val nav = NavHostController(basket.requireContext()).apply {
            navigatorProvider.addNavigator(dialogs)
            @Suppress("DEPRECATION")
            graph = createGraph(0x7f000001, 1) {
                // Destination 1 is the graph's start, so the sheet's destination is reached only
                // by the navigation under test.
                destination(NavDestinationBuilder(dialogs, 1))
                destination(NavDestinationBuilder(dialogs, QuickAddResources.resId))
            }
            // Attaching the controller to the fragment's view lets Navigation.findNavController on
            // that view return it.
            Navigation.setViewNavController(basket.requireView(), this)
        }
        // One product with a single image and a quantity of 2, compared whole against the parsed
        // arguments.
        val products = listOf(BulkQuickAddBasketProductDetail("p-1004", "White bread, 800 g", listOf("img-1004"), 2))

        BulkQuickAddBottomSheetNavigator(QuickAddNavigator()).navigate(QuickAddNavigationKey(basket, products))

        // The controller must now be at the sheet's destination rather than the start destination
        // 1.
        assertEquals(QuickAddResources.resId, nav.currentDestination!!.id)
        val arguments = BulkQuickAddBottomSheetFragmentArgs.fromBundle(nav.currentBackStackEntry!!.arguments!!)
        // The arguments hold the products as an array, so they are turned into a list before
        // comparing with the original list.
        assertEquals(products, arguments.basketProductDetails.toList())
    }
}
