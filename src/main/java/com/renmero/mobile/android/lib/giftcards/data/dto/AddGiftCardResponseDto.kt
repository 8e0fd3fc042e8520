/*
 * Serializable add-card response; absent fields default to a null rejection reason and an empty
 * list of changes.
 */
package com.renmero.mobile.android.lib.giftcards.data.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.giftcards.GiftCardChangeDto
import kotlinx.serialization.Serializable

@Serializable
internal data class AddGiftCardResponseDto(
    val rejectionReason: String? = null,
    val changes: List<GiftCardChangeDto> = emptyList(),
)
