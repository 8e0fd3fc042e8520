/*
 * Holds a page type, its product entries and a timestamp string as a kotlinx-serializable value.
 */
package com.renmero.mobile.android.feature.contentexperience.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class VantagePageViewRequestDto(
    val pageType: String,
    val products: List<VantagePageViewProductDto>,
    val timestamp: String,
)
