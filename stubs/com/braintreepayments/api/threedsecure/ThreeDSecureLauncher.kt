// Stand-in for the Braintree Android SDK three-d-secure 5.x module (com.braintreepayments.api:three-d-secure),
// which no reachable registry serves: only the members that feature/paymentprovider/braintree calls. It performs no
// 3-D Secure authentication: createPaymentAuthRequest and tokenize answer with Failure.
// Not the project's own code.
package com.braintreepayments.api.threedsecure

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

class ThreeDSecureLauncher {
    constructor(activity: FragmentActivity, callback: ThreeDSecureLauncherCallback)

    constructor(fragment: Fragment, callback: ThreeDSecureLauncherCallback)

    fun launch(paymentAuthRequest: ThreeDSecurePaymentAuthRequest.ReadyToLaunch) {
    }
}

fun interface ThreeDSecureLauncherCallback {
    fun onThreeDSecurePaymentAuthResult(paymentAuthResult: ThreeDSecurePaymentAuthResult)
}
