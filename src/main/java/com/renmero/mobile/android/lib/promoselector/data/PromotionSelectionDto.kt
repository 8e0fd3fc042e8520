/*
 * Records, in a form kotlinx.serialization can encode, one promotion's id and whether it is
 * selected.
 */
package com.renmero.mobile.android.lib.promoselector.data

import kotlinx.serialization.Serializable

@Serializable
data class PromotionSelectionDto(
    val promotionId: String,
    val selected: Boolean
)
