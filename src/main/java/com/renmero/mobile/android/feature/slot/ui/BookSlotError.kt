/*
 * Booking failures: an expired slot, or any other failure with optional cause.
 */
package com.renmero.mobile.android.feature.slot.ui

sealed class BookSlotError {

    data object Expired : BookSlotError()

    data class Generic(
        val message: String,
        val cause: Throwable?
    ) : BookSlotError()
}
