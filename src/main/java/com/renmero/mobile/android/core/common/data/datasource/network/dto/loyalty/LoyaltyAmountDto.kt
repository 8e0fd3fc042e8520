package com.renmero.mobile.android.core.common.data.datasource.network.dto.loyalty

import com.renmero.mobile.android.core.common.datamodel.loyalty.DisplayType

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable

import org.joda.money.Money

// An amount is given both in units and in money; display defaults to UNITS when absent.
@Serializable
data class LoyaltyAmountDto(
    var units: Long,
    @Contextual
    var money: Money,
    var display: DisplayType = DisplayType.UNITS,
)
