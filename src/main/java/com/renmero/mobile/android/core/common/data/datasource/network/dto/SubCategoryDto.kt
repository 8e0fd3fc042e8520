/*
 * Serializable network model for a subcategory entry with its image, dimensions and link target;
 * only destinationLinkType accepts null.
 */
package com.renmero.mobile.android.core.common.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class SubCategoryDto(
    val id: String,
    val name: String,
    val label: String,
    val altText: String,
    val imageUri: String,
    val contentType: String,
    val width: Int,
    val height: Int,
    val targetUri: String,
    val destinationLinkType: String?,
)
