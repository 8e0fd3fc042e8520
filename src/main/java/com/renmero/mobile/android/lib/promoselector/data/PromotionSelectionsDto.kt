/*
 * Serializable wrapper holding a list of per-promotion selection entries.
 */
package com.renmero.mobile.android.lib.promoselector.data

import kotlinx.serialization.Serializable

@Serializable
data class PromotionSelectionsDto(
    val promotionSelections: List<PromotionSelectionDto>
)
