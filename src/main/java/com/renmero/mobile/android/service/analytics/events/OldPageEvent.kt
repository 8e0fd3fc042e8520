/*
 * Defines the older model's page event: an action type and string-valued attributes, tied to the
 * page view id. As an Event, it gets its own eventId when it is created.
 */
package com.renmero.mobile.android.service.analytics.events

import com.renmero.mobile.android.service.analytics.Event
import java.util.UUID

/**
 * A user action on the page shown under [pageViewId], of the older page event model.
 */
data class OldPageEvent(
    val pageViewId: UUID,
    val pageType: Type,
    val attributes: List<Attribute>,
) : Event() {

    enum class Type {
        EMPTY_BUTTON_CLICKED,
        REDEEM_PAYMENT_CHECK_BUTTON_CLICKED,
    }

    /**
     * Every value is a string, so amounts and ids such as PAYMENT_CHECK_AMOUNT travel as text.
     */
    data class Attribute(
        val type: Type,
        val value: String,
    ) {
        enum class Type {
            ORDER_ID,
            PAYMENT_CHECK_AMOUNT,
            PAYMENT_CHECK_CURRENCY,
            PAYMENT_CHECK_ID,
            PAYMENT_CHECK_MAX_AMOUNT,
            PAYMENT_CHECK_MIN_AMOUNT,
        }

        enum class UserAction {
            NO_NETWORK,
            PRODUCTS_REMOVED,
        }
    }
}
