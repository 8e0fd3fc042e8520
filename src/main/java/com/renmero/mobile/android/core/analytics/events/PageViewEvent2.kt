package com.renmero.mobile.android.core.analytics.events

import com.renmero.mobile.android.core.analytics.AnalyticsEvent

/**
 * A page view as the content experience (Vantage) reporter sends it: the page type and the product
 * shown, with its price, the quantity of it in the basket and whether it is available.
 */
data class PageViewEvent2(
    val pageType: PageType,
    val retailerProductId: String,
    val productRating: Float,
    val bopAmountInBasket: Int,
    val bopAvailability: Boolean,
) : AnalyticsEvent() {

    enum class PageType {
        PRODUCT_DETAILS,
    }
}
