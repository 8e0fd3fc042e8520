/*
 * Carries out favorites screen actions for a fragment and wires up the result listeners the screen
 * needs. bindCallbacks registers the filter, sort and quick-add result handlers, while showContent
 * maps each Action to its matching navigator or controller. The fragment is fetched through a
 * provider at each call rather than stored in a field.
 */
package com.renmero.mobile.android.feature.favorites.ui

import android.os.Bundle
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.renmero.mobile.android.core.ViewIds
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController
import com.renmero.mobile.android.core.util.navigation.NavSafe
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.lib.browse.navigation.BrowseCategoryParams
import com.renmero.mobile.android.lib.filters.ui.FilterResultLauncher
import com.renmero.mobile.android.lib.filters.ui.FiltersSheetHost
import com.renmero.mobile.android.lib.quickadd.ui.BulkQuickAddStatus
import javax.inject.Inject

class FavoritesFragmentRouter @Inject constructor(
    private val navigator: NavigatorRegistry,
    private val filtersNavigator: FilterResultLauncher,
    private val filterOptionsNavigator: FiltersSheetHost,
    private val pharmacyBadgeNavigator: PharmacyBadgeController,
    private val advertisementActionNavigator: AdvertisementActionHandler,
) {

    /**
     * Call this only while the fragment has a view, because reading viewLifecycleOwner otherwise
     * throws IllegalStateException.
     */
    fun bindCallbacks(
        onFilteringResult: (String?) -> Unit,
        onFilterResult: (List<FilterGroup>?) -> Unit,
        onQuickAddResult: (BulkQuickAddStatus?) -> Unit,
        fragmentProvider: () -> Fragment,
    ) {
        val fragment = fragmentProvider()
        // Both filter listeners go on the parent fragment manager, which is the same manager
        // showContent later opens the sheets on.
        filtersNavigator.launchFilters(fragment.parentFragmentManager, fragment, onFilteringResult)
        filterOptionsNavigator.attachFilters(fragment.parentFragmentManager, fragment, onFilterResult)
        // Quick-add results arrive through the child manager instead and are tied to the view
        // lifecycle.
        fragment.childFragmentManager.registerOnQuickAddResult(fragment.viewLifecycleOwner, onQuickAddResult)
    }

    fun showContent(
        action: FavoritesAction.Action,
        openViewModule: (String, Bundle?) -> Unit,
        fragmentProvider: () -> Fragment,
    ) {
        val fragment = fragmentProvider()
        // The when covers every subtype of the sealed Action interface, so the compiler demands a
        // branch here for any new action.
        when (action) {
            is FavoritesAction.Action.BannerClicked -> advertisementActionNavigator.handleAction(fragment.requireActivity(), action.bannerAction)
            FavoritesAction.Action.BrowseCategories -> navigator.navigate(BrowseCategoryParams(fragment))
            is FavoritesAction.Action.PharmacyBadgeClicked -> pharmacyBadgeNavigator.showBadge(action.pageViewId, fragment.activity)
            FavoritesAction.Action.PopBackStack -> NavSafe.navigateSafely(fragment.findNavController(), fragment, ViewIds.HOME, null)
            is FavoritesAction.Action.ShowSortOptions -> filtersNavigator.launchSelectedFilters(fragment.parentFragmentManager, action.sortOptions)
            is FavoritesAction.Action.ShowFilterOptions -> filterOptionsNavigator.attachSelectedFilters(fragment.parentFragmentManager, action.filterGroups, action.pageViewId)
        }
    }

    private companion object {
        /**
         * Results posted under quick_add_request are delivered while the owner is at least
         * started. The status is read from arg_quick_add_result and is null when the bundle lacks
         * it.
         */
        fun FragmentManager.registerOnQuickAddResult(lifecycleOwner: LifecycleOwner, onQuickAddStatus: (BulkQuickAddStatus?) -> Unit) = setFragmentResultListener("quick_add_request", lifecycleOwner) { _, bundle ->
            val result: BulkQuickAddStatus? = BundleCompat.getParcelable(bundle, "arg_quick_add_result", BulkQuickAddStatus::class.java)
            onQuickAddStatus(result)
        }
    }
}
