/*
 * Checks how SelectorStateFactory.buildSelectorState treats a previously saved wallet method. The
 * wallet holds three cards, the last of them expired. A saved card that is still usable stays
 * selected. A saved card that has expired gives way to the first usable card.
 */
package com.renmero.mobile.android.feature.checkout.ui.summary

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentMethodGroupType
import com.renmero.mobile.android.core.common.datamodel.promoselector.PaymentSelectorInfo
import com.renmero.mobile.android.core.common.domain.model.wallet.Wallet
import com.renmero.mobile.android.core.common.domain.model.wallet.WalletDetails
import com.renmero.mobile.android.feature.checkout.domain.mapper.PaymentSelectionMapper
import com.renmero.mobile.android.feature.checkout.domain.usecase.PaymentMethodSelector
import com.renmero.mobile.android.feature.checkout.domain.usecase.WalletItemsMapper
import com.renmero.mobile.android.feature.checkout.ui.mapper.PaymentMethodUiMapper
import com.renmero.mobile.android.feature.checkout.ui.summary.model.PaymentUIVariant
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SelectorStateFactoryTest {

    private val mapper = PaymentSelectionMapper()
    private val factory = SelectorStateFactory(
        WalletItemsMapper(mapper),
        PaymentMethodSelector(mapper),
        PaymentMethodUiMapper(ApplicationProvider.getApplicationContext<Application>().resources),
    )

    /**
     * The fifth positional argument is the expired flag. Everything else is derived from the id,
     * so cards are told apart by id alone.
     */
    private fun card(id: String, expired: Boolean = false) = WalletDetails.PaymentMethod(
        id, "**** $id", WalletDetails.Brand.VISA, "CARDS", expired, false, "instr-$id", PaymentMethodGroupType.PAY_NOW, typeName = "CARDS",
    )

    private val first = card("0001")
    private val saved = card("4444")
    private val expired = card("9999", expired = true)
    /**
     * The wallet order is first, saved, then expired, which makes "first usable" mean card 0001.
     */
    private val info = PaymentSelectorInfo(emptyList(), Wallet(false, listOf(first, saved, expired)), null, true, null)

    @Test
    fun theSavedMethodStillInTheWalletStaysSelected() {
        // The last argument is the previous selection, here the still-usable 4444 card.
        val result = factory.buildSelectorState(info, null, false, null, mapper.mapToWalletPayment(saved))

        assertEquals(mapper.mapToWalletPayment(saved), result.selection)
        // Only two impression keys exist for three cards, indexed from zero, so the expired card
        // is missing from the available list.
        assertEquals(listOf("payment-method-0", "payment-method-1"), (result.paymentUIVariant as PaymentUIVariant.InternalSelectorUI).available.map { it.impressionKey })
    }

    @Test
    fun anExpiredSavedMethodIsNotSelectedButTheFirstUsableOne() {
        // The previous selection is the expired card, so the expected result is the first card in
        // the wallet, not the saved one.
        val result = factory.buildSelectorState(info, null, false, null, mapper.mapToWalletPayment(expired))

        assertEquals(mapper.mapToWalletPayment(first), result.selection)
    }
}
