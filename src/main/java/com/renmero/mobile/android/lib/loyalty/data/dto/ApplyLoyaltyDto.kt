/*
 * A serializable payload that holds only the number of loyalty points meant to be applied.
 */
package com.renmero.mobile.android.lib.loyalty.data.dto

import kotlinx.serialization.Serializable

@Serializable
internal data class ApplyLoyaltyDto(
    val intendedPoints: Int,
)
