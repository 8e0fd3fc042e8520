package com.renmero.mobile.android.feature.checkout

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsNode
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.basket.ui.BasketFragment
import com.renmero.mobile.android.feature.checkout.ui.summary.CheckoutSummaryFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.nodes
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import java.time.Duration
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

const val PLACE_ORDER = "com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderComposableActivity"

/**
 * The checkout summary as its user reaches it, signed in on the stand-in with two products in a booked slot: the basket's
 * checkout button goes through the checkout walk (no offers: it goes straight on) to the summary.
 */
fun StartedApp.checkoutSummary(): MainActivity {
    val s = server.state
    s.promotions.clear()
    s.basket["p-1006"] = 2
    s.basket["p-1007"] = 1
    s.bookedSlotId = s.slots.first { it.capacity > 0 }.id
    val main = start()
    await("the home screen") { main.screen() as? HomeComposeFragment }
    // The basket tab reads the basket the app fetched at the start (GET v1/carts/active): tapped before it is stored, it throws.
    await("the app's basket") { server.received.any { it.path == "v1/carts/active" }.takeIf { it } }
    val stored = System.currentTimeMillis() + 1_000
    await("the basket stored") { Unit.takeIf { System.currentTimeMillis() > stored } }
    main.tap(BottomBarItem.BASKET)
    await("the basket") { main.screen() as? BasketFragment }
    // The checkout button carries the basket's minimum spend under its label.
    main.tap(await("the basket's checkout button") { main.nodes { "basket_minimum_checkout_threshold" in it.text() }.firstOrNull() })
    await("the checkout summary") { main.screen() as? CheckoutSummaryFragment }
    return main
}

/**
 * The first element of [on] that [which] picks, once its window is drawn as a device's frame draws it (the Compose content
 * inside the navigation host is laid out when it draws).
 */
fun StartedApp.seen(on: Activity, what: String, which: (SemanticsNode) -> Boolean) = await(what) {
    on.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
    on.nodes(which).firstOrNull()
}

/** Taps the summary's place-order button (it takes clicks 250 ms apart: the clock moves on first). */
fun StartedApp.placeOrder(main: MainActivity) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    main.tap(seen(main, "the place-order button") { it.text() == main.getString(ResourceIds.placeOrderButton) })
}

/** The next activity the app started that is a [type] (the system's queue of starts). */
fun StartedApp.started(type: String): Intent = await("$type to be started") {
    generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull { it.component?.className == type }
}
