/*
 * Drives the app end to end under Robolectric with native graphics. StartedApp runs a signed-in
 * app against a local server whose ShopState the test edits before launch. The test places an
 * order paid with pm-1, marks its payment failed, fills a new basket and books a slot. It then
 * moves through home, basket, the failed payments dialog, the update screen and the confirmation,
 * waiting for each through app.await. Compose buttons are found by their semantics text after
 * drawn() forces the activity window to draw, and the final check reads the server state directly.
 */
package com.renmero.mobile.android.feature.updatepayment

import android.app.Activity
import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.Canvas
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.feature.basket.ui.BasketFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.feature.updatepayment.ui.FailedPaymentsDialogFragment
import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationFragment
import com.renmero.mobile.android.feature.updatepayment.ui.UpdateFailedPaymentFragment
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.shown
import com.renmero.mobile.android.testing.nodes
import com.renmero.mobile.android.testing.tap
import java.time.ZonedDateTime
import localserver.ShopState
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * A failed payment as its user meets it: checking out the basket (its tab on the main screen) while an order's payment
 * has failed opens the failed payments dialog; its update opens the failed payment's update, where the wallet's other
 * card pays the order on the stand-in, and the payment confirmation follows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class FailedPaymentJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun checkingOutWithAFailedPaymentLeadsToPayingItWithTheWalletsOtherCard() {
        val s = app.server.state
        // The named server feature is switched on before the app starts, since the flow below
        // depends on it.
        s.features += "failed_payments_prevent_checkout"
        // A second card, pm-2, is added so the update screen has another card to choose. Its label
        // is matched later.
        s.paymentMethods += ShopState.PaymentMethod("pm-2", "CARD", "Card ending 2222")
        s.basket["p-1001"] = 2
        // The first basket is placed as an order in the first slot, paid with pm-1, and that
        // order's payment is then marked failed.
        val order = s.placeOrder(s.slots.first().id, paymentMethodId = "pm-1")
        s.failedPayments[order.id] = ZonedDateTime.now()
        s.basket["p-1006"] = 2
        // A new basket and a slot with capacity above zero let the flow reach checkout again.
        s.bookedSlotId = s.slots.first { it.capacity > 0 }.id
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BASKET)
        app.await("the basket") { main.screen() as? BasketFragment }
        // The checkout button is the first drawn node whose joined text contains that string.
        main.tap(app.await("the basket's checkout button") { main.drawn().nodes { "basket_minimum_checkout_threshold" in it.text() }.firstOrNull() })

        val dialog = app.await("the failed payments dialog") {
            // Every hop is null-safe, so the lambda yields null until a
            // FailedPaymentsDialogFragment showing an AlertDialog sits in the current screen's
            // fragment manager.
            main.screen()?.parentFragmentManager?.fragments?.filterIsInstance<FailedPaymentsDialogFragment>()?.firstOrNull()?.dialog as? AlertDialog
        }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        app.await("the failed payment's update") { main.screen() as? UpdateFailedPaymentFragment }
        // The card is found by payment_method_short formatted with pm-2's label, so it must match
        // how the screen formats it.
        main.tap(app.await("the wallet's other card") { main.drawn().shown(main.getString(R.string.payment_method_short, "Card ending 2222")).firstOrNull() })
        main.tap(app.await("the confirm button") { main.drawn().shown(main.getString(R.string.ocsw_update_payment_confirm)).firstOrNull() })

        app.await("the payment confirmation") { main.screen() as? PaymentConfirmationFragment }
        // Paying with the other card clears the order from the server's failedPayments.
        assertFalse(order.id in s.failedPayments)
    }

    /**
     * Joins every Text semantics entry of the node with spaces. A node with no text gives "".
     */
    private fun SemanticsNode.text() = config.getOrNull(SemanticsProperties.Text).orEmpty().joinToString(" ") { it.text }

    /** The activity once its window is drawn, as on a device's frame (the Compose host lays out what it holds when it draws). */
    private fun Activity.drawn() = apply {
        // Each size is coerced to at least 1 because Bitmap.createBitmap throws on a zero width or
        // height, as before the first layout.
        window.decorView.draw(Canvas(Bitmap.createBitmap(window.decorView.width.coerceAtLeast(1), window.decorView.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)))
    }
}
