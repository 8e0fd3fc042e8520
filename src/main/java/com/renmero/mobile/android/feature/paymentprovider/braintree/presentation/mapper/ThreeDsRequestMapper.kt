/*
 * Turns a PspSession into a Braintree ThreeDSecureRequest. It copies the nonce, amount, challenge
 * flag, cardholder email and phone, billing address, client IP and an optional SCA exemption.
 * Optional data that is missing stays null. buildCustomerDetails builds the billing address from
 * the cardholder context.
 */
package com.renmero.mobile.android.feature.paymentprovider.braintree.presentation.mapper

import com.braintreepayments.api.threedsecure.ThreeDSecureAdditionalInformation
import com.braintreepayments.api.threedsecure.ThreeDSecurePostalAddress
import com.braintreepayments.api.threedsecure.ThreeDSecureRequest
import com.braintreepayments.api.threedsecure.ThreeDSecureRequestedExemptionType
import com.renmero.mobile.android.core.common.domain.model.payments.CardHolderContext
import com.renmero.mobile.android.core.common.domain.model.payments.PspSession
import com.renmero.mobile.android.lib.paymentprovider.ui.model.BraintreeParams.ExemptionType
import javax.inject.Inject

class ThreeDsRequestMapper @Inject constructor() {
    fun buildRequest(paymentSession: PspSession): ThreeDSecureRequest {
        return with(ThreeDSecureRequest()) {
            nonce = paymentSession.nonce
            amount = paymentSession.amount
            // A null requiredAuthenticationAction means no challenge is requested.
            challengeRequested = paymentSession.requiredAuthenticationAction ?: false
            email = paymentSession.threeDSecureInfoPayload?.cardHolderContext?.email
            mobilePhoneNumber = paymentSession.threeDSecureInfoPayload?.cardHolderContext?.phoneNumber
            // With no cardholder context the billing address is null, not an empty address.
            billingAddress = paymentSession.threeDSecureInfoPayload?.cardHolderContext?.let { buildCustomerDetails(it) }

            // The additional-information object is always attached, even when the IP address is
            // null.
            additionalInformation = (
                with(ThreeDSecureAdditionalInformation()) {
                    ipAddress = paymentSession.threeDSecureInfoPayload?.frontendContext?.ipAddress
                    this
                }
            )

            // Only "LOW_VALUE" and "TRA" request an exemption. For example, "TRA" sets
            // exemptionRequested and TRANSACTION_RISK_ANALYSIS, while null or any other string
            // leaves both fields at their defaults.
            toExemptionType(paymentSession.threeDSecureInfoPayload?.scaExemption)?.let {
                exemptionRequested = true
                requestedExemptionType = (
                    when (it) {
                        ExemptionType.LOW_VALUE -> ThreeDSecureRequestedExemptionType.LOW_VALUE
                        ExemptionType.TRANSACTION_RISK_ANALYSIS -> ThreeDSecureRequestedExemptionType.TRANSACTION_RISK_ANALYSIS
                    }
                )
            }
            this
        }
    }

    /**
     * Arguments are positional, so the two null slots and their order must line up with the
     * ThreeDSecurePostalAddress constructor, or every later field shifts. A missing address yields
     * an address with only the names and phone filled in.
     */
    fun buildCustomerDetails(cardHolderContext: CardHolderContext): ThreeDSecurePostalAddress {
        return ThreeDSecurePostalAddress(
            cardHolderContext.firstName,
            cardHolderContext.lastName,
            cardHolderContext.address?.addressLine1,
            cardHolderContext.address?.addressName,
            null,
            cardHolderContext.address?.cityCode,
            null,
            cardHolderContext.address?.postalCode,
            cardHolderContext.address?.countryCode,
            cardHolderContext.phoneNumber
        )
    }

    /**
     * Matching is exact and case-sensitive, so "tra" or "low_value" map to null.
     */
    private fun toExemptionType(exemptionType: String?): ExemptionType? =
        when (exemptionType) {
            "LOW_VALUE" -> ExemptionType.LOW_VALUE
            "TRA" -> ExemptionType.TRANSACTION_RISK_ANALYSIS
            else -> null
        }
}
