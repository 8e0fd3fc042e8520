/*
 * Wraps a promotion image's url so that kotlinx.serialization can decode it.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class PromotionImageDto(
    val url: String,
)
