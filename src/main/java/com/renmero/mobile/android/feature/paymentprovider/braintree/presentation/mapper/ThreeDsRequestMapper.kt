package com.renmero.mobile.android.feature.paymentprovider.braintree.presentation.mapper

import com.braintreepayments.api.threedsecure.j
import com.braintreepayments.api.threedsecure.v
import com.braintreepayments.api.threedsecure.x
import com.braintreepayments.api.threedsecure.y
import com.renmero.mobile.android.core.common.domain.model.payments.CardHolderContext
import com.renmero.mobile.android.core.common.domain.model.payments.PspSession
import com.renmero.mobile.android.lib.paymentprovider.ui.model.ProviderRequest.ExemptionType

class ThreeDsRequestMapper {
    fun buildRequest(paymentSession: PspSession): x {
        return with(x()) {
            l(paymentSession.nonce)
            s(paymentSession.amount)
            // A missing challengeRequested is sent as false.
            n(paymentSession.challengeRequested ?: false)
            p(paymentSession.authenticationContext?.cardHolderContext?.cardHolderEmail)
            r(paymentSession.authenticationContext?.cardHolderContext?.cardHolderPhoneNumber)
            // Customer details are built only when a card holder context exists; otherwise null is
            // passed.
            m(paymentSession.authenticationContext?.cardHolderContext?.let { buildCustomerDetails(it) })

            k(
                with(j()) {
                    // This object is always attached, even when ipAddress is null.
                    a(paymentSession.authenticationContext?.frontendContext?.ipAddress)
                    this
                }
            )

            // The exemption flag and type are set only for the exact strings "LOW_VALUE" or "TRA".
            // Null or any other value leaves both unset.
            toExemptionType(paymentSession.authenticationContext?.scaExemption)?.let {
                q(true)
                t(
                    when (it) {
                        ExemptionType.LOW_VALUE -> y.LOW_VALUE
                        ExemptionType.TRANSACTION_RISK_ANALYSIS -> y.TRANSACTION_RISK_ANALYSIS
                    }
                )
            }
            this
        }
    }

    fun buildCustomerDetails(cardHolderContext: CardHolderContext): v {
        // Arguments are positional, so their order must match the constructor. The two nulls leave
        // those fields empty.
        return v(
            cardHolderContext.cardHolderFirstName,
            cardHolderContext.cardHolderLastName,
            cardHolderContext.billingAddress?.firstLine,
            cardHolderContext.billingAddress?.secondLine,
            null,
            cardHolderContext.billingAddress?.city,
            null,
            cardHolderContext.billingAddress?.postalCode,
            cardHolderContext.billingAddress?.country,
            cardHolderContext.cardHolderPhoneNumber
        )
    }

    private fun toExemptionType(exemptionType: String?): ExemptionType? =
        when (exemptionType) {
            "LOW_VALUE" -> ExemptionType.LOW_VALUE
            "TRA" -> ExemptionType.TRANSACTION_RISK_ANALYSIS
            else -> null
        }
}
