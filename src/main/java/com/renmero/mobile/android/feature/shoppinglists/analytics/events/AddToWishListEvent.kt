/*
 * Models adding an item to a wishlist as an analytics event and builds its Google Analytics
 * payload from the list type, the list item and where the product was displayed.
 */
package com.renmero.mobile.android.feature.shoppinglists.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.AddToWishlistEventV1
import com.renmero.mobile.android.googleanalytics.AddToWishlistEventV1Item
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.lib.shoppinglists.domain.model.DisplayedProductInfo

data class AddToWishListEvent(
    val listType: ListType,
    val item: ListItem,
    val info: DisplayedProductInfo
) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * The payload is rebuilt on each read from the current fields. It sends a single-item list
     * with quantity fixed at 1.0, and an empty list name when the displayed product has no product
     * list.
     */
    override val config: GoogleAnalyticsEvent
        get() = AddToWishlistEventV1(
            list_id = listType.listId,
            items = listOf(
                AddToWishlistEventV1Item(
                    index = info.displayInfo.position,
                    item_id = item.id,
                    item_list_name = info.displayInfo.productList?.name.orEmpty(),
                    item_name = item.name,
                    quantity = 1.0,
                    seller_id = info.sellerId
                )
            )
        )
}
