package com.renmero.mobile.android.feature.paymentprovider.challenge

import com.renmero.mobile.android.lib.checkout.domain.model.CheckoutResult
import org.junit.Assert.assertEquals
import org.junit.Test

// DefaultPaymentChallengeViewModel turns code 1 into a Failure carrying CheckoutResult.Error's
// exception, so an Error must map to 1 and only from an index that has not passed it.
class CheckoutChallengeResultMapperTest {

    private val error = CheckoutResult.Error(IllegalStateException("declined"))

    @Test
    fun errorMapsToFailureCode() {
        assertEquals(1, CheckoutChallengeResultMapper.toCheckoutResultCode(error, 0))
        assertEquals(1, CheckoutChallengeResultMapper.toCheckoutResultCode(error, 1))
    }

    @Test
    fun startIndexPastTheTypeMatchesNothing() {
        assertEquals(-2, CheckoutChallengeResultMapper.toCheckoutResultCode(error, 2))
        assertEquals(-2, CheckoutChallengeResultMapper.toCheckoutResultCode(error, 4))
    }

    @Test
    fun nullGivesMinusOne() {
        assertEquals(-1, CheckoutChallengeResultMapper.toCheckoutResultCode(null, 0))
    }

    @Test(expected = IndexOutOfBoundsException::class)
    fun indexOutsideTheCasesThrows() {
        CheckoutChallengeResultMapper.toCheckoutResultCode(error, 5)
    }
}
