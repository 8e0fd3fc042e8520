/*
 * Checks how FavoritesProductsState picks its screen state before and after data arrives: the
 * full-screen loader first, the full-screen error on a failure before any data, and the banners
 * state for a loaded page with no favourites or filters.
 */
package com.renmero.mobile.android.feature.favorites.ui

import com.renmero.mobile.android.core.common.domain.model.browse.CategoryData
import com.renmero.mobile.android.feature.favorites.ui.FavoritesProductsState.ScreenState
import com.renmero.mobile.android.lib.filters.ui.SortAndFilterState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class FavoritesProductsStateTest {

    /**
     * A first load with an opaque loader, which is the state a fresh page starts in.
     */
    private val loading = FavoritesProductsState(sortAndFilterState = SortAndFilterState(), firstLoading = true, isLoaderOpaque = true)

    /**
     * Zero products, no filters and no next token: a loaded page with nothing saved.
     */
    private val emptyPage = CategoryData(
        categoryName = "Favorites", sortOptions = emptyList(), filters = emptyList(), promotionsOnly = false,
        products = emptyList(), categories = emptyList(), totalProductCount = 0, nextPageToken = null,
    )

    @Test
    fun beforeAnyDataTheLoaderAndThenTheErrorTakeTheFullScreen() {
        // The loader state is expected to carry true, matching the opaque loader the state was
        // built with.
        assertEquals(ScreenState.FullScreenLoading(true), loading.toScreenState())
        val error = IllegalStateException("offline")
        // An error before any data replaces the loader with a full-screen error holding the same
        // exception.
        assertEquals(ScreenState.FullScreenError(error), loading.withError(error).toScreenState())
    }

    @Test
    fun aLoadedPageWithoutFavoritesOrFiltersShowsTheBanners() {
        // The two nulls and the quick-add flag being off keep the page plain, so only the empty
        // products and filters decide the state.
        val state = loading.withCategoryData(emptyPage, null, null, isEligibleForQuickAdd = false)
        assertTrue(state.toScreenState() is ScreenState.ContentState.BannersState)
    }
}
