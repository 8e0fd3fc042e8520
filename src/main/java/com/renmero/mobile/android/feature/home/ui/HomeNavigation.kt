/*
 * Models the navigation requests the home screen can raise as a closed hierarchy of value types.
 * Each request is a subtype of the nested sealed Action: a singleton data object when it needs no
 * arguments, or a data class holding the target's identifiers, so equality and toString work by
 * content. Because both interfaces are sealed, a when expression over Action can be exhaustive,
 * and adding a subtype breaks such expressions until the new case is handled. Many requests also
 * carry a nullable UUID next to their target.
 */
package com.renmero.mobile.android.feature.home.ui

import android.net.Uri
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.browse.CategoryType
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import com.renmero.mobile.android.lib.favorites.ui.model.FavoritesContainerTab
import com.renmero.mobile.android.lib.recipes.navigation.RecipesNavigationTarget
import java.util.UUID

sealed interface HomeNavigation {
    /**
     * Every concrete request below implements this nested interface, not HomeNavigation directly.
     */
    sealed interface Action : HomeNavigation {
        data object GoToBasket : Action

        data object Login : Action

        data object Register : Action

        data object Slots : Action

        data object Orders : Action

        data object SeeAllCategories : Action

        data class ShowNavigationBarMenuBottomSheet(
            val navigationBar: NavigationBar,
            val categoryType: CategoryType,
            val pageViewId: UUID?,
        ) : Action

        data object GoToInstantShop : Action

        data class HomeToFavorites(
            val source: PageViewEvent.Source,
            val sourceEventId: UUID?,
            val tab: FavoritesContainerTab,
        ) : Action

        data class HomeToBrowse(
            val category: Category,
            val sourceEventId: UUID?,
        ) : Action

        data class HomeToBrowseItem(
            val category: Category,
            val sourceEventId: UUID?,
            val title: String?,
        ) : Action

        data class GoToShoppingLists(
            val source: PageViewEvent.Source,
            val sourceEventId: UUID?,
            val tab: FavoritesContainerTab,
        ) : Action

        data class GoToWebBrowser(
            val url: String,
        ) : Action

        data class RedirectToExternalUri(
            val uri: String,
        ) : Action

        /**
         * GoToWebBrowser and RedirectToExternalUri take raw strings, but this request holds an
         * already parsed android.net.Uri.
         */
        data class LaunchContentBlockDeepLink(
            val uri: Uri,
            val sourceEventId: UUID?,
        ) : Action

        /**
         * Both trailing properties default to null, so HomeToShopInShop(key) alone is a complete
         * request, and two such instances with the same key compare equal.
         */
        data class HomeToShopInShop(
            val shopInShopUrlKey: String,
            val sourceEventId: UUID? = null,
            val source: PageViewEvent.Source? = null,
        ) : Action

        data class PharmacyBadge(
            val pageViewId: UUID?,
        ) : Action

        data class RecipesHome(
            val recipesNavigationType: RecipesNavigationTarget,
            val sourceEventId: UUID? = null,
        ) : Action

        data class RecipeCollectionDetails(
            val recipesCollectionId: String,
            val sourceEventId: UUID?,
        ) : Action

        data class RecipeDetails(
            val recipeId: String,
            val sourceEventId: UUID?,
        ) : Action

        data class GoToToOrderDetails(
            val orderReference: String,
            val sourcePageViewId: UUID?,
            val source: PageViewEvent.Source?,
        ) : Action

        data class UpdateFailedPayment(
            val orderRef: String,
        ) : Action

        data class BannerClicked(
            val bannerAction: BannerAction,
        ) : Action

        /**
         * The star projection accepts a list of any element type, but code reading it gets each
         * element only as Any?.
         */
        data class FailedPaymentsWarning(
            val pageViewId: UUID?,
            val failedPaymentIds: List<*>,
        ) : Action
    }
}
