/*
 * Serializable request body carrying a gift card's number and PIN.
 */
package com.renmero.mobile.android.lib.giftcards.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class AddGiftCardDto(
    val giftCardNumber: String,
    val giftCardPin: String,
)
