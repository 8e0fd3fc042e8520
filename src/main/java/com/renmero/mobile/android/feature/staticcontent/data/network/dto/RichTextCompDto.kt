/*
 * Serializable rich-text component; id, name and richText are all required when decoding.
 */
package com.renmero.mobile.android.feature.staticcontent.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class RichTextCompDto(
    val id: String,
    val name: String,
    val richText: String
) {
    companion object {
        const val VERSION = 0
    }
}
