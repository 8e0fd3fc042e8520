/*
 * Holds the immutable search results screen state and turns it into a single view state to render.
 * Each transition returns a copy. startLoading resets the results, banners and grid,
 * updateSearchResult merges a fetched page into the existing clusters, and withError and
 * clearLoadingState end loading. mapContent rewrites products in both the clusters and the
 * advertising banners. toState then picks loading, error, empty, filtered-empty or product content
 * from the combination of searchResult, error, firstLoading and the selected filters.
 */
package com.renmero.mobile.android.feature.search.results.ui

import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.product.Cluster
import com.renmero.mobile.android.core.grid.model.GridItem
import com.renmero.mobile.android.feature.search.entry.model.SearchEntryResult
import com.renmero.mobile.android.feature.search.results.domain.model.SearchResult
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.advertisement.util.AdvertisementProductUpdater
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterState
import com.renmero.mobile.android.lib.filters.ui.countActiveFilters

/**
 * firstLoading has no default, so every construction must say whether a load is under way. A null
 * searchResult means no page has arrived since the last startLoading.
 */
internal data class SearchState(
    val sortOptionId: String? = null,
    val filters: List<FilterGroup>? = null,
    val filterCategory: Category? = null,
    val searchResult: SearchResult? = null,
    val firstLoading: Boolean,
    val isLoaderOpaque: Boolean = false,
    val error: Throwable? = null,
    val contentBlock: ContentBlockUiModel? = null,
    val isQuickAddEnabled: Boolean = false,
    val showCategories: Boolean = false,
    val smallerButtons: Boolean = false,
    val showInspireMe: Boolean = false,
    val advertisingBanners: AdvertisingBanners? = null,
    val horizontalBannerState: HorizontalBannerState? = null,
    val suggestionsResult: SearchEntryResult? = null,
    val grid: List<GridItem> = emptyList(),
    val migratedGridBuilder: Boolean = false,
) {
    /**
     * Null arguments keep the current sort, filters and category, so passing only a new sort id
     * leaves the filters intact. Clearing the result, error, banners and grid makes toState return
     * FullScreenLoading until a result or error arrives. contentBlock, suggestions and the
     * grid-builder flag survive.
     */
    fun startLoading(
        sortOptionId: String?,
        filters: List<FilterGroup>?,
        category: Category?,
        isLoaderOpaque: Boolean,
    ): SearchState = copy(
        sortOptionId = sortOptionId ?: this.sortOptionId,
        filters = filters ?: this.filters,
        filterCategory = category ?: this.filterCategory,
        firstLoading = true,
        isLoaderOpaque = isLoaderOpaque,
        searchResult = null,
        error = null,
        horizontalBannerState = null,
        advertisingBanners = null,
        suggestionsResult = suggestionsResult,
        grid = emptyList(),
        migratedGridBuilder = migratedGridBuilder,
    )

    /**
     * Keeps any searchResult. If there is none and no error, toState matches no branch and throws.
     */
    fun clearLoadingState(): SearchState = copy(firstLoading = false, error = null)

    /**
     * The block is rendered only by ContentWithProducts and ContentWithFilters, never by
     * EmptyContent.
     */
    fun withContentBlock(block: ContentBlockUiModel?): SearchState = copy(
        contentBlock = block,
    )

    /**
     * With no result, toState yields ErrorState. With a result that has clusters, the error is
     * carried inside ContentWithProducts and the products stay visible.
     */
    fun withError(throwable: Throwable): SearchState = copy(
        firstLoading = false,
        error = throwable,
    )

    /**
     * Each cluster's products are cast unchecked to List<ProductItem>, so element types are not
     * verified here. A null searchResult stays null, but the banners are still passed to the
     * updater with the same map.
     */
    @Suppress("UNCHECKED_CAST")
    fun mapContent(map: (List<ProductItem>) -> List<ProductItem>): SearchState = copy(
        searchResult = searchResult?.copy(
            clusters = searchResult.clusters.map { cluster ->
                cluster.copy(products = map(cluster.products as List<ProductItem>))
            },
        ),
        advertisingBanners = AdvertisementProductUpdater.instance.updateAdvertisement(
            advertisingBanners,
            map,
        ),
    )

    /**
     * Sets firstLoading to false and clears the error, so a failed load followed by a successful
     * one shows content.
     */
    fun updateSearchResult(
        searchResult: SearchResult,
        isQuickAddEnabled: Boolean,
        showCategories: Boolean,
        smallerButtons: Boolean,
        showInspireMe: Boolean,
        suggestionsResult: SearchEntryResult?,
    ): SearchState {
        // When a result already exists, its clusters are merged with the new page and only
        // nextPageToken is taken from the new page. Sort options, filters and filter categories
        // therefore stay those of the first page. After startLoading the result is null, so the
        // fetched page is used as is.
        val newResult: SearchResult = this.searchResult?.run {
            copy(
                clusters = Cluster.merge(clusters, searchResult.clusters),
                nextPageToken = searchResult.nextPageToken,
            )
        } ?: searchResult

        // Takes the first selected option of the merged result. If none is selected, sortOptionId
        // becomes null.
        val selectedSortOption = newResult.sortOptions.firstOrNull { it.isSelected }

        // showCategories is true only when requested and the result has filter categories. For
        // example, true with an empty list gives false. A null suggestionsResult keeps the
        // previous suggestions.
        return copy(
            sortOptionId = selectedSortOption?.sortOptionId,
            filters = newResult.filters,
            searchResult = newResult,
            firstLoading = false,
            error = null, // clear error on successful fetch with result
            isQuickAddEnabled = isQuickAddEnabled,
            showCategories = showCategories && newResult.filterCategories.isNotEmpty(),
            smallerButtons = smallerButtons,
            showInspireMe = showInspireMe,
            suggestionsResult = suggestionsResult ?: this.suggestionsResult,
        )
    }

    /**
     * Branch order matters: an error or loading state only wins while there is no result.
     */
    @Suppress("ComplexCondition")
    fun toState(): ViewState? {

        // False when filters is null or no group has a selection. These are the state's filters,
        // which updateSearchResult sets from the result.
        val selectedFilters = filters?.any(FilterGroup::hasSelectedFilter) ?: false

        return when {
            // An error with an existing result does not reach this branch; it is handled further
            // down.
            searchResult == null && error != null -> {
                ViewState.ErrorState(error)
            }

            searchResult == null && firstLoading -> {
                ViewState.FullScreenLoading(isLoaderOpaque = isLoaderOpaque)
            }

            // An empty result with active filters still shows the sort and filter controls, so the
            // user can loosen the filters. The active counter reads the result's filters.
            searchResult != null && searchResult.clusters.isEmpty() && selectedFilters && error == null -> {
                ViewState.ContentState.ContentWithFilters(
                    searchResult,
                    contentBlock,
                    advertisingBanners,
                    horizontalBannerState,
                    suggestionsResult,
                    SortAndFilterState(
                        showSortOptions = searchResult.sortOptions.isNotEmpty(),
                        showFilters = searchResult.filters.isNotEmpty(),
                        showCategories = showCategories,
                        smallerButtons = smallerButtons,
                        activeFilterCounter = searchResult.filters.countActiveFilters(),
                    ),
                )
            }

            // An empty result without active filters shows no sort or filter controls.
            searchResult != null && searchResult.clusters.isEmpty() && !selectedFilters && error == null -> {
                ViewState.ContentState.EmptyContent(
                    searchResult,
                    advertisingBanners,
                    horizontalBannerState,
                    suggestionsResult,
                )
            }

            // Non-empty clusters win whatever the error, which is passed through for display
            // alongside the products.
            searchResult != null && searchResult.clusters.isNotEmpty() -> {
                ViewState.ContentState.ContentWithProducts(
                    searchResult,
                    advertisingBanners,
                    horizontalBannerState,
                    suggestionsResult,
                    contentBlock,
                    error,
                    isQuickAddEnabled,
                    showInspireMe,
                    SortAndFilterState(
                        showSortOptions = searchResult.sortOptions.isNotEmpty(),
                        showFilters = searchResult.filters.isNotEmpty(),
                        showCategories = showCategories,
                        smallerButtons = smallerButtons,
                        activeFilterCounter = searchResult.filters.countActiveFilters(),
                    ),
                    grid = grid,
                    migratedGridBuilder = migratedGridBuilder,
                )
            }

            else -> error("Illegal state: $this")
        }
    }

    /**
     * Every variant is a separate class, so the UI can switch exhaustively on the screen mode.
     */
    sealed interface ViewState {
        data class FullScreenLoading(val isLoaderOpaque: Boolean) : ViewState
        class ErrorState(val error: Throwable) : ViewState

        /**
         * Holds the fields shared by all three content variants. Subclasses forward their
         * constructor arguments here.
         */
        sealed class ContentState(
            val searchResult: SearchResult,
            val advertisingBanners: AdvertisingBanners?,
            val horizontalBannerState: HorizontalBannerState?,
            val suggestionsResult: SearchEntryResult?,
        ) : ViewState {
            /**
             * Recomputed from searchResult on each access rather than stored, so it always matches
             * the result's selection.
             */
            val sortOptionId: String?
                get() = searchResult.sortOptions.firstOrNull { it.isSelected }?.sortOptionId
            /**
             * Falls back to an empty list when there is no suggestions result, so hasSuggestions
             * never sees null.
             */
            val suggestions
                get() = suggestionsResult?.suggestions ?: emptyList()
            fun hasSuggestions(): Boolean = suggestions.isNotEmpty()

            class EmptyContent(
                searchResult: SearchResult,
                advertisingBanners: AdvertisingBanners?,
                horizontalBannerState: HorizontalBannerState?,
                suggestionsResult: SearchEntryResult?,
            ) : ContentState(searchResult, advertisingBanners, horizontalBannerState, suggestionsResult)

            /**
             * The underscored parameters only feed the base class. The grid fields default to an
             * empty list and false.
             */
            class ContentWithProducts(
                _searchResult: SearchResult,
                _advertisingBanners: AdvertisingBanners?,
                _horizontalBannerState: HorizontalBannerState?,
                _suggestionsResult: SearchEntryResult?,
                val contentBlock: ContentBlockUiModel?,
                val error: Throwable?,
                val quickAddEnabled: Boolean,
                val showInspireMe: Boolean,
                val filters: SortAndFilterState,
                val grid: List<GridItem> = emptyList(),
                val migratedGridBuilder: Boolean = false,
            ) : ContentState(_searchResult, _advertisingBanners, _horizontalBannerState, _suggestionsResult)

            /**
             * Unlike the other variants, contentBlock comes second here, so positional arguments
             * must follow this order.
             */
            class ContentWithFilters(
                searchResult: SearchResult,
                val contentBlock: ContentBlockUiModel?,
                advertisingBanners: AdvertisingBanners?,
                horizontalBannerState: HorizontalBannerState?,
                suggestionsResult: SearchEntryResult?,
                val filters: SortAndFilterState,
            ) : ContentState(searchResult, advertisingBanners, horizontalBannerState, suggestionsResult)
        }
    }
}
