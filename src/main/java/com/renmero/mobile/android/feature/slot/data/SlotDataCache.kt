/*
 * Holds the slot cache in three thread-safe maps keyed by string. The `data` and `badgeDetails`
 * maps wrap each key's map in a state flow that observers can collect, while `deltaState` keeps
 * plain nested concurrent maps of dates to slot states.
 */
package com.renmero.mobile.android.feature.slot.data

import com.renmero.mobile.android.feature.slot.data.dto.SlotBadgeDetailsDto
import java.time.LocalDate
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow

internal data class SlotDataCache(
    val data: ConcurrentHashMap<String, MutableStateFlow<Map<String, SlotBadgeDetailsDto>>> = ConcurrentHashMap(),
    val deltaState: ConcurrentHashMap<String, ConcurrentHashMap<LocalDate, SlotState>> = ConcurrentHashMap(),
    val badgeDetails: ConcurrentHashMap<String, MutableStateFlow<Map<LocalDate, SlotState>>> = ConcurrentHashMap(),
) {
    /**
     * Replaces the generated data-class text so that the output starts with "Cache" instead of the
     * class name.
     */
    override fun toString(): String =
        "Cache(data=$data, deltaState=$deltaState, badgeDetails=$badgeDetails)"
}
