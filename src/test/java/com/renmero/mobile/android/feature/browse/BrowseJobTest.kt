package com.renmero.mobile.android.feature.browse

import androidx.compose.ui.semantics.SemanticsNode
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragment
import com.renmero.mobile.android.feature.browse.ui.items.compose.BrowseItemsFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.drawnNodes
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.text
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tap
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Browsing as its user does: the app started on the stand-in, the bottom bar's browse tab lists the top categories by
 * name with their product counts; a category, its sub-category and its "all" row open the items page with the
 * stand-in's products, which the sort sheet reorders and the filter sheet narrows to those on offer. With recipes on, its
 * recipes tab shows the recipes home with the stand-in's recipes, and the recipes tab link opens browse on that tab; the
 * bare categories link opens browse on its categories.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class BrowseJobTest {

    @get:Rule
    val app = StartedApp()

    private val dairy = listOf("Salted butter, 250 g", "Semi-skimmed milk, 2 litres", "Free range eggs, 6 pack", "Mature cheddar, 400 g")

    @Test
    fun categoriesByNameOpenTheirItemsWhichTheSortAndFilterSheetsChange() {
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BROWSE)
        app.await("the browse screen") { main.screen() as? BrowseContainerFragment }
        // Each top category's row shows its name beside its count, the name readable (laid out wider than a letter).
        val fresh = app.await("Fresh food's row") { drawnNode { it.text() == "Fresh food" } }
        assertEquals(listOf("8", "2"), drawnNodes().map { it.text() }.filter { it == "8" || it == "2" })
        assert(fresh.boundsInWindow.width > fresh.boundsInWindow.height) { "the name is squeezed: ${fresh.boundsInWindow}" }

        main.tap(fresh)
        main.tap(app.await("Dairy and eggs") { drawnNode { it.text() == "Dairy and eggs" } })
        // Dairy and eggs' own "all" row: Fresh food's can still be drawn just after the tap, and a tap on it is lost.
        val allDairy = main.getString(R.string.res_allProductsCategoryGridTitle, "Dairy and eggs")
        main.tap(app.await("all of Dairy and eggs") { drawnNode { it.text() == allDairy } })
        app.await("the items page") { main.screen() as? BrowseItemsFragment }
        app.await("Dairy and eggs' products") { shown().takeIf { it == dairy } }

        main.tap(drawnNode { it.tag() == "SortButton" }!!)
        main.tap(app.await("the sort sheet") { drawnNode { it.text() == "priceAscending" } })
        main.tap(drawnNode { it.text() == main.getString(R.string.applySortLabel) }!!)
        app.await("the products by price") { shown().takeIf { it == listOf(dairy[1], dairy[2], dairy[0], dairy[3]) } }

        main.tap(drawnNode { it.tag() == "FilterButton" }!!)
        main.tap(app.await("the filter sheet") { drawnNode { it.text() == "On offer" } })
        main.tap(drawnNode { it.tag() == "apply_button" }!!)
        app.await("the products on offer") { shown().takeIf { it == listOf(dairy[0]) } }
    }

    /** With filtering by category on, the Categories button of Fresh food's items lists its sub-categories; one chosen opens its items. */
    @Test
    fun aSubCategoryChosenInTheCategoriesSheetOpensItsItems() {
        app.server.state.features += "filter_by_category"
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BROWSE)
        main.tap(app.await("Fresh food's row") { drawnNode { it.text() == "Fresh food" } })
        main.tap(app.await("all of Fresh food") { drawnNode { it.tag() == "BrowseCategories_AllCategories" } })
        val fresh = app.await("the items page") { main.screen() as? BrowseItemsFragment }
        main.tap(app.await("the Categories button") { drawnNode { it.tag() == "FilterCategory" } })
        // The sheet's rows (the page behind it names its groups after the same sub-categories).
        fun rows(n: SemanticsNode): List<SemanticsNode> = listOf(n).filter { it.text().isNotEmpty() } + n.children.flatMap(::rows)
        val sheet = app.await("the categories sheet") { drawnNode { it.tag() == "TAG_FILTER_CATEGORIES_LIST" }?.let(::rows)?.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("Fruit and vegetables", "Dairy and eggs", "Bakery"), sheet.map { it.text() })
        main.tap(sheet.last())
        app.await("Bakery's items") { (main.screen() as? BrowseItemsFragment)?.takeIf { it !== fresh && drawnNode { n -> n.text() == "White bread, 800 g" } != null && shown().isEmpty() } }
    }

    @Test
    fun withRecipesOnTheRecipesTabShowsTheRecipesHome() {
        app.server.state.features += "recipes"
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BROWSE)
        app.await("the browse screen") { main.screen() as? BrowseContainerFragment }
        drawnNode { it.text() == main.getString(R.string.browse_tab_products) }!!
        main.tap(app.await("the recipes tab") { drawnNode { it.text() == main.getString(R.string.browse_tab_recipes) } })
        app.await("the stand-in's newest recipe") { drawnNode { it.text() == "Apple and banana smoothie" } }
    }

    @Test
    fun theRecipesTabLinkOpensBrowseOnItsRecipesTab() {
        app.server.state.features += "recipes"
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        app.openLink(main, main.getString(R.string.recipes_deeplink_recipes_tab_path))
        app.await("the browse screen") { main.screen() as? BrowseContainerFragment }
        app.await("the stand-in's newest recipe") { drawnNode { it.text() == "Apple and banana smoothie" } }
    }

    @Test
    fun theCategoriesLinkOpensBrowseOnItsCategories() {
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        app.openLink(main, "categories")
        app.await("the browse screen") { main.screen() as? BrowseContainerFragment }
        app.await("Fresh food's row") { drawnNode { it.text() == "Fresh food" } }
    }

    /** The products of Dairy and eggs shown, in reading order (row by row, left to right). */
    private fun shown(): List<String> = drawnNodes().filter { it.text() in dairy }
        .sortedWith(compareBy({ it.boundsInWindow.top }, { it.boundsInWindow.left })).map { it.text() }.distinct()
}
