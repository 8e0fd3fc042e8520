/*
 * Holds optional messages for the card number, security code and whole form, each null by default.
 */
package com.renmero.mobile.android.lib.giftcards.ui.state

data class AddGiftCardErrors(
    val cardNumber: String? = null,
    val securityCode: String? = null,
    val form: String? = null,
) {
    companion object {
        /**
         * Shared instance with every message null, used as AddGiftCardUiState's default errors.
         */
        val empty = AddGiftCardErrors()
    }
}
