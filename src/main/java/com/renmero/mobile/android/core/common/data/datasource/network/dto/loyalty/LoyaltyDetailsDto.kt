/*
 * Serializable loyalty details: a LoyaltyAmountDto balance and an information link string.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyDetailsDto(
    val balance: LoyaltyAmountDto,
    val informationLink: String
)
