/*
 * Turns the navigation events of the search results screen into calls on injected navigators and
 * launchers and on Android Navigation. The fragment supplies the activity, fragment managers and
 * nav controller that each call needs. handleNavigationEvent dispatches one event by its subtype
 * and opens the filter category, sort and filter sheets on the fragment's parentFragmentManager.
 * observeFragmentResults registers the matching result callbacks on that same manager through the
 * same three collaborators, while quick add results arrive separately on childFragmentManager.
 */
package com.renmero.mobile.android.feature.search.results.ui

import android.os.Parcelable
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.FilterGroup
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.NavigatorRegistry
import com.renmero.mobile.android.core.common.ui.pharmacybadge.PharmacyBadgeController
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.core.util.navigation.navigateSafely
import com.renmero.mobile.android.feature.search.SearchViewIds
import com.renmero.mobile.android.feature.search.navigation.SearchFiltersNavigation
import com.renmero.mobile.android.feature.search.navigation.SearchNavigation
import com.renmero.mobile.android.lib.advertisement.domain.model.CollectionBanner
import com.renmero.mobile.android.lib.advertisement.domain.model.RecipeBanner
import com.renmero.mobile.android.lib.advertisement.ui.action.AdvertisementActionHandler
import com.renmero.mobile.android.lib.browse.navigation.BrowseItemsParams
import com.renmero.mobile.android.lib.filters.ui.FilterResultLauncher
import com.renmero.mobile.android.lib.filters.ui.FiltersSheetHost
import com.renmero.mobile.android.lib.filters.ui.FiltersSheetLauncher
import com.renmero.mobile.android.lib.product.recommend.navigation.RecommendNavigation
import com.renmero.mobile.android.lib.recipes.navigation.RecipeCollectionDetailsParams
import com.renmero.mobile.android.lib.recipes.navigation.RecipeDetailsParams
import java.util.UUID
import com.renmero.mobile.android.core.R as CoreR

