package com.renmero.mobile.android.feature.search

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.feature.search.results.ui.SearchResultsFragment
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.drawnNodes
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import java.math.BigDecimal
import localserver.ShopState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Searching as its user does: the home screen's search bar opens the search entry, a typed term sent with the
 * keyboard's search key opens the results page with the stand-in's products that match it. The search link opens the
 * results for its term, or the search entry when it has none.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class SearchJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun aTermTypedInTheSearchEntryShowsTheMatchingProducts() {
        val results = app.search("cheddar")
        app.await("the results page") { results.screen() as? SearchResultsFragment }
        app.await("the stand-in's cheddar") { drawnNode { it.text() == "Mature cheddar, 400 g" } }
    }

    /** A term that finds nothing shows the results page's empty state, whose message names the term and whose texts hold no raw placeholder. */
    @Test
    fun aTermThatMatchesNothingShowsTheEmptyState() {
        app.search("xylophone")
        val empty = app.await("the empty state") { drawnNode { it.tag() == "SearchResults_Empty" } }
        fun texts(n: SemanticsNode): List<String> = listOf(n.text()) + n.children.flatMap(::texts)
        assertTrue(texts(empty).toString(), texts(empty).any { "xylophone" in it })
        assertTrue(texts(empty).toString(), texts(empty).none { "%1\$s" in it })
    }

    /** The main screen's back-to-top button shows the results' scroll state and takes them back to the top. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun resultsScrolledFarDownGetTheBackToTopButton() {
        repeat(100) { app.server.state.catalogue += ShopState.Product("p-2$it", "Cheddar $it", "Cheddar slices, pack $it", BigDecimal.ONE, "img-1008") }
        val main = app.search("cheddar")
        val list = app.await("the results") { drawnNode { SemanticsActions.ScrollToIndex in it.config } }
        list.config[SemanticsActions.ScrollToIndex].action!!.invoke(40)
        main.tap(app.await("the back-to-top button") { drawnNode { it.tag() == "back_to_top_button" } })
        app.await("the top of the results") { drawnNode { it.text() == "Mature cheddar, 400 g" } }
    }

    /** With filtering by category on, the Categories button lists the categories that hold the results; one chosen keeps its products. */
    @Test
    fun aCategoryChosenInTheCategoriesSheetKeepsItsResults() {
        app.server.state.features += "filter_by_category"
        val main = app.search("apple")
        val all = app.await("the results page") { main.screen() as? SearchResultsFragment }
        main.tap(app.await("the Categories button") { drawnNode { it.tag() == "FilterCategory" } })
        fun texts(n: SemanticsNode): List<String> = listOf(n.text()).filter { it.isNotEmpty() } + n.children.flatMap(::texts)
        val sheet = app.await("the categories sheet") { drawnNode { it.tag() == "TAG_FILTER_CATEGORIES_LIST" }?.let(::texts)?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Fruit and vegetables", "Drinks"), sheet)
        main.tap(drawnNode { it.text() == "Drinks" })
        app.await("the results in Drinks") { (main.screen() as? SearchResultsFragment)?.takeIf { it !== all && shown() == listOf("Apple juice, 1 litre") } }
        assertEquals("drinks", app.server.received.last { it.path == "v4/products/search" }.query["categoryId"])
    }

    @Test
    fun theSearchLinkShowsTheResultsForItsTerm() {
        val main = openSearchLink("?q=cheddar")
        app.await("the results page") { main.screen() as? SearchResultsFragment }
        app.await("the stand-in's cheddar") { drawnNode { it.text() == "Mature cheddar, 400 g" } }
    }

    @Test
    fun theSearchLinkWithoutATermOpensTheSearchEntry() {
        openSearchLink("")
        app.await("the search entry") { drawnNode { it.tag() == "SEARCH_ENTRY_FIELD" } }
    }

    /** The products of the apple search that the results show. */
    private fun shown() = drawnNodes().map { it.text() }.filter { it == "Apples, loose, per kg" || it == "Apple juice, 1 litre" }.distinct()

    /** Starts the app and hands the search link with [query] to the deep link entry, as the system does. */
    private fun openSearchLink(query: String): MainActivity {
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        app.openLink(main, "${main.getString(R.string.search_deep_link_path)}$query")
        return main
    }
}

/** Opens the search entry with the home screen's search bar and sends [term] with the keyboard's search key. */
internal fun StartedApp.search(term: String): MainActivity {
    val main = start()
    await("the home screen") { main.screen() as? HomeComposeFragment }
    main.tap(await("the search bar") { drawnNode { it.tag() == "toolbar_search" } })
    val field = await("the search entry") { drawnNode { it.tag() == "SEARCH_ENTRY_FIELD" } }
    field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(term))
    await("the typed term") { drawnNode { it.tag() == "SEARCH_ENTRY_FIELD" && it.config.getOrNull(SemanticsProperties.EditableText)?.text == term } }
        .config[SemanticsActions.OnImeAction].action!!.invoke()
    return follow() as MainActivity
}
