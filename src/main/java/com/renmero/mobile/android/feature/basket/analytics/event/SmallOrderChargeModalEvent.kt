/*
 * Reports a web analytics page event each time the user interacts with the small order charge
 * modal, tied to one page view and one order. serialize asks getEventText for the name and
 * description of the event type. It wraps them, with the order id as the only attribute, in a
 * PageEvent whose session is the page view. It then copies this event's eventId across and lets
 * PageEvent produce the string. Equality, hashing and toString cover type, pageViewId and orderId,
 * but not eventId.
 */
package com.renmero.mobile.android.feature.basket.analytics.event

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.lib.basket.analytics.event.SmallOrderChargeEventType
import java.util.UUID

class SmallOrderChargeModalEvent(
    private val type: SmallOrderChargeEventType,
    private val pageViewId: UUID,
    private val orderId: String,
) : AnalyticsEvent(), WebEventSerializer {

    /**
     * The page view id serves as the session id, so every event from one page view reports the
     * same session.
     */
    override val sessionId: UUID
        get() = pageViewId

    override fun serialize(config: WebAnalyticsConfig): String {
        val (name, description) = getEventText(type)
        val event = PageEvent(
            sessionId,
            PageEvent.Type(name, description),
            attributes = listOf(PageEvent.PageAttribute("orderId", orderId)),
        )
        // Copying eventId makes the serialized output carry the same id as this event instead of
        // the PageEvent's own value.
        event.eventId = eventId

        return event.serialize(config)
    }

    /**
     * eventId is left out, so two events with the same type, page view and order compare equal
     * even when their eventIds differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmallOrderChargeModalEvent) return false

        if (type != other.type) return false
        if (pageViewId != other.pageViewId) return false
        if (orderId != other.orderId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + pageViewId.hashCode()
        result = 31 * result + orderId.hashCode()
        return result
    }

    /**
     * The when is an expression, so it must cover every SmallOrderChargeEventType; a new type will
     * not compile until it gets a pair here. For example, LearnMoreOnSlotConfirmationClicked gives
     * "SMALL_ORDER_CHARGE_SLOT_BOOKED_LEARN_MORE_BUTTON_CLICKED".
     */
    fun getEventText(type: SmallOrderChargeEventType): Pair<String, String> {
        return when (type) {
            SmallOrderChargeEventType.Displayed ->
                "SMALL_ORDER_CHARGE_MODAL_DISPLAYED" to
                    "Small Order Charge modal displayed"
            SmallOrderChargeEventType.LearnMoreClicked ->
                "SMALL_ORDER_CHARGE_LEARN_MORE_BUTTON_CLICKED" to
                    "User clicked learn more button in Small Order Charge modal"
            SmallOrderChargeEventType.LearnMoreOnSlotConfirmationClicked ->
                "SMALL_ORDER_CHARGE_SLOT_BOOKED_LEARN_MORE_BUTTON_CLICKED" to
                    "User clicked Small Order Charge Learn More button in Slot Booked modal"
            SmallOrderChargeEventType.Closed ->
                "SMALL_ORDER_CHARGE_CLOSE_BUTTON_CLICKED" to
                    "User clicked close button in Small Order Charge modal"
        }
    }

    override fun toString(): String {
        return "SmallOrderChargeModalEvent(type=$type, pageViewId=$pageViewId, orderId=$orderId)"
    }
}
