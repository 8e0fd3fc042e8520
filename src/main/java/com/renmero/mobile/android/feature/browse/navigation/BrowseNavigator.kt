/*
 * Turns actions emitted by browse list items into navigation: deep links, screens reached through
 * the navigator registry, advertisement actions, the pharmacy badge, filter and sort sheets, and
 * the shop-in-shop bar. handleItemAction handles one action per call and asks the fragment
 * provider for the host fragment only inside the branch that needs it. registerResultListeners
 * installs the callbacks that receive quick-add, filter-category, sort and filter results. It uses
 * the fragment's viewLifecycleOwner, so it has to run after the host fragment's view has been
 * created.
 */
package com.renmero.mobile.android.feature.browse.navigation

import android.os.Parcelable
import androidx.fragment.app.Fragment
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItem.BrowseItemAction
import com.renmero.mobile.android.feature.browse.ui.items.BrowseItem.BrowseItemAction.*
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.lib.browse.navigation.BrowseCategoryParams
import com.renmero.mobile.android.lib.browse.navigation.BrowseItemsParams
import com.renmero.mobile.android.lib.filters.ui.FilterResultLauncher
import com.renmero.mobile.android.lib.filters.ui.FiltersSheetHost
import com.renmero.mobile.android.lib.filters.ui.FiltersSheetLauncher
import com.renmero.mobile.android.lib.product.recommend.navigation.RecommendNavigation
import com.renmero.mobile.android.lib.recipes.navigation.RecipeCollectionDetailsParams
import com.renmero.mobile.android.lib.recipes.navigation.RecipeDetailsParams
import com.renmero.mobile.android.lib.shopinshop.navigation.ShopInShopFragmentNavigator
import java.util.UUID

