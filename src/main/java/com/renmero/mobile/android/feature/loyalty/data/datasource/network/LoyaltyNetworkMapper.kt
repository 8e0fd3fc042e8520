/*
 * Converts loyalty network DTOs into domain models for LoyaltyRemoteDataSource. Details reuse the
 * shared LoyaltyMapper for their balance. The user balance is built locally by toLoyaltyAmount,
 * which requires a complete balance and throws otherwise, so callers must treat toLoyaltyInfo as
 * able to fail.
 */
package com.renmero.mobile.android.feature.loyalty.data.datasource.network

import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyDetailsDto
import com.renmero.mobile.android.core.common.data.datasource.network.mapper.LoyaltyMapper
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount
import com.renmero.mobile.android.feature.loyalty.data.model.UserLoyaltyBalanceDto
import com.renmero.mobile.android.lib.loyalty.domain.model.LoyaltyDetails
import com.renmero.mobile.android.lib.loyalty.domain.model.LoyaltyInfo
import java.util.Locale
import javax.inject.Inject

internal class LoyaltyNetworkMapper @Inject constructor(
    private val loyaltyMapper: LoyaltyMapper,
) {

    fun toLoyaltyDetails(dto: LoyaltyDetailsDto): LoyaltyDetails {
        return LoyaltyDetails(
            balance = loyaltyMapper.mapLoyalty(dto.balance),
            informationLink = dto.informationLink,
        )
    }

    fun toLoyaltyInfo(dto: UserLoyaltyBalanceDto): LoyaltyInfo {
        return LoyaltyInfo(
            balance = toLoyaltyAmount(dto),
            isRegistered = dto.isRegistered,
            schemeUrl = dto.schemeUrl,
        )
    }

    private fun toLoyaltyAmount(dto: UserLoyaltyBalanceDto): LoyaltyAmount {
        val units = dto.balance?.units
        val money = dto.balance?.money
        val display = dto.balance?.display

        // All three balance fields are required; if balance itself is null, every local is null
        // and this check fails.
        if (units != null && money != null && display != null) {
            return LoyaltyAmount(
                amount = money,
                units = units.toInt(),
                type = display,
            )
        }
        // Reached when the balance or any of its fields is missing; the message embeds the
        // balance's toString, or null when there is no balance.
        throw RuntimeException(
            String.format(
                Locale.ROOT,
                "Balance must be present and have both money and balance, but was %s",
                dto.balance?.toString(),
            ),
        )
    }
}
