/*
 * Builds the handler from a real ProductRangeNavigator, ProductListUriParser and UriPathResolver,
 * with a fake MainNavigator that records the ids each navigation carries. Four links are tried:
 * two are accepted and two are refused. The paths come from the app's resources, so the test
 * follows whatever paths they hold. Each navigation must target the same destination id.
 */
package com.renmero.mobile.android.feature.product.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.navigation.UriPathResolver
import com.renmero.mobile.android.feature.product.ProductIds
import com.renmero.mobile.android.feature.product.list.ProductListUriParser
import com.renmero.mobile.android.feature.product.list.navigation.ProductRangeNavigator
import com.renmero.mobile.android.feature.product.list.ui.ProductRangeFragmentArgs
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Product list links open the product range screen on the list of their ids; a list link with no ids, or another path, is left to other handlers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductDeepLinkHandlerTest {

    @Test
    fun listLinksOpenTheirProducts() {
        // Gets one entry per navigation, so its size also counts how many links navigated.
        val listed = mutableListOf<List<String>>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val main = object : MainNavigator {
            override fun createMainIntent(context: Context) = Intent()
            override fun isMainAvailable(activity: Activity) = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                // Every accepted link must open ProductIds.productIdFirst.
                assertEquals(ProductIds.productIdFirst, destination)
                // The ids are read back through the range fragment's args, which checks that the
                // handler packs them the way the fragment unpacks them.
                listed += ProductRangeFragmentArgs.fromBundle(extras)!!.retailerProductIds.toList()
            }
        }
        // UriPathResolver reads the activity's resources, where both list paths are defined.
        val handler = ProductDeepLinkHandler(ProductRangeNavigator(main), ProductListUriParser(), UriPathResolver(activity.resources))
        val groceries = activity.getString(ResourceIds.groceriesListPath)
        val other = activity.getString(ResourceIds.nonGroceriesListPath)

        // The empty entry between the commas is dropped, so this link records p1 and p2.
        assertTrue(handler.handleDeepLink(activity, Uri.parse("$groceries?ids=p1,,p2"), emptyMap()))
        // The non-groceries path takes its ids from skus rather than ids.
        assertTrue(handler.handleDeepLink(activity, Uri.parse("$other?skus=p3"), emptyMap()))
        // A groceries path with no ids query is refused and navigates nowhere.
        assertFalse(handler.handleDeepLink(activity, Uri.parse(groceries), emptyMap()))
        // A path matching neither resource is refused, even with an ids query.
        assertFalse(handler.handleDeepLink(activity, Uri.parse("basket?ids=p4"), emptyMap()))

        // Exactly two lists means only the two accepted links navigated, in the order they were
        // handled.
        assertEquals(listOf(listOf("p1", "p2"), listOf("p3")), listed)
    }
}
