/*
 * Serializable wrapper holding a single badge name string.
 */
package com.renmero.mobile.android.feature.slot.data.dto

import kotlinx.serialization.Serializable

@Serializable
data class SlotBadgeNameDto(
    val name: String,
)
