/*
 * Defaults give a hidden, idle state with empty errors and an empty terms URL.
 */
package com.renmero.mobile.android.lib.giftcards.ui.state

data class AddGiftCardUiState(
    val termsAndConditionsUrl: String = "",
    val errors: AddGiftCardErrors = AddGiftCardErrors.empty,
    val isAddingGiftCard: Boolean = false,
    val isVisible: Boolean = false,
)
