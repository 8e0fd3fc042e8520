/*
 * Serializable data holder for one grid item: id and type are non-null, while the name, text, link
 * target and image list may all be null.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto.sis

import kotlinx.serialization.Serializable

@Serializable
data class GridItemCompDto(
    val id: String,
    val type: String,
    val name: String?,
    val targetUri: String?,
    val destinationLinkType: String?,
    val label: String?,
    val description: String?,
    val altText: String?,
    val images: List<ImageCompDto>?,
)
