package com.renmero.mobile.android.feature.shoppinglists.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent

/** What was done with a whole shopping list, e.g. all of its products added to the basket. */
data class ShoppingListEvent(
    val listId: String,
    val action: Action,
) : AnalyticsEvent() {

    enum class Action {
        AllProductsAddedToBasket,
        ProductAddedToBasket,
    }
}
