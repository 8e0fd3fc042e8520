package com.renmero.mobile.android.feature.main.ui

import com.renmero.mobile.android.R
import com.renmero.mobile.android.core.ViewIds
import com.renmero.mobile.android.feature.basket.BasketResourceIds
import com.renmero.mobile.android.feature.favorites.FavoritesResourceIds

/**
 * The main screen's bottom bar tabs in bar order; destinationId is the nav destination a tab opens
 * and the id its analytics event is tracked by.
 */
enum class BottomBarItem(
    val destinationId: Int,
    val labelRes: Int,
    val selectedIconRes: Int,
    val unselectedIconRes: Int,
    val testTag: String,
) {
    HOME(ViewIds.navigationHome, R.string.bottom_bar_home, R.drawable.ic_bottom_bar_home_selected, R.drawable.ic_bottom_bar_home, "bottomBarHome"),
    BROWSE(ViewIds.navigationBrowse, R.string.bottom_bar_browse, R.drawable.ic_bottom_bar_browse_selected, R.drawable.ic_bottom_bar_browse, "bottomBarBrowse"),
    FAVORITES(FavoritesResourceIds.navigationFavorites, R.string.bottom_bar_favorites, R.drawable.ic_bottom_bar_favorites_selected, R.drawable.ic_bottom_bar_favorites, "bottomBarFavorites"),
    BASKET(BasketResourceIds.navigationBasket, R.string.bottom_bar_basket, R.drawable.ic_bottom_bar_basket_selected, R.drawable.ic_bottom_bar_basket, "bottomBarBasket"),
}
