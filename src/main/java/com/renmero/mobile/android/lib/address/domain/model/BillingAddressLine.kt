package com.renmero.mobile.android.lib.address.domain.model

/**
 * Both label and value are nullable, so callers must handle either one being absent.
 */
data class BillingAddressLine(
    val label: String?,
    val value: String?,
) {
    companion object {
        /** The changed flags a composable gets for a line: none known yet. */
        const val DEFAULT_FLAGS: Int = 0
    }
}
