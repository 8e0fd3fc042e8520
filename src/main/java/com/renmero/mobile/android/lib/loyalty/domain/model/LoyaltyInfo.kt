package com.renmero.mobile.android.lib.loyalty.domain.model

import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount

/**
 * Holds a loyalty balance, a registration flag and an optional scheme URL.
 */
data class LoyaltyInfo(
    val balance: LoyaltyAmount,
    val isRegistered: Boolean,
    val schemeUrl: String?,
)
