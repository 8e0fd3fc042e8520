/*
 * Drives PaymentInfoEpoxyControllerStateTransition with a sequence of PaymentInfo events. Each
 * event's result is fed back in as the previous state for the next event. The factory passed in
 * only builds the state object, so everything the test checks comes from the transition's own
 * logic.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import com.renmero.mobile.android.common.domain.model.PaymentMethods
import com.renmero.mobile.android.common.domain.model.WalletInfo
import com.renmero.mobile.android.core.common.reference.PaymentMethodReference
import com.renmero.mobile.android.feature.checkout.ui.summary.viewmodel.CheckoutSummaryEvent.PaymentInfo
import com.renmero.mobile.android.lib.payment.model.PaymentMethod
import com.renmero.mobile.core.basket.domain.model.Basket
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * The summary's payment list state: a new wallet sets the banners afresh but keeps the WAON points;
 * WAON points change nothing else; falling back to default selects the default saved card.
 */
class PaymentInfoEpoxyControllerStateTransitionTest {

    /**
     * The factory forwards all ten values it is given in order and adds false as the fifth
     * constructor argument, which the factory itself never receives.
     */
    private val transition = PaymentInfoEpoxyControllerStateTransition(
        PaymentMethodsEpoxyControllerState.Factory { methods, empty, notSelected, expired, buffer, external, nonSave, url, waon, options ->
            PaymentMethodsEpoxyControllerState(methods, empty, notSelected, expired, false, buffer, external, nonSave, url, waon, options)
        },
    )
    /**
     * The card is the default but is not selected, so falling back to the default has exactly one
     * card it can pick.
     */
    private val card = PaymentMethod.Saved("1", PaymentMethodReference("card-1"), isDefault = true, isSelected = false)
    private val waon = Basket.WaonPoints(isEnabled = true, appliedAmount = null, currency = "JPY")

    @Test
    fun newWalletSetsBannersAndKeepsWaonPoints() {
        // A null previous state means the WAON event builds a fresh state, and the new wallet
        // later layered on it must keep these points.
        val withWaon = transition(PaymentInfo.WaonPointsInfo(waon), null)
        // The methods list is empty and the url is set. The expected result is the empty-wallet
        // banner on, the not-selected banner off and non-save payment available.
        val empty = transition(PaymentInfo.NewWalletInfo(WalletInfo(PaymentMethods(), true, true, "url", null)), withWaon)
        assertTrue(empty.showEmptyWalletBanner)
        assertFalse(empty.showNotSelectedPaymentMethodBanner)
        assertTrue(empty.isNonSavePaymentForExternalWalletAvailable)
        assertEquals(waon, empty.waonPoints)

        // This wallet has one card, no selection and a null url. It flips all three flags from the
        // previous state, so none of them carry over from it.
        val noneSelected = transition(PaymentInfo.NewWalletInfo(WalletInfo(PaymentMethods(listOf(card)), false, true, null, null)), empty)
        assertFalse(noneSelected.showEmptyWalletBanner)
        assertTrue(noneSelected.showNotSelectedPaymentMethodBanner)
        assertFalse(noneSelected.isNonSavePaymentForExternalWalletAvailable)
    }

    @Test
    fun fallBackToDefaultSelectsTheDefaultCardAndClearsBanners() {
        // Sets up a wallet whose card is not selected before asking for the fallback.
        val noneSelected = transition(PaymentInfo.NewWalletInfo(WalletInfo(PaymentMethods(listOf(card)), false, false, null, null)), null)
        // The fallback has to find the card by its isDefault flag and clear both banners together.
        val state = transition(PaymentInfo.NoPaymentMethodSelected.FallBackToDefault, noneSelected)
        assertEquals(card, state.paymentMethods.selectedPaymentMethod)
        assertFalse(state.showNotSelectedPaymentMethodBanner)
        assertFalse(state.showEmptyWalletBanner)
    }
}
