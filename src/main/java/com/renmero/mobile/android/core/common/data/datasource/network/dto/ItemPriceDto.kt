/*
 * Serializable network price payload; each and raw are Money values decoded through a contextual
 * serializer that the format's serializers module must supply, while other fields are nullable.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.Serializable
import org.joda.money.Money

@Serializable
data class ItemPriceDto(
    @Contextual val each: Money,
    @Contextual val raw: Money,
    val per: String?,
    val originalUnitPrice: String?,
    val unit: PricePerUnitDto?,
    val originalUnit: PricePerUnitDto?,
    val additionalUnitOfMeasure: AdditionalUnitOfMeasureDto?,
)