class BrowseNavigator @javax.inject.Inject constructor(
    private val navigator: NavigatorRegistry,
    private val deepLinkHandler: DeepLinkHandler,
    private val actionHandler: AdvertisementActionHandler,
    private val pharmacyBadgeHandler: PharmacyBadgeController,
    private val filtersNavigator: FilterResultLauncher,
    private val filtersDialogNavigator: FiltersSheetHost,
    private val sortNavigator: FiltersSheetLauncher,
    private val shopInShopNavigator: ShopInShopFragmentNavigator,
) {

    @Suppress("UNCHECKED_CAST")
    fun handleItemAction(action: BrowseItemAction, parentEventId: UUID?, fragmentProvider: () -> Fragment) {
        // Each branch calls fragmentProvider() at the moment it needs a fragment or activity,
        // instead of holding a fragment reference in this class.
        when (action) {
            is LaunchContentBlockDeepLink -> {
                // The source tag is always present. sourceEventId is added only when the action
                // carries one, so a null id leaves the key out of the map instead of storing a
                // null value.
                val analyticsData = hashMapOf<String, Any>().apply {
                    put("source", PageViewEvent.Source.CONTENT_BLOCK)
                    action.soureEventId?.let { put("sourceEventId", it) }
                }
                deepLinkHandler.handleDeepLink(
                    fragmentProvider().requireActivity(),
                    action.uri,
                    analyticsData as Map<String, String>,
                )
            }
            is LaunchEventSubCategoryDeeplink -> {
                // Same shape as the content-block case, except that the source value comes from
                // the action rather than a fixed content-block source.
                val analyticsData = hashMapOf<String, Any>().apply {
                    put("source", action.source)
                    action.sourceEventId?.let { put("sourceEventId", it) }
                }
                deepLinkHandler.handleDeepLink(
                    fragmentProvider().requireActivity(),
                    action.uri,
                    analyticsData as Map<String, String>,
                )
            }
            is LaunchDeeplink -> deepLinkHandler.handleDeepLink(fragmentProvider().requireActivity(), action.uri, emptyMap())
            is BannerClicked -> actionHandler.handleAction(fragmentProvider().requireActivity(), action.bannerAction)
            // OpenPharmacyLink and GoToRootBrowseEvent are matched by equality rather than with
            // `is`, so they are compared as single values, not as types. The pharmacy badge
            // receives the caller's parentEventId, not an id from the action.
            OpenPharmacyLink -> pharmacyBadgeHandler.showBadge(parentEventId, fragmentProvider().requireActivity())
            is NavigateToCluster -> navigator.navigate(
                BrowseItemsParams(
                    fragment = fragmentProvider(),
                    categoryId = action.clusterTag.categoryId,
                    title = action.clusterTag.name,
                ),
            )

            is NavigateToRecipeAdBanner -> navigator.navigate(
                RecipeDetailsParams(
                    fragment = fragmentProvider(),
                    recipeId = action.recipeBanner.recipeId,
                    sourceEventId = action.sourceEventId,
                ),
            )

            is NavigateToRecipeCollectionAdBanner -> navigator.navigate(
                RecipeCollectionDetailsParams(
                    fragment = fragmentProvider(),
                    recipesCollectionId = action.collectionBanner.collectionId,
                    sourceEventId = action.sourceEventId,
                ),
            )

            is NavigateToFilteredByCategoryResults -> navigator.navigate(
                BrowseItemsParams(
                    fragment = fragmentProvider(),
                    category = action.category,
                    isPromotions = action.isPromotions,
                    filters = action.filters,
                    sortOptionId = action.sortOptionId,
                ),
            )

            is ShowFilterCategory -> sortNavigator.showSelectedFilters(
                fragmentProvider().parentFragmentManager,
                action.filterCategories,
                parentEventId,
            )

            // Opens the browse category screen with no further parameters.
            GoToRootBrowseEvent -> navigator.navigate(BrowseCategoryParams(fragmentProvider()))
            is ShowFilterDialog -> filtersDialogNavigator.attachSelectedFilters(
                fragmentProvider().parentFragmentManager,
                action.filters,
                parentEventId,
            )

            is ShowNavigationBar -> shopInShopNavigator.showShopInShop(
                fragmentProvider().childFragmentManager,
                action.navigationBar,
                CategoryType.fromIsPromotions(action.isPromotions),
                parentEventId,
            )

            is ShowRecommendedProducts -> navigator.navigate(
                RecommendNavigation(
                    fragmentProvider(),
                    action.pageViewId,
                    action.pageId,
                    action.analyticsProductList,
                ),
            )

            is ShowSortDialog -> filtersNavigator.launchSelectedFilters(
                fragmentProvider().parentFragmentManager,
                action.sortOptions,
            )
        }
    }

    /**
     * Every listener is registered against the host fragment's managers. Call this once per view
     * creation, after the view exists, so that each callback is attached to the current view.
     */
    fun registerResultListeners(
        fragmentProvider: () -> Fragment,
        onQuickAddResult: (Parcelable?) -> Unit,
        onFilterCategorySelected: (Category) -> Unit,
        onSortOptionSelected: (String) -> Unit,
        onFilterSelected: (List<FilterGroup>) -> Unit,
    ) {
        // Listens for the "quick_add_request" key on the child fragment manager. Because it is
        // bound to the view lifecycle owner, the listener is removed when the view is destroyed.
        // getParcelable yields null when the result bundle has no "arg_quick_add_result" entry,
        // which is why the callback accepts a nullable value.
        fragmentProvider().childFragmentManager.setFragmentResultListener(
            "quick_add_request",
            fragmentProvider().viewLifecycleOwner,
        ) { _, result -> onQuickAddResult(result.getParcelable("arg_quick_add_result")) }

        // The three sheet collaborators register on the parent fragment manager, which is the same
        // manager the matching show and launch calls in handleItemAction use. The fragment is
        // passed as well so each registration is tied to that host.
        sortNavigator.showFilters(
            fragmentProvider().parentFragmentManager,
            fragmentProvider(),
            onFilterCategorySelected,
        )
        filtersNavigator.launchFilters(
            fragmentProvider().parentFragmentManager,
            fragmentProvider(),
            onSortOptionSelected,
        )
        filtersDialogNavigator.attachFilters(
            fragmentProvider().parentFragmentManager,
            fragmentProvider(),
            onFilterSelected,
        )
    }
}
