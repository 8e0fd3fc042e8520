/*
 * Keeps slot state per page key in memory and pushes copies of it to observers. storeSlots seeds
 * each day as Advised or Unadvised, reserveDates moves Unadvised days to Processing and returns
 * their mappings, and updateDaySlots or markReserved then moves Processing days to Advised or back
 * to Unadvised. The map in deltaState holds the state; the badgeDetails flows get copies after
 * changes, and the data flows hold badges by name. Only storeSlots creates a deltaState entry for
 * a page.
 */
package com.renmero.mobile.android.feature.slot.data

import com.renmero.mobile.android.feature.slot.data.dto.DayMappingDto
import com.renmero.mobile.android.feature.slot.data.dto.SlotBadgeDetailsDto
import com.renmero.mobile.android.feature.slot.data.dto.SlotDto
import com.renmero.mobile.android.feature.slot.data.dto.StandardSlotsDto
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

internal class SlotCacheStore {

    private val cache = SlotDataCache()

    /**
     * Removes all cache entries where the page key matches the predicate.
     */
    fun removeMatchingKeys(predicate: (String) -> Boolean) {
        // The same predicate prunes all three maps, so a removed page is gone from state, observed
        // flows and badges alike.
        cache.deltaState.keys.removeIf(predicate)
        cache.badgeDetails.keys.removeIf(predicate)
        cache.data.keys.removeIf(predicate)
    }

    fun updateDaySlots(pageKey: String, dates: List<StandardSlotsDto>, badges: List<SlotBadgeDetailsDto>) {
        // Badges merge by name, so a new badge replaces one with the same name.
        cache.data[pageKey]?.update { it + badges.associateBy { badge -> badge.name } }
        cache.deltaState.computeIfPresent(pageKey) { _, state ->
            // Only days that are still being processed receive the loaded slots.
            dates.forEach { dateDto ->
                val currentState = state[dateDto.day]
                if (currentState is SlotState.Processing) {
                    // The replace takes effect only while the day still holds the state just read.
                    state.replace(dateDto.day, currentState, SlotState.Advised(dateDto.slots))
                }
            }
            val loadedDays = dates.map { it.day }
            // Observers get only the loaded days, e.g. loading D1 on a page with D1 and D2 emits
            // just D1.
            cache.badgeDetails[pageKey]?.update {
                state.filterKeys { it in loadedDays }.toMap()
            }
            state
        }
    }

    /**
     * Moves unadvised days to the processing state and returns their mappings.
     */
    fun reserveDates(pageKey: String, dates: List<LocalDate>): List<DayMappingDto> {
        val reservedDays = mutableListOf<DayMappingDto>()
        // With no state for pageKey this block never runs and an empty list is returned.
        cache.deltaState.computeIfPresent(pageKey) { _, stateMap ->
            val reserved = mutableMapOf<LocalDate, SlotState>()
            dates.forEach { date ->
                when (val currentState = stateMap[date]) {
                    is SlotState.Unadvised -> {
                        // Only days still holding the Unadvised state just read are reserved;
                        // other or absent days are skipped.
                        if (stateMap.replace(date, currentState, SlotState.Processing)) {
                            reservedDays.add(DayMappingDto(date, currentState.slotListingId, currentState.ids))
                            reserved[date] = SlotState.Processing
                        }
                    }

                    else -> Unit
                }
            }
            if (reserved.isNotEmpty()) {
                // E.g. reserving D1 and D2 when only D2 is Unadvised emits just D2 as Processing.
                cache.badgeDetails[pageKey]?.update { reserved }
            }
            stateMap
        }
        return reservedDays
    }

    /**
     * Searches Advised days of every page; Unadvised and Processing days are not searched.
     */
    fun findGroup(slotId: String): SlotDto? = cache.deltaState.values
        .asSequence()
        .flatMap { state ->
            state.values.asSequence()
                .filterIsInstance<SlotState.Advised>()
                .flatMap { it.slots.asSequence() }
        }
        .find { it.slotId == slotId }

    fun storeSlots(pageKey: String, dayMappings: List<DayMappingDto>, dates: List<StandardSlotsDto>, badges: List<SlotBadgeDetailsDto>) {
        val flow = cache.data.getOrPut(pageKey) { MutableStateFlow(emptyMap()) }
        // Here the badge map is replaced outright, not merged as in updateDaySlots.
        flow.update { badges.associateBy { badge -> badge.name } }
        // The page's whole state is rebuilt, so Processing days are dropped.
        cache.deltaState.compute(pageKey) { _, _ ->
            // The stored state is rebuilt from the given data; advised days take precedence over unadvised ones.
            val slotStates = ConcurrentHashMap<LocalDate, SlotState>()
            dates.forEach { slotStates[it.day] = SlotState.Advised(it.slots) }
            // E.g. dates with D1 and mappings for D1 and D2 give D1 Advised and D2 Unadvised.
            dayMappings.forEach { slotStates.putIfAbsent(it.day, SlotState.Unadvised(it.slotListingId, it.slotIds)) }
            cache.badgeDetails.getOrPut(pageKey) { MutableStateFlow(emptyMap()) }.update { slotStates.toMap() }
            slotStates
        }
    }

    fun markReserved(pageKey: String, dayMappings: List<DayMappingDto>) {
        cache.deltaState.computeIfPresent(pageKey) { _, stateMap ->
            dayMappings.forEach { mapping ->
                val currentState = stateMap[mapping.day]
                if (currentState is SlotState.Processing) {
                    // Puts the day back to Unadvised so reserveDates can pick it again.
                    stateMap.replace(mapping.day, currentState, SlotState.Unadvised(mapping.slotListingId, mapping.slotIds))
                }
            }
            val updated = dayMappings.map { it.day }
            cache.badgeDetails[pageKey]?.update {
                stateMap.filterKeys { it in updated }.toMap()
            }
            stateMap
        }
    }

    /**
     * A new flow starts from a copy of the page's current state, or an empty map.
     */
    fun observeSlots(pageKey: String): Flow<Map<LocalDate, SlotState>> = cache.badgeDetails.getOrPut(pageKey) {
        MutableStateFlow(cache.deltaState[pageKey]?.toMap() ?: emptyMap())
    }

    /**
     * Days that are not Advised map to an empty set; an unknown page gives an empty map.
     */
    fun getAvailableSlots(pageKey: String): Map<LocalDate, Set<SlotDto>> = cache.deltaState[pageKey]?.toSlotSets() ?: emptyMap()

    fun getSlotsForDates(pageKey: String, dates: List<LocalDate>): Map<LocalDate, Set<SlotDto>> = cache.deltaState[pageKey]
        ?.filter { it.key in dates }
        ?.toSlotSets()
        ?: emptyMap()

    /**
     * Returns null only for a null receiver, so callers can fall back with ?:.
     */
    fun Map<LocalDate, SlotState>?.toSlotSets(): Map<LocalDate, Set<SlotDto>>? = this?.mapValues { (_, state) ->
        when (state) {
            is SlotState.Advised -> state.slots.toSet()
            else -> emptySet()
        }
    }
}
