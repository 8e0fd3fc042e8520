/*
 * Fetches browse data from BrowseApi and maps each response DTO into a domain model. Catalog and
 * promotion calls first turn the domain filter groups into a query string with FilterQueryBuilder
 * and read the current layout size from BrowseLayoutSizer, then pass the DTO to BrowsePageMapper.
 * The category list and the promotions banner go through CategoryMapper instead. The class itself
 * keeps no state between calls, and each method issues exactly one request.
 */
package com.renmero.mobile.android.feature.browse.data.datasource.network

import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryData
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryDataV4
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryTree
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.feature.browse.data.datasource.network.mapper.BrowsePageMapper
import com.renmero.mobile.android.lib.browse.data.datasource.network.mapper.CategoryMapper
import com.renmero.mobile.android.lib.browse.data.model.BrowseLayoutSizer
import com.renmero.mobile.android.lib.filters.data.FilterQueryBuilder
import javax.inject.Inject

class BrowseNetworkDataSource @Inject constructor(
    private val filtersMapper: FilterQueryBuilder,
    private val browseApi: BrowseApi,
    private val screenSizeProvider: BrowseLayoutSizer,
    private val categoryMapper: CategoryMapper,
    private val catalogMapper: BrowsePageMapper
) {
    /**
     * Maps the list as the default category type; no filters or layout size are sent.
     */
    suspend fun getCategoryList(categoryId: String?) =
        categoryMapper.mapContainer(
            browseApi
                .getCategoryList(categoryId),
            CategoryType.DefaultCategory
        )

    suspend fun getCatalog(
        categoryId: String?,
        sortOptionId: String?,
        filters: List<FilterGroup>?,
        pageToken: String?
    ): CategoryDataV4 {
        val queryString = filtersMapper.buildQueryString(filters)
        // The layout size is read on every call rather than stored, so a changed size applies from
        // the next page request.
        val screenSize = screenSizeProvider.getLayoutSize()
        // Page size and decorated-product count stay at the API defaults of 100 each.
        return catalogMapper.toPageSummary(
            browseApi
                .getCatalogV4(categoryId, sortOptionId, queryString, screenSize, pageToken)
        )
    }

    // Fetches a single entry without decorated products
    suspend fun getPromotionsBanner(categoryId: String?): CategoryTree =
        categoryMapper.mapSection(
            browseApi
                .getPromotionsV4(categoryId, screenSize = screenSizeProvider.getLayoutSize(), maxPageSize = 1, maxProductsToDecorate = 0),
            CategoryType.Promotion
        )

    /**
     * Same request as getPromotions; only the mapper differs, with toPage giving CategoryData
     * where getPromotions uses toPageSummary for CategoryDataV4.
     */
    suspend fun getPromotionsProducts(
        categoryId: String?,
        sortOptionId: String?,
        filters: List<FilterGroup>?,
        pageToken: String?
    ): CategoryData {
        val queryString = filtersMapper.buildQueryString(filters)
        return catalogMapper.toPage(
            browseApi
                .getPromotionsV4(categoryId, sortOptionId, queryString, screenSizeProvider.getLayoutSize(), pageToken)
        )
    }

    suspend fun getPromotions(
        categoryId: String?,
        sortOptionId: String?,
        filters: List<FilterGroup>?,
        pageToken: String?
    ): CategoryDataV4 {
        val queryString = filtersMapper.buildQueryString(filters)
        return catalogMapper.toPageSummary(
            browseApi
                .getPromotionsV4(categoryId, sortOptionId, queryString, screenSizeProvider.getLayoutSize(), pageToken)
        )
    }
}
