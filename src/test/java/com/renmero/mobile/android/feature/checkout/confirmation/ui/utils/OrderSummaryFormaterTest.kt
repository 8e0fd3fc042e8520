package com.renmero.mobile.android.feature.checkout.confirmation.ui.utils

import com.renmero.mobile.android.core.common.domain.model.Tax
import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Test

/** The tax line of the order confirmation summary: its name, then its rate as a percentage without trailing zeros. */
class OrderSummaryFormaterTest {

    @Test
    fun taxLabelIsTheNameAndThePercentage() {
        val amount = Money.of(CurrencyUnit.EUR, 1.0)

        assertEquals("VAT 20%", Tax(amount, 0.2f, "VAT").formatTaxLabel())
        assertEquals("Sales tax 8.25%", Tax(amount, 0.0825f, "Sales tax").formatTaxLabel())
    }
}
