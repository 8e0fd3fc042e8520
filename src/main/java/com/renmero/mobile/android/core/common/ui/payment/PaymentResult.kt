/*
 * Either a completed payment carrying an untyped value, or a PaymentFailure.
 */
package com.renmero.mobile.android.core.common.ui.payment

sealed interface PaymentResult {
    data class Completed(val value: Any?) : PaymentResult
    data class Failed(val failure: PaymentFailure) : PaymentResult
}
