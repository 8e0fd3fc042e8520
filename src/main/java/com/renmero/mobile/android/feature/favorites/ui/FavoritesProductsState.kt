/*
 * Holds the favorites product screen's state and turns it into one screen variant for rendering.
 * Loaded pages of category data are merged by appending their products, and the visible product
 * list is recomputed from the merged data each time, keeping only favorites. withSortOption starts
 * a fresh load, and withCategoryData then merges each page that arrives. mapProducts rewrites
 * products in both the category data and the advertising banners. toScreenState picks error,
 * loading or a content variant, and logs and returns null when no case matches.
 */
package com.renmero.mobile.android.feature.favorites.ui

import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryData
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.util.AdvertisementProductUpdater
import com.renmero.mobile.android.lib.contentblock.domain.model.ContentBlock
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterState
import com.renmero.mobile.android.lib.filters.ui.countActiveFilters
import java.util.UUID
import timber.log.Timber

/**
 * Immutable: every change returns a new instance. sortAndFilterState and firstLoading have no
 * defaults, so callers must supply them.
 */
data class FavoritesProductsState(
    val pageViewId: UUID? = null,
    val sortOptionId: String? = null,
    val filters: List<FilterGroup>? = null,
    val categoryData: CategoryData? = null,
    val products: List<ProductItem> = emptyList(),
    val error: Throwable? = null,
    val contentBlock: ContentBlock? = null,
    val isEligibleForQuickAdd: Boolean = false,
    val sortAndFilterState: SortAndFilterState,
    val firstLoading: Boolean,
    val isLoaderOpaque: Boolean = false,
    val horizontalBannerState: HorizontalBannerState? = null,
    val advertisingBanners: AdvertisingBanners? = null,
) {

    /**
     * Builds a new instance rather than copying, so categoryData, products, error, pageViewId and
     * isEligibleForQuickAdd return to their defaults. With categoryData null and firstLoading
     * true, toScreenState shows full-screen loading until the first page arrives.
     */
    internal fun withSortOption(sortOptionId: String?, filters: List<FilterGroup>?, isLoaderOpaque: Boolean) =
        FavoritesProductsState(
            sortOptionId = sortOptionId,
            filters = filters,
            contentBlock = contentBlock,
            sortAndFilterState = sortAndFilterState,
            firstLoading = true,
            isLoaderOpaque = isLoaderOpaque,
            horizontalBannerState = horizontalBannerState,
            advertisingBanners = advertisingBanners,
        )

    internal fun withCategoryData(
        newCategoryData: CategoryData,
        advertisingBanners: AdvertisingBanners?,
        horizontalBannerState: HorizontalBannerState?,
        isEligibleForQuickAdd: Boolean,
    ): FavoritesProductsState {
        // Merging comes first so that the sort option and the visible products reflect all pages.
        // For example, 20 loaded products plus a new page of 20 gives 40.
        val categoryData = mergeCategoryData(newCategoryData)
        // The selected sort option is read from the merged data and becomes null if none is
        // selected. Clearing error and firstLoading lets toScreenState reach a content variant.
        return copy(
            sortOptionId = categoryData.sortOptions.find { it.isSelected }?.sortOptionId,
            categoryData = categoryData,
            products = getAvailableProducts(categoryData),
            error = null,
            isEligibleForQuickAdd = isEligibleForQuickAdd,
            firstLoading = false,
            horizontalBannerState = horizontalBannerState,
            advertisingBanners = advertisingBanners,
        )
    }

    fun reset() = copy(error = null)

    /**
     * With no category data, this yields FullScreenError. If data is loaded, the error is passed
     * into ProductsState when a favorite exists, and otherwise toScreenState logs and returns
     * null.
     */
    fun withError(error: Throwable) = copy(error = error, firstLoading = false)

    fun withPageViewId(pageViewId: UUID) = copy(pageViewId = pageViewId)

    internal fun mapProducts(transform: (List<ProductItem>) -> List<ProductItem>): FavoritesProductsState {
        // When no category data is loaded, it stays null and products becomes empty, but the
        // advertising banners are still transformed.
        val categoryData = this.categoryData?.copy(products = transform.invoke(this.categoryData.products))
        return copy(
            categoryData = categoryData,
            products = getAvailableProducts(categoryData),
            advertisingBanners =
                AdvertisementProductUpdater.instance.updateAdvertisement(advertisingBanners, transform),
        )
    }

    // Appends the newly loaded products to the already loaded ones
    private fun mergeCategoryData(categoryData: CategoryData): CategoryData {
        // Only products accumulate. Sort options, filters and all other fields come from the new
        // page. With nothing loaded yet, the new page is used as is.
        return this.categoryData?.let { current -> categoryData.copy(products = current.products + categoryData.products) }
            ?: categoryData
    }

    private fun getAvailableProducts(categoryData: CategoryData?): List<ProductItem> {
        // Null category data yields an empty list. Products whose isFavorite is false are hidden.
        return categoryData?.products.orEmpty().filter { it.isFavorite }
    }

    /**
     * The order of cases matters: an error takes priority over loading when no data is loaded yet.
     */
    internal fun toScreenState(): ScreenState? {
        val categoryData = this.categoryData
        return when {
            categoryData == null && error != null -> ScreenState.FullScreenError(error)
            categoryData == null && firstLoading -> ScreenState.FullScreenLoading(isLoaderOpaque)
            categoryData != null -> {
                // Computed once and used both for isFiltered and to pick the variant. The same
                // count is recomputed for activeFilterCounter.
                val activeFiltersCount: Int = categoryData.filters.countActiveFilters()
                val sortAndFilterState = sortAndFilterState.copy(
                    showSortOptions = categoryData.sortOptions.isNotEmpty(),
                    showFilters = categoryData.filters.isNotEmpty(),
                    activeFilterCounter = categoryData.filters.countActiveFilters(),
                )
                val isFiltered = activeFiltersCount > 0
                when {
                    // Tests the merged category data, so this matches exactly when the filtered
                    // products list is non-empty.
                    categoryData.products.any { product -> product.isFavorite } -> {
                        ScreenState.ContentState.ProductsState(
                            categoryData,
                            products,
                            error,
                            isEligibleForQuickAdd,
                            sortAndFilterState,
                            pageViewId,
                            advertisingBanners,
                            horizontalBannerState,
                        )
                    }
                    // No favorites, but active filters exist. For example, 2 active filters, 0
                    // favorites and no error gives the content block.
                    isFiltered && !firstLoading && error == null ->
                        ScreenState.ContentState.ContentBlockState(
                            contentBlock,
                            sortAndFilterState,
                            pageViewId,
                            advertisingBanners,
                            horizontalBannerState,
                        )
                    // No favorites and no active filters, so only banners are shown.
                    !isFiltered && !firstLoading && error == null ->
                        ScreenState.ContentState.BannersState(
                            pageViewId,
                            advertisingBanners,
                            horizontalBannerState,
                        )
                    else -> {
                        // Reached when no favorite exists and either an error is set or
                        // firstLoading is still true.
                        Timber.e("Unknown state: $this")
                        null
                    }
                }
            }
            else -> {
                // Reached when no data is loaded, no error is set and firstLoading is false, for
                // example after withError followed by reset.
                Timber.e("Unknown state: $this")
                null
            }
        }
    }

    /**
     * Closed set of variants that the screen renders; ContentState groups those that carry page
     * view and banner data.
     */
    internal sealed interface ScreenState {

        data class FullScreenError(val error: Throwable) : ScreenState

        data class FullScreenLoading(val isLoaderOpaque: Boolean) : ScreenState

        sealed class ContentState(
            val pageViewId: UUID?,
            val advertisingBanners: AdvertisingBanners?,
            val horizontalBannerState: HorizontalBannerState?,
        ) : ScreenState {

            class ProductsState(
                val categoryData: CategoryData,
                val products: List<ProductItem>,
                val error: Throwable?,
                val isEligibleForQuickAdd: Boolean,
                val sortAndFilterState: SortAndFilterState,
                pageViewId: UUID?,
                advertisingBanners: AdvertisingBanners?,
                horizontalBannerState: HorizontalBannerState?,
            ) : ContentState(pageViewId, advertisingBanners, horizontalBannerState)

            class ContentBlockState(
                val contentBlock: ContentBlock?,
                val sortAndFilterState: SortAndFilterState,
                pageViewId: UUID?,
                advertisingBanners: AdvertisingBanners?,
                horizontalBannerState: HorizontalBannerState?,
            ) : ContentState(pageViewId, advertisingBanners, horizontalBannerState)

            class BannersState(
                pageViewId: UUID?,
                advertisingBanners: AdvertisingBanners?,
                horizontalBannerState: HorizontalBannerState?,
            ) : ContentState(pageViewId, advertisingBanners, horizontalBannerState)
        }
    }
}
