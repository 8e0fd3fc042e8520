package com.renmero.mobile.android.feature.checkout

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import java.math.BigDecimal
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The loyalty payment sheet as its user meets it: a loyalty customer holding units from a placed order, with loyalty payment
 * (and its prefill) on, is offered the stand-in's loyalty payment group on the checkout summary ([checkoutSummary]); its
 * redeem button opens the sheet with the balance and the units prefilled, and using them redeems the units on the stand-in's basket.
 * With gift cards on, the summary's gift-card section adds a card through the add-gift-card sheet; a customer holding payment
 * checks redeems one through the payment checks sheet.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class LoyaltyPaymentJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theRedeemButtonOpensTheSheetWhichPaysWithTheUnits() {
        val s = app.server.state
        s.features += listOf("loyalty", "loyalty_payment", "loyalty_payment_prefill")
        s.basket["p-1001"] = 20
        s.placeOrder(s.slots.first { it.capacity > 0 }.id)
        val main = app.checkoutSummary()

        main.tap(app.seen(main, "the redeem button") { it.tag() == "redeem-payment-button" })
        app.await("the loyalty payment sheet") { drawnNode { it.tag() == "loyalty_payment-balance" } }
        main.tap(drawnNode { it.tag() == "loyalty_payment-use_points" })
        app.await("the units redeemed") { Unit.takeIf { s.loyaltyUnitsRedeemed == s.loyaltyUnits() } }
    }

    /**
     * With gift cards and the reworked summary (v2, which carries the cards) on, and the card lengths in the config, the
     * gift-card section's add button opens the add-gift-card sheet; the stand-in's card number and PIN applied, the sheet
     * hides, the summary, refreshed, shows the card and the stand-in holds it.
     */
    @Test
    fun theGiftCardSheetAppliesACardTheStandInHolds() {
        val s = app.server.state
        val card = s.giftCards.first()
        s.features += listOf("gift_cards_dev", "checkout_summary_rearchitecture")
        s.config += mapOf("GiftCardNumberLength" to "${card.number.length}", "GiftCardPinLength" to "${card.pin.length}")
        val main = app.checkoutSummary()

        main.tap(app.seen(main, "the add-gift-card button") { it.tag() == "gift_cards_section_add_gift_card" })
        for ((tag, value) in listOf("card_number" to card.number, "security_code" to card.pin)) {
            val field = app.await("the sheet's $tag field") { drawnNode { it.tag() == "add_gift_card_bottom_sheet_${tag}_input" } }
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        }
        main.tap(drawnNode { it.tag() == "add_gift_card_bottom_sheet_submit_button" })
        // The sheet asks for the summary's refresh once it has hidden: the refreshed summary shows the card.
        app.seen(main, "the card on the summary") { it.text() == main.getString(ResourceIds.gift_card_number_ending, card.number.takeLast(4)) }
        assertEquals(setOf(card.fundingInstrumentId), s.appliedGiftCards)
    }

    /**
     * With the reworked payment checks and summary (v2) on, a customer holding payment checks is offered the stand-in's
     * payment-check group: the summary's payment-check button opens the checks sheet, and the check chosen there and
     * redeemed is applied on the stand-in's basket.
     */
    @Test
    fun aPaymentCheckChosenInTheSheetIsRedeemed() {
        val s = app.server.state
        s.features += listOf("payment_checks_rearchitecture", "checkout_summary_rearchitecture")
        s.paymentChecks += mapOf("check-1" to BigDecimal("5.00"), "check-2" to BigDecimal("10.00"))
        val main = app.checkoutSummary()

        main.tap(app.seen(main, "the payment-check button") { it.tag() == "payment-check-payment-button" })
        // The tagged row holds the radio button and its label, each selectable
        val check = app.await("the sheet's second check") { drawnNode { it.tag() == "payment_check_item_check-2" } }
        main.tap(check.children.first { SemanticsActions.OnClick in it.config })
        main.tap(drawnNode { it.tag() == "payment_checks_redeemable_button_test_tag" })
        app.await("the check redeemed") { Unit.takeIf { s.appliedPaymentChecks == setOf("check-2") } }
    }
}
