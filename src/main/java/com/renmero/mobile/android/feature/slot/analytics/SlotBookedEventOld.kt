/*
 * Carries a slot action in an older analytics shape and maps it to a SlotEventEventV1 payload for
 * the Firebase reporter when config is read. Unlike the booked and selected events, it sends
 * action and source names, a delivery type name from DeliveryTypeNames, and full start and end
 * timestamps. It sends no price, order id or site id.
 */
package com.renmero.mobile.android.feature.slot.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.reporters.firebase.FirebaseReporterConfig
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.util.DateTimeUtils
import com.renmero.mobile.android.googleanalytics.GoogleAnalyticsEvent
import com.renmero.mobile.android.googleanalytics.SlotEventEventV1
import com.renmero.mobile.android.lib.slot.analytics.SlotActionType
import com.renmero.mobile.android.lib.slot.analytics.SlotSource
import com.renmero.mobile.android.feature.slot.analytics.DeliveryTypeNames.getDeliveryTypeName
import java.time.ZonedDateTime

data class SlotBookedEventOld(
    val deliveryMethod: DeliveryMethod?,
    val startDateTime: ZonedDateTime,
    val endDateTime: ZonedDateTime,
    val slotId: String?,
    val slotSource: SlotSource?,
    val slotActionType: SlotActionType,
    val slotType: SlotType,
    val dayTime: String,
    val daysLeft: String
) : AnalyticsEvent(), FirebaseReporterConfig {
    /**
     * The dayTime and daysLeft strings pass through unchanged. sourceType stays null when no slot
     * source is set, while actionType always comes from the non-null slotActionType. Both
     * timestamps use formatZonedWithMillis, so date and time travel together in one field for each
     * end of the slot.
     */
    override val config: GoogleAnalyticsEvent get() = SlotEventEventV1(
        actionType = slotActionType.analyticsName(),
        dayTime = dayTime,
        daysLeft = daysLeft,
        deliveryType = getDeliveryTypeName(deliveryMethod),
        slotEndDatetime = DateTimeUtils.instance.formatZonedWithMillis(endDateTime),
        slotStartDatetime = DateTimeUtils.instance.formatZonedWithMillis(startDateTime),
        slotType = slotType.value,
        sourceType = slotSource?.analyticsName()
    )
}
