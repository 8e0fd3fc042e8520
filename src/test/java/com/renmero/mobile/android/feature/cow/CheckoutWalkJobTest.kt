package com.renmero.mobile.android.feature.cow

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.basket.ui.BasketFragment
import com.renmero.mobile.android.feature.checkout.ui.summary.CheckoutSummaryFragment
import com.renmero.mobile.android.feature.cow.ui.CheckoutWalkFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.nodes
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.shown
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
 * The checkout walk as its user reaches it: signed in on the stand-in with bread and two apples in the basket and a booked
 * slot, the basket's checkout button opens the walk; its first page is the offer whose butter the basket lacks, continuing moves on
 * to the fruit offer's free gift page, where choosing a gift puts it in the stand-in's basket and shows it chosen; continuing
 * there goes to the checkout summary.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class])
class CheckoutWalkJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theBasketsCheckoutShowsTheOffersItLacksAndAChosenGiftGoesInTheBasket() {
        val s = app.server.state
        s.basket["p-1004"] = 1
        s.basket["p-1001"] = 2
        s.bookedSlotId = s.slots.first { it.capacity > 0 }.id
        // The walk's own continue button on its pages.
        s.features += "unpinned_button_checkout_walk"
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BASKET)
        app.await("the basket") { main.screen() as? BasketFragment }
        // The checkout button carries the basket's minimum spend under its label.
        main.tap(app.await("the basket's checkout button") {
            main.nodes { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { "basket_minimum_checkout_threshold" in it.text } == true }.firstOrNull()
        })

        app.await("the checkout walk") { main.screen() as? CheckoutWalkFragment }
        main.seen("Any bread with any butter for 3.00")
        main.seen("Butter")

        main.tap(main.seen(main.getString(ResourceIds.continueCheckoutLabel)))
        main.seen("Buy 3 pieces of fruit, pay for 2")
        main.tap(main.seen(main.getString(ResourceIds.freeGiftUnselectedLabel)))
        main.seen(main.getString(ResourceIds.freeGiftSelectedLabel))
        assertEquals(3, s.basket["p-1001"])
        // Continuing on the last page goes to the checkout summary.
        main.tap(main.seen(main.getString(ResourceIds.continueCheckoutLabel)))
        app.await("the checkout summary") { main.screen() as? CheckoutSummaryFragment }
    }

    /**
     * The first element showing [text], once the window is drawn as a device's frame draws it (the Compose host lays out the
     * views it holds, the navigation host's among them, when it draws).
     */
    private fun Activity.seen(text: String) = app.await(text) {
        window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
        shown(text).firstOrNull()
    }
}
