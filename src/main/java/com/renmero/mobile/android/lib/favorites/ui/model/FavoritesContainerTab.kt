package com.renmero.mobile.android.lib.favorites.ui.model

import androidx.annotation.StringRes
import com.renmero.mobile.android.R
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.events.ComponentLocation
import com.renmero.mobile.android.core.analytics.events.PageEvent

/**
 * The tabs of the favourites container, in the order that the container can show them. Passed in
 * navigation arguments (an enum, so Serializable). Each names the page it shows, the location its
 * navigation event names and the page event sent when it is selected, with its route in the container's
 * nav host and its tab title.
 */
enum class FavoritesContainerTab(
    val pageId: PageId,
    val location: ComponentLocation,
    val pageViewType: PageEvent.Type,
    val route: String,
    @StringRes val titleRes: Int,
) {
    FAVORITES(PageId.FAVORITES, ComponentLocation.Favorites, PageEvent.Type("FAVORITES", ""), "favorites", R.string.favorites_tab_favorites),
    SMART_SHOP(PageId.INSTANT_SHOP, ComponentLocation.SmartShop, PageEvent.Type("SMART_SHOP", ""), "smart_shop", R.string.favorites_tab_smart_shop),
    REGULARS(PageId.REGULARS, ComponentLocation.Regulars, PageEvent.Type("REGULARS", ""), "regulars", R.string.favorites_tab_regulars),
    SHOPPING_LISTS(PageId.SHOPPING_LISTS, ComponentLocation.ShoppingLists, PageEvent.Type("SHOPPING_LISTS", ""), "shopping_lists", R.string.favorites_tab_shopping_lists),
}
