package com.renmero.mobile.android.lib.giftcards.domain.model

import org.junit.Assert.assertEquals
import org.junit.Test

class GiftCardErrorTest {

    @Test
    fun aRejectionReasonMapsByNameAndAnUnknownOneToUnknown() {
        assertEquals(GiftCardError.CARD_EXPIRED, GiftCardError.fromValue("card_expired"))
        assertEquals(GiftCardError.UNKNOWN, GiftCardError.fromValue("SOMETHING_NEW"))
        assertEquals(GiftCardError.UNKNOWN, GiftCardError.fromValue(null))
    }
}
