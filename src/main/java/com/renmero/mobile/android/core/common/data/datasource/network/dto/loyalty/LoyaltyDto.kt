/*
 * Holds three nullable, mutable loyalty amounts; callers must handle each being null.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty

import kotlinx.serialization.Serializable

@Serializable
data class LoyaltyDto(
    var redeemed: LoyaltyAmountDto?,
    var earnings: LoyaltyAmountDto?,
    var totalRedeemed: LoyaltyAmountDto?
)
