/*
 * Checks that launching search starts SearchEntryActivity, with the extras carried as strings.
 * Robolectric's shadow keeps the started intent instead of running it, so the test can read it
 * back.
 */
package com.renmero.mobile.android.feature.search.navigation

import android.app.Activity
import android.app.Application
import com.renmero.mobile.android.feature.search.entry.view.SearchEntryActivity
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Opening search starts the search entry activity with the page view id and the term. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchEntryLauncherTest {

    @Test
    fun launch_startsSearchEntryActivityWithItsExtras() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val pageViewId = UUID.randomUUID()

        // A new launcher needs no dependencies and is called directly with the activity.
        SearchEntryLauncherImpl().launch(activity, pageViewId, "milk")

        // nextStartedActivity takes the most recent intent the activity asked to start, without
        // launching anything.
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(SearchEntryActivity::class.java.name, intent.component?.className)
        // The UUID travels as its toString form under the key PAGE_VIEW_ID, so it is compared as a
        // string.
        assertEquals(pageViewId.toString(), intent.getStringExtra("PAGE_VIEW_ID"))
        assertEquals("milk", intent.getStringExtra("SEARCH_TERM"))
    }
}
