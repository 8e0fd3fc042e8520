/*
 * Serializable cart group pairing a nullable group name with its items, each held as an
 * OrderProductDto.
 */
package com.renmero.mobile.core.basket.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.OrderProductDto
import kotlinx.serialization.Serializable

@Serializable
data class CartItemGroupDto(
    val groupName: String?,
    val items: List<OrderProductDto>,
)
