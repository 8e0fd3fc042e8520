package com.renmero.mobile.android.generated.dto

import kotlinx.serialization.Serializable

/**
 * A product icon as the transport carries it: its type is a raw string that [Type.fromValue]
 * parses (ProductIconDtoMapper keeps only CERTIFICATION and LEGAL).
 */
@Serializable
data class IconDto(
    val code: String,
    val description: String,
    val type: String,
) {
    enum class Type(val value: String) {
        CERTIFICATION("CERTIFICATION"),
        LEGAL("LEGAL"),
        ;

        companion object {
            /** The constant whose value is exactly [value], or null. */
            fun fromValue(value: String?): Type? = entries.firstOrNull { it.value == value }
        }
    }
}
