package com.renmero.mobile.android.feature.slot.data

import java.util.concurrent.ConcurrentHashMap

/**
 * Concurrent maps allow updates from several threads but reject null keys and values.
 */
data class SlotDataCache(
    val data: ConcurrentHashMap<FeatureRequest, SlotListWithFrameId> = ConcurrentHashMap(),
    val deltaState: ConcurrentHashMap<FeatureRequest, SlotFrameDeltaState> = ConcurrentHashMap(),
    val badgeDetails: ConcurrentHashMap<String, DeliveryStationBadge> = ConcurrentHashMap(),
) {
    override fun toString(): String =
        "Cache(data=$data, deltaState=$deltaState, badgeDetails=$badgeDetails)"
}
