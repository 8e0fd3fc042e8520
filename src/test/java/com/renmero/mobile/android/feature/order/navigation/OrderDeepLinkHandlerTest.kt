/*
 * Runs the orders deep link handler against a recording MainNavigator on a real Robolectric
 * activity, checking both its boolean result and which destination it asked to open.
 */
package com.renmero.mobile.android.feature.order.navigation

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.order.OrderResIds
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The orders deep link opens the orders page of the main screen, whatever the host; other paths are left to other handlers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class OrderDeepLinkHandlerTest {

    @Test
    fun theOrdersPathOpensTheOrdersPage() {
        val opened = mutableListOf<Int>()
        // Records each destination it is asked to open; its other members return fixed values.
        val navigator = object : MainNavigator {
            override fun createMainIntent(context: Context): Intent = Intent()
            override fun isMainAvailable(activity: Activity): Boolean = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) { opened += destination }
        }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handler = OrderDeepLinkHandler(navigator)

        // A path other than the orders path returns false.
        assertFalse(handler.handleDeepLink(activity, Uri.parse("app://any/other"), emptyMap()))
        // Builds the path from the same string resource that the orders link is matched against,
        // with an arbitrary host.
        assertTrue(handler.handleDeepLink(activity, Uri.parse("app://shop/" + activity.getString(ResourceIds.ordersDeepLinkPath)), emptyMap()))
        // Exactly one navigation, to the orders page's id, so the unmatched link above asked for
        // none.
        assertEquals(listOf(OrderResIds.resId), opened)
    }
}
