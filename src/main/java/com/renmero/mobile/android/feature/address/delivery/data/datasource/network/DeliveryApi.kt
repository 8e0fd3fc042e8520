/*
 * Retrofit endpoints for delivery locations, propositions and the customer's chosen proposition.
 * The two location calls return plain lists, so a failed request surfaces as a thrown exception
 * from the suspend call. Every other call declares a Result with a Throwable failure, so its error
 * handling depends on how the Retrofit instance adapts that type. Path and query values are put
 * into the URL as given.
 */
package com.renmero.mobile.android.feature.address.delivery.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.DeliveryDestinationDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.DeliveryLocationDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.GetDeliveryLocationsDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.PropositionDetailsDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.SupportedPropositionDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.SupportedPropositionV2Dto
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface DeliveryApi {
    /**
     * Uses the same path as the call below, but sends no body, for when no coordinates are known.
     */
    @POST("v2/delivery/locations")
    suspend fun postDeliveryLocations(
        @Query("deliveryMethod") deliveryMethod: String,
    ): List<DeliveryLocationDto>

    @POST("v2/delivery/locations")
    suspend fun postDeliveryLocationsWithBody(
        @Query("deliveryMethod") deliveryMethod: String,
        @Body body: GetDeliveryLocationsDto,
    ): List<DeliveryLocationDto>

    /**
     * Both ids are sent as query parameters, and neither is optional here.
     */
    @GET("v1/proposition")
    suspend fun getProposition(@Query("regionId") regionId: String, @Query("deliveryDestinationId") deliveryDestinationId: String): Result<PropositionDetailsDto, Throwable>

    /**
     * The Boolean goes into the query string as true or false.
     */
    @GET("v1/delivery-destinations/{deliveryDestinationId}/supported-propositions")
    suspend fun getSupportedPropositionsForDestination(
        @Path("deliveryDestinationId") deliveryDestinationId: String,
        @Query("shouldFetchSlot") shouldFetchSlot: Boolean,
    ): Result<List<SupportedPropositionV2Dto>, Throwable>

    @GET("v2/delivery/locations/{deliveryDestinationId}")
    suspend fun getDeliveryLocation(@Path("deliveryDestinationId") deliveryDestinationId: String): Result<DeliveryLocationDto, Throwable>

    @GET("v1/supported-propositions")
    suspend fun getSupportedPropositions(): Result<List<SupportedPropositionDto>, Throwable>

    @PUT("v1/delivery/customer-proposition")
    suspend fun updateCustomerProposition(
        @Body deliveryDestination: DeliveryDestinationDto,
    ): Result<Unit, Throwable>
}
