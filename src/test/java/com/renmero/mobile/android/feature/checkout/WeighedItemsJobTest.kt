package com.renmero.mobile.android.feature.checkout

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import java.math.BigDecimal
import java.math.RoundingMode
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The checkout summary ([checkoutSummary]) of a basket holding a product sold by weight: its payment card says the total may
 * change, and tapping that opens the total-may-change sheet; where the stand-in reserves a buffer on the card, the summary
 * opens the reservation sheet with the amount reserved.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class WeighedItemsJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theTotalMayChangeNoteOpensItsSheet() {
        app.server.state.features += "payment_selector"
        app.server.state.basket["p-1001"] = 1
        val main = app.checkoutSummary()

        app.seen(main, "the total-may-change note") { it.text() == "Your total may change with weighed items" }
        main.tap(app.seen(main, "the note's button") { it.text() == main.getString(ResourceIds.additionalPaymentInfoButton) })
        app.await("the total-may-change sheet") { drawnNode { it.text() == "Weighed items are charged at the weight picked" } }
    }

    @Test
    fun aReservationBufferOpensTheReservationSheetWithTheAmountReserved() {
        val s = app.server.state
        s.config["PaymentReservationBuffer"] = "10"
        s.basket["p-1001"] = 1
        app.checkoutSummary()

        val reserved = (s.basketTotal() * BigDecimal("1.10")).setScale(2, RoundingMode.UP)
        app.await("the reservation sheet") { drawnNode { it.text() == "Payment reserved" } }
        app.await("the amount reserved") { drawnNode { "We reserve $reserved" in it.text() } }
    }
}
