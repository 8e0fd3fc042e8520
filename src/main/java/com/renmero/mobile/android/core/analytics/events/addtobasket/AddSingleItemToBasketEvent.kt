/*
 * Carries a single add-to-basket analytics record as a data class whose fields all pass straight
 * to BaseAddToBasketEvent, adding no behaviour beyond a readable toString.
 */
package com.renmero.mobile.android.core.analytics.events.addtobasket

import com.renmero.mobile.android.core.analytics.PageId
import org.joda.money.Money

data class AddSingleItemToBasketEvent(
    override val pageId: PageId,
    override val retailerProductId: String,
    override val quantity: Long,
    override val price: Money?,
    override val customerId: String?,
    override val hasActiveSubscription: Boolean,
) : BaseAddToBasketEvent(pageId, retailerProductId, quantity, price, customerId, hasActiveSubscription) {

    /**
     * The label reads AddSingleItemToBasket without the Event suffix, so log output differs from
     * the class name.
     */
    override fun toString() = "AddSingleItemToBasket(" +
        "pageId=$pageId, " +
        "retailerProductId=$retailerProductId, " +
        "quantity=$quantity, " +
        "price=$price, " +
        "customerId=$customerId, " +
        "hasActiveSubscription=$hasActiveSubscription" +
        ")"
}
