/*
 * Turns browse actions and events into navigation, using the NavHostController for destinations
 * inside this graph and the app Navigator, the deep-link handler or launcher, or the URI opener
 * for everything else. Each of the three override methods first calls activityProvider for the
 * current Fragment, whose requireActivity supplies the host activity for deep links and the
 * browser. Catalog actions are forwarded to handleCategorySelection, which reports the chosen
 * categories through the selectedItem callback before it navigates.
 */
package com.renmero.mobile.android.feature.browse.ui.browsecontainer

import androidx.fragment.app.Fragment
import androidx.navigation.NavHostController
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.deeplinking.DeepLinkHandler
import com.renmero.mobile.android.core.common.domain.model.PromotionType
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.DeepLinkLauncher
import com.renmero.mobile.android.feature.browse.navigation.BrowseCategoriesDestination
import com.renmero.mobile.android.feature.browse.navigation.BrowseContainerDestination
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesAction
import com.renmero.mobile.android.feature.browse.ui.categories.BrowseCategoriesArgs
import com.renmero.mobile.android.feature.browse.ui.promotionscontainer.BrowsePromotionDestination
import com.renmero.mobile.android.lib.browse.navigation.BrowseItemsParams
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.menucampaigns.navigation.MenuCampaignDestination
import com.renmero.mobile.android.lib.promotion.navigation.PromotionDetailsParams
import com.renmero.mobile.android.lib.promotion.navigation.PromotionFragmentNavigator
import com.renmero.mobile.android.lib.promotion.ui.PromotionAction

/**
 * activityProvider is a lambda, so the Fragment is looked up at each call rather than stored at
 * construction.
 */
