package com.renmero.mobile.android.feature.browse.grid

import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.analytics.events.ScreenSection
import com.renmero.mobile.android.core.common.domain.model.Product
import com.renmero.mobile.android.core.grid.model.GridContent
import com.renmero.mobile.android.core.grid.model.GridItem
import com.renmero.mobile.android.lib.advertisement.grid.mapper.AdvertisementGridMapper
import com.renmero.mobile.android.lib.advertisement.grid.mapper.AdvertisementProductCell
import com.renmero.mobile.android.lib.product.grid.content.ProductCarouselContent
import com.renmero.mobile.android.lib.product.grid.content.ProductCellContent
import com.renmero.mobile.android.lib.product.ui.model.ProductItemUiModel
import com.renmero.mobile.android.lib.product.ui.ProductUiModelMapper
import java.util.Queue

/**
 * Turns mixed browse items into grid items, sending product cells and advertisement content to
 * their own mappers.
 */
class BrowseGridMapper(
    private val advertisementMapper: AdvertisementGridMapper,
    private val gridCallbacks: BrowseGridItemFactory,
    private val productMapper: ProductUiModelMapper,
) {

    fun mapItems(
        items: List<Any?>,
        impressionSet: Queue<Pair<Product, Int?>>,
        deps: BrowseGridAssemblyDeps,
    ): List<GridItem> = buildList {
        // Everything that is not a ProductItemUiModel, including null, goes to the advertisement
        // mapper.
        items.forEachIndexed { index, item ->
            val mapped = when (item) {
                is ProductItemUiModel -> gridCallbacks.createGridItem(
                    item = item,
                    productListener = deps.productCallbacks,
                    screenName = deps.screenName,
                    isEligibleForQuickAdd = deps.isEligibleForQuickAdd,
                    pageViewId = deps.pageViewId,
                    onClusterHeaderClicked = deps.browseCallbacks::onClusterHeaderClicked,
                )

                else -> advertisementMapper.toGridItem(
                    item = item,
                    browseItemsListener = deps.browseCallbacks,
                    bannerLocation = deps.bannerLocation,
                    impressionSet = impressionSet,
                    onSectionImpression = deps.onSectionImpression,
                    mapBannerProducts = { products -> mapBanner(products, deps) },
                    createProductCard = { cell -> mapProductCard(cell, index, deps) },
                )
            }

            // Items that map to null are dropped, so the output can be shorter than the input and
            // output positions can differ from input indexes.
            if (mapped != null) {
                add(mapped)
            }
        }
    }

    /**
     * Builds a product card for an advertised product shown inside the grid and tags it for
     * analytics as IN_GRID_MODULE. analyticsTags is null when moduleTitle is null, otherwise a
     * one-element list.
     */
    fun mapProductCard(cell: AdvertisementProductCell, index: Int, deps: BrowseGridAssemblyDeps): GridContent =
        ProductCellContent(
            uiModel = productMapper.map(
                productType = cell.product,
                isEligibleForQuickAdd = deps.isEligibleForQuickAdd,
            ),
            productCallbacks = deps.productCallbacks,
            analyticsProductList = AnalyticsProductListBase.Sectioned(
                list = deps.screenName,
                section = ScreenSection.IN_GRID_MODULE,
            ),
            analyticsTags = cell.moduleTitle?.let(::listOf),
            null,
            isFirstInSectionFlag = false,
            pageViewId = deps.pageViewId,
            contentId = cell.trackId,
            sectionId = cell.moduleId,
        )

    /**
     * Builds an untitled carousel for a shoppable banner that keeps the product order. An empty
     * list gives an empty carousel.
     */
    fun mapBanner(items: List<Product>, deps: BrowseGridAssemblyDeps): GridContent {
        val uiModels = items.map { productType ->
            productMapper.map(
                productType = productType,
                isEligibleForQuickAdd = deps.isEligibleForQuickAdd,
            )
        }
        return ProductCarouselContent(
            title = null,
            productUIModels = uiModels,
            pageViewId = deps.pageViewId,
            productCallbacks = deps.productCallbacks,
            analyticsProductList = AnalyticsProductListBase.Sectioned(
                list = deps.screenName,
                section = ScreenSection.SHOPPABLE_BANNER,
            ),
        )
    }
}
