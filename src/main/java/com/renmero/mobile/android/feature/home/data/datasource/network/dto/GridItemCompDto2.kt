/*
 * Serializable network grid item: id and type must be non-null, while every other field, including
 * its image list, may be null.
 */
package com.renmero.mobile.android.feature.home.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class GridItemCompDto2(
    val id: String,
    val type: String,
    val name: String?,
    val altText: String?,
    val targetUri: String?,
    val destinationLinkType: String?,
    val images: List<ImageCompDto>?,
    val label: String?,
    val description: String?
)
