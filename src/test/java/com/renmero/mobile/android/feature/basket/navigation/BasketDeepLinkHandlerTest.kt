package com.renmero.mobile.android.feature.basket.navigation

import android.app.Activity
import android.app.Application
import android.net.Uri
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.basket.domain.navigation.BasketParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The basket deep link: a link on the basket path opens the basket from the activity on any host; other paths are left to other handlers. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasketDeepLinkHandlerTest {

    @Test
    fun basketLinkOpensTheBasketAndOtherLinksAreLeft() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val routes = mutableListOf<Navigator.Route>()
        val handler = BasketDeepLinkHandler(object : Navigator { override fun navigate(route: Navigator.Route) { routes += route } })
        val path = activity.getString(R.string.deep_link_basket_path)

        assertTrue(handler.handleDeepLink(activity, Uri.parse("https://shop.example/$path"), emptyMap()))
        assertFalse(handler.handleDeepLink(activity, Uri.parse("https://shop.example/search"), emptyMap()))

        assertEquals(1, routes.size)
        assertEquals(activity, (routes.single() as BasketParams).context)
    }
}
