/*
 * Turns a mixed list of browse results into grid items. Clustered products go to the grid item
 * factory. Every other entry, including null, goes to the advertisement mapper, which gets
 * callbacks back into this class to render in-grid product cards and shoppable banner carousels.
 * Every product UI model is built with the same mapper flags, and the shared deps value supplies
 * screen, page view and listener data to each path.
 */
package com.renmero.mobile.android.feature.browse.grid

import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.analytics.events.ScreenSection
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.grid.model.GridContent
import com.renmero.mobile.android.core.grid.model.GridItem
import com.renmero.mobile.android.lib.advertisement.grid.mapper.AdvertisementGridMapper
import com.renmero.mobile.android.lib.advertisement.grid.mapper.InGridProductArgs
import com.renmero.mobile.android.lib.product.grid.content.ProductCarouselContent
import com.renmero.mobile.android.lib.product.grid.content.ProductCellContent
import com.renmero.mobile.android.lib.product.ui.model.ClusteredProductItemWithId
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper
import java.util.Queue
import javax.inject.Inject

class BrowseGridMapper @Inject constructor(
    private val advertisementMapper: AdvertisementGridMapper,
    private val gridCallbacks: BrowseGridItemFactory,
    private val productMapper: ProductViewMapper,
) {

    /**
     * Keeps input order. Entries whose mapper returns null are dropped, so the result can be
     * shorter than items. impressionSet is passed to the advertisement mapper as given.
     */
    fun mapItems(
        items: List<Any?>,
        impressionSet: Queue<GridItem>,
        deps: BrowseGridAssemblyDeps,
    ): List<GridItem> = buildList {
        // The two lambdas capture deps, and the card lambda also captures this entry's input
        // index, so the advertisement mapper only has to supply the cell or the product list.
        items.forEachIndexed { index, item ->
            val mapped = when (item) {
                is ClusteredProductItemWithId -> gridCallbacks.createGridItem(
                    item,
                    deps.productCallbacks,
                    deps.screenName,
                    deps.isEligibleForQuickAdd,
                    deps.pageViewId,
                    deps.browseCallbacks::onProductClick,
                )

                else -> advertisementMapper.toGridItem(
                    item,
                    deps.browseCallbacks,
                    deps.bannerLocation,
                    impressionSet,
                    deps.onSectionImpression,
                    { products: List<ProductItem> -> mapBanner(products, deps) },
                    { cell: InGridProductArgs -> mapProductCard(cell, index, deps) },
                )
            }

            if (mapped != null) {
                add(mapped)
            }
        }
    }

    /**
     * Builds one product cell tagged with the in-grid module section. The analytics tags hold the
     * module title as a single entry, or are null when the cell has no title. The cell's track and
     * module ids become the grid and section ids.
     */
    fun mapProductCard(cell: InGridProductArgs, index: Int, deps: BrowseGridAssemblyDeps): GridContent =
        ProductCellContent(
            uiModel = productMapper.map(cell.product, deps.isEligibleForQuickAdd, true, null, false, true, null),
            productCallbacks = deps.productCallbacks,
            analyticsProductList = AnalyticsProductListBase.Sectioned(
                screenName = deps.screenName,
                screenSection = ScreenSection.IN_GRID_MODULE,
            ),
            analyticsTags = cell.moduleTitle?.let(::listOf),
            null,
            alternativeProduct = false,
            pageViewId = deps.pageViewId,
            gridId = cell.trackId,
            sectionId = cell.moduleId,
        )

    /**
     * Maps each product in order to a UI model and wraps them in an untitled carousel tagged with
     * the shoppable banner section. An empty list still yields a carousel, with no models.
     */
    fun mapBanner(items: List<ProductItem>, deps: BrowseGridAssemblyDeps): GridContent {
        val uiModels = items.map { productType ->
            productMapper.map(productType, deps.isEligibleForQuickAdd, true, null, false, true, null)
        }
        return ProductCarouselContent(
            title = null,
            productUIModels = uiModels,
            pageViewId = deps.pageViewId,
            productCallbacks = deps.productCallbacks,
            analyticsProductList = AnalyticsProductListBase.Sectioned(
                screenName = deps.screenName,
                screenSection = ScreenSection.SHOPPABLE_BANNER,
            ),
        )
    }
}
