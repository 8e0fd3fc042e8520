/*
 * Serializable payload for one category listing: a required list of tag links, plus an optional
 * name, retailer category id and breadcrumb trail.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.dto

import kotlinx.serialization.Serializable

@Serializable
data class CategoryListDto(
    val links: List<CatalogTagDto>,

    /**
     * Category name.
     */
    val name: String?,

    val retailerCategoryId: String?,
    val breadcrumbs: List<BreadcrumbDto>?
)
