/*
 * Finds a Slot by id inside slot schema data and falls back to SlotRepository. getSlotById first
 * searches every group through findSlotInGroups. That method sends each group's state to the
 * per-carrier or delivery-method search, and both of these use findSlotInHolder to check grid or
 * single-slot layouts. The first match wins, and a null id matches only a slot whose slotId is
 * null.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase

import app.core.si
import com.renmero.mobile.android.feature.slot.data.SlotRepository
import com.renmero.mobile.android.feature.slot.domain.model.Slot
import com.renmero.mobile.android.feature.slot.domain.model.SlotLayout
import com.renmero.mobile.android.feature.slot.domain.model.SelectionState
import com.renmero.mobile.android.feature.slot.domain.model.SlotsSchemaData

class SlotLookupUseCase(private val slotData: SlotRepository) {

    fun findSlotInGroups(id: String?, offsets: Map<*, Pair<*, SlotsSchemaData>>): Slot? {
        // Only the second component of each pair is read; the map keys and first components play
        // no part. An unrecognised state calls si.a() and ends the whole search with null, so
        // later groups are not checked.
        offsets.values.forEach { (_, data) ->
            // 0: per-carrier state, 1: delivery method state
            val match = when (SlotAvailabilityMatcher.matchAvailability(data.data, 0)) {
                0 -> findSlotInDays(id, data.data as SelectionState.Carrier)
                1 -> findSlotInHolder((data.data as SelectionState.DeliveryMethod).initialData, id)
                else -> {
                    si.a()
                    return null
                }
            }
            if (match != null) return match
        }
        return null
    }

    fun findSlotInDays(id: String?, weekState: SelectionState.Carrier): Slot? {
        weekState.carriers.values.forEach { holder ->
            findSlotInHolder(holder, id)?.let { return it }
        }
        return null
    }

    /**
     * Only featuredSlots are searched in a grid layout.
     */
    fun findSlotInBlock(block: SlotLayout.Grid, slotId: String?): Slot? = block.featuredSlots.firstOrNull { it.slotId == slotId }

    // 0: grid layout, 1: single slot layout
    fun findSlotInHolder(step: SlotLayout, id: String?): Slot? = when (SlotOptionMatcher.matchOption(step, 0)) {
        0 -> findSlotInBlock(step as SlotLayout.Grid, id)
        1 -> matchSingleSlot(step as SlotLayout.Simple, id)
        else -> {
            si.a()
            null
        }
    }

    fun matchSingleSlot(step: SlotLayout.Simple, id: String?): Slot? = step.slot.takeIf { it.slotId == id }

    /**
     * Throws NoSuchElementException when neither the groups nor the repository's
     * findDeliveryDestination yields the id.
     */
    fun getSlotById(slotId: String, offsets: Map<*, Pair<*, SlotsSchemaData>>): Slot = findSlotInGroups(slotId, offsets)
        ?: slotData.findDeliveryDestination(slotId)
        ?: throw NoSuchElementException("Slot with id $slotId not found")
}
