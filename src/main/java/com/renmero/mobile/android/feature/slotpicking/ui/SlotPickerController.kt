/*
 * Turns each SlotPickerData into Epoxy models. buildModels chooses between a single retry cell, no
 * models, or the paging row followed by each day's cells, with spans sized from the controller's
 * spanCount. Clicks go to the callback set through setCallback, so the screen must set it before
 * any click has an effect.
 */
package com.renmero.mobile.android.feature.slotpicking.ui

import android.content.res.Resources
import android.view.View
import com.airbnb.epoxy.TypedEpoxyController
import com.renmero.mobile.android.core.common.datamodel.MoneyFormatter
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass
import com.renmero.mobile.android.core.util.DateTimeFormatter2
import com.renmero.mobile.android.feature.slotpicking.R
import com.renmero.mobile.android.feature.slotpicking.ui.epoxymodel.SlotModel
import com.renmero.mobile.android.feature.slotpicking.ui.epoxymodel.TextCellModel
import com.renmero.mobile.android.feature.slotpicking.ui.model.SlotPickerData
import com.renmero.mobile.android.feature.slotpicking.ui.model.SlotPickerSlot
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import java.time.ZoneId
import javax.inject.Inject

/**
 * The slot picker's grid: a row of the paging buttons (back, the booking calendar, continue), then one row per day
 * of the page on screen, its day followed by its slots (time and price), each [SlotPickerData.maxSlots]-th of the
 * row. The slot whose details were asked for gets a row of them, which closes on a click. A grid that could not be
 * loaded shows a retry button.
 */
class SlotPickerController @Inject constructor(
    private val dateTimeFormatter: DateTimeFormatter2,
    private val moneyFormatter: MoneyFormatter,
    private val resources: Resources,
) : TypedEpoxyController<SlotPickerData>() {

    /**
     * Null until setCallback; every click reads it with ?., so clicks before then do nothing.
     */
    private var callback: SlotPickerControllerCallbacks? = null

    fun setCallback(callback: SlotPickerControllerCallbacks) {
        this.callback = callback
    }

    override fun buildModels(data: SlotPickerData) {
        // An error replaces the whole grid with one retry cell wired to onReload.
        if (data.isError) {
            add(TextCellModel("reload", text(R.string.retry), onClick = { callback?.onReload() }))
            return
        }
        // No days and no error builds no models at all.
        if (data.days.isEmpty()) return
        // Each paging cell takes a third of the span count, at least one: a span count of 12 gives
        // 4 each, while 2 gives 0, which is raised to 1.
        val third = (spanCount / 3).coerceAtLeast(1)
        add(TextCellModel("back", text(R.string.back), third, data.previousEnabled) { callback?.onBackClicked() })
        add(TextCellModel("calendar", text(R.string.slot_booking_calendar_title), third) {
            callback?.navigateToSlotCalendar(data.address, data.shippingGroupId)
        })
        add(TextCellModel("continue", text(R.string.continue_button_label), third, data.nextEnabled) { callback?.onContinueClicked() })
        // Slot cells split the row by the widest day: a span count of 12 with maxSlots 4 gives 3,
        // maxSlots 0 is read as 1 and gives 12, and maxSlots 20 gives 0, which is raised to 1.
        val cellSpan = (spanCount / data.maxSlots.coerceAtLeast(1)).coerceAtLeast(1)
        data.days.forEach { day ->
            add(TextCellModel("day ${day.date}", dateTimeFormatter.formatDate(day.date.atStartOfDay(ZoneId.systemDefault()))))
            day.slots.forEach { add(slotModel(it, cellSpan)) }
            // Only the first of the day's slots whose reference equals infoSlot gets an info cell,
            // placed after all of the day's slots. With no infoSlot, nothing matches. Clicking the
            // info cell closes it.
            day.slots.firstOrNull { data.infoSlot != null && it.slot.slotReference == data.infoSlot }?.let {
                add(TextCellModel("info ${day.date}", slotText(it.slot)) { callback?.onCloseClicked() })
            }
        }
    }

    /**
     * A click asks to book the slot; a long click asks for its details.
     */
    private fun slotModel(item: SlotPickerSlot, cellSpan: Int) = SlotModel(
        slot = item.slot,
        text = slotText(item.slot),
        isBooked = item.isBooked,
        cellSpan = cellSpan,
        onClick = { callback?.onSlotSelected(it) },
        onLongClick = { callback?.onSlotInfoClicked(it) },
    )

    private fun slotText(slot: PricedSlot.Standard): CharSequence {
        val time = dateTimeFormatter.formatTimeRange(slot.timeWindow.startTime, slot.timeWindow.endTime)
        // A slot without a charge shows only its time range; when it has a charge, the formatted
        // price goes on a second line.
        val price = slot.charge?.let(moneyFormatter::formatMoneyWithSymbol)
        return if (price == null) time else "$time\n$price"
    }

    private fun text(resId: Int): CharSequence = resources.getText(resId)

    /** What the grid's cells ask of the screen. */
    interface SlotPickerControllerCallbacks {
        fun navigateToSlotCalendar(address: DeliveryAddress, shippingGroupId: String?)

        fun onContinueClicked()

        fun onBackClicked()

        fun onSlotSelected(slot: PricedSlot.Standard)

        fun onSlotInfoClicked(slot: PricedSlot.Standard)

        fun getSubscriptionClickListener(subscription: SubscriptionPass): View.OnClickListener

        fun onRefresh()

        fun onReload()

        fun onFinishClicked()

        fun onCloseClicked()
    }
}
