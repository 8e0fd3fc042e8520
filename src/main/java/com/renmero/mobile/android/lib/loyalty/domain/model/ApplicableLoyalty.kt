/*
 * Groups the money saved, the loyalty balance, the minimum spend and the shortfall, with optional
 * details on why loyalty goes unused, whose reason may also be null.
 */
package com.renmero.mobile.android.lib.loyalty.domain.model

import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount
import org.joda.money.Money

data class ApplicableLoyalty(
    val savings: Money,
    val balance: LoyaltyAmount,
    val minSpend: LoyaltyAmount,
    val shortfall: LoyaltyAmount,
    val unusedLoyaltyInfo: UnusedLoyaltyInformation?,
) {

    data class UnusedLoyaltyInformation(
        val reason: UnusedLoyaltyReason?,
        val message: String,
    )
}
