package com.renmero.mobile.android.feature.delivery.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.success
import com.renmero.mobile.android.lib.slot.deliverychannel.data.datasource.network.DeliveryChannelApi
import com.renmero.mobile.android.lib.slot.mapper.DeliveryChannelMapper
import javax.inject.Inject

/**
 * Network-backed source of delivery channels. Each element of a successful response is converted
 * by the mapper, so callers receive either mapped channels or the API's error.
 */
class DeliveryChannelRepository @Inject constructor(
    private val networkDataSource: DeliveryChannelApi,
    private val mapper: DeliveryChannelMapper
) {
    // Maps the fetched channels on success; an error result is passed through unchanged.
    suspend fun fetchDeliveryChannels(shouldFilter: Boolean) =
        when (val result = networkDataSource.fetchDeliveryChannels(shouldFilter)) {
            is Result.Success -> success(result.data.map(mapper::mapDeliveryChannel))
            is Result.Failure -> result
        }

    companion object {
        /** Stability flags of this class as the compiled Java readers take them (no state of its own). */
        const val DEFAULT_FLAGS = 0
    }
}
