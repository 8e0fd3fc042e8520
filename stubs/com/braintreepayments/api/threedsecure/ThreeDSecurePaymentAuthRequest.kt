// Stand-in for the Braintree Android SDK three-d-secure 5.x module (com.braintreepayments.api:three-d-secure),
// which no reachable registry serves: only the members that feature/paymentprovider/braintree calls. It performs no
// 3-D Secure authentication: createPaymentAuthRequest and tokenize answer with Failure.
// Not the project's own code.
package com.braintreepayments.api.threedsecure

sealed class ThreeDSecurePaymentAuthRequest {
    class ReadyToLaunch : ThreeDSecurePaymentAuthRequest()

    class LaunchNotRequired(val nonce: ThreeDSecureNonce) : ThreeDSecurePaymentAuthRequest()

    class Failure(val error: Exception) : ThreeDSecurePaymentAuthRequest()
}

class ThreeDSecureNonce(val string: String)

class ThreeDSecurePaymentAuthResult

sealed class ThreeDSecureResult {
    class Success(val nonce: ThreeDSecureNonce) : ThreeDSecureResult()

    class Failure(val error: Exception) : ThreeDSecureResult()

    object Cancel : ThreeDSecureResult()
}
