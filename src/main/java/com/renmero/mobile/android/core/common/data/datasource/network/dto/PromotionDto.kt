package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * A promotion the listed products take part in but whose required quantity is not reached yet,
 * as ProductItemMapper reads it: countBy is a [Mode] string, and each counter names the products
 * and the quantity still required. No field has a default.
 */
@Serializable
data class PromotionDto(
    val promotionId: String,
    val countBy: String,
    val missedPromotionCounters: List<MissedPromotionCounterDto>,
) {
    enum class Mode {
        SINGLE_PRODUCT,
        ALL_PRODUCTS,
        UNKNOWN;

        companion object {
            /** Exact name match; anything else is UNKNOWN. */
            @JvmStatic
            fun fromString(value: String?): Mode = entries.firstOrNull { it != UNKNOWN && it.name == value } ?: UNKNOWN
        }
    }
}
