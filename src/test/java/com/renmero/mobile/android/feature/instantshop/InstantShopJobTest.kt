/*
 * Starts the signed-in app, waits for the home screen, switches to the basket tab, taps the smart
 * shop card's button, then waits for the instant shop sheet and its title. Each step polls with
 * app.await, so the basket tab is tapped only once home is showing.
 */
package com.renmero.mobile.android.feature.instantshop

import com.renmero.mobile.android.feature.basket.ui.BasketFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.instantshop.ui.InstantShopBottomSheetFragment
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Instant shop as its user reaches it: a signed-in user's empty basket (the bottom bar's basket tab) shows the smart shop
 * card, whose button opens the instant shop sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class InstantShopJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theEmptyBasketsSmartShopButtonOpensTheInstantShopSheet() {
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BASKET)
        app.await("the basket screen") { main.screen() as? BasketFragment }
        // The card's button, and the title below, are matched by their literal texts
        // smart_shop_card_action and instant_shop_title.
        main.tap(app.await("the smart shop card's button") { drawnNode { it.text() == "smart_shop_card_action" } })
        app.await("the instant shop sheet") {
            // The sheet is looked up among the child fragments of the primary navigation fragment.
            // The block yields null until a fragment of type InstantShopBottomSheetFragment is
            // there.
            main.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.filterIsInstance<InstantShopBottomSheetFragment>().firstOrNull()
        }
        app.await("its title") { drawnNode { it.text() == "instant_shop_title" } }
    }
}
