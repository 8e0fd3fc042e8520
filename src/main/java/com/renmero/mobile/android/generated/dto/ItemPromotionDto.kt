package com.renmero.mobile.android.generated.dto

import kotlinx.serialization.Serializable

/**
 * A promotion of an item as the transport carries it; promotionType and presentationMode are raw
 * strings that ProductPromotionDtoMapper matches itself.
 */
@Serializable
data class ItemPromotionDto(
    val id: String,
    val name: String,
    val promotionType: String,
    val presentationMode: String,
    val retailerId: String,
) {
    enum class PresentationMode(val value: String) {
        DEFAULT("DEFAULT"),
        MUTE_STYLE("MUTE_STYLE"),
        ;

        companion object {
            /** The constant whose value is exactly [value], or null. */
            fun fromValue(value: String?): PresentationMode? = entries.firstOrNull { it.value == value }
        }
    }
}
