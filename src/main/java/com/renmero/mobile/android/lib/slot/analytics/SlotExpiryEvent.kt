/*
 * Builds a slot-expiry analytics event for the Firebase reporter. config formats the slot start
 * and end times and maps the delivery method to a name. It then packs these, with the caller's
 * dayTime and daysLeft strings, into a SlotEventEventV1 whose action type is "expiry".
 */
package com.renmero.mobile.android.lib.slot.analytics

import app.core.si
import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.util.DateTimeUtils
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SlotEventEventV1
import java.time.ZonedDateTime

data class SlotExpiryEvent(
    val deliveryMethod: DeliveryMethod,
    val startDateTime: ZonedDateTime,
    val endDateTime: ZonedDateTime,
    val dayTime: String,
    val daysLeft: String
) : AnalyticsEvent(), FirebaseReporterConfig {

    /**
     * Any method other than home delivery or collection calls si.a() and then returns null, so
     * deliveryType can be null.
     */
    private fun DeliveryMethod.getName() = when (this) {
        DeliveryMethod.HOME_DELIVERY -> "homeDelivery"
        DeliveryMethod.CUSTOMER_COLLECTION -> "click&collect"
        else -> {
            si.a()
            null
        }
    }

    /**
     * Recomputed on every read. The lets only name the start, the end and the delivery name in
     * turn. The innermost deliveryMethod is the String? name, which hides the enum property.
     */
    override val config: GoogleAnalyticsEvent
        get() = DateTimeUtils.instance.formatZonedWithMillis(startDateTime).let { slotTimeRangeStart ->
            DateTimeUtils.instance.formatZonedWithMillis(endDateTime).let { slotTimeRangeEnd ->
                deliveryMethod.getName().let { deliveryMethod ->
                    SlotEventEventV1(
                        actionType = "expiry",
                        dayTime = dayTime,
                        daysLeft = daysLeft,
                        deliveryType = deliveryMethod,
                        slotEndDatetime = slotTimeRangeEnd,
                        slotStartDatetime = slotTimeRangeStart
                    )
                }
            }
        }
}
