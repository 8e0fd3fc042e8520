/*
 * Serializable interest rate entry whose three string fields are all required and non-null.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class InterestRateDto(
    val name: String,
    val value: String,
    val accessibilityLabel: String,
)
