/*
 * Builds a slot-booking analytics event for the Firebase reporter. config turns the delivery
 * method and the slot start and end times into a SlotBookingEvent with a fixed trolley state,
 * action and source. sessionId hands the page view id to the reporter.
 */
package com.renmero.mobile.android.lib.slot.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.util.DateTimeUtils
import com.renmero.mobile.android.googleanalytics.EventSource
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SlotBookingEvent
import java.time.ZonedDateTime
import java.util.UUID

data class SelectSlotEvent(
    val deliveryMethod: DeliveryMethod?,
    val startDateTime: ZonedDateTime,
    val endDateTime: ZonedDateTime,
    val pageViewId: UUID?,
    val slotActionType: SlotActionType?
) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * A getter, so a new SlotBookingEvent is built from the current fields on every read.
     */
    override val config: GoogleAnalyticsEvent
        get() = SlotBookingEvent(
            deliveryMethod = deliveryMethodName(),
            trolleyState = "2",
            action = "slot_booked",
            source = EventSource.Order,
            slotTime = slotTimeRange()
        )

    override val sessionId: UUID?
        get() = pageViewId

    /**
     * A null delivery method, or any method other than these two, is reported as "unknown".
     */
    fun deliveryMethodName() = when (deliveryMethod) {
        DeliveryMethod.HOME_DELIVERY -> "homeDelivery"
        DeliveryMethod.CUSTOMER_COLLECTION -> "click&collect"
        else -> "unknown"
    }

    /**
     * Both ends use the same formatter and are joined with a single "-", for example
     * "<start>-<end>".
     */
    fun slotTimeRange(): String =
        "${DateTimeUtils.instance.formatZonedWithMillis(startDateTime)}-${DateTimeUtils.instance.formatZonedWithMillis(endDateTime)}"
}
