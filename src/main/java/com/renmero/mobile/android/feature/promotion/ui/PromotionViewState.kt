/*
 * Holds the promotion screen's state as one immutable value and turns it into a renderable State.
 * The with-methods each return a changed copy, and toState is then called to choose between
 * loading, error and success. Each of withError, withLoaderOpaque and withPromotion replaces
 * advertisingBanners with an empty set of banners and in-grid modules.
 */
package com.renmero.mobile.android.feature.promotion.ui

import com.renmero.mobile.android.core.common.domain.model.ProductItem
import com.renmero.mobile.android.lib.advertisement.domain.model.AdvertisingBanners
import com.renmero.mobile.android.lib.advertisement.ui.banner.horizontal.HorizontalBannerState
import com.renmero.mobile.android.lib.contentblock.ui.model.ContentBlockUiModel
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterState
import com.renmero.mobile.android.lib.promotion.domain.Promotion

data class PromotionViewState(
    val isLoaderOpaque: Boolean = false,
    val isLoading: Boolean = false,
    val error: Throwable? = null,
    val promotion: Promotion? = null,
    val sortOptionId: String? = null,
    val isQuickAddEnabled: Boolean = false,
    val horizontalBannerUIState: HorizontalBannerState? = null,
    val advertisingBanners: AdvertisingBanners? = null,
    val isShowSmallerButtons: Boolean = false,
    val contentBlockUiModel: ContentBlockUiModel? = null,
) {

    /**
     * Loading wins over error, and error wins over promotion. A default-constructed value has none
     * of these and throws IllegalStateException, so a with-method must run before the first call.
     */
    fun toState(): State = when {
        isLoading -> State.Loading(isLoaderOpaque)
        error != null -> State.Error(error = error)
        promotion != null -> {
            State.Success(
                promotion = promotion,
                sortOptionId = sortOptionId,
                banners = advertisingBanners,
                horizontalBannerUIState = horizontalBannerUIState,
                isQuickAddEnabled = isQuickAddEnabled,
                isShowSmallerButtons = isShowSmallerButtons,
                contentBlockUiModel = contentBlockUiModel,
                sortAndFilterState = SortAndFilterState(
                    showSortOptions = promotion.sortOptions.isNotEmpty(),
                    showFilters = false,
                    smallerButtons = isShowSmallerButtons,
                    activeFilterCounter = 0,
                ),
            )
        }
        else -> throw IllegalStateException("Unknown State: $this")
    }

    /**
     * The promotion is kept, but toState still yields Error because the error check comes before
     * the promotion check.
     */
    fun withError(error: Throwable) = copy(
        isLoaderOpaque = false,
        isLoading = false,
        error = error,
        advertisingBanners = AdvertisingBanners(
            randomizeInitialHorizontalAdvert = false,
            banners = emptyList(),
            inGridModules = emptyList(),
        ),
    )

    /**
     * Sets isLoading and clears the error, so toState yields Loading whatever the promotion holds.
     */
    fun withLoaderOpaque(isLoaderOpaque: Boolean) = copy(
        isLoaderOpaque = isLoaderOpaque,
        isLoading = true,
        error = null,
        advertisingBanners = AdvertisingBanners(
            randomizeInitialHorizontalAdvert = false,
            banners = emptyList(),
            inGridModules = emptyList(),
        ),
    )

    /**
     * Applies the mapper to each item group's list of items, keeping the groups in order. A null
     * promotion stays null and the mapper is not called.
     */
    fun mapPromotion(map: (List<ProductItem>) -> List<ProductItem>) = copy(
        promotion = promotion?.copy(
            itemGroups = promotion.itemGroups.map { itemGroup -> itemGroup.copy(items = map(itemGroup.items)) },
        ),
    )

    fun withPromotion(
        promotion: Promotion,
        isQuickAddEnabled: Boolean,
    ) = copy(
        isLoaderOpaque = false,
        isLoading = false,
        error = null,
        promotion = promotion,
        sortOptionId = promotion.sortOptions.firstOrNull { it.isSelected }?.sortOptionId,
        isQuickAddEnabled = isQuickAddEnabled,
        advertisingBanners = AdvertisingBanners(
            randomizeInitialHorizontalAdvert = false,
            banners = emptyList(),
            inGridModules = emptyList(),
        ),
    )

    /**
     * Only Success carries the promotion and its display settings. Loading holds just the opacity
     * flag, and Error holds just the throwable.
     */
    sealed class State {

        data class Loading(
            val isLoaderOpaque: Boolean,
        ) : State()

        data class Error(
            val error: Throwable,
        ) : State()

        data class Success(
            val promotion: Promotion,
            val sortOptionId: String?,
            val banners: AdvertisingBanners?,
            val horizontalBannerUIState: HorizontalBannerState?,
            val isQuickAddEnabled: Boolean,
            val isShowSmallerButtons: Boolean,
            val contentBlockUiModel: ContentBlockUiModel?,
            val sortAndFilterState: SortAndFilterState,
        ) : State()
    }
}
