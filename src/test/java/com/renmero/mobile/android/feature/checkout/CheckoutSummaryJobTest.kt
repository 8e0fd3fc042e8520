package com.renmero.mobile.android.feature.checkout

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.text.AnnotatedString
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.testing.ProvidersBeforeOnCreate
import com.renmero.mobile.android.testing.StartedApp
import com.renmero.mobile.android.testing.drawnNode
import com.renmero.mobile.android.testing.tag
import com.renmero.mobile.android.testing.tap
import com.renmero.mobile.android.testing.text
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The sheets the checkout summary ([checkoutSummary]) opens: the add-voucher sheet from its voucher button, the invalid-slot
 * sheet for a slot that filled up, the extended terms sheet on placing the order, the promotion selector of the stand-in's order promotions.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(shadows = [ProvidersBeforeOnCreate::class], qualifiers = "w360dp-h2400dp")
class CheckoutSummaryJobTest {

    @get:Rule
    val app = StartedApp(signedIn = true)

    @Test
    fun theVoucherButtonOpensTheAddVoucherSheetWhichAppliesACodeTheStandInHolds() {
        val main = app.checkoutSummary()
        val voucher = app.server.state.vouchers.first()

        main.tap(app.seen(main, "the add-voucher button") { it.text() == main.getString(ResourceIds.addVoucherButton) })
        val field = app.await("the add-voucher sheet's code field") { drawnNode { SemanticsActions.SetText in it.config } }
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(voucher.code))
        main.tap(app.await("the sheet's submit button") { drawnNode { it.text() == main.getString(ResourceIds.userVoucherInputSubmit) } })
        app.await("the sheet to close") { Unit.takeIf { drawnNode { it.tag() == "add_voucher_bottom_sheet" } == null } }
        assertEquals(setOf(voucher.id), app.server.state.appliedVoucherIds.toSet())
    }

    /** An order promotion the stand-in offers, chosen in the summary's promotion selector and applied, is chosen for the order. */
    @Test
    fun aPromotionChosenInThePromotionSelectorIsTheOrdersOnApply() {
        val s = app.server.state
        s.orderPromotions["order-promo-1"] = "Free delivery this week"
        val main = app.checkoutSummary()

        main.tap(app.seen(main, "the select-discount button") { it.tag() == "SelectedPromotionsUi_SelectDiscountTestTag" })
        main.tap(app.await("the selector's promotion") { drawnNode { it.text() == "Free delivery this week" } })
        main.tap(drawnNode { it.tag() == "PromotionSelectorBottomSheet_ApplyButton" })
        app.await("the promotion chosen") { Unit.takeIf { s.chosenOrderPromotions == setOf("order-promo-1") } }
    }

    /**
     * The booked slot fills up while the user is at the summary: the stand-in refuses the order as undeliverable, the
     * place-order screen hands that back, and the summary, reloaded (the stand-in's summary names the slot invalid), opens
     * the invalid-slot sheet.
     */
    @Test
    fun aSlotThatFillsUpBeforeTheOrderOpensTheInvalidSlotSheet() {
        val main = app.checkoutSummary()
        val s = app.server.state
        s.slots.first { it.id == s.bookedSlotId }.capacity = 0

        app.placeOrder(main)
        val request = app.started(PLACE_ORDER)
        val placing = app.open(request)
        app.await("the place-order screen to close") { placing.isFinishing.takeIf { it } }
        shadowOf(placing).run { shadowOf(main).receiveResult(request, resultCode, resultIntent) }
        app.await("the invalid-slot sheet") { drawnNode { it.text() == main.getString(R.string.invalid_slot_title) } }
        assertEquals(emptyList<Any>(), s.orders)
    }

    /**
     * With the extended terms (their flag; the stand-in's legal pages are the consents), placing opens the terms sheet;
     * its consents ticked, its place-order button accepts them and closes it, and placing goes on to the place-order screen.
     */
    @Test
    fun withExtendedTermsPlacingOpensTheTermsSheetWhoseConsentsLetTheOrderGoOn() {
        val s = app.server.state
        s.features += "extended_terms_and_conditions"
        val main = app.checkoutSummary()

        app.placeOrder(main)
        for (page in s.staticPages.filter { it.type == "LEGAL" }) {
            val consent = app.await("the consent to ${page.title}") { drawnNode { page.title in it.text() } }
            main.tap(generateSequence(consent) { it.parent }.first { SemanticsProperties.ToggleableState in it.config })
        }
        main.tap(drawnNode { it.text() == main.getString(ResourceIds.placeOrder) })
        app.await("the terms sheet to close") { Unit.takeIf { drawnNode { it.text() == main.getString(ResourceIds.placeOrder) } == null } }
        app.placeOrder(main)
        app.started(PLACE_ORDER)
    }
}
