/*
 * Holds one decoded catalog page as an immutable serializable model: the tag links, product count,
 * banners, filters and missed promotions are required, while the remaining fields, including the
 * page token, may be null.
 */
package com.renmero.mobile.android.lib.browse.data.datasource.network.dto

import com.renmero.mobile.android.core.common.data.datasource.network.dto.PromotionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.banner.ProductBannerDtoV3
import com.renmero.mobile.android.core.common.data.datasource.network.dto.product.ProductFilterDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.product.SortOptionDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.sis.SisCategoryCompDto
import kotlinx.serialization.Serializable

/**
 * No property has a default, so under default Json settings every key, nullable ones included,
 * must appear in the input or decoding fails.
 */
@Serializable
data class CatalogPageDtoV4(
    val links: List<CatalogTagDto>,
    val totalProducts: Int,
    val advertisingBanners: List<ProductBannerDtoV3>,
    val filters: List<ProductFilterDto>,
    val missedPromotions: List<PromotionDto>,
    val name: String?,
    val retailerCategoryId: String?,
    val breadcrumbs: List<BreadcrumbDto>?,
    val productGroups: List<ProductGroupDto>?,
    val sortOptions: List<SortOptionDto>?,
    val nextPageToken: String?,
    val event: EventDto?,
    val categorySis: SisCategoryCompDto?,
    val query: QueryDto?,
)
