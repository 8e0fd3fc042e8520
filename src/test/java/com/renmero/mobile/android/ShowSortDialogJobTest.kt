package com.renmero.mobile.android

import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragment
import com.renmero.mobile.android.feature.filters.ui.sort.FopSortingBottomSheetFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The sort command over a screen of the started app: the sort sheet opens in the screen's child fragments, listing the
 * options. Its callers (the older favourites and product page fragments) are out of the build (left-out.txt); the built
 * screens open the same sheet through FopSortingBottomSheetNavigator (BrowseJobTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class ShowSortDialogJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun showOpensTheSortSheetOverTheScreen() {
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BROWSE)
        val screen = app.await("the browse screen") { main.screen() as? BrowseContainerFragment }

        ShowSortDialogImpl().show(screen, listOf(SortOption("relevance", "Relevance", true), SortOption("price-asc", "Lowest price", false)))
        app.await("the sort sheet's option") { drawnNode { it.text() == "Lowest price" } }
        assertTrue(screen.childFragmentManager.findFragmentByTag("FopSortingBottomSheetFragment") is FopSortingBottomSheetFragment)
    }
}
