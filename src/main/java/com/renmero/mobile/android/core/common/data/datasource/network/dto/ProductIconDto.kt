package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * A product icon as ProductIconDtoMapper reads it: an icon without a type is skipped there.
 */
@Serializable
data class ProductIconDto(
    val code: String,
    val description: String,
    val type: IconTypeDto?,
)
