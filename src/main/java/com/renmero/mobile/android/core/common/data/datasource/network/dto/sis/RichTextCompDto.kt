/*
 * Describes a rich-text component decoded from the network, carrying its content as a single
 * richText string that is not parsed here.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.sis

import kotlinx.serialization.Serializable

@Serializable
data class RichTextCompDto(
    val id: String,
    val name: String,
    val richText: String,
)
