/*
 * Starts the whole app against the local server with one menu campaign seeded, then walks the
 * user's path. That path goes home, to the browse tab, to the campaign entry and its page, and to
 * an item whose link must open as a view intent. Each step waits on a lambda that yields null
 * until its screen or drawn node is present.
 */
package com.renmero.mobile.android.feature.menucampaigns

import android.content.Intent
import android.net.Uri
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.feature.menucampaigns.ui.MenuCampaignsFragment
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import localserver.ShopState
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A menu campaign as its user reaches it: the browse tab lists the stand-in's campaign among its categories; the campaign
 * opens its page with its items, and a tapped item opens its link.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class MenuCampaignsJobTest {

    @get:Rule
    val app = StartedApp()

    @Test
    fun theBrowseTabsCampaignOpensItsPageWhoseItemOpensItsLink() {
        // The item's link; the final check compares the opened intent's data with this exact Uri.
        val link = "https://shop.example/summer"
        // Seeded before start so the campaign is in the server state from the app's first request.
        app.server.state.menuCampaigns += ShopState.MenuCampaign("mc-1", "Summer", listOf("Summer fruit" to link))
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BROWSE)
        app.await("the browse screen") { main.screen() as? BrowseContainerFragment }
        // The campaign is found by its drawn name, Summer, taken from the seeded state.
        main.tap(app.await("the stand-in's campaign") { drawnNode { it.text() == "Summer" } })
        app.await("the campaign page") { main.screen() as? MenuCampaignsFragment }
        main.tap(app.await("the campaign's item") { drawnNode { it.text() == "Summer fruit" } })
        // nextStartedActivity returns and consumes the next intent the application started, or
        // null while there is none, which keeps the wait going.
        val opened = app.await("the item's link opened") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        // Action and data are paired so one assertion shows both if either is wrong.
        assertEquals(Intent.ACTION_VIEW to Uri.parse(link), opened.action to opened.data)
    }
}
