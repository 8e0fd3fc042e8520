package com.renmero.mobile.android.feature.slot.ui.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.lib.slot.ui.mapper.MultiDaySlotsPresentationMapper
import com.renmero.mobile.android.lib.slot.ui.model.MultiDaySlotsUI
import com.renmero.mobile.android.lib.slot.ui.model.RangeSlotUI
import com.renmero.mobile.android.lib.slot.ui.model.SlotImpressionData
import java.util.UUID
import javax.inject.Inject

/**
 * A multi-day slot's range card, as the carriers' SlotDisplayMapper makes it for the feature's standard slot: the
 * charge label as title (no charge: empty), the window's time label as description, the slot button with its icon and
 * a standard impression. A priced slot carries no booked state, so no card is booked or alerted.
 */
class MultiDaySlotsPresentationMapperImpl @Inject constructor(
    private val moneyFormatter: MoneyPresentationFormatter,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val resources: Resources,
) : MultiDaySlotsPresentationMapper {

    override fun map(slots: List<PricedSlot.Standard>): MultiDaySlotsUI = MultiDaySlotsUI(
        slots.map { slot ->
            RangeSlotUI(
                title = resources.getString(ResourceIds.slotChargeLabel, slot.charge?.let(moneyFormatter::formatMoneyWithSymbol).orEmpty()),
                description = resources.getString(
                    ResourceIds.slotTimeLabel,
                    dateTimeFormatter.formatRange(slot.timeWindow.startTime, slot.timeWindow.endTime),
                ),
                slotId = slot.slotReference.value,
                impression = SlotImpressionData(
                    "st_${UUID.randomUUID()}", slot.slotReference.value, slot.isUnreserved, slot.charge, SlotType.STANDARD,
                    timeWindow = slot.timeWindow,
                ),
                buttonText = resources.getString(ResourceIds.slotButtonLabel),
                icon = DrawableIds.slotButtonIcon,
                isBooked = false,
                alert = null,
            )
        },
    )
}
