/*
 * Drives BrowseItemsNavigator with a BrowseNavigator that records which of its two methods ran and
 * for which category. One call passes params holding both a fragment and an activity, and the
 * other passes params holding the activity only.
 */
package com.renmero.mobile.android.feature.browse.navigation

import android.app.Activity
import android.app.Application
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.lib.browse.navigation.BrowseItemsParams
import com.renmero.mobile.android.lib.browse.navigation.BrowseNavigator
import com.renmero.mobile.android.testing.hostFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A category's items open from the given screen when there is one (even with an activity), else from the activity. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BrowseItemsNavigatorTest {

    @Test
    fun aGivenScreenWinsOverTheActivity() {
        // Entries keep call order, so the assertion ties each outcome to the call that produced
        // it.
        val opened = mutableListOf<Pair<String, String?>>()
        val navigator = BrowseItemsNavigator(object : BrowseNavigator {
            override fun navigateToActivity(activity: Activity, browseParams: BrowseItemsParams) { opened += "activity" to browseParams.categoryId }
            override fun navigateToFragment(transaction: Fragment, browseParams: BrowseItemsParams) { opened += "fragment" to browseParams.categoryId }
        })
        val host = hostFragment()
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // Both a host fragment and an activity are given here, and the fragment path is expected.
        navigator.navigate(BrowseItemsParams(fragment = host, activity = activity, categoryId = "dairy"))
        // With no fragment set, the activity path is expected.
        navigator.navigate(BrowseItemsParams(activity = activity, categoryId = "bakery"))

        assertEquals(listOf("fragment" to "dairy", "activity" to "bakery"), opened)
    }
}
