/*
 * Copies a loyalty amount DTO field by field into the domain LoyaltyAmount, and adds a variant for
 * a nullable DTO.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.mapper

import com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty.LoyaltyAmountDto
import com.renmero.mobile.android.core.common.datamodel.loyalty.LoyaltyAmount

class LoyaltyAmountDtoMapper {

    fun toLoyaltyAmount(dto: LoyaltyAmountDto): LoyaltyAmount =
        LoyaltyAmount(
            amount = dto.money,
            units = dto.units.toInt(),
            type = dto.display
        )

    /**
     * A null DTO yields null instead of failing; a non-null one goes through toLoyaltyAmount.
     */
    fun toLoyaltyAmountOrNull(dto: LoyaltyAmountDto?): LoyaltyAmount? = dto?.let(::toLoyaltyAmount)
}
