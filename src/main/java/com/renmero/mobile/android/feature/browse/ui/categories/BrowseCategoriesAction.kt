/*
 * Closed set of actions: open a catalog described by one of three tag kinds, launch a content
 * block deep link with its extra parameters, or open a menu campaign at an index. Because the
 * hierarchy is sealed, a when over it can be exhaustive without an else branch.
 */
package com.renmero.mobile.android.feature.browse.ui.categories

import android.net.Uri
import com.renmero.mobile.android.core.common.domain.model.browse.Category
import com.renmero.mobile.android.lib.menucampaigns.domain.model.MenuCampaign
import java.util.HashMap
import java.util.UUID

sealed class BrowseCategoriesAction {

    data class GoToCatalog(val tag: CatalogTag) : BrowseCategoriesAction() {

        /**
         * Only CategoryTag carries the tile-click flag and a source event id, and
         * PromotionsContainerTag is the only tag without a viewed tag history.
         */
        sealed class CatalogTag {
            data class CategoryTag(
                val title: String,
                val category: Category?,
                val categoryTilesClicked: Boolean,
                val sourceEventId: UUID?,
                val viewedTagHistory: List<Category>,
            ) : CatalogTag()

            data class ItemsTag(
                val title: String,
                val category: Category?,
                val viewedTagHistory: List<Category>,
            ) : CatalogTag()

            data class PromotionsContainerTag(
                val title: String,
                val category: Category?,
            ) : CatalogTag()
        }
    }

    data class LaunchContentBlockDeepLink(val uri: Uri, val extraParams: HashMap<String, Any>) :
        BrowseCategoriesAction()

    internal data class GoToCampaign(
        val menuCampaign: MenuCampaign,
        val index: Int,
    ) : BrowseCategoriesAction()
}
