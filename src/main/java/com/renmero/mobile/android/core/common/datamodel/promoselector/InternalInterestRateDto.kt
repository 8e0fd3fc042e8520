/*
 * kotlinx.serialization counterpart of InternalInterestRate, with the same three fields.
 */
package com.renmero.mobile.android.core.common.datamodel.promoselector

import kotlinx.serialization.Serializable

@Serializable
data class InternalInterestRateDto(
    val name: String,
    val value: Double,
    val accessibilityLabel: String
)
