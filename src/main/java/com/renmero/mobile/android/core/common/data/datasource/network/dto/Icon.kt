package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

/**
 * A product icon as the product payloads send it; CertificationMapper keeps the certification and
 * legal ones. The type stays a String on the wire and is parsed through [Type.fromValue].
 */
@Serializable
data class Icon(
    val url: String,
    val label: String,
    val type: String,
) {
    enum class Type {
        CERTIFICATION,
        LEGAL,
        UNKNOWN;

        companion object {
            /** Matches the name ignoring case; anything else is UNKNOWN, never null (Java callers switch on it). */
            @JvmStatic
            fun fromValue(value: String?): Type =
                entries.firstOrNull { it != UNKNOWN && it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
        }
    }
}
