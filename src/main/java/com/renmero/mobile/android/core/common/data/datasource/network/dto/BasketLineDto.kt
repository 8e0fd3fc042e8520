/*
 * Serializable network model listing the promotion IDs applied to one basket line.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class BasketLineDto(
    val appliedPromoIds: List<String>,
)
