/*
 * Checks that the search entry route, given to SearchEntryNavigator with a real
 * SearchEntryLauncherImpl, ends in the same started intent that the launcher test checks. The
 * activity, page view id and term go in through SearchEntryParams and come out as the intent's
 * component and string extras.
 */
package com.renmero.mobile.android.feature.search.navigation

import android.app.Activity
import android.app.Application
import com.renmero.mobile.android.feature.search.entry.view.SearchEntryActivity
import com.renmero.mobile.android.lib.search.navigation.SearchEntryParams
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The search entry route opens the search entry screen with its page view id and term. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchEntryNavigatorTest {

    @Test
    fun aSearchEntryRouteOpensTheSearchEntryScreen() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pageViewId = UUID.randomUUID()

        // The navigator hands the params to the launcher, so this covers the route-to-launcher
        // path from start to end.
        SearchEntryNavigator(SearchEntryLauncherImpl()).navigate(SearchEntryParams(activity, pageViewId, "eggs"))

        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SearchEntryActivity::class.java.name, intent.component?.className)
        // Both extras are compared as one list, so a failure shows the page view id and the term
        // together.
        assertEquals(listOf(pageViewId.toString(), "eggs"), listOf(intent.getStringExtra("PAGE_VIEW_ID"), intent.getStringExtra("SEARCH_TERM")))
    }
}
