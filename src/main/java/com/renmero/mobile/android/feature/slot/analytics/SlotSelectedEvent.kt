/*
 * Describes a chosen delivery slot as an analytics event and builds a SlotSelectedEventV1 payload
 * for the Firebase reporter from its config getter. It mirrors SlotBookedEvent, but start and end
 * times may be absent and the delivery window is an Int. As a result, the day, date and time
 * fields of the payload can each be null.
 */
package com.renmero.mobile.android.feature.slot.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.DeliveryTypes
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.util.DateTimeUtils
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SlotSelectedEventV1
import org.joda.money.Money
import java.time.ZonedDateTime

data class SlotSelectedEvent(
    val deliveryMethod: DeliveryMethod?,
    val orderId: String?,
    val siteId: String?,
    val startDateTime: ZonedDateTime? = null,
    val endDateTime: ZonedDateTime? = null,
    val slotType: SlotType,
    val slotPrice: Money?,
    val groupId: String?,
    val deliveryTimeInMinutes: Int? = null
) : AnalyticsEvent(), FirebaseReporterConfig {
    /**
     * Unlike SlotBookedEvent, the nullable delivery method goes straight to toApiName with no
     * "unknown" fallback. Without a start time, slotDay, slotDate and slotStartTime are all null.
     * A Saturday start gives slotDay 6.0. A null price gives 0.0, and a 45-minute window gives
     * 45.0.
     */
    override val config: GoogleAnalyticsEvent get() = SlotSelectedEventV1(
        groupID = groupId,
        method = DeliveryTypes.toApiName(deliveryMethod),
        ospTransactionID = orderId.orEmpty(),
        siteID = siteId.orEmpty(),
        slotDay = startDateTime?.dayOfWeek?.value?.toDouble(),
        slotDate = startDateTime?.let { DateTimeUtils.instance.formatDate(it) },
        slotEndTime = endDateTime?.let { DateTimeUtils.instance.formatTimeMinutes(it) },
        slotPrice = slotPrice?.amount?.toDouble() ?: 0.0,
        slotStartTime = startDateTime?.let { DateTimeUtils.instance.formatTimeMinutes(it) },
        slotType = slotType.value,
        slotWindowMinutes = deliveryTimeInMinutes?.toDouble()
    )
}
