package com.renmero.mobile.android.lib.product.dynamic

import com.renmero.mobile.android.core.common.domain.model.favorites.FavoriteUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.regulars.RegularUpdateEvent
import com.renmero.mobile.android.core.common.domain.model.shoppinglists.ListUpdateEvent

/**
 * A screen that updates its product cards when a product is added to or removed from the
 * favourites, the regulars or a shopping list elsewhere in the app.
 */
interface DynamicProductUpdateCallbacks {
    fun onFavoriteUpdate(favoriteUpdateEvent: FavoriteUpdateEvent)

    fun onRegularUpdate(regularUpdateEvent: RegularUpdateEvent)

    fun onListUpdate(listUpdateEvent: ListUpdateEvent)
}
