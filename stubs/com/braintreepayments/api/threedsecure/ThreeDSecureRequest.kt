// Stand-in for the Braintree Android SDK three-d-secure 5.x module (com.braintreepayments.api:three-d-secure),
// which no reachable registry serves: only the members that feature/paymentprovider/braintree calls. It performs no
// 3-D Secure authentication: createPaymentAuthRequest and tokenize answer with Failure.
// Not the project's own code.
package com.braintreepayments.api.threedsecure

class ThreeDSecureRequest {
    var nonce: String? = null
    var amount: String? = null
    var challengeRequested: Boolean = false
    var email: String? = null
    var mobilePhoneNumber: String? = null
    var billingAddress: ThreeDSecurePostalAddress? = null
    var additionalInformation: ThreeDSecureAdditionalInformation? = null
    var exemptionRequested: Boolean = false
    var requestedExemptionType: ThreeDSecureRequestedExemptionType? = null
}

class ThreeDSecureAdditionalInformation {
    var ipAddress: String? = null
}

class ThreeDSecurePostalAddress(
    val givenName: String? = null,
    val surname: String? = null,
    val streetAddress: String? = null,
    val extendedAddress: String? = null,
    val line3: String? = null,
    val locality: String? = null,
    val region: String? = null,
    val postalCode: String? = null,
    val countryCodeAlpha2: String? = null,
    val phoneNumber: String? = null,
)

enum class ThreeDSecureRequestedExemptionType {
    LOW_VALUE,
    TRANSACTION_RISK_ANALYSIS,
}
