/*
 * Builds the card states for a list of delivery slots, pairing each slot with its carrier's info
 * by carrier id. The carrier supplies the icon, title and description, while the slot's
 * availability and booking state decide the price, the success banner and the button label. Slots
 * whose carrier id matches no entry in the carrier list produce no card.
 */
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
import com.renmero.mobile.android.lib.slot.domain.model.SlotAvailabilityKt
import com.renmero.mobile.android.lib.slot.ui.mapper.SlotModelMapper
import com.renmero.mobile.android.salt.components.alertbanner.AlertBannerType
import java.util.Objects

class SlotAlertMapper(
    private val priceFormatter: MoneyFormatter,
    private val slotMapper: SlotModelMapper,
    private val resources: Resources,
    private val darkMode: DarkModeProvider
) {

    fun mapSlotAlerts(slots: List<Slot>, carriers: List<CarrierInfo>): List<GenericSlotCardState> {
        return slots.mapNotNull {
            // If several carriers share an id, the first one in the list wins; when none match,
            // run is skipped and mapNotNull drops the slot.
            val carrierInfo = carriers.find { carrier -> carrier.carrierId == it.carrierId }
            // Inside this block, the unqualified name and description come from the CarrierInfo,
            // and it is still the Slot.
            carrierInfo?.run {
                GenericSlotCardState(
                    iconUrl = SlotUtils.slotLabel(this, darkMode()),
                    title = name,
                    price = if (SlotAvailabilityKt.isAvailable(it)) it.charge?.run { priceFormatter.formatMoneyWithSymbol(this) } else null,
                    description = description,
                    alert = when {
                        // A booked slot gets a success banner that names the carrier and no
                        // button.
                        SlotAvailabilityKt.isBooked(it) -> AlertUiModel(
                            message = Objects.requireNonNull(resources.getString(ResourceIds.slotBookedWithCarrier, name)),
                            type = AlertBannerType.Success
                        )
                        else -> null
                    },
                    buttonLabel = when {
                        // The inverse of the banner case: only an unbooked slot gets a button
                        // label, so a card never shows both.
                        SlotAvailabilityKt.isBooked(it).not() -> resources.getString(ResourceIds.slotNotBooked)
                        else -> null
                    },
                    impression = slotMapper.toUiModel(it, "simple_")
                )
            }
        }
    }
}
