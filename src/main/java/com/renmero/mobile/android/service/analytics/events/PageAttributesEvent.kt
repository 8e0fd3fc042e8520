/*
 * Carries attributes of one page view. When a current basket exists,
 * PageViewEventReporterHelperImpl tracks one of these, built from that basket, right after a page
 * view it reports, under the same page view id.
 */
package com.renmero.mobile.android.service.analytics.events

import com.renmero.mobile.android.service.analytics.Event
import java.util.UUID

/**
 * Attributes of the page shown under [pageViewId], each a type with its values.
 */
data class PageAttributesEvent(
    val pageViewId: UUID,
    val attributes: List<Attribute>,
) : Event() {

    /**
     * The value is a list, so one attribute type can carry several strings. A single value, such
     * as a basket id, is a one-element list.
     */
    data class Attribute(
        val type: Type,
        val value: List<String>,
    ) {
        enum class Type {
            ACTIVE_CHECKOUT_GROUP_ID,
            BASKET_ID,
            BASKET_VALUE_AMOUNT,
            BASKET_VALUE_CURRENCY,
            CHECKOUT_CORRELATION_ID,
            COUPONS_AVAILABLE,
            IS_EXTERNAL_PAYMENT,
            IS_PROMOTION_CATEGORY,
            ORDER_CONFIRM_ORDER_ID,
            ORDER_VALUE_AMOUNT,
            PROMO_AVAILABLE,
            PROMO_PAGE_ID,
            PROMO_PAGE_SORT,
            PROMO_PAGE_TEXT,
            PROMO_PRESENTATION_MODE,
            PROMO_TYPE,
            SLOTBOOKING_ADDRESS_ID,
            SLOTBOOKING_MAX_SLOTS,
            TOTAL_BASKET_QUANTITY,
        }
    }
}
