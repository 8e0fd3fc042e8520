/*
 * Describes a booked delivery slot as an analytics event. Its config getter turns the fields into
 * a SlotBookedEventV2 payload for the Firebase reporter. Start and end times are required here. A
 * missing delivery method, order id, site id or price is replaced with a default instead of being
 * sent as null.
 */
package com.renmero.mobile.android.feature.slot.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.DeliveryTypes
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.util.DateTimeUtils
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SlotBookedEventV2
import org.joda.money.Money
import java.time.ZonedDateTime

/**
 * deliveryTimeInMinutes is a String here, unlike the Int in SlotSelectedEvent, and defaults to
 * null.
 */
data class SlotBookedEvent(
    val deliveryMethod: DeliveryMethod?,
    val orderId: String?,
    val siteId: String?,
    val startDateTime: ZonedDateTime,
    val endDateTime: ZonedDateTime,
    val slotType: SlotType,
    val slotPrice: Money?,
    val fulfillmentLocationId: String?,
    val groupId: String?,
    val deliveryTimeInMinutes: String? = null
) : AnalyticsEvent(), FirebaseReporterConfig {
    override val config: GoogleAnalyticsEvent get() = SlotBookedEventV2(
        groupID = groupId,
        method = deliveryMethod?.let(DeliveryTypes::toApiName) ?: "unknown",
        ospTransactionID = orderId.orEmpty(),
        siteID = siteId.orEmpty(),
        slotDay = startDateTime.dayOfWeek.value.toDouble(),
        slotDate = DateTimeUtils.instance.formatDate(startDateTime),
        slotEndTime = DateTimeUtils.instance.formatTimeMinutes(endDateTime),
        slotPrice = slotPrice?.amount?.toDouble() ?: 0.0,
        slotStartTime = DateTimeUtils.instance.formatTimeMinutes(startDateTime),
        slotType = slotType.value,
        slotWindowMinutes = deliveryTimeInMinutes?.toDouble()
    )
}
