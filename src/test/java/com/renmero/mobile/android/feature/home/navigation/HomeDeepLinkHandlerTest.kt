package com.renmero.mobile.android.feature.home.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.navigation.UriPathResolver
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The home link opens home, passing on whether to show the delivery destination selector; other paths are left to other handlers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeDeepLinkHandlerTest {

    @Test
    fun theHomeLinkOpensHomeWithItsSelectorFlag() {
        val opened = mutableListOf<Pair<Int, Bundle>>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handler = HomeDeepLinkHandler(UriPathResolver(activity.resources), object : MainNavigator {
            override fun createMainIntent(context: Context) = Intent()
            override fun isMainAvailable(activity: Activity) = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                opened += destination to extras
            }
        })
        val flag = activity.getString(R.string.deep_link_query_show_delivery_destination_selector)

        assertTrue(handler.handleDeepLink(activity, Uri.parse("https://shop?$flag=true"), emptyMap()))
        assertFalse(handler.handleDeepLink(activity, Uri.parse("https://shop/basket"), emptyMap()))

        assertEquals(R.id.home_destination, opened.single().first)
        assertTrue(opened.single().second.getBoolean("shouldShowDeliveryDestinationSelector"))
    }
}
