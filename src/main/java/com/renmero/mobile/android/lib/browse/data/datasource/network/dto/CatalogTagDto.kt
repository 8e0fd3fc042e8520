/*
 * Describes one catalog tag link with its product and tag counts, plus an optional category id and
 * image id.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CatalogTagDto(
    val locationId: String,
    val description: String,
    val productCount: Int,
    val tagCount: Int,
    val retailerCategoryId: String?,
    val representativeProductImageId: String?,
)
