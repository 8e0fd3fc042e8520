package com.renmero.mobile.android.feature.slot.data.dto

import kotlinx.serialization.Serializable

/**
 * The type of a slot period; a period that is not seasonal is Default.
 */
@Serializable
enum class PeriodType {
    Default,
    Seasonal,
}
