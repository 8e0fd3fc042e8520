/*
 * Feeds BrowseDeepLinkHandler two links built from the path and parameter resources, with a
 * Navigator that records routes. The link carrying the parameter is accepted and yields one
 * BrowseItemsParams route. That route's category is the parameter's value, and its title comes
 * from the extras map. The bare path is declined.
 */
package com.renmero.mobile.android.feature.browse.navigation

import android.app.Activity
import android.app.Application
import android.net.Uri
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.lib.browse.navigation.BrowseItemsParams
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A browse link with the category parameter opens that category's items under the link's title; a link without it is declined. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseDeepLinkHandlerTest {

    @Test
    fun theParameterLinkOpensItsCategory() {
        val routes = mutableListOf<Navigator.Route>()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handler = BrowseDeepLinkHandler(DeepLinkParser(activity.resources), object : Navigator {
            override fun navigate(route: Navigator.Route) { routes += route }
        })
        val path = activity.getString(ResourceIds.browseParameterDeepLinkPath)
        val parameter = activity.getString(ResourceIds.deepLinkParameterRes)

        assertTrue(handler.handleDeepLink(activity, Uri.parse("https://shop/$path?$parameter=dairy"), mapOf("title" to "Dairy")))
        // Declined means a false result and no navigation; single() below would fail if this call
        // had also added a route.
        assertFalse(handler.handleDeepLink(activity, Uri.parse("https://shop/$path"), emptyMap()))

        val items = routes.single() as BrowseItemsParams
        assertEquals("dairy", items.categoryId)
        // The title comes from the "title" entry of the map passed with the link, not from the
        // URI.
        assertEquals("Dairy", items.title)
    }
}
