// Stand-in for the Braintree Android SDK three-d-secure 5.x module (com.braintreepayments.api:three-d-secure),
// which no reachable registry serves: only the members that feature/paymentprovider/braintree calls. It performs no
// 3-D Secure authentication: createPaymentAuthRequest and tokenize answer with Failure.
// Not the project's own code.
package com.braintreepayments.api.threedsecure

import android.content.Context

class ThreeDSecureClient(context: Context, authorization: String) {
    fun createPaymentAuthRequest(
        context: Context,
        request: ThreeDSecureRequest,
        callback: ThreeDSecurePaymentAuthRequestCallback,
    ) {
        callback.onThreeDSecurePaymentAuthRequest(
            ThreeDSecurePaymentAuthRequest.Failure(UnsupportedOperationException("3-D Secure is not available in this build")),
        )
    }

    fun tokenize(paymentAuthResult: ThreeDSecurePaymentAuthResult, callback: ThreeDSecureTokenizeCallback) {
        callback.onThreeDSecureResult(
            ThreeDSecureResult.Failure(UnsupportedOperationException("3-D Secure is not available in this build")),
        )
    }
}

fun interface ThreeDSecurePaymentAuthRequestCallback {
    fun onThreeDSecurePaymentAuthRequest(paymentAuthRequest: ThreeDSecurePaymentAuthRequest)
}

fun interface ThreeDSecureTokenizeCallback {
    fun onThreeDSecureResult(result: ThreeDSecureResult)
}
