/*
 * Network model for a substituted order item, where every field accepts null.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubstitutedItemDto(
    val accepted: Boolean?,
    val quantity: Int?,
    val productInfo: OrderProductDto?,
)
