package com.renmero.mobile.android.lib.address.domain.model

/**
 * A billing (invoice) address card: its title, its lines and the text of its button.
 */
data class AddressForm(
    val title: String,
    val lines: List<BillingAddressLine>,
    val buttonText: String,
) {
    companion object {
        /** The $changed flags the compiled callers pass with a stable model. */
        const val DEFAULT_FLAGS: Int = 8
    }
}
