package com.renmero.mobile.android.lib.loyalty.domain.model

import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount

/**
 * Pairs a loyalty balance with an information link string.
 */
data class LoyaltyDetails(
    val balance: LoyaltyAmount,
    val informationLink: String,
)
