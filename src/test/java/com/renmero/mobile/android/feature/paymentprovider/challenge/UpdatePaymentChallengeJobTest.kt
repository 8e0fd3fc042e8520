/*
 * Runs the whole app against its local server to check that paying a failed order with a 3-D
 * Secure card goes through the update-payment challenge dialog. Server state is arranged first and
 * the app is started. Each step then awaits the next screen or drawn node before tapping it, and
 * the server's failed-payments map is checked before and after the challenge is passed.
 */
package com.renmero.mobile.android.feature.paymentprovider.challenge

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.feature.basket.ui.BasketFragment
import com.renmero.mobile.android.feature.home.ui.HomeComposeFragment
import com.renmero.mobile.android.feature.main.ui.BottomBarItem
import com.renmero.mobile.android.feature.updatepayment.ui.FailedPaymentsDialogFragment
import com.renmero.mobile.android.feature.updatepayment.ui.PaymentConfirmationFragment
import com.renmero.mobile.android.feature.updatepayment.ui.UpdateFailedPaymentFragment
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.screen
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import java.time.ZonedDateTime
import localserver.ShopState
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * 3-D Secure when a failed payment is paid again: with the challenge dialog (its flag), the failed payment's update (from
 * the failed payments dialog that checking out the basket opens) paid with a card the stand-in sends through 3-D Secure
 * opens the update-payment challenge dialog; its page, once passed, pays the order and the payment confirmation follows.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class UpdatePaymentChallengeJobTest {

    /**
     * The rule gives each test a signed-in app, whose server state the test changes through
     * app.server.state.
     */
    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun aCardThatAsksFor3DSecurePaysTheFailedPaymentThroughTheChallengeDialog() {
        // All state is changed before app.start, so the app sees the flags, the extra card and the
        // failed order from its first load.
        val s = app.server.state
        s.features += listOf("failed_payments_prevent_checkout", "payment_challenge_dialog")
        s.paymentMethods += ShopState.PaymentMethod("pm-2", "CARD", "Card ending 2222", threeDs = true)
        s.basket["p-1001"] = 2
        // Placing an order through the server state creates the order that is then marked failed;
        // that order is paid with pm-1, not with the 3-D Secure card.
        val order = s.placeOrder(s.slots.first().id, paymentMethodId = "pm-1")
        // An entry in failedPayments is what makes the order count as failed, and its removal is
        // the test's proof that the order was paid.
        s.failedPayments[order.id] = ZonedDateTime.now()
        // Fills the basket that the checkout button later acts on.
        s.basket["p-1006"] = 2
        val main = app.start()
        app.await("the home screen") { main.screen() as? HomeComposeFragment }
        main.tap(BottomBarItem.BASKET)
        app.await("the basket") { main.screen() as? BasketFragment }
        // The checkout button is found as the drawn node whose text contains
        // basket_minimum_checkout_threshold.
        main.tap(app.await("the basket's checkout button") { drawnNode { "basket_minimum_checkout_threshold" in it.text() } })
        val failed = app.await("the failed payments dialog") {
            // The dialog is looked up among the fragments of the current screen's parent fragment
            // manager, because main.screen() never returns it.
            main.screen()?.parentFragmentManager?.fragments?.filterIsInstance<FailedPaymentsDialogFragment>()?.firstOrNull()?.dialog as? AlertDialog
        }
        failed.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val update = app.await("the failed payment's update") { main.screen() as? UpdateFailedPaymentFragment }
        // The card row's text is payment_method_short formatted with the card's label, so matching
        // the exact string picks pm-2 rather than pm-1.
        main.tap(app.await("the 3-D Secure card") { drawnNode { it.text() == main.getString(R.string.payment_method_short, "Card ending 2222") } })
        main.tap(app.await("the confirm button") { drawnNode { it.text() == main.getString(R.string.ocsw_update_payment_confirm) } })

        val dialog = app.await("the challenge dialog") {
            // The challenge dialog is a child of the update screen and is found under its class
            // name used as a tag.
            update.childFragmentManager.findFragmentByTag("UpdatePaymentChallengeDialogFragment") as? UpdatePaymentChallengeDialogFragment
        }
        // The order is still failed while the dialog is open, so the payment waits on the
        // challenge.
        assertTrue(order.id in s.failedPayments)
        app.passChallenge(dialog)
        app.await("the payment confirmation") { main.screen() as? PaymentConfirmationFragment }
        // Once the challenge is passed and the confirmation is shown, the order is no longer
        // failed on the server.
        assertFalse(order.id in s.failedPayments)
    }
}
