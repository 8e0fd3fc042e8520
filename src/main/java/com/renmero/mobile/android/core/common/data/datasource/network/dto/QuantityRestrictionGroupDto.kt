/*
 * Serializable link from a quantity restriction group id to a Double contribution.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class QuantityRestrictionGroupDto(
    val quantityRestrictionGroupId: String,
    val contribution: Double,
)
