/*
 * Serializable request body that identifies a funding instrument by its ID.
 */
package com.renmero.mobile.android.lib.giftcards.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class ReuseGiftCardDto(
    val fundingInstrumentId: String,
)
