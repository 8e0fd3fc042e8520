/*
 * Implements SlotDataSource by calling SlotApi and turning each successful DTO into a domain model
 * through the injected mappers, while passing failures through unmapped. Slot configuration is the
 * only data cached. SlotConfigurationCache is checked before the network and filled after a
 * successful fetch, keyed by shipping group type and the delivery-channel flag. Some calls switch
 * to the io dispatcher and others run on the caller's context. The booking, cancellation and
 * extend calls forward to the API without mapping.
 */
package com.renmero.mobile.android.feature.slot.data

import com.renmero.mobile.android.core.common.data.dto.ExternalAddressDto
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.resultSuccess
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.slot.data.dto.BookSlotConfirmRequestDto
import com.renmero.mobile.android.feature.slot.data.dto.BookSlotRequestDto
import com.renmero.mobile.android.feature.slot.data.dto.mapper.BookSlotResponseMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.ChannelsMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotDetailsMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotDomainMapper
import com.renmero.mobile.android.feature.slot.data.dto.mapper.SlotRequestMapper
import com.renmero.mobile.android.lib.slot.data.SlotDataSource
import com.renmero.mobile.android.lib.slot.domain.model.BookSlotResponse
import com.renmero.mobile.android.lib.slot.domain.model.SlotConfiguration
import com.renmero.mobile.android.lib.slot.domain.model.SlotDetails
import com.renmero.mobile.android.lib.slot.domain.model.UpdateDeliveryOptions
import java.util.UUID
import kotlinx.coroutines.withContext
import javax.inject.Inject

