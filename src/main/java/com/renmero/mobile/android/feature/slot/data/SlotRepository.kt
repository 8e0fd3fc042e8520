/*
 * Keeps delivery slots in a local store under string keys built from a UUID and an optional
 * suffix. It fills the store from SlotApi3 and reads it back through the mappers. refreshSlots
 * stores every carrier of the full schema. fetchSlots requests more periods through the
 * continuation call. readSlots and observeSlots read one key once or as a Flow, and
 * invalidateSlots drops keys by owning UUID. refreshSlots keys on destinationId, while fetchSlots
 * keys on analyticsSourceId plus displayConfiguration.
 */
package com.renmero.mobile.android.feature.slot.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.slot.data.dto.mapper.FirstIdMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotMapper2
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotPeriodListMapper
import com.renmero.mobile.android.feature.slot.domain.model.Slot
import com.renmero.mobile.android.feature.slot.domain.model.SlotsSchemaData
import com.renmero.mobile.android.feature.slot.performancemonitoring.SlotRenderingTracker
import com.renmero.mobile.android.lib.slot.domain.model.SlotDisplayMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import java.time.LocalDate
import java.util.UUID

class SlotRepository internal constructor(
    private val remoteApi: SlotApi3,
    private val localStore: SlotCacheStore,
    private val slotsMapper: SlotMapper,
    private val deliveryMapper: SlotMapper2,
    private val requestMapper: SlotPeriodListMapper,
    private val performanceMonitor: SlotRenderingTracker,
    private val slotListMapper: FirstIdMapper,
) {

    /**
     * Only the dates that reserveDates hands back are requested. On failure, markReserved gets
     * those same dates before the failure is returned.
     */
    suspend fun fetchSlots(
        analyticsSourceId: UUID,
        deliveryReference: String,
        shippingGroup: String,
        displayConfiguration: String,
        displayOptionIds: List<LocalDate>,
    ): Result<Unit, Throwable> {

        // For example, a displayConfiguration of "GRID" gives the key "<uuid>-GRID".
        val listKey = buildKey(analyticsSourceId, displayConfiguration)
        val processedDates = localStore.reserveDates(listKey, displayOptionIds)
        // When there is nothing to request, no network call is made and the result is Success.
        if (processedDates.isEmpty()) {
            return Result.Success(Unit)
        }

        val periods = requestMapper.mapPeriods(processedDates)
        val response = remoteApi.postSlotContinuation(deliveryReference, shippingGroup, periods)

        if (response is Result.Success) {
            // Only the first carrier is stored, and first() throws NoSuchElementException on an
            // empty list.
            val carrier = response.data.carriers.first()
            localStore.updateDaySlots(listKey, carrier.gridSlots, carrier.badgeDetails)
        }

        if (response is Result.Failure) {
            localStore.markReserved(listKey, processedDates)
        }

        // On failure the API's Result.Failure is returned unchanged, with its Throwable.
        return when (response) {
            is Result.Success -> {
                val data = localStore.getSlotsForDates(listKey, displayOptionIds)
                slotsMapper.mapStandardSlots(data)

                Result.Success(Unit)
            }
            is Result.Failure -> response
        }
    }

    // A key belongs to a source when it is the bare UUID or starts with "<uuid>-".
    private fun String.matches(analyticsSourceId: UUID): Boolean = this == buildKey(analyticsSourceId) || startsWith(buildKey(analyticsSourceId, ""))

    /**
     * A null carrierId gives the bare UUID string. An empty one gives "<uuid>-", the prefix used
     * by the matches check. For example, buildKey(id, "42") returns "<id>-42".
     */
    private fun buildKey(analyticsSourceId: UUID, carrierId: String? = null): String {
        val prefix = analyticsSourceId.toString()
        return if (carrierId != null) "$prefix-$carrierId" else prefix
    }

    /**
     * Reads what the store holds for this key now. A null targetId reads the bare-UUID key.
     */
    fun readSlots(analyticsSourceId: UUID, targetId: String?): Map<LocalDate, Set<Slot.Standard>> {
        val key = buildKey(analyticsSourceId, targetId)

        val data = localStore.getAvailableSlots(key)
        return slotsMapper.mapStandardSlots(data)
    }

    internal fun findDeliveryDestination(shippingGroup: String): Slot.Standard? {
        return localStore.findGroup(shippingGroup)?.let {
            val dest = deliveryMapper.toStandardSlot(it)
            dest
        }
    }

    /**
     * On success, each carrier is written to the store before the whole response is mapped for the
     * caller. On failure nothing is written.
     */
    suspend fun refreshSlots(
        analyticsSourceId: UUID,
        deliveryReference: String,
        shippingGroup: String,
        numberOfDays: Int?,
        displayMode: SlotDisplayMode,
        destinationId: UUID,
    ): Result<SlotsSchemaData, Throwable> {

        val response = remoteApi.getSlots(
            analyticsSourceId = analyticsSourceId,
            deliveryReference = deliveryReference,
            shippingGroup = shippingGroup,
            numberOfDays = numberOfDays,
            displayConfiguration = displayMode.name,
        )

        return when (response) {
            is Result.Success -> {
                val result = response.data
                performanceMonitor.startRendering()

                for (carrier in result.carriers) {
                    // In DELIVERY_METHOD mode, or when a carrier has no first carrier detail, the
                    // carrier key is null. Such carriers all use the bare destinationId key.
                    val carrierKey = if (displayMode != SlotDisplayMode.DELIVERY_METHOD) {
                        carrier.firstCarrierDetail?.carrierId
                    } else {
                        null
                    }
                    val key = buildKey(destinationId, carrierKey)

                    localStore.storeSlots(
                        key,
                        carrier.daysMapping,
                        carrier.gridSlots,
                        carrier.badgeDetails,
                    )
                }

                Result.Success(
                    slotsMapper.mapSlot(result, destinationId, displayMode),
                )
            }
            is Result.Failure -> response
        }
    }

    private fun convertValues(source: Map<LocalDate, SlotState>): Map<LocalDate, SlotState2> {
        val result = mutableMapOf<LocalDate, SlotState2>()
        for ((k, v) in source) {
            result[k] = convert(v)
        }
        return result
    }

    /**
     * Advised becomes SlotsLoaded with mapped slots, and Processing becomes SlotsProcessing. Every
     * other state becomes SlotsEmpty.
     */
    private fun convert(source: SlotState): SlotState2 = when (source) {
        is SlotState.Advised -> {
            val mapped = slotsMapper.mapSlotSet(source.slots)
            SlotState2.SlotsLoaded(mapped)
        }

        SlotState.Processing -> SlotState2.SlotsProcessing
        else -> SlotState2.SlotsEmpty
    }

    /**
     * Builds the same key as readSlots. The returned Flow is cold and converts each map the store
     * emits, in order.
     */
    fun observeSlots(
        analyticsSourceId: UUID,
        targetId: String?,
    ): Flow<Map<LocalDate, SlotState2>> {
        val key = buildKey(analyticsSourceId, targetId)

        val source = localStore.observeSlots(key)
        return SlotFlow(source, this)
    }

    /**
     * An empty collection returns without touching the store. Otherwise each key owned by one of
     * the UUIDs is removed, whatever its suffix.
     */
    fun invalidateSlots(collection: Collection<UUID>) {
        if (collection.isNotEmpty()) {
            localStore.removeMatchingKeys { key -> anyMatches(collection, this, key) }
        }
    }

    companion object {
        const val MODULE_MASK = 0

        /**
         * with(repository) brings the private String.matches extension into scope, and the loop
         * stops at the first UUID that matches.
         */
        private fun anyMatches(collection: Collection<UUID>, repository: SlotRepository, key: String): Boolean {
            for (uuid in collection) {
                if (with(repository) { key.matches(uuid) }) {
                    return true
                }
            }
            return false
        }

        private fun mapValues(
            repository: SlotRepository,
            map: Map<LocalDate, SlotState>,
        ): Map<LocalDate, SlotState2> = repository.convertValues(map)
    }

    /**
     * Collecting this Flow collects the store's Flow and passes each value through
     * SlotMapCollector.
     */
    private class SlotFlow(
        private val upstream: Flow<Map<LocalDate, SlotState>>,
        private val repository: SlotRepository,
    ) : Flow<Map<LocalDate, SlotState2>> {

        override suspend fun collect(collector: FlowCollector<Map<LocalDate, SlotState2>>) {
            upstream.collect(SlotMapCollector(collector, repository))
        }

        /**
         * Each map is converted and then emitted downstream in the same coroutine, so a slow
         * downstream also suspends the upstream emit.
         */
        private class SlotMapCollector<T>(
            private val downstream: FlowCollector<T>,
            private val repository: SlotRepository,
        ) : FlowCollector<Map<LocalDate, SlotState>> {

            @Suppress("UNCHECKED_CAST")
            override suspend fun emit(value: Map<LocalDate, SlotState>) {
                // The cast holds because SlotFlow creates this collector only with its own
                // downstream, which is typed Map<LocalDate, SlotState2>.
                val mapped = mapValues(repository, value) as T
                downstream.emit(mapped)
            }
        }
    }
}
