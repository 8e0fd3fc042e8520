package com.renmero.mobile.android.feature.search

import com.renmero.mobile.android.feature.search.nlsearch.ui.NLSearchResultsFragment
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.text
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Natural-language search as a signed-in user reaches it: with it on, a request typed in the search entry that asks for
 * several things opens the natural-language results with each thing's products from the stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class NlSearchJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aRequestInPlainWordsShowsTheProductsOfEachThingItAsksFor() {
        app.server.state.features += "natural_language_search"
        val results = app.search("cheddar and milk")
        app.await("the natural-language results page") { results.screen() as? NLSearchResultsFragment }
        app.await("the stand-in's cheddar and milk") {
            drawnNode { it.text() == "Mature cheddar, 400 g" }?.let { drawnNode { it.text() == "Semi-skimmed milk, 2 litres" } }
        }
    }
}
