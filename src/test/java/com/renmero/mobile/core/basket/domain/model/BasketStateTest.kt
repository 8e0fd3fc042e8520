/*
 * Checks the List<ExternalAddress> extensions that look for one restriction each.
 * lacksNotReachedThreshold is true for an empty list and for a list without NotReachedThreshold.
 * It becomes false as soon as that entry is present, whatever else the list holds.
 */
package com.renmero.mobile.core.basket.domain.model

import com.renmero.mobile.android.core.common.domain.model.ExternalAddress
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class BasketStateTest {

    @Test
    fun checkoutIsHeldBackOnlyWhileTheThresholdIsNotReached() {
        assertTrue(emptyList<ExternalAddress>().lacksNotReachedThreshold())
        assertTrue(listOf(ExternalAddress.MissingSlot).lacksNotReachedThreshold())
        assertFalse(listOf(ExternalAddress.InvalidSlot, ExternalAddress.NotReachedThreshold).lacksNotReachedThreshold())
    }

    @Test
    fun slotAndEmptyBasketChecksLookForTheirOwnRestriction() {
        // A list with only InvalidSlot: just hasInvalidSlot is true, and isEmptyList is false
        // because the list has an entry.
        val restrictions = listOf(ExternalAddress.InvalidSlot)
        assertTrue(restrictions.hasInvalidSlot())
        assertFalse(restrictions.hasMissingSlot())
        assertFalse(restrictions.hasEmptyBasket())
        assertFalse(restrictions.isEmptyList())
    }
}
