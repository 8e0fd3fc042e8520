package com.renmero.mobile.android.feature.checkout.place

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.feature.basket.ui.BasketFragment
import com.renmero.mobile.android.feature.checkout.confirmation.ui.view.CheckoutOrderConfirmationFragment
import com.renmero.mobile.android.feature.checkout.navigation.PlaceOrderLauncher
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.feature.main.ui.MainActivity
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.nodes
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tagged
import com.renmero.mobile.android.testing.tap
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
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
 * Placing an order from the app's start, signed in on the stand-in with two products in a booked slot: the app's
 * place-order launcher (the one the checkout summary's place-order button calls, with the stand-in's saved card) starts the
 * place-order screen, which places the order and asks the main screen for the order confirmation, its order-placed header
 * and the stand-in's order number; the order is in the stand-in's orders and the basket is empty.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
// A tall screen: the confirmation's order reference is composed without scrolling.
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class PlaceOrderJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aPlacedOrderShowsItsConfirmationWithTheStandInsOrderNumber() {
        val s = app.server.state
        s.basket["p-1006"] = 2
        s.basket["p-1007"] = 1
        s.bookedSlotId = s.slots.first { it.capacity > 0 }.id
        val lines = s.basket.toMap()
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BASKET)
        val basket = app.await("the basket") { main.screen() as? BasketFragment }

        val card = s.paymentMethods.first()
        val payment = WalletDetails.PaymentMethod(card.id, card.label, WalletDetails.Brand.VISA, card.type, false, true, card.id, PaymentMethodGroupType.PAY_NOW)
        PlaceOrderLauncher().launch(basket, null, payment, emptyList(), false, null, null, null)
        val placing = app.open(started("com.renmero.mobile.android.feature.checkout.place.ui.CheckoutPlaceOrderComposableActivity"))
        app.await("the order placed") { placing.isFinishing.takeIf { it } }
        app.open(started(MainActivity::class.java.name))

        app.await("the order confirmation") { main.screen() as? CheckoutOrderConfirmationFragment }
        val order = s.orders.single()
        app.await("the order number ${order.id}") {
            main.window.decorView.run { draw(Canvas(Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888))) }
            main.nodes { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { order.id in it.text } == true }.firstOrNull()
        }
        assertEquals(1, main.tagged("order_placed").size)
        assertEquals(lines, order.lines.toMap())
        assertEquals(emptyMap<String, Int>(), s.basket.toMap())
    }

    /** The next activity the app started that is a [type] (the system's queue of starts). */
    private fun started(type: String): Intent = app.await("$type to be started") {
        generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }
            .firstOrNull { it.component?.className == type }
    }
}
