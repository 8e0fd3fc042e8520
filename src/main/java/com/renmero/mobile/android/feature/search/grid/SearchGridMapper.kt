/*
 * Turns a mixed response list into grid items. Clustered product entries go to
 * FavoritesGridFactory, and every other entry is handed to AdvertisementGridMapper along with
 * builders for in-grid product cells and shoppable carousels. SearchGridAssemblyDeps supplies the
 * shared callbacks and analytics context to both paths, so every item carries the same screen
 * name, page view id and listeners.
 */
package com.renmero.mobile.android.feature.search.grid

import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.analytics.events.ScreenSection
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.grid.model.GridContent
import com.renmero.mobile.android.core.grid.model.GridItem
import com.renmero.mobile.android.lib.advertisement.grid.mapper.AdvertisementGridMapper
import com.renmero.mobile.android.lib.advertisement.grid.mapper.InGridProductArgs
import com.renmero.mobile.android.lib.product.grid.content.ProductCarouselContent
import com.renmero.mobile.android.lib.product.grid.content.ProductCellContent
import com.renmero.mobile.android.lib.product.ui.ProductViewMapper
import com.renmero.mobile.android.lib.product.ui.model.ClusteredProductItemWithId
import java.util.Queue

class SearchGridMapper @javax.inject.Inject constructor(
    private val adMapper: AdvertisementGridMapper,
    private val productContentMapper: FavoritesGridFactory,
    private val productUiMapper: ProductViewMapper,
) {
    /**
     * Entries mapped to null are dropped, so the result can be shorter than response. index is the
     * entry's position in response, not in the output, and emptyItemsQueue is passed unchanged to
     * the ad mapper.
     */
    fun mapItems(response: List<Any>, emptyItemsQueue: Queue<GridItem>, deps: SearchGridAssemblyDeps): List<GridItem> = response
        .mapIndexedNotNull { index, it ->
            when (it) {
                is ClusteredProductItemWithId -> productContentMapper.buildGridItem(
                    it,
                    deps.productCallbacks,
                    deps.screenName,
                    deps.searchTerm,
                    deps.isEligibleForQuickAdd,
                    deps.pageViewId,
                    deps.searchCallbacks::showAllFavorites,
                    deps.searchCallbacks::showAllFavoritesImpression,
                    deps.searchCallbacks::onProductClick,
                )
                else -> adMapper.toGridItem(
                    it,
                    deps.searchCallbacks,
                    deps.bannerLocation,
                    emptyItemsQueue,
                    deps.onSectionImpression,
                    { elements: List<ProductItem> -> createShoppableBanner(elements, deps) },
                    { element: InGridProductArgs -> createAdvertisement(element, index, deps) },
                )
            }
        }

    private fun createAdvertisement(element: InGridProductArgs, position: Int, deps: SearchGridAssemblyDeps): GridContent {
        // Maps the single product with the same fixed flag arguments as createShoppableBanner. The
        // cell's analytics list is tagged IN_GRID_MODULE, and the module title, when present,
        // becomes its only analytics tag.
        val productUIModel = productUiMapper.map(element.product, deps.isEligibleForQuickAdd, true, null, false, true, null)
        return ProductCellContent(
            uiModel = productUIModel,
            productCallbacks = deps.productCallbacks,
            analyticsProductList = AnalyticsProductListBase.Sectioned(deps.screenName, ScreenSection.IN_GRID_MODULE),
            analyticsTags = element.moduleTitle?.let(::listOf),
            checkoutWalkInfo = null,
            alternativeProduct = false,
            pageViewId = deps.pageViewId,
            gridId = element.trackId,
            sectionId = element.moduleId,
        )
    }

    /**
     * Builds an untitled carousel from the given products, tagged SHOPPABLE_BANNER for analytics.
     * An empty list gives a carousel with no products.
     */
    private fun createShoppableBanner(elements: List<ProductItem>, deps: SearchGridAssemblyDeps): GridContent =
        ProductCarouselContent(
            title = null,
            productUIModels = elements.map { productUiMapper.map(it, deps.isEligibleForQuickAdd, true, null, false, true, null) },
            pageViewId = deps.pageViewId,
            productCallbacks = deps.productCallbacks,
            analyticsProductList = AnalyticsProductListBase.Sectioned(deps.screenName, ScreenSection.SHOPPABLE_BANNER),
        )
}
