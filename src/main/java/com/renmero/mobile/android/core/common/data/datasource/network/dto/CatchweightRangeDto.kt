/*
 * Serializable network payload with min and max bounds, both required and kept as strings.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CatchweightRangeDto(
    val min: String,
    val max: String,
)
