/*
 * Holds the browse product list's loading state and works out which screen to show from it. The
 * state is immutable, and each transition returns a new instance. withSortAndFilters starts a
 * fresh load. withCategoryData adds each loaded page and ends the first load. withError records a
 * failure. toViewState then tests the fields in a fixed order to pick a full-screen error, a
 * loader or one of the product states. createSortAndFilterState builds the sort and filter bar
 * settings from the loaded category data.
 */
package com.renmero.mobile.android.feature.browse.ui.items

import com.renmero.mobile.android.core.common.domain.model.browse.CategoryDataV4
import com.renmero.mobile.android.core.common.domain.model.product.Cluster
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ShopInShopPage
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseErrorException
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.util.AdvertisementProductUpdater
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterState
import com.renmero.mobile.android.lib.filters.ui.countActiveFilters
import timber.log.Timber

/**
 * promotionsOnly, showCategories and smallerButtons are private, so they only affect toViewState
 * and createSortAndFilterState. firstLoading has no default, so whoever builds a state must decide
 * whether it starts as loading.
 */
data class BrowseItemsProductsState(
    val sortOptionId: String? = null,
    private val promotionsOnly: Boolean = false,
    val filters: List<FilterGroup>? = null,
    val categoryData: CategoryDataV4? = null,
    val firstLoading: Boolean,
    val isLoaderOpaque: Boolean = false,
    val error: Throwable? = null,
    val contentBlockUiModel: ContentBlockUiModel? = null,
    val aboveGridBannerEnabled: Boolean = false,
    val isEligibleForQuickAdd: Boolean = false,
    val advertisingBanners: AdvertisingBanners? = null,
    val horizontalBannerState: HorizontalBannerState? = null,
    val categorySis: ShopInShopPage? = null,
    private val showCategories: Boolean = false,
    private val smallerButtons: Boolean = false
) {

    /**
     * A sealed hierarchy, so a `when` over a ViewState must handle every subtype listed here.
     */
    sealed class ViewState {

        class ErrorState(val cause: Throwable) : ViewState()

        data class FullScreenLoading(val isLoaderOpaque: Boolean) : ViewState()

        /**
         * These are the states reached only once category data exists, so categoryData is non-null
         * here.
         */
        sealed class ProductsState(
            val categoryData: CategoryDataV4,
            val isPromotionsOnly: Boolean,
            val isEligibleForQuickAdd: Boolean,
            val advertisingBanners: AdvertisingBanners?,
            val horizontalBannerState: HorizontalBannerState?
        ) : ViewState() {

            class EmptyProductsState(
                categoryData: CategoryDataV4,
                promotionsOnly: Boolean,
                isEligibleForQuickAdd: Boolean,
                advertisingBanners: AdvertisingBanners?,
                horizontalBannerState: HorizontalBannerState?
            ) : ProductsState(
                categoryData,
                promotionsOnly,
                isEligibleForQuickAdd,
                advertisingBanners,
                horizontalBannerState
            )

            /**
             * toViewState returns this whenever the data has clusters or an event, whether or not
             * error is set. The list stays visible and error carries any later failure.
             */
            class ProductsErrorState(
                categoryData: CategoryDataV4,
                val filterState: SortAndFilterState,
                val contentBlockUiModel: ContentBlockUiModel?,
                val error: Throwable?,
                promotionsOnly: Boolean,
                isEligibleForQuickAdd: Boolean,
                advertisingBanners: AdvertisingBanners?,
                horizontalBannerState: HorizontalBannerState?
            ) : ProductsState(
                categoryData,
                promotionsOnly,
                isEligibleForQuickAdd,
                advertisingBanners,
                horizontalBannerState
            )

            /**
             * Chosen when the active filters or promotions-only leave no clusters. It carries the
             * filter state so the filters can still be changed.
             */
            class ProductsFilteredState(
                categoryData: CategoryDataV4,
                val filterState: SortAndFilterState,
                val contentBlockUiModel: ContentBlockUiModel?,
                promotionsOnly: Boolean,
                isEligibleForQuickAdd: Boolean,
                advertisingBanners: AdvertisingBanners?,
                horizontalBannerState: HorizontalBannerState?
            ) : ProductsState(
                categoryData,
                promotionsOnly,
                isEligibleForQuickAdd,
                advertisingBanners,
                horizontalBannerState
            )
        }
    }

    /**
     * This builds a new instance instead of copying. categoryData, error, banners and quick-add
     * eligibility go back to their defaults, and firstLoading is true, so toViewState shows
     * FullScreenLoading until withCategoryData runs.
     */
    fun withSortAndFilters(
        sortOptionId: String?,
        filters: List<FilterGroup>?,
        promotionsOnly: Boolean,
        isLoaderOpaque: Boolean
    ): BrowseItemsProductsState {
        return BrowseItemsProductsState(
            sortOptionId = sortOptionId,
            promotionsOnly = promotionsOnly,
            filters = filters,
            firstLoading = true,
            isLoaderOpaque = isLoaderOpaque,
            contentBlockUiModel = this.contentBlockUiModel,
            categorySis = this.categorySis,
            showCategories = this.showCategories,
            smallerButtons = this.smallerButtons
        )
    }

    // Maps the current state to what the screen should show; null when no state applies.
    fun toViewState(): ViewState? {
        // Promotions-only counts as an active filter even when no filter group has a selection.
        val hasActiveFilters = promotionsOnly || (filters?.any { it.hasSelectedFilter() } == true)

        // A ResponseErrorException shows the full-screen error even when category data is already
        // loaded.
        if (error is ResponseErrorException) {
            return ViewState.ErrorState(error)
        }
        // Other errors take over the full screen only when nothing has loaded yet.
        if (categoryData == null && error != null) {
            return ViewState.ErrorState(error)
        }
        if (categoryData == null && firstLoading) {
            return ViewState.FullScreenLoading(isLoaderOpaque)
        }
        // Example: promotionsOnly is true and the loaded page has no clusters, so this returns
        // ProductsFilteredState rather than the empty state.
        if (categoryData != null && categoryData.clusters.isEmpty() && hasActiveFilters && !firstLoading && error == null) {
            return ViewState.ProductsState.ProductsFilteredState(
                categoryData,
                createSortAndFilterState(categoryData),
                contentBlockUiModel,
                promotionsOnly,
                isEligibleForQuickAdd,
                advertisingBanners,
                horizontalBannerState
            )
        }
        // An event alone keeps the list from counting as empty. Such data falls through to the
        // check below.
        if (categoryData != null && categoryData.clusters.isEmpty() && categoryData.event == null &&
            !hasActiveFilters && !firstLoading && error == null
        ) {
            return ViewState.ProductsState.EmptyProductsState(
                categoryData,
                promotionsOnly,
                isEligibleForQuickAdd,
                advertisingBanners,
                horizontalBannerState
            )
        }
        // Example: clusters are already loaded and the next page fails with a non-response error.
        // That error rides along here, and the loaded clusters stay on screen.
        if (categoryData != null && (categoryData.clusters.isNotEmpty() || categoryData.event != null)) {
            return ViewState.ProductsState.ProductsErrorState(
                categoryData,
                createSortAndFilterState(categoryData),
                contentBlockUiModel,
                error,
                promotionsOnly,
                isEligibleForQuickAdd,
                advertisingBanners,
                horizontalBannerState
            )
        }
        // This is reached, for example, when categoryData is null, firstLoading is false and there
        // is no error, or when clusters are empty, there is no event and firstLoading is still
        // true.
        Timber.e("Illegal state: $this")
        return null
    }

    fun clearError(): BrowseItemsProductsState {
        // Dropping the error lets toViewState fall back to the loading or product states.
        return copy(error = null)
    }

    // Appends the clusters of a newly loaded page to the ones already shown.
    fun withCategoryData(newCategoryData: CategoryDataV4, isEligibleForQuickAdd: Boolean): BrowseItemsProductsState {
        // For the first page there is no current data, so the new page is used as it is. For later
        // pages only the clusters and nextPageToken are updated, and the other fields, such as
        // sort options and filters, stay from earlier pages.
        val mergedCategoryData = categoryData?.let { current ->
            current.copy(
                clusters = Cluster.merge(current.clusters, newCategoryData.clusters),
                nextPageToken = newCategoryData.nextPageToken
            )
        } ?: newCategoryData
        // Sets sortOptionId to the option marked selected in the merged data, or to null if none
        // is selected.
        val selectedSortOption = mergedCategoryData.sortOptions.firstOrNull { it.isSelected }
        return copy(
            sortOptionId = selectedSortOption?.sortOptionId,
            categoryData = mergedCategoryData,
            firstLoading = false,
            error = null,
            isEligibleForQuickAdd = isEligibleForQuickAdd
        )
    }

    fun withError(error: Throwable): BrowseItemsProductsState {
        // Clearing firstLoading means an error with no data shows ErrorState instead of the
        // loader. categoryData is kept, so a loaded list stays visible.
        return copy(firstLoading = false, error = error)
    }

    fun withQuickAddEligibility(isEligibleForQuickAdd: Boolean): BrowseItemsProductsState {
        return copy(isEligibleForQuickAdd = isEligibleForQuickAdd)
    }

    // Applies the transformation to the products of every cluster and of the advertising banners.
    @Suppress("UNCHECKED_CAST")
    fun updateProducts(transform: (List<ProductItem>) -> List<ProductItem>): BrowseItemsProductsState {
        // When nothing is loaded, categoryData stays null and only the advertising banners are
        // transformed. Each cluster's products are cast to List<ProductItem> before the transform
        // runs.
        val updatedCategoryData = categoryData?.let { current ->
            current.copy(clusters = current.clusters.map { cluster -> cluster.copy(products = transform(cluster.products as List<ProductItem>)) })
        }
        return copy(
            categoryData = updatedCategoryData,
            advertisingBanners = AdvertisementProductUpdater.instance.updateAdvertisement(advertisingBanners, transform)
        )
    }

    /**
     * These flags come from the given category data, not from this state's filters field.
     * Categories count only when showCategories is set and the list is non-empty. For example,
     * three categories with showCategories false give hasCategories false.
     */
    fun createSortAndFilterState(categoryData: CategoryDataV4): SortAndFilterState {
        val hasSortOptions = categoryData.sortOptions.isNotEmpty()
        val hasFilters = categoryData.filters.isNotEmpty()
        val hasCategories = showCategories && categoryData.categories.isNotEmpty()
        val activeFiltersCount = categoryData.filters.countActiveFilters()
        return SortAndFilterState(
            hasSortOptions,
            hasFilters,
            hasCategories,
            smallerButtons,
            activeFilterCounter = activeFiltersCount
        )
    }
}
