/*
 * Checks two derived properties of SmallOrderCharge: hasMultipleThresholds, and largestThreshold,
 * the highest upper bound among the bands or null when there are none.
 */
package com.renmero.mobile.android.core.common.domain.model.basket

import org.joda.money.CurrencyUnit
import org.joda.money.Money
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class SmallOrderChargeTest {

    private fun gbp(amount: Int) = Money.of(CurrencyUnit.GBP, amount.toBigDecimal())

    @Test
    fun largestThresholdIsTheHighestUpperBoundOfTheBands() {
        // Bands from 0 to 25 and from 25 to 40 pounds give two thresholds and a largest of 40; the
        // third value of each band is not read here.
        val charge = SmallOrderCharge(
            isApplied = true,
            thresholds = listOf(
                SmallOrderChargeThreshold(gbp(0), gbp(25), gbp(3)),
                SmallOrderChargeThreshold(gbp(25), gbp(40), gbp(1)),
            ),
            learnMoreUrl = null,
        )
        assertTrue(charge.hasMultipleThresholds)
        assertEquals(gbp(40), charge.largestThreshold)
    }

    @Test
    fun noBandsGiveNoLargestThreshold() {
        // An empty band list gives false and null, whether or not the charge is applied.
        val charge = SmallOrderCharge(isApplied = false, thresholds = emptyList(), learnMoreUrl = null)
        assertFalse(charge.hasMultipleThresholds)
        assertNull(charge.largestThreshold)
    }
}
