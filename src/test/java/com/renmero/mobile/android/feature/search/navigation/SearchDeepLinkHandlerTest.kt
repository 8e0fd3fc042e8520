/*
 * Checks which links the search deep link handler claims. The handler is built from
 * SearchDeepLinks, which reads its paths from the activity's resources, and from a MainNavigator
 * that only records calls. Each link goes through handleDeepLink, which returns whether the
 * handler took it. Claimed links open a main-screen destination with extras. The recorded calls
 * are then checked for their order, their destination ids and the search term.
 */
package com.renmero.mobile.android.feature.search.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.renmero.mobile.android.feature.search.SearchDeepLinks
import com.renmero.mobile.android.feature.search.SearchViewIds
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchDeepLinkHandlerTest {

    /**
     * Holds one entry per navigateToMain call, as the destination id and its extras, in call
     * order. This lets the test check both which screens opened and in what sequence.
     */
    private val destinations = mutableListOf<Pair<Int, Bundle>>()
    /**
     * Main is always reported available and the intent is empty, so every claimed link reaches
     * navigateToMain and is recorded.
     */
    private val navigator = object : MainNavigator {
        override fun createMainIntent(context: Context) = Intent()
        override fun isMainAvailable(activity: Activity) = true
        override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
            destinations += destination to extras
        }
    }

    @Test
    fun searchLinkOpensResultsOrSearchAndOtherLinksAreLeft() {
        // The activity is taken through setup so its resources exist when SearchDeepLinks reads
        // them.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val handler = SearchDeepLinkHandler(SearchDeepLinks(activity.resources), navigator)

        assertTrue(handler.handleDeepLink(activity, Uri.parse("https://shop/search_deep_link_path?q=milk"), emptyMap()))
        assertTrue(handler.handleDeepLink(activity, Uri.parse("https://shop/search_deep_link_path_alternative"), emptyMap()))
        // A non-search path is refused even with a q parameter and records nothing, so
        // destinations ends with exactly two entries.
        assertFalse(handler.handleDeepLink(activity, Uri.parse("https://shop/basket?q=milk"), emptyMap()))

        // Entries follow the order of the handled links: results for the q link first, then plain
        // search for the alternative path.
        assertEquals(listOf(SearchViewIds.searchResultsDestination, SearchViewIds.searchDestination), destinations.map { it.first })
        assertEquals("milk", destinations[0].second.getString("searchTerm"))
    }
}
