package com.renmero.mobile.android.feature.slot.ui.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.DrawableIds
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.MoneyPresentationFormatter
import com.renmero.mobile.android.core.common.domain.model.SlotType
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.core.util.OnDemandProperties
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import com.renmero.mobile.android.lib.slot.ui.mapper.OnDemandSlotsPresentationMapper
import com.renmero.mobile.android.lib.slot.ui.model.OnDemandSlotsUI
import com.renmero.mobile.android.lib.slot.ui.model.RangeSlotUI
import com.renmero.mobile.android.lib.slot.ui.model.SlotImpressionData
import java.util.UUID
import javax.inject.Inject

/**
 * An on-demand slot's range card, as the carriers' SlotItemMapper makes it for the feature's on-demand slot: a
 * collection shows the charge label and the delivery and collection times in the time range label, with the slot
 * button and icon; a delivery (no times) shows the charge label, the on-demand description and button, no icon. A
 * priced slot carries no booked state, so no card is booked or alerted.
 */
class OnDemandSlotsPresentationMapperImpl @Inject constructor(
    private val moneyFormatter: MoneyPresentationFormatter,
    private val dateTimeFormatter: DateTimeFormatter2,
    private val resources: Resources,
) : OnDemandSlotsPresentationMapper {

    override fun map(slots: List<PricedSlot.OnDemand>): OnDemandSlotsUI = OnDemandSlotsUI(
        slots.map { slot ->
            val properties = slot.onDemandProperties
            RangeSlotUI(
                title = resources.getString(ResourceIds.slotChargeLabel, slot.charge?.let(moneyFormatter::formatMoneyWithSymbol).orEmpty()),
                description = when (properties) {
                    is OnDemandProperties.Collection -> resources.getString(
                        ResourceIds.slotTimeRangeLabel,
                        dateTimeFormatter.formatTime(properties.deliveryTime),
                        dateTimeFormatter.formatTime(properties.collectionTime),
                    )
                    OnDemandProperties.Delivery -> resources.getString(ResourceIds.onDemandDescriptionLabel)
                },
                slotId = slot.slotReference.value,
                impression = SlotImpressionData(
                    "od_${UUID.randomUUID()}", slot.slotReference.value, slot.isUnreserved, slot.charge, SlotType.ON_DEMAND,
                ),
                buttonText = resources.getString(if (properties is OnDemandProperties.Collection) ResourceIds.slotButtonLabel else ResourceIds.onDemandButtonLabel),
                icon = if (properties is OnDemandProperties.Collection) DrawableIds.slotButtonIcon else null,
                isBooked = false,
                alert = null,
            )
        },
    )
}
