/*
 * Builds PspSessions that differ only in the enforcement flag and the exemption string. It runs
 * ThreeDsRequestMapper.buildRequest on them and reads back the request's fields.
 */
package com.renmero.mobile.android.feature.paymentprovider.braintree.presentation.mapper

import com.braintreepayments.api.threedsecure.ThreeDSecureRequestedExemptionType
import com.renmero.mobile.android.core.common.domain.model.payments.CardHolderContext
import com.renmero.mobile.android.core.common.domain.model.payments.FrontendContext
import com.renmero.mobile.android.core.common.domain.model.payments.PaymentMethodsConfig
import com.renmero.mobile.android.core.common.domain.model.payments.PspSession
import com.renmero.mobile.android.core.common.domain.model.payments.ThreeDSecureInfoPayload
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

// The 3-D Secure request the Braintree launcher sends: an enforced session asks for a challenge,
// the card holder fills the contact and billing fields, and only LOW_VALUE/TRA ask for an exemption.
class ThreeDsRequestMapperTest {

    /**
     * One card holder, with a full contact set and address, serves both tests, so each field can
     * be traced to the request.
     */
    private val holder = CardHolderContext(
        "ann@shop.test", "Ann Lee", "Ann", "Lee", "+100",
        CardHolderContext.Address("NL", "1011", "Amsterdam", "Main Street 1", "Flat 2"),
    )

    /**
     * The fourth argument is the enforcement flag. The 3-D Secure payload carries the holder, the
     * frontend context with its IP, and the exemption code.
     */
    private fun session(enforced: Boolean?, exemption: String) = PspSession(
        "token", "braintree", "12.50", enforced, null, PaymentMethodsConfig("braintree", false, false),
        ThreeDSecureInfoPayload(holder, FrontendContext("agent", "10.0.0.1"), exemption), "nonce", null,
    )

    @Test
    fun enforcedSessionWithTraExemption() {
        val request = ThreeDsRequestMapper().buildRequest(session(true, "TRA"))

        assertTrue(request.challengeRequested)
        assertEquals("ann@shop.test", request.email)
        assertEquals("Main Street 1", request.billingAddress?.streetAddress)
        assertEquals("NL", request.billingAddress?.countryCodeAlpha2)
        // The IP comes from the frontend context, not from the card holder.
        assertEquals("10.0.0.1", request.additionalInformation?.ipAddress)
        assertTrue(request.exemptionRequested)
        assertEquals(ThreeDSecureRequestedExemptionType.TRANSACTION_RISK_ANALYSIS, request.requestedExemptionType)
    }

    @Test
    fun requestedSessionWithUnknownExemptionAsksForNeither() {
        val request = ThreeDsRequestMapper().buildRequest(session(false, "OTHER"))

        // A false flag leaves challengeRequested false, and an exemption code outside the handled
        // ones leaves both exemption fields unset.
        assertFalse(request.challengeRequested)
        assertFalse(request.exemptionRequested)
        assertNull(request.requestedExemptionType)
    }
}
