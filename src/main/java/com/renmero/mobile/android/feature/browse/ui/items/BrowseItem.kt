/*
 * Defines a closed hierarchy of browse items, with one nested action subtype whose cases request
 * navigation, dialogs, deeplinks and recommended products. Because both interfaces are sealed, a
 * Kotlin `when` over them can be exhaustive, so adding a case makes every such `when` list it.
 */
package com.renmero.mobile.android.feature.browse.ui.items

import android.net.Uri
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductList
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.core.common.domain.model.product.Cluster
import com.renmero.mobile.android.core.common.domain.model.shopinshop.NavigationBar
import com.renmero.mobile.android.lib.advertisement.domain.model.CollectionBanner
import com.renmero.mobile.android.lib.advertisement.domain.model.RecipeBanner
import com.renmero.mobile.android.lib.advertisement.ui.action.BannerAction
import java.util.UUID

sealed interface BrowseItem {

    /**
     * Each action is also a BrowseItem, so code typed against BrowseItem accepts these values.
     */
    sealed interface BrowseItemAction : BrowseItem {

        /**
         * A data object is a single instance with value equality and a readable toString, which
         * suits an action with no parameters.
         */
        data object GoToRootBrowseEvent : BrowseItemAction

        data class NavigateToCluster(val clusterTag: Cluster.Tag) : BrowseItemAction

        /**
         * sourceEventId is nullable here and in the other actions that carry one.
         */
        data class NavigateToRecipeAdBanner(
            val recipeBanner: RecipeBanner,
            val sourceEventId: UUID?,
        ) : BrowseItemAction

        /**
         * Every field except isPromotions is nullable, and filters is star-projected, so its
         * elements can only be read as Any?.
         */
        data class NavigateToFilteredByCategoryResults(
            val sortOptionId: String?,
            val category: Category?,
            val isPromotions: Boolean,
            val filters: List<*>?,
        ) : BrowseItemAction

        data class NavigateToRecipeCollectionAdBanner(
            val collectionBanner: CollectionBanner,
            val sourceEventId: UUID?,
        ) : BrowseItemAction

        data class ShowNavigationBar(val navigationBar: NavigationBar, val isPromotions: Boolean) : BrowseItemAction

        /**
         * The list element type is not fixed by this declaration.
         */
        data class ShowFilterDialog(val filters: List<*>) : BrowseItemAction

        data class ShowSortDialog(val sortOptions: List<*>) : BrowseItemAction

        data class LaunchDeeplink(val uri: Uri) : BrowseItemAction

        /**
         * Unlike LaunchDeeplink, this case also carries a page source and an optional source event
         * id.
         */
        data class LaunchEventSubCategoryDeeplink(
            val uri: Uri,
            val source: PageViewEvent.Source,
            val sourceEventId: UUID?,
        ) : BrowseItemAction

        data class BannerClicked(val bannerAction: BannerAction) : BrowseItemAction

        data object OpenPharmacyLink : BrowseItemAction

        data class ShowRecommendedProducts(
            val pageViewId: UUID?,
            val pageId: PageId,
            val analyticsProductList: AnalyticsProductList,
        ) : BrowseItemAction

        /**
         * Named arguments must use soureEventId exactly as declared.
         */
        data class LaunchContentBlockDeepLink(val uri: Uri, val soureEventId: UUID?) : BrowseItemAction

        data class ShowFilterCategory(val filterCategories: List<*>) : BrowseItemAction
    }
}
