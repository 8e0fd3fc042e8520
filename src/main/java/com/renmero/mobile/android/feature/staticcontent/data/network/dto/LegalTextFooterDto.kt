/*
 * Holds the legal footer's two optional rich-text items; ITEM_VERSION always equals
 * RichTextCompDto.VERSION.
 */
package com.renmero.mobile.android.feature.staticcontent.data.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class LegalTextFooterDto(
    val firstItem: RichTextCompDto?,
    val secondItem: RichTextCompDto?
) {
    companion object {
        const val ITEM_VERSION = RichTextCompDto.VERSION
    }
}
