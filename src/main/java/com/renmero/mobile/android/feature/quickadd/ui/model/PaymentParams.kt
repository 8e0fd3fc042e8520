package com.renmero.mobile.android.feature.quickadd.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What a payment step in progress (Braintree or a 3DS challenge) needs when its answer comes back.
 * Complete: no step is waiting.
 */
@Parcelize
data class PaymentParams(
    val braintreeToken: String? = null,
    val braintreePspName: String? = null,
    val challengePspName: String? = null,
) : Parcelable {
    val isComplete: Boolean
        get() = braintreeToken == null && braintreePspName == null && challengePspName == null
}
