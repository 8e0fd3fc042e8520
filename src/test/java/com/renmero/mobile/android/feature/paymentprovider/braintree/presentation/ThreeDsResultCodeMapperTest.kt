/*
 * Pins the index codes that two mappers give for Braintree 3-D Secure result types. Each type has
 * a position: a start index at or below it returns that position, a higher one returns -2, and
 * null returns -1.
 */
package com.renmero.mobile.android.feature.paymentprovider.braintree.presentation

import com.braintreepayments.api.threedsecure.ThreeDSecureNonce
import com.braintreepayments.api.threedsecure.ThreeDSecurePaymentAuthRequest
import com.braintreepayments.api.threedsecure.ThreeDSecureResult
import org.junit.Assert.assertEquals
import org.junit.Test

class ThreeDsResultCodeMapperTest {
    @Test
    fun lookupResultsAreAcceptedOnlyByTheirRequestTypes() {
        assertEquals(0, ThreeDsResultCodeMapper.toResultCode(ThreeDSecurePaymentAuthRequest.ReadyToLaunch(), 0))
        // ReadyToLaunch sits at position 0, so starting the search at 1 passes it.
        assertEquals(-2, ThreeDsResultCodeMapper.toResultCode(ThreeDSecurePaymentAuthRequest.ReadyToLaunch(), 1))
        assertEquals(1, ThreeDsResultCodeMapper.toResultCode(ThreeDSecurePaymentAuthRequest.LaunchNotRequired(ThreeDSecureNonce("n")), 1))
        assertEquals(-2, ThreeDsResultCodeMapper.toResultCode(ThreeDSecurePaymentAuthRequest.LaunchNotRequired(ThreeDSecureNonce("n")), 2))
        assertEquals(2, ThreeDsResultCodeMapper.toResultCode(ThreeDSecurePaymentAuthRequest.Failure(Exception()), 2))
        assertEquals(-1, ThreeDsResultCodeMapper.toResultCode(null, 0))
    }

    @Test
    fun tokenizeResultsFollowTheSameOrder() {
        // Success, Failure and Cancel take positions 0, 1 and 2; Failure from start 0 still
        // answers 1.
        assertEquals(0, ThreeDsLookupResultMapper.toResultCode(ThreeDSecureResult.Success(ThreeDSecureNonce("n")), 0))
        assertEquals(1, ThreeDsLookupResultMapper.toResultCode(ThreeDSecureResult.Failure(Exception()), 0))
        assertEquals(2, ThreeDsLookupResultMapper.toResultCode(ThreeDSecureResult.Cancel, 2))
        assertEquals(-2, ThreeDsLookupResultMapper.toResultCode(ThreeDSecureResult.Cancel, 3))
    }
}
