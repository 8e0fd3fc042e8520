/*
 * Sends an NL search route through NLSearchResultsNavigator, which wraps SearchNavigatorImpl,
 * which in turn wraps a fake MainNavigator. The fake records each destination it is given,
 * together with the arguments decoded from its extras bundle. The test checks that one navigation
 * happens, to the NL results route, and that the query, source and event id survive being written
 * into the bundle and read back.
 */
package com.renmero.mobile.android.feature.search.navigation

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.renmero.mobile.android.feature.search.SearchSource
import com.renmero.mobile.android.feature.search.SearchViewIds
import com.renmero.mobile.android.feature.search.nlsearch.ui.NLSearchResultsFragmentArgs
import com.renmero.mobile.android.lib.common.navigation.MainNavigator
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The natural-language results route, as search entry sends it, opens the NL results page of the main screen with the query, source and event id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NLSearchResultsNavigatorTest {

    @Test
    fun anNlSearchRouteOpensNlResultsWithItsQuery() {
        // The arguments are decoded with fromBundle, so the comparison covers what the bundle
        // really carries rather than the objects passed in.
        val opened = mutableListOf<Pair<Int, NLSearchResultsFragmentArgs>>()
        // The fake reports the main screen as always available and returns an empty intent. Only
        // navigateToMain records anything.
        val main = object : MainNavigator {
            override fun createMainIntent(context: Context): Intent = Intent()
            override fun isMainAvailable(activity: Activity): Boolean = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                opened += destination to NLSearchResultsFragmentArgs.fromBundle(extras)
            }
        }
        // setup() takes a real Robolectric activity through creation to the resumed state before
        // it is handed to the navigator.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val source = SearchSource.Custom("typed")
        val eventId = UUID.randomUUID()

        NLSearchResultsNavigator(SearchNavigatorImpl(main))
            .navigate(SearchNavigation(activity = activity, query = "dinner for two", searchSource = source, sourceEventId = eventId))

        // The list must hold exactly one entry. The fourth argument is expected to be null because
        // the route sets no value for it.
        assertEquals(listOf(SearchViewIds.nlSearchResultsRoute to NLSearchResultsFragmentArgs("dinner for two", source, eventId, null)), opened)
    }
}
