/*
 * Builds the summary input from fixed values: 12.00 and 10.00 as the first two prices, and a tax
 * block whose subtotal is 9.00. Only the split, tax-label and delivery-slot flags change between
 * cases, and the test checks which values survive into the result. selectBasketTotal is checked on
 * totals whose fourth and fifth prices are 20.00 and 21.50, so the chosen price can be told apart
 * by its value.
 */
package com.renmero.mobile.android.lib.summarywidget.usecase

import com.renmero.mobile.android.core.common.domain.model.TaxDetails
import com.renmero.mobile.android.core.common.domain.model.basket.Totals
import com.renmero.mobile.android.lib.summarywidget.model.SummarySmallOrderChargeData
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * The order summary's totals (basket, checkout, order details): which price is the total, when the tax block and the
 * small-order charge message are kept, and which final price a basket shows.
 */
class BaseSummaryRulesTest {

    // These rules read neither the row mapper nor the layout factory.
    private val useCase = object : BaseSummaryUseCase(null, null) {}

    private fun eur(amount: String) = Money.of(CurrencyUnit.EUR, amount.toBigDecimal())

    /**
     * The small-order charge data always carries the message "add 5.00 more", so any loss of that
     * message comes from the flags passed in.
     */
    private fun input(isSubTotal: Boolean, shouldSplit: Boolean, showTaxLabel: Boolean, noDeliverySlot: Boolean) = useCase.buildSummaryInput(
        eur("12.00"), eur("10.00"), emptyList(), emptyList(), emptyList(), null, TaxDetails(eur("9.00"), null, emptyList()),
        isSubTotal, false, showTaxLabel, shouldSplit, null, null, noDeliverySlot, SummarySmallOrderChargeData(true, false, "add 5.00 more"),
        null, null, true,
    )

    @Test
    fun theSubtotalIsShownOnlyWhenSplitAndTheChargeMessageOnlyWithoutASlot() {
        // With split on, the 10.00 price becomes the final price and is marked as a subtotal. With
        // the tax label shown, the tax block is kept. With no delivery slot, the charge message is
        // kept.
        val subtotal = input(isSubTotal = true, shouldSplit = true, showTaxLabel = true, noDeliverySlot = true)
        assertEquals(eur("10.00"), subtotal.finalPrice)
        assertEquals(true, subtotal.isFinalPriceSubtotal)
        assertEquals(eur("9.00"), subtotal.taxDetails!!.subTotal)
        assertEquals("add 5.00 more", subtotal.smallOrderChargeData!!.bottomComponentMessage)

        // Without split, the 12.00 total is final even though isSubTotal is true. With the label
        // off, the tax block is dropped. With a delivery slot, the small-order data stays but
        // loses its message.
        val total = input(isSubTotal = true, shouldSplit = false, showTaxLabel = false, noDeliverySlot = false)
        assertEquals(eur("12.00"), total.finalPrice)
        assertNull(total.taxDetails)
        assertNull(total.smallOrderChargeData!!.bottomComponentMessage)
    }

    @Test
    fun theDisplayPriceIsUsedWhenForcedOrWhenTaxesAreHiddenWithTheFloatedPrice() {
        val totals = Totals(eur("0"), eur("0"), eur("0"), eur("20.00"), eur("21.50"), eur("0"), null)
        // A true first argument forces 21.50 whatever the other flags are.
        assertEquals(eur("21.50"), useCase.selectBasketTotal(true, totals, false, false))
        // Without forcing, 21.50 needs both trailing flags to be true. If either one is false, the
        // price falls back to 20.00.
        assertEquals(eur("21.50"), useCase.selectBasketTotal(false, totals, true, true))
        assertEquals(eur("20.00"), useCase.selectBasketTotal(false, totals, true, false))
        assertEquals(eur("20.00"), useCase.selectBasketTotal(false, totals, false, true))
    }
}
