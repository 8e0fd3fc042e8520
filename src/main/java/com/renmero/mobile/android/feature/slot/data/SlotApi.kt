/*
 * Declares the Retrofit endpoints for delivery slots: the next available slot, slot configuration,
 * extending a slot, creating, confirming and cancelling bookings, and reading and updating an
 * order's delivery options. Retrofit builds the implementation, and SlotRepositoryImpl calls it
 * and maps the returned DTOs into domain models. Most methods return Result<…, Throwable>.
 * getNextAvailable returns a bare DTO and confirmChange returns nothing, so their failures reach
 * callers as thrown exceptions.
 */
package com.renmero.mobile.android.feature.slot.data

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.slot.data.dto.DeliveryOptionsDto
import com.renmero.mobile.android.feature.slot.data.dto.NextAvailableSlotResponseDto
import com.renmero.mobile.android.feature.slot.data.dto.SlotConfigurationDto
import com.renmero.mobile.android.feature.slot.data.dto.SlotPreBookedDto
import com.renmero.mobile.android.feature.slot.data.dto.BookSlotRequestDto
import com.renmero.mobile.android.feature.slot.data.dto.BookSlotConfirmRequestDto
import com.renmero.mobile.android.feature.slot.data.dto.UpdateDeliveryOptionsDto
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.HandleErrorWith
import java.util.UUID
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

internal interface SlotApi {

    /**
     * The Kotlin parameter is named deliveryReference, but it is sent as the deliveryDestinationId
     * query parameter.
     */
    @GET("v4/slot/next-available")
    suspend fun getNextAvailable(@Query("deliveryDestinationId") deliveryReference: String): NextAvailableSlotResponseDto

    @GET("v1/slot/configuration")
    suspend fun getConfiguration(
        @Query("shippingGroupType") shippingGroupType: String,
        @Query("shouldHideDeliveryChannels") shouldHideDeliveryChannels: Boolean,
    ): Result<SlotConfigurationDto, Throwable>

    @POST("v3/slot/extend")
    suspend fun extend(): Result<Unit, Throwable>

    @GET("v1/orders/{orderId}/delivery-options")
    suspend fun getDeliveryOptions(
        @Path("orderId") orderId: String,
        @Query("regionId") regionId: String,
        @Query("deliveryDestinationId") deliveryDestinationId: String,
    ): Result<DeliveryOptionsDto, Throwable>

    /**
     * Only this endpoint carries HandleErrorWith, which names SlotNotFoundErrorHandler for its
     * errors.
     */
    @POST("v4/slot")
    @HandleErrorWith(SlotNotFoundErrorHandler::class)
    suspend fun createSlot(@Body requestDto: BookSlotRequestDto): Result<SlotPreBookedDto, Throwable>

    /**
     * This method declares no return type, so the response body is not exposed and a failed call
     * throws instead of giving Result.Failure. When analyticsSourceId is null, Retrofit leaves the
     * header out.
     */
    @PUT("v2/slot/change/confirm")
    suspend fun confirmChange(
        @Header("Analytics-Source-Id") analyticsSourceId: UUID?,
        @Body requestDto: BookSlotConfirmRequestDto,
    )

    @PUT("v1/slot/cancel")
    suspend fun cancel(
        @Header("Analytics-Source-Id") analyticsSourceId: UUID?,
        @Body requestDto: BookSlotConfirmRequestDto,
    ): Result<Unit, Throwable>

    /**
     * The query parameters are in a different order than in getDeliveryOptions. Retrofit binds
     * them by annotation name, and SlotRepositoryImpl passes them as named arguments.
     */
    @PUT("v1/orders/{orderId}/delivery-options")
    suspend fun updateDeliveryOptions(
        @Path("orderId") orderId: String,
        @Query("deliveryDestinationId") deliveryDestinationId: String,
        @Query("regionId") regionId: String,
        @Body requestDto: UpdateDeliveryOptionsDto,
    ): Result<DeliveryOptionsDto, Throwable>
}
