package com.renmero.mobile.android.feature.search.grid

import com.renmero.mobile.android.core.analytics.events.AnalyticsProductListBase
import com.renmero.mobile.android.core.analytics.events.AnalyticsSectionType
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

class SearchGridMapper(
    private val adMapper: AdvertisementGridMapper,
    private val productContentMapper: FavoritesGridFactory,
    private val productUiMapper: ProductViewMapper,
) {
    /**
     * Clustered products go to the favourites factory and every other entry is treated as an ad
     * response. A null result from either mapper drops that entry, so the output can be shorter
     * than the input. The same queue is handed to every ad entry in this call.
     */
    fun mapItems(response: List<Any>, emptyItemsQueue: Queue<Any>, deps: SearchGridAssemblyDeps): List<GridItem> = response
        .mapIndexedNotNull { index, it ->
            when (it) {
                is ClusteredProductItemWithId -> productContentMapper.buildGridItem(
                    product = it,
                    productCallbacks = deps.productCallbacks,
                    screenName = deps.screenName,
                    searchTerm = deps.searchTerm,
                    isEligibleForQuickAdd = deps.isEligibleForQuickAdd,
                    pageViewId = deps.pageViewId,
                    onShowAllFavorites = deps.searchCallbacks::showAllFavorites,
                    onShowAllFavoritesImpression = deps.searchCallbacks::showAllFavoritesImpression,
                    onClusterHeaderClicked = deps.searchCallbacks::onClusterHeaderClicked,
                )
                else -> adMapper.toGridItem(
                    response = it,
                    adCallbacks = deps.searchCallbacks,
                    placement = deps.bannerLocation,
                    emptyItemsQueue = emptyItemsQueue,
                    onImpression = deps.onSectionImpression,
                    shoppableBannerBuilder = { elements -> createShoppableBanner(elements, deps) },
                    inGridProductBuilder = { element -> createAdvertisement(element, index, deps) },
                )
            }
        }

    /**
     * An in-grid ad product is shown as a normal product cell tagged IN_GRID_MODULE. Its track and
     * module ids are carried along, and the module title, when present, becomes the only section;
     * otherwise sections is null.
     */
    private fun createAdvertisement(element: InGridProductArgs, position: Int, deps: SearchGridAssemblyDeps): GridContent {
        val productUIModel = productUiMapper.map(element.product, deps.isEligibleForQuickAdd)
        return ProductCellContent(
            productUIModel = productUIModel,
            productCallbacks = deps.productCallbacks,
            analyticsProductList = AnalyticsProductListBase.Sectioned(deps.screenName, AnalyticsSectionType.IN_GRID_MODULE),
            sections = element.moduleTitle?.let(::listOf),
            testCapture = null,
            isGivenToFriend = false,
            pageViewId = deps.pageViewId,
            trackId = element.trackId,
            promotionId = element.moduleId,
        )
    }

    /**
     * A shoppable banner becomes an untitled carousel tagged SHOPPABLE_BANNER. Every product is
     * mapped with the same quick-add eligibility.
     */
    private fun createShoppableBanner(elements: List<ProductItem>, deps: SearchGridAssemblyDeps): GridContent =
        ProductCarouselContent(
            title = null,
            productUIModels = elements.map { productUiMapper.map(it, deps.isEligibleForQuickAdd) },
            pageViewId = deps.pageViewId,
            productCallbacks = deps.productCallbacks,
            analyticsProductList = AnalyticsProductListBase.Sectioned(deps.screenName, AnalyticsSectionType.SHOPPABLE_BANNER),
        )
}
