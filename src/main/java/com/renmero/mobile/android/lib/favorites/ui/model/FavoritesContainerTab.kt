package com.renmero.mobile.android.lib.favorites.ui.model

/**
 * The tabs of the favourites container, in the order that the container can show them. Passed in
 * navigation arguments (an enum, so Serializable).
 */
enum class FavoritesContainerTab {
    FAVORITES,
    SMART_SHOP,
    REGULARS,
    SHOPPING_LISTS,
}
