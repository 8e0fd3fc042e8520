/*
 * Balance with three required fields: a DisplayType, a Long unit count, and Money decoded through
 * a contextual serializer.
 */
package com.renmero.mobile.android.lib.order.details.data.model

import com.renmero.mobile.android.core.common.datamodel.loyalty.DisplayType
import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class OrderDetailsBalanceDto(
    val display: DisplayType,
    val units: Long,
    @Contextual val money: Money
)
