/*
 * Models removing an item from a wishlist as an analytics event and turns the list type, the list
 * item and the display position into a Google Analytics removal payload.
 */
package com.renmero.mobile.android.feature.shoppinglists.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.RemoveFromWishlistEventV1
import com.renmero.mobile.android.lib.shoppinglists.domain.model.DisplayedProductInfo

data class RemoveFromWishlistEvent(
    val listType: ListType,
    val item: ListItem,
    val info: DisplayedProductInfo
) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * Unlike the add event, the item fields go straight onto the payload, not inside an items
     * list. Quantity is always 1.0, and a missing product list gives an empty name.
     */
    override val config: GoogleAnalyticsEvent
        get() = RemoveFromWishlistEventV1(
            item_id = item.id,
            index = info.displayInfo.position,
            item_list_name = info.displayInfo.productList?.name.orEmpty(),
            item_name = item.name,
            quantity = 1.0,
            seller_id = info.sellerId,
            list_id = listType.listId
        )
}
