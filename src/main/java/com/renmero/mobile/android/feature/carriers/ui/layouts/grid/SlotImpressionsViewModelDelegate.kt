/*
 * Records which grid slots were shown or clicked. setSlots has to run before the multi-day and
 * on-demand callbacks are useful, because those callbacks look the reference up in the lists it
 * stored and ignore any reference not found there, while standard slots arrive whole. Each kind
 * goes into its own hash set, so an equal slot or event added twice is kept once.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid

import com.renmero.mobile.android.core.common.reference.SlotReference
import com.renmero.mobile.android.lib.slot.analytics.SlotsPageEventMapper
import com.renmero.mobile.android.lib.slot.domain.model.Day24hSlots
import com.renmero.mobile.android.lib.slot.domain.model.MultiDaySlots
import com.renmero.mobile.android.lib.slot.domain.model.PricedSlot
import javax.inject.Inject
import timber.log.Timber

/**
 * Collects the slot impressions of the grid layout: standard, multi-day and on-demand slots, each
 * once. Multi-day and on-demand slots are found by reference among the slots last set.
 */
class SlotImpressionsViewModelDelegate @Inject constructor(
    private val slotsPageEventMapper: SlotsPageEventMapper,
) {
    /**
     * Each setSlots call replaces both lists; until the first call they are empty, and no lookup
     * finds anything.
     */
    private var multiDaySlots: List<MultiDaySlots> = emptyList()
    private var onDemandSlots: List<Day24hSlots> = emptyList()
    private val impressedStandardSlots = hashSetOf<PricedSlot.Standard>()
    private val impressedMultiDaySlots = hashSetOf<PricedSlot.Standard>()
    /**
     * Holds the events the mapper builds, not the slots, so duplicates collapse only as far as
     * those events are equal.
     */
    private val impressedOnDemandSlots = hashSetOf<Any>()

    fun setSlots(multiDaySlots: List<MultiDaySlots>, onDemandSlots: List<Day24hSlots>) {
        this.multiDaySlots = multiDaySlots
        this.onDemandSlots = onDemandSlots
    }

    fun onSlotClicked(slotReference: SlotReference) {
        multiDaySlots.firstOrNull { it.slotReference == slotReference }?.let { slot ->
            impressedMultiDaySlots.add(slot)
            Timber.d("MultiDaySlot impression: [${slot.marker}] ${slot.timeWindow.startTime} / ${slot.timeWindow.endTime}")
        }
    }

    fun onSlotImpression(index: Int, slotReference: SlotReference) {
        // The caller's index goes into the built event unchanged, and an unknown reference adds
        // nothing.
        onDemandSlots.firstOrNull { it.slotReference == slotReference }?.let { slot ->
            impressedOnDemandSlots.add(slotsPageEventMapper.buildOnDemandSlotEvent(slot, index))
        }
    }

    fun onStandardSlotClicked(slot: PricedSlot.Standard) {
        impressedStandardSlots.add(slot)
        // The log shows the marker and the window's start and end, for example [v] for an
        // unreserved slot.
        Timber.d("Slot impression: [${slot.marker}] ${slot.timeWindow.startTime} / ${slot.timeWindow.endTime}")
    }

    // 'v' marks an unreserved slot, 'x' a reserved one
    private val PricedSlot.Standard.marker get() = if (isUnreserved) 'v' else 'x'
}
