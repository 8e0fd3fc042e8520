/*
 * Carries failed payment ids and a message, both empty by default.
 */
package com.renmero.mobile.android.lib.basket.domain.model

data class BasketBlockers(
    val failedPaymentIds: List<String> = emptyList(),
    val message: CharSequence = "",
) {
    /**
     * Java callers see hasFailedPayments() instead of getHasFailedPayments().
     */
    @get:JvmName("hasFailedPayments")
    val hasFailedPayments: Boolean
        get() = failedPaymentIds.isNotEmpty()

    override fun toString(): String {
        return "FailedPayments(failedPaymentIds=$failedPaymentIds, message=$message)"
    }
}
