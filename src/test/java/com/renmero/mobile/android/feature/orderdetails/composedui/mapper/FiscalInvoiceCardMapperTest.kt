/*
 * Checks when FiscalInvoiceCardMapper shows the fiscal invoice card, using a flag check that
 * answers a fixed value and records every flag it is asked about. A DELIVERED order shows the card
 * only when the flag answers true. Other status codes, including lowercase delivered, hide the
 * card without the flag being asked, so the status is checked first and compared case-sensitively.
 */
package com.renmero.mobile.android.feature.orderdetails.composedui.mapper

import com.renmero.mobile.android.core.common.domain.model.TaxationMoney
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.order.details.domain.model.PlacedOrder
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class FiscalInvoiceCardMapperTest {

    /**
     * Shared by every mapper made in one test; JUnit creates a new test instance per test, so it
     * starts empty each time.
     */
    private val asked = mutableListOf<FeatureFlag>()

    private fun mapper(flagOn: Boolean) = FiscalInvoiceCardMapper(
        IsFeatureEnabledUseCase { flags -> asked.addAll(flags); flagOn },
    )

    /**
     * Only the status code varies; every other field is fixed, with zero euro totals and no
     * payments.
     */
    private fun order(statusCode: String) = PlacedOrder(
        orderId = "order-1",
        statusCode = statusCode,
        statusText = statusCode,
        isSeasonalSlot = false,
        isEditable = false,
        hasProductsAtRisk = false,
        customerHasSeenProductsAtRisk = null,
        totalQuantity = 1,
        totalValue = TaxationMoney(Money.zero(CurrencyUnit.EUR), null),
        isUnderEdit = false,
        collectionCode = null,
        itemPriceAfterPromos = Money.zero(CurrencyUnit.EUR),
        paymentMethods = emptyList(),
        chargeTime = null,
        aggregatedPayments = emptyList(),
    )

    @Test
    fun aDeliveredOrderShowsTheInvoiceCardOnlyWithTheFlagOn() {
        assertTrue(mapper(flagOn = true).isFiscalInvoiceVisible(order("DELIVERED")))
        // Checked before the second mapper runs, so exactly one ask has been recorded.
        assertEquals(listOf(FeatureFlag.FISCAL_INVOICE_CARD), asked)
        assertFalse(mapper(flagOn = false).isFiscalInvoiceVisible(order("DELIVERED")))
    }

    @Test
    fun otherStatusesHideTheCardWithoutAskingTheFlag() {
        assertFalse(mapper(flagOn = true).isFiscalInvoiceVisible(order("PICKING")))
        assertFalse(mapper(flagOn = true).isFiscalInvoiceVisible(order("delivered")))
        assertTrue(asked.isEmpty())
    }
}
