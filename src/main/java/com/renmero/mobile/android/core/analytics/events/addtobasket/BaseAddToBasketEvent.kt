package com.renmero.mobile.android.core.analytics.events.addtobasket

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.PageId
import org.joda.money.Money

/**
 * What every add-to-basket event carries: the page it happened on, the product, how many and at
 * what price, and who added it.
 */
abstract class BaseAddToBasketEvent(
    open val pageId: PageId,
    open val retailerProductId: String,
    open val quantity: Long,
    open val price: Money?,
    open val customerId: String?,
    open val hasActiveSubscription: Boolean,
) : AnalyticsEvent()
