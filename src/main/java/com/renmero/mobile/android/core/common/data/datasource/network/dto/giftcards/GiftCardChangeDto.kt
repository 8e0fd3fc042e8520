/*
 * Carries a gift card change's type and last four digits as serializable data.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.giftcards

import kotlinx.serialization.Serializable

@Serializable
data class GiftCardChangeDto(
    val type: String,
    val lastFourDigits: String,
)
