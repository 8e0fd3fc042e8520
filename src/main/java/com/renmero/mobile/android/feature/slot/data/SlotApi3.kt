/*
 * Declares the Retrofit endpoints for delivery slots of one delivery destination and shipping
 * group. getSlots loads the slot schema, and postSlotContinuation posts a body of periods to ask
 * for further slots. Both suspend and return a Result of the response DTO or a Throwable.
 */
package com.renmero.mobile.android.feature.slot.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.slot.data.dto.AdviseSlotsRequestData
import com.renmero.mobile.android.feature.slot.data.dto.AdvisedSlotsResponse
import com.renmero.mobile.android.feature.slot.data.dto.SlotsSchemaResponse
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.HandleErrorWith
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import java.util.UUID

internal interface SlotApi3 {

    @GET("v3/delivery-destinations/{deliveryDestinationId}/slots")
    suspend fun getSlots(
        @Header("Analytics-Source-Id") analyticsSourceId: UUID,
        @Path("deliveryDestinationId") deliveryReference: String,
        @Query("shippingGroup") shippingGroup: String,
        @Query("numberOfDays") numberOfDays: Int?,
        @Query("displayConfiguration") displayConfiguration: String,
    ): Result<SlotsSchemaResponse, Throwable>

    /**
     * Names ListingExpiredErrorHandler as this call's error factory. That handler maps a 400 with
     * reason SLOT_LISTING_EXPIRED to SlotRequestException.
     */
    @POST("v3/delivery-destinations/{deliveryDestinationId}/slots/continuation")
    @HandleErrorWith(ListingExpiredErrorHandler::class)
    suspend fun postSlotContinuation(
        @Path("deliveryDestinationId") deliveryReference: String,
        @Query("shippingGroup") shippingGroup: String,
        @Body requestData: AdviseSlotsRequestData,
    ): Result<AdvisedSlotsResponse, Throwable>
}
