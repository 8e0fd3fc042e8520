/*
 * Serializable network record pairing a guaranteed product-life quantity with its unit string.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class GuaranteedProductLifeDto(
    val quantity: Int,
    val unit: String,
)
