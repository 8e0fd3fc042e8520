/*
 * Drives the whole app through the StartedApp rule. start() opens the main activity. await polls
 * until its block returns non-null, and that value is what it returns. tap clicks a drawn node or
 * a bottom bar item. Requests go to app.server. One test follows the signed-out sign-in flow to
 * the browser; the other leaves home through the bottom bar and comes back with the home link.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.address.dds.mini.ui.PropositionSelectorViewModel
import com.renmero.mobile.android.feature.address.dds.mini.ui.model.AddressSlotState
import com.renmero.mobile.android.feature.browse.ui.browsecontainer.BrowseContainerFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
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
 * The home page as a signed-out user opens the app (the stand-in's dds_plus flag off): the sign-in and registration cards
 * show, the mini delivery destination selector hides rather than loading for ever, and the sign-in card opens the
 * stand-in's sign-in page in the browser. The home link takes the main screen back to the home page.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class HomeJobTest {

    /**
     * Without arguments the rule starts the user signed out.
     */
    @get:Rule
    val app = StartedApp()

    @Test
    fun aSignedOutUserSeesTheSignInCardsAndTheSignInCardOpensTheSignInPage() {
        val main = app.start()
        // Waits until the main activity's current screen is HomeComposeFragment.
        val home = app.await("the home screen") { main.screen() as? HomeComposeFragment }
        app.await("the registration card") { drawnNode { it.text() == main.getString(ResourceIds.registerTitle) } }
        // Finds the selector's view model by scanning the home fragment's viewModelStore.
        // firstNotNullOf throws if none is there.
        val selector = home.viewModelStore.keys().firstNotNullOf { home.viewModelStore[it] as? PropositionSelectorViewModel }
        // The block returns non-null only once the state is Hidden, so the wait ends only when the
        // selector hides.
        app.await("the delivery destination selector hidden") { selector.currentState().takeIf { it == AddressSlotState.Hidden } }

        main.tap(app.await("the sign-in card") { drawnNode { it.tag() == "home_login_card" } })

        // The sign-in card starts an activity from the application, and the first started activity
        // is the one checked.
        val browser = app.await("the sign-in page opened") { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
        // trimEnd avoids a double slash when joining the base URL to the path, and the query
        // string is cut off before comparing.
        assertEquals(app.server.baseUrl.trimEnd('/') + "/oauth/authorize", browser.data.toString().substringBefore('?'))
    }

    @Test
    fun theHomeLinkTakesTheMainScreenBackHome() {
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        // Switches to browse so that the home link has a different screen to move away from.
        main.tap(BottomBarItem.BROWSE)
        app.await("the browse screen") { main.screen() as? BrowseContainerFragment }
        // Opens the home deep link path on the main activity.
        app.openLink(main, main.getString(R.string.deep_link_path_home))
        app.await("the home screen again") { main.screen() as? HomeComposeFragment }
        // The registration card is drawn again, which shows the home page came back in its
        // signed-out form.
        app.await("the registration card") { drawnNode { it.text() == main.getString(ResourceIds.registerTitle) } }
    }
}
