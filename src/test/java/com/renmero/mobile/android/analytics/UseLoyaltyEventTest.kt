/*
 * Checks how UseLoyaltyEvent fills its config: transactionId goes to ospTransactionID, groupId
 * goes to groupID and the amount goes to loyaltyAmount. A null amount becomes 0.0, while null ids
 * stay null.
 */
package com.renmero.mobile.android.analytics

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class UseLoyaltyEventTest {

    @Test
    fun configCarriesTheTransactionIdAsOspTransactionId() {
        val config = UseLoyaltyEvent(transactionId = "T1", loyaltyAmount = 2.5, groupId = "G1").config

        assertEquals("T1", config.ospTransactionID)
        assertEquals("G1", config.groupID)
        // A delta of 0.0 demands an exact match, and 2.5 has an exact binary form, so the
        // comparison holds.
        assertEquals(2.5, config.loyaltyAmount, 0.0)
    }

    @Test
    fun missingAmountIsSentAsZeroAndNullIdsPassThrough() {
        val config = UseLoyaltyEvent(transactionId = null, loyaltyAmount = null, groupId = null).config

        assertEquals(0.0, config.loyaltyAmount, 0.0)
        assertNull(config.ospTransactionID)
        assertNull(config.groupID)
    }
}
