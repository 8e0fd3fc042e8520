/*
 * Lists the interactions the carrier slot grid reports: slot clicks, address and calendar actions,
 * tooltip handling, pager movement and impression tracking. Because it is sealed, exhaustive
 * `when` branches must cover every case.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.feature.slot.ui.components.newdesign.SlotClickType
import com.renmero.mobile.android.feature.slot.ui.components.newdesign.domain.model.SlotItemUI
import com.renmero.mobile.android.lib.slot.ui.model.SlotImpressionData

sealed interface CarrierGridEvent {
    data class SlotClicked(
        val slot: SlotItemUI,
        val clickType: SlotClickType,
    ) : CarrierGridEvent

    data object ChangeAddressSelected : CarrierGridEvent
    data object CalendarClicked : CarrierGridEvent

    data class FirstAvailableVisibilityChecked(
        val isVisible: Boolean,
    ) : CarrierGridEvent

    data object TooltipClicked : CarrierGridEvent

    /**
     * Holds a function rather than plain data, so data-class equality compares the lambda
     * instance, and two otherwise equal events with different lambdas are unequal.
     */
    data class TooltipTriggerFilled(
        val trigger: () -> Unit,
    ) : CarrierGridEvent

    /**
     * Carries the index of the page the pager reports, while PageScrolling only flags whether the
     * pager is moving.
     */
    data class PageChanged(
        val pageIndex: Int,
    ) : CarrierGridEvent

    data class PageScrolling(
        val isScrolling: Boolean,
    ) : CarrierGridEvent

    data class StandardSlotDisplayed(
        val impressionData: SlotImpressionData,
    ) : CarrierGridEvent

    data object SeasonalSlotsCardClicked : CarrierGridEvent

    data class SeasonalSlotsImpression(
        val key: String,
    ) : CarrierGridEvent
}
