/*
 * Sends meal-assistant NaturalLanguageSearchParams through NaturalLanguageSearchNavigator, which
 * wraps SearchNavigatorImpl, which wraps a fake MainNavigator. The fake records each destination
 * with the arguments decoded from its extras. The test expects one navigation to the NL results
 * route. It must carry the query and a source of the MEAL_ASSISTANT suggestion kind that the
 * origin maps to.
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
import com.renmero.mobile.android.lib.search.navigation.NaturalLanguageSearchParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A natural-language search from the meal assistant opens the NL results page of the main screen with its query, marked as from the meal assistant. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NaturalLanguageSearchNavigatorTest {

    @Test
    fun aMealAssistantSearchOpensNlResultsWithItsQueryAndSource() {
        // The arguments are read back from the bundle, so the check covers what is actually
        // written into the extras.
        val opened = mutableListOf<Pair<Int, NLSearchResultsFragmentArgs>>()
        // The fake's other methods say the main screen is available and return an empty intent.
        // Only navigateToMain records anything.
        val main = object : MainNavigator {
            override fun createMainIntent(context: Context): Intent = Intent()
            override fun isMainAvailable(activity: Activity): Boolean = true
            override fun navigateToMain(activity: Activity, destination: Int, extras: Bundle, clearTask: Boolean) {
                opened += destination to NLSearchResultsFragmentArgs.fromBundle(extras)
            }
        }
        // setup() takes a real Robolectric activity through creation to the resumed state.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        NaturalLanguageSearchNavigator(SearchNavigatorImpl(main))
            .navigate(NaturalLanguageSearchParams(activity, "pasta for four", NaturalLanguageSearchParams.Origin.MEAL_ASSISTANT))

        // The MEAL_ASSISTANT origin of the params is expected to appear as a SearchSourceType of
        // the MEAL_ASSISTANT suggestion kind.
        val source = SearchSource.SearchSourceType(SearchSource.SearchSourceType.SuggestionKind.MEAL_ASSISTANT)
        // The params carry no event id, so the expected arguments have null for it and null for
        // the last value, and exactly one navigation must have happened.
        assertEquals(listOf(SearchViewIds.nlSearchResultsRoute to NLSearchResultsFragmentArgs("pasta for four", source, null, null)), opened)
    }
}
