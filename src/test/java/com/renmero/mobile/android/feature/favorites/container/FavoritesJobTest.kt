/*
 * Starts the whole app with a signed-in customer and checks that the bottom bar's favourites tab
 * and the favourites deep link both reach the favourites container page. Each step waits on a
 * named condition through app.await, and the next step depends on the one before it: the home
 * screen must show before the tab is tapped or the link is opened. The first test adds a favourite
 * to the server state before start, because the page reads it when it loads.
 */
package com.renmero.mobile.android.feature.favorites.container

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The favourites page as its user reaches it, the bottom bar's favourites tab: its tabs show, the favourites tab first,
 * with the signed-in customer's favourite product on the stand-in. The favourites link opens the same page.
 */
@RunWith(AndroidJUnit4::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class FavoritesJobTest {

    /**
     * The rule starts the app signed in for each test and owns the server state, the waits and
     * link opening that both tests use.
     */
    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theFavouritesTabShowsItsTabsAndTheFavouriteProducts() {
        // This is seeded before start() so the favourites list already holds p-1004 when the page
        // asks for it.
        app.server.state.favourites += "p-1004"
        val main = app.start()
        // The tap needs the main activity's bottom bar to be ready, so the test waits for the home
        // fragment first.
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.FAVORITES)
        // The await keeps polling until the current screen casts to the container fragment.
        app.await("the favourites page") { main.screen() as? FavoritesContainerFragment }
        // Both tabs are found only by the text they draw, so renaming those strings breaks these
        // waits.
        app.await("the favourites tab") { drawnNode { it.text() == "favorites_tab_favorites" } }
        app.await("the shopping lists tab") { drawnNode { it.text() == "favorites_tab_shopping_lists" } }
        // The test expects the seeded id p-1004 to be drawn with this product description.
        app.await("the favourite product") { drawnNode { it.text() == "White bread, 800 g" } }
    }

    @Test
    fun theFavouritesLinkOpensTheFavouritesPage() {
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        // The link is built from the same string resource the app registers as its favourites deep
        // link path.
        app.openLink(main, main.getString(ResourceIds.favoritesDeepLinkPath))
        // Opening the link must land on the same container fragment as the bottom bar tap.
        app.await("the favourites page") { main.screen() as? FavoritesContainerFragment }
    }
}
