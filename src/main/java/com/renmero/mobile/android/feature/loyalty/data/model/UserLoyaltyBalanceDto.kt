/*
 * Holds the user's loyalty balance response; the JSON key registered maps to isRegistered, which
 * defaults to false when absent, while balance and schemeUrl may be null.
 */
package com.renmero.mobile.android.feature.loyalty.data.model

import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyAmountDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class UserLoyaltyBalanceDto(
    val balance: LoyaltyAmountDto?,
    @SerialName("registered")
    val isRegistered: Boolean = false,
    val schemeUrl: String?,
)
