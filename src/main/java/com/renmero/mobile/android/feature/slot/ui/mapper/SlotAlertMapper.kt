package com.renmero.mobile.android.feature.slot.ui.mapper

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.slot.CarrierInfo
import com.renmero.mobile.android.core.common.domain.model.slot.SlotUtils
import com.renmero.mobile.android.core.ui.AlertUiModel
import com.renmero.mobile.android.feature.slot.ui.model.GenericSlotCardState
import com.renmero.mobile.android.lib.common.darkmode.DarkModeProvider
import com.renmero.mobile.android.lib.slot.domain.model.Slot
import com.renmero.mobile.android.lib.slot.domain.model.isAvailable
import com.renmero.mobile.android.lib.slot.domain.model.isBooked
import com.renmero.mobile.android.lib.slot.ui.mapper.SlotModelMapper
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import java.util.Objects

class SlotAlertMapper(
    private val priceFormatter: MoneyFormatter,
    private val slotMapper: SlotModelMapper,
    private val resources: Resources,
    private val darkMode: DarkModeProvider
) {

    /**
     * Slots whose carrierId matches no carrier are dropped. The first matching carrier is used,
     * and the output keeps the slot order.
     */
    fun mapSlotAlerts(slots: List<Slot>, carriers: List<CarrierInfo>): List<GenericSlotCardState> {
        return slots.mapNotNull {
            val carrierInfo = carriers.find { carrier -> carrier.carrierId == it.carrierId }
            // Inside run, this is the carrier, so name and description are the carrier's. The slot
            // is it.
            carrierInfo?.run {
                GenericSlotCardState(
                    slotLabel = SlotUtils.slotLabel(this, darkMode()),
                    carrierName = name,
                    price = if (it.isAvailable) it.charge?.run { priceFormatter.formatMoneyWithSymbol(this) } else null,
                    description = description,
                    bookedSlotViewState = when {
                        // A booked slot gets the success alert and no not-booked label. An
                        // unbooked slot gets the reverse, so exactly one is set.
                        it.isBooked -> AlertUiModel(
                            label = Objects.requireNonNull(resources.getString(ResourceIds.slotBookedWithCarrier, name)),
                            type = AlertBannerType.Success
                        )
                        else -> null
                    },
                    notBookedSlotsLabel = when {
                        it.isBooked.not() -> resources.getString(ResourceIds.slotNotBooked)
                        else -> null
                    },
                    slot = slotMapper.toUiModel(it, prefix = "simple_")
                )
            }
        }
    }
}
