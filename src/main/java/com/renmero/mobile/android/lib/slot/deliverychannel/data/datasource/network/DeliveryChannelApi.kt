/*
 * Declares the Retrofit call that fetches the delivery channel list. shouldFilter is sent as a
 * query parameter.
 */
package com.renmero.mobile.android.lib.slot.deliverychannel.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.slot.deliverychannel.data.datasource.network.dto.DeliveryChannelDto
import retrofit2.http.GET
import retrofit2.http.Query

interface DeliveryChannelApi {

    /**
     * A suspend function, so it must be called from a coroutine. The flag goes out as
     * shouldFilter=true or shouldFilter=false.
     */
    @GET("v2/delivery/channels")
    suspend fun fetchDeliveryChannels(
        @Query("shouldFilter") shouldFilter: Boolean
    ): Result<List<DeliveryChannelDto>, Throwable>
}
