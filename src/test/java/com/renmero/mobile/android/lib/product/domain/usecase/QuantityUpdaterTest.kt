/*
 * Builds one promotion with two counters and gives QuantityUpdater a map of basket quantities. It
 * checks the currentQuantity written into the promotion's missed-promotion data for each CountBy
 * mode.
 */
package com.renmero.mobile.android.lib.product.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.CountBy
import com.renmero.mobile.android.core.common.domain.model.ItemKind
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion
import com.renmero.mobile.android.core.common.domain.model.MissedPromotionCounter
import com.renmero.mobile.android.core.common.domain.model.MissedPromotionData
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The basket's missed-promotion progress ("add 2 more"): the count toward the promotion is this product's quantity
 * (SINGLE) or the sum over every counter's products (ALL); only the count changes.
 */
class QuantityUpdaterTest {

    /**
     * Two counters: one holding a and b with 3, one holding c with 1. None of the counts asserted
     * below depend on these numbers.
     */
    private val counters = listOf(MissedPromotionCounter(listOf("a", "b"), 3), MissedPromotionCounter(listOf("c"), 1))

    private fun promotion(countBy: CountBy) =
        ItemPromotion("p1", "3 for 2", PromotionType.OFFER, ItemKind.DEFAULT, "rp1", missedPromotionData = MissedPromotionData(countBy, counters))

    @Test
    fun singleCountsThisProductAndAllSumsEveryCounter() {
        val quantities = mapOf("a" to 2, "b" to 1, "c" to 4)

        val single = promotion(CountBy.SINGLE)
        // SINGLE with b gives b's quantity, 1. The whole promotion is compared, so any other
        // changed field fails the test.
        val updatedSingle = QuantityUpdater().updateQuantity(single, "b", single.missedPromotionData!!, quantities)
        assertEquals(single.copy(missedPromotionData = MissedPromotionData(CountBy.SINGLE, counters, 1)), updatedSingle)
        // A product missing from the quantity map counts as 0 rather than failing.
        assertEquals(0, QuantityUpdater().updateQuantity(single, "z", single.missedPromotionData!!, quantities).missedPromotionData!!.currentQuantity)

        val all = promotion(CountBy.ALL)
        // ALL sums every product of every counter: a 2 + b 1 + c 4 = 7, even though only b is
        // passed in.
        assertEquals(7, QuantityUpdater().updateQuantity(all, "b", all.missedPromotionData!!, quantities).missedPromotionData!!.currentQuantity)
    }
}