public class BrowseContainerRouter(
    private val navController: NavHostController,
    private val appNavigator: Navigator,
    private val contentBlockOpener: DeepLinkLauncher,
    private val deepLinkNavigator: DeepLinkHandler,
    private val uriOpener: UriNavigator,
    private val activityProvider: () -> Fragment,
) : BrowseContainerNavigator {
    /**
     * Both casts here are unchecked: selectedItem must accept a Category and extraParams must hold
     * String keys and values, or the mismatch only shows up when they are used.
     */
    override fun navigateToCategories(action: BrowseCategoriesAction, selectedItem: Function1<*, *>) {
        val activity = activityProvider()
        when (action) {
            is BrowseCategoriesAction.LaunchContentBlockDeepLink ->
                @Suppress("UNCHECKED_CAST")
                deepLinkNavigator.handleDeepLink(
                    activity.requireActivity(),
                    action.uri,
                    action.extraParams as Map<String, String>,
                )
            is BrowseCategoriesAction.GoToCampaign ->
                appNavigator.navigate(
                    MenuCampaignDestination(activity, action.menuCampaign, action.menuCampaign.name, action.index),
                )
            is BrowseCategoriesAction.GoToCatalog -> handleCategorySelection(
                action.tag,
                appNavigator,
                navController,
                activity,
                @Suppress("UNCHECKED_CAST") (selectedItem as (Category) -> Unit),
            )
        }
    }

    /**
     * Item lists open through the app Navigator, and category screens open inside this nav graph.
     */
    override fun navigateTo(event: BrowseContainerEvent) {
        val activity = activityProvider()
        when (event) {
            is BrowseContainerEvent.OpenBrowseItemsEvent -> {
                // A null sortAndFilters leaves both sortOptionId and filters null.
                appNavigator.navigate(
                    BrowseItemsParams(
                        fragment = activity,
                        title = event.title,
                        tagHistory = event.tagHistory,
                        category = event.category,
                        categoryId = event.categoryId,
                        sourceEventId = event.sourceEventId,
                        source = event.source,
                        isPromotions = event.isPromotions,
                        sortOptionId = event.sortAndFilters?.sortOptionId,
                        filters = event.sortAndFilters?.filters,
                    ),
                )
            }
            is BrowseContainerEvent.OpenBrowseCategoriesEvent -> {
                // A null title becomes " ", matching the default title in
                // BrowseContainerFragmentArgs, and the UUID is passed as its string form, with
                // null kept as null.
                navController.navigate(
                    BrowseCategoriesDestination(
                        BrowseCategoriesArgs(
                            category = event.category,
                            categoryTilesClicked = event.categoryTilesClicked,
                            showContentBlock = event.showContentBlock,
                            title = event.title ?: " ",
                            sourceEventId = event.sourceEventId?.toString(),
                        ),
                    ),
                )
            }
            is BrowseContainerEvent.ContentBlockClickedEvent -> {
                // The event id and the content-block source go along as extras, and no further
                // options are given.
                contentBlockOpener.launchDeepLink(
                    activity.requireActivity(),
                    event.targetUri,
                    mapOf("sourceEventId" to event.eventId, "source" to PageViewEvent.Source.CONTENT_BLOCK),
                    null,
                )
            }
            is BrowseContainerEvent.OpenBrowsePromotionsContainerEvent -> {
                // Only the category is set; the other BrowseCategoriesArgs fields keep their
                // defaults.
                navController.navigate(
                    BrowsePromotionDestination(
                        BrowseCategoriesArgs(category = event.category),
                    ),
                )
            }
        }
    }

    /**
     * The promotion actions are mapped to the same navigation targets as above, plus the browser
     * for the login URL.
     */
    override fun handleEvent(action: PromotionAction) {
        val activity = activityProvider()
        // NavigateToUri passes the URI as the promotion id and always uses the COUPON type.
        when (action) {
            is PromotionAction.NavigateToUri -> appNavigator.navigate(
                PromotionDetailsParams(
                    fragment = activity,
                    promotionId = action.uri,
                    promotionType = PromotionType.COUPON,
                ),
            )
            PromotionAction.NavigateToHome -> {
                appNavigator.navigate(
                    PromotionFragmentNavigator(activity),
                )
            }
            // Pops back to and including the existing browse container entry before pushing a new
            // one, so the back stack holds a single copy.
            PromotionAction.NavigateToBrowse -> navController.navigate(BrowseContainerDestination) {
                popUpTo(BrowseContainerDestination) {
                    inclusive = true
                }
            }
            PromotionAction.NavigateToPromotions -> {
                // Removes the current entry first, so the promotions container replaces it instead
                // of stacking on top, and opens with default arguments.
                navController.popBackStack()
                navController.navigate(
                    BrowsePromotionDestination(BrowseCategoriesArgs()),
                )
            }
            is PromotionAction.LaunchLoginUrl -> uriOpener.openInBrowser(activity.requireActivity(), action.uri)
        }
    }

    /**
     * Works only on the parameters it is given; navigateToCategories passes in the router's own
     * navigators and the Fragment it resolved.
     */
    fun handleCategorySelection(
        tag: BrowseCategoriesAction.GoToCatalog.CatalogTag,
        appNavigator: Navigator,
        navController: NavHostController,
        activity: Fragment,
        selectedItem: (Category) -> Unit,
    ) {
        when (tag) {
            is BrowseCategoriesAction.GoToCatalog.CatalogTag.CategoryTag -> {
                // The callback runs only for a non-null category, and it runs before navigation.
                tag.category?.run(selectedItem)
                navController.navigate(
                    BrowseCategoriesDestination(
                        BrowseCategoriesArgs(
                            category = tag.category,
                            categoryTilesClicked = tag.categoryTilesClicked,
                            showContentBlock = true,
                            title = tag.title,
                            sourceEventId = tag.sourceEventId?.toString(),
                        ),
                    ),
                )
            }
            is BrowseCategoriesAction.GoToCatalog.CatalogTag.ItemsTag -> {
                // The callback runs once for each history entry, in order; an empty history runs
                // no callbacks but still navigates.
                tag.viewedTagHistory.forEach(selectedItem)
                // isPromotions is true only when the category is non-null and its type is
                // Promotion.
                appNavigator.navigate(
                    BrowseItemsParams(
                        fragment = activity,
                        title = tag.title,
                        tagHistory = tag.viewedTagHistory,
                        category = tag.category,
                        isPromotions = tag.category?.categoryType == CategoryType.Promotion,
                    ),
                )
            }
            is BrowseCategoriesAction.GoToCatalog.CatalogTag.PromotionsContainerTag -> {
                // As with the category tag, a null category skips the callback but still
                // navigates.
                tag.category?.run(selectedItem)
                navController.navigate(
                    BrowsePromotionDestination(
                        BrowseCategoriesArgs(
                            category = tag.category,
                            title = tag.title,
                        ),
                    ),
                )
            }
        }
    }
}
