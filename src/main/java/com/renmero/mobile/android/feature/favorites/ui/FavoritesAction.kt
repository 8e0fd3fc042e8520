/*
 * Sealed set of one-off actions the favorites screen emits for its host to carry out: browsing
 * categories, going back, opening sort or filter sheets, banner clicks and pharmacy badge taps.
 */
package com.renmero.mobile.android.feature.favorites.ui

import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.SortOption
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import java.util.UUID

sealed interface FavoritesAction {

    sealed interface Action : FavoritesAction {
        data object BrowseCategories : Action

        data object PopBackStack : Action

        data class ShowFilterOptions(val filterGroups: List<FilterGroup>, val pageViewId: UUID?) : Action

        data class ShowSortOptions(val sortOptions: List<SortOption>) : Action

        data class BannerClicked(val bannerAction: BannerAction) : Action

        data class PharmacyBadgeClicked(val pageViewId: UUID?) : Action
    }
}
