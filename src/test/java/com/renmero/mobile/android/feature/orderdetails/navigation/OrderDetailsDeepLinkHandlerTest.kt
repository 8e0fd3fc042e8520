/*
 * Runs OrderDetailsDeepLinkHandler against a recording MainNavigator and an activity whose
 * resources answer the two deep-link string ids.
 */
package com.renmero.mobile.android.feature.orderdetails.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.orderdetails.OrderDetailsResIds
import com.renmero.mobile.android.feature.orderdetails.composedui.OrderDetailsFragmentArgs
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The order details deep link opens the main screen on the order's details, the order id read from the path by the
 * id pattern; a path without an id is left to other handlers. The app's path and pattern resources hold placeholders,
 * so the link's screen gives a sample path and pattern.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderDetailsDeepLinkHandlerTest {

    /**
     * Wraps the real resources and replaces only the deep-link path and order id pattern strings;
     * every other id goes to the real resources.
     */
    class LinkActivity : Activity() {
        /**
         * lazy defers the build until first use, after the activity has its base context.
         * super.getResources is read inside, so the override does not call itself.
         */
        private val links by lazy {
            val base = super.getResources()
            @Suppress("DEPRECATION")
            object : Resources(base.assets, base.displayMetrics, base.configuration) {
                override fun getString(id: Int): String = when (id) {
                    ResourceIds.orderDetailsDeepLinkPath -> "orders/*"
                    // "[0-9]{6,}" needs six or more digits, so "latest" fails and "4711230", with
                    // seven, matches.
                    ResourceIds.orderIdPattern -> "[0-9]{6,}"
                    else -> base.getString(id)
                }
            }
        }

        override fun getResources(): Resources = links
    }

    @Test
    fun aLinkWithAnOrderIdOpensThatOrdersDetails() {
        val opened = mutableListOf<Pair<Int, Bundle>>()
        // The navigator records each destination with its extras instead of starting anything, and
        // it always reports main as available.
        val handler = OrderDetailsDeepLinkHandler(object : MainNavigator {
            override fun createMainIntent(context: Context): Intent = Intent()
            override fun isMainAvailable(activity: Activity): Boolean = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                opened += destination to extras
            }
        })
        val activity = Robolectric.buildActivity(LinkActivity::class.java).setup().get()

        assertFalse(handler.handleDeepLink(activity, Uri.parse("app://shop/orders/latest"), emptyMap()))
        assertTrue(opened.isEmpty())
        assertTrue(handler.handleDeepLink(activity, Uri.parse("app://shop/orders/4711230"), emptyMap()))

        assertEquals(OrderDetailsResIds.resourceId, opened.single().first)
        // The extras must parse back into fragment args holding only the order id, with the flag
        // false and both optional values null.
        assertEquals(OrderDetailsFragmentArgs("4711230", false, null, null), OrderDetailsFragmentArgs.fromBundle(opened.single().second))
    }
}
