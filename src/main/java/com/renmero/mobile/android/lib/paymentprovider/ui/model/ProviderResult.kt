/*
 * The result of a payment provider step: success with nonce, loading, or an error message.
 */
package com.renmero.mobile.android.lib.paymentprovider.ui.model

sealed class ProviderResult {
    data class SuccessResult(val nonce: String, val isFrictionless: Boolean) : ProviderResult()
    object Loading : ProviderResult()
    data class ErrorResult(val message: String) : ProviderResult()
}