internal class SlotRepositoryImpl @Inject constructor(
    private val dispatchers: AppCoroutinesDispatchers,
    private val api: SlotApi,
    private val slotMapper: BookSlotResponseMapper,
    private val nextAvailableMapper: SlotDomainMapper,
    private val configurationMapper: ChannelsMapper,
    private val deliveryOptionsMapper: SlotDetailsMapper,
    private val requestMapper: SlotRequestMapper,
    private val cache: SlotConfigurationCache,
) : SlotDataSource {

    /**
     * There is no withContext and no Result here, because getNextAvailable returns a bare DTO.
     * Network and HTTP errors therefore reach the caller as exceptions, not as Result.Failure.
     */
    override suspend fun fetchSlotsForDay(deliveryReference: String) =
        api.getNextAvailable(deliveryReference).let(nextAvailableMapper::mapSlot)

    override suspend fun fetchSlotsForOrder(
        shippingGroupType: String,
        fetchDeliveryChannels: Boolean,
    ): Result<SlotConfiguration, Throwable> =
        withContext(dispatchers.io) {
            // A cache hit returns early from the withContext block and skips the network. The
            // cache key uses fetchDeliveryChannels as passed, not the negated value that is sent
            // to the API.
            cache.getCachedConfiguration(shippingGroupType, fetchDeliveryChannels)?.let { cached ->
                return@withContext Result.Success(cached)
            }

            // The API expects the opposite flag: fetchDeliveryChannels = true sends
            // shouldHideDeliveryChannels = false.
            val configurationResponse = api.getConfiguration(shippingGroupType, !fetchDeliveryChannels)
            val result = when (configurationResponse) {
                is Result.Success -> configurationMapper.toDeliveryChannels(configurationResponse.data).resultSuccess()
                is Result.Failure -> configurationResponse
            }
            // Only successes are cached, so after a failure the next call with the same key goes
            // to the network again.
            if (result is Result.Success) {
                cache.cacheConfiguration(shippingGroupType, fetchDeliveryChannels, result.data)
            }
            result
        }

    /**
     * Posts to v3/slot/extend on the io dispatcher and returns that Result as it is, because there
     * is nothing to map.
     */
    override suspend fun fetchCarriers(): Result<Unit, Throwable> = withContext(dispatchers.io) { api.extend() }

    override suspend fun reserveSlot(
        orderId: String,
        regionId: String,
        deliveryDestinationId: String,
    ): Result<SlotDetails, Throwable> {
        // Reads the order's delivery options and maps them into SlotDetails. Unlike
        // fetchSlotsForOrder, this runs on the caller's context and does no caching.
        val result = api.getDeliveryOptions(orderId, regionId, deliveryDestinationId)
        return when (result) {
            is Result.Success -> deliveryOptionsMapper.mapSlotDetails(result.data).resultSuccess()
            is Result.Failure -> result
        }
    }

    override suspend fun updateSlot(
        deliveryDestinationId: String,
        slotId: String,
        externalAddress: ExternalAddressDto?,
        shippingGroupType: String?,
    ): Result<BookSlotResponse, Throwable> {
        // Builds a booking request from the four arguments and posts it through createSlot. A
        // success is mapped to BookSlotResponse, and a Failure is passed back unmapped.
        val result = api.createSlot(
            BookSlotRequestDto(
                deliveryDestinationId = deliveryDestinationId,
                slotId = slotId,
                externalAddress = externalAddress,
                shippingGroupType = shippingGroupType,
            ),
        )
        return when (result) {
            is Result.Success -> slotMapper.toBookSlotResponse(result.data).resultSuccess()
            is Result.Failure -> result
        }
    }

    override suspend fun createBooking(
        analyticSourceId: UUID?,
        draftBasketId: String,
        originCartPropositionId: String?,
        shippingGroup: String?,
        deliveryReference: String,
    ) = withContext(dispatchers.io) {
        // Sends the draft basket details to the v1/slot/cancel endpoint. The return type is
        // inferred from api.cancel, so callers get its Result<Unit, Throwable>.
        api.cancel(
            analyticsSourceId = analyticSourceId,
            requestDto = BookSlotConfirmRequestDto(
                draftBasketId = draftBasketId,
                originCartPropositionId = originCartPropositionId,
                shippingGroupType = shippingGroup,
                deliveryDestinationId = deliveryReference,
            ),
        )
    }

    override suspend fun cancelBooking(
        analyticSourceId: UUID?,
        draftBasketId: String,
        originCartPropositionId: String?,
        shippingGroupType: String?,
        deliveryReference: String,
    ) = withContext(dispatchers.io) {
        // Sends the same request shape to v2/slot/change/confirm. confirmChange returns nothing,
        // so this yields Unit, and an HTTP failure is thrown out of withContext to the caller.
        api.confirmChange(
            analyticsSourceId = analyticSourceId,
            requestDto = BookSlotConfirmRequestDto(
                draftBasketId = draftBasketId,
                originCartPropositionId = originCartPropositionId,
                shippingGroupType = shippingGroupType,
                deliveryDestinationId = deliveryReference,
            ),
        )
    }

    override suspend fun changeSlot(
        orderId: String,
        regionId: String,
        deliveryDestinationId: String,
        updateDeliveryOptions: UpdateDeliveryOptions,
    ): Result<SlotDetails, Throwable> {
        // The domain update is turned into the request body first, while orderId, region and
        // destination go into the path and query string.
        val requestDto = requestMapper.toSlotRequest(updateDeliveryOptions)
        val result = api.updateDeliveryOptions(
            orderId = orderId,
            deliveryDestinationId = deliveryDestinationId,
            regionId = regionId,
            requestDto = requestDto,
        )
        return when (result) {
            is Result.Success -> deliveryOptionsMapper.mapSlotDetails(result.data).resultSuccess()
            is Result.Failure -> result
        }
    }

    companion object {
        /**
         * Combines one constant from the cache and one from each of the five mapper types with a
         * bitwise or, so this value refers to every data-layer collaborator of the class.
         */
        internal val SLOT_DATA_DEPENDENCIES = SlotConfigurationCache.MAX_ENTRIES or
            SlotRequestMapper.MAPPER_FLAGS or
            SlotDetailsMapper.VERSION or
            ChannelsMapper.CHANNEL_COUNT or
            SlotDomainMapper.FLAGS or
            BookSlotResponseMapper.MAPPER_FLAGS
    }
}
