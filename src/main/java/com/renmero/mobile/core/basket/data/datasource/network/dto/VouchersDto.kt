/*
 * One basket voucher: whether it triggered, its savings, and linked promo ids.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import kotlinx.serialization.Contextual
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import org.joda.money.Money

/**
 * Savings is a Money value, so encoding needs a contextual serializer registered at runtime.
 */
@Serializable
@SerialName("com.renmero.mobile.core.basket.data.datasource.network.dto.BasketDto.VouchersDto")
data class VouchersDto(
    val voucherId: String,
    val triggered: Boolean,
    @Contextual val savings: Money,
    val promoIds: List<String>,
)