internal class SearchResultsNavigationHandler @javax.inject.Inject constructor(
    private val advertisementActions: AdvertisementActionHandler,
    private val contentBlockNavigator: DeepLinkLauncher,
    private val filtersNavigator: FiltersSheetHost,
    private val filterDialogs: FilterResultLauncher,
    private val filterSheets: FiltersSheetLauncher,
    private val navigator: Navigator,
    private val pharmacyBadges: PharmacyBadgeController,
    private val recipesNavigator: NavigatorRegistry,
) {
    /**
     * Branches on the event's subtype. Most branches call requireActivity or use a fragment
     * manager, so the fragment must be attached; requireActivity throws IllegalStateException when
     * it is not.
     */
    fun handleNavigationEvent(navigationEvent: SearchResultsViewModel.SearchResultsEvent.Navigation, fragment: Fragment) {
        when (navigationEvent) {
            is SearchResultsViewModel.SearchResultsEvent.Navigation.BannerClicked -> {
                advertisementActions.handleAction(fragment.requireActivity(), navigationEvent.bannerAction)
            }

            is SearchResultsViewModel.SearchResultsEvent.Navigation.LaunchContentBlockDeepLink -> {
                // Tags the launch with the event's id and the CONTENT_BLOCK source.
                contentBlockNavigator.launchDeepLinkWithId(fragment.requireActivity(), navigationEvent.uri, navigationEvent.sourceEventId, PageViewEvent.Source.CONTENT_BLOCK)
            }

            is SearchResultsViewModel.SearchResultsEvent.Navigation.ShowFilters -> {
                // The filters chosen on this sheet come back through the onFiltersApplied callback
                // that observeFragmentResults registers with filtersNavigator.
                filtersNavigator.attachSelectedFilters(
                    fragment.parentFragmentManager,
                    navigationEvent.filters,
                    navigationEvent.pageViewId,
                )
            }

            is SearchResultsViewModel.SearchResultsEvent.Navigation.ShowSortOptions -> {
                // The chosen sort id comes back through onSortOptionsChanged, which is registered
                // with filterDialogs.
                filterDialogs.launchSelectedFilters(
                    fragment.parentFragmentManager,
                    navigationEvent.sortOptions,
                )
            }

            is SearchResultsViewModel.SearchResultsEvent.Navigation.NavigateToRecipeDetails -> {
                // openRecipeCollection builds RecipeDetailsParams from the banner's recipeId.
                openRecipeCollection(
                    fragment = fragment,
                    recipeBanner = navigationEvent.banner,
                    sourceEventId = navigationEvent.sourceEventId,
                )
            }

            is SearchResultsViewModel.SearchResultsEvent.Navigation.NavigateToRecipeCollectionDetails -> {
                // openProductRecipes builds RecipeCollectionDetailsParams from the banner's
                // collectionId.
                openProductRecipes(
                    fragment = fragment,
                    collectionBanner = navigationEvent.banner,
                    sourceEventId = navigationEvent.sourceEventId,
                )
            }

            is SearchResultsViewModel.SearchResultsEvent.Navigation.ShowFilterCategory -> {
                // The chosen category comes back through onFilterCategoryChanged, which is
                // registered with filterSheets.
                filterSheets.showSelectedFilters(fragment.parentFragmentManager, navigationEvent.filterCategories, navigationEvent.pageViewId)
            }

            is SearchResultsViewModel.SearchResultsEvent.Navigation.NavigateToFilteredByCategoryResults -> {
                // pageViewSource is always passed as null here. The query, source, id and sort and
                // filter arguments all come from the event.
                navigator.navigate(
                    SearchFiltersNavigation(
                        fragmentManager = fragment,
                        query = navigationEvent.searchTerm,
                        searchSource = navigationEvent.searchSource,
                        sourceEventId = navigationEvent.sourceEventId,
                        pageViewSource = null,
                        sortAndFilterArguments = navigationEvent.sortAndFilter,
                    ),
                )
            }

            is SearchResultsViewModel.SearchResultsEvent.Navigation.NavigateToNLSearchResults -> {
                navigator.navigate(
                    SearchNavigation(
                        fragmentManager = fragment,
                        query = navigationEvent.searchTerm,
                        searchSource = navigationEvent.searchSource,
                        sourceEventId = navigationEvent.sourceEventId,
                    ),
                )
            }

            is SearchResultsViewModel.SearchResultsEvent.Navigation.NavigateToCluster -> {
                // The tag supplies both the category id and the title of the browse screen.
                navigator.navigate(
                    BrowseItemsParams(
                        fragment = fragment,
                        categoryId = navigationEvent.tag.categoryId,
                        title = navigationEvent.tag.name,
                    ),
                )
            }

            // NavigateToBrowse is an object, so it is matched by equality rather than with is.
            SearchResultsViewModel.SearchResultsEvent.Navigation.NavigateToBrowse -> {
                // Because popUpTo is inclusive, it removes the search results route itself as well
                // as everything above it, so Back from browse skips the search results.
                fragment.findNavController().navigateSafely(
                    fragment,
                    CoreR.id.browse_graph,
                    null,
                    navOptions {
                        // Leave the search results graph off the back stack
                        popUpTo(SearchViewIds.searchResultsRoute) { inclusive = true }
                    },
                )
            }
            is SearchResultsViewModel.SearchResultsEvent.Navigation.PharmacyBadgeClick -> {
                // Uses fragment.activity rather than requireActivity, so a detached fragment
                // passes null instead of throwing.
                pharmacyBadges.showBadge(navigationEvent.pageViewId, fragment.activity)
            }

            is SearchResultsViewModel.SearchResultsEvent.Navigation.NavigateToRedirectUrlEvent -> {
                // With an id, properties becomes a one-entry map under the key sourceEventId. With
                // a null id, orEmpty turns the null into an empty map.
                val properties = navigationEvent.sourceEventId
                    ?.let { mapOf("sourceEventId" to it) }
                    .orEmpty()
                contentBlockNavigator.launchDeepLink(
                    fragment.requireActivity(),
                    navigationEvent.redirectUrl,
                    properties,
                    navigationEvent.fallback,
                )
            }

            is SearchResultsViewModel.SearchResultsEvent.Navigation.ShowRecommendedProducts -> {
                // Recommended products are opened through recipesNavigator, the NavigatorRegistry,
                // not through navigator.
                recipesNavigator.navigate(
                    RecommendNavigation(
                        fragment,
                        navigationEvent.pageViewId,
                        navigationEvent.pageId,
                        navigationEvent.analyticsProductList,
                    ),
                )
            }
        }
    }

    /**
     * Must be called once the fragment has a view, because viewLifecycleOwner throws
     * IllegalStateException otherwise. The quick add listener is then removed when that view is
     * destroyed.
     */
    fun observeFragmentResults(
        onQuickAddItem: (Parcelable?) -> Unit,
        onFilterCategoryChanged: (Category) -> Unit,
        onFiltersApplied: (List<FilterGroup>) -> Unit,
        onSortOptionsChanged: (String) -> Unit,
        fragment: Fragment,
    ) {
        with(fragment) {
            // A result bundle without arg_quick_add_result reaches onQuickAddItem as null.
            childFragmentManager.setFragmentResultListener("quick_add_request", viewLifecycleOwner) { _, result ->
                onQuickAddItem(result.getParcelable<Parcelable>("arg_quick_add_result"))
            }
            // Each registration pairs with a branch of handleNavigationEvent on the same
            // collaborator: filterSheets with ShowFilterCategory, filterDialogs with
            // ShowSortOptions, and filtersNavigator with ShowFilters.
            filterSheets.showFilters(parentFragmentManager, fragment, onFilterCategoryChanged)
            filterDialogs.launchFilters(parentFragmentManager, fragment, onSortOptionsChanged)
            filtersNavigator.attachFilters(parentFragmentManager, fragment, onFiltersApplied)
        }
    }

    /**
     * The nullable sourceEventId is passed through unchanged.
     */
    private fun openRecipeCollection(fragment: Fragment, recipeBanner: RecipeBanner, sourceEventId: UUID?) {
        recipesNavigator.navigate(
            RecipeDetailsParams(
                fragment = fragment,
                recipeId = recipeBanner.recipeId,
                sourceEventId = sourceEventId,
            ),
        )
    }

    /**
     * Mirrors openRecipeCollection, but targets a collection by its id.
     */
    private fun openProductRecipes(fragment: Fragment, collectionBanner: CollectionBanner, sourceEventId: UUID?) {
        recipesNavigator.navigate(
            RecipeCollectionDetailsParams(
                fragment = fragment,
                recipesCollectionId = collectionBanner.collectionId,
                sourceEventId = sourceEventId,
            ),
        )
    }
}
