package com.renmero.mobile.android.feature.address.delivery.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.DeliveryDestinationDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.DeliveryLocationDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.GetDeliveryLocationsDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.PropositionDetailsDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.SupportedPropositionDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.SupportedPropositionV2Dto
import retrofit2.http.a
import retrofit2.http.f
import retrofit2.http.o
import retrofit2.http.p
import retrofit2.http.s
import retrofit2.http.t

interface DeliveryApi {
    /**
     * This call and the next share one path, and only the second adds a coordinates body. Both
     * return the list directly, so a failure throws instead of arriving as an Error.
     */
    @o("v2/delivery/locations")
    suspend fun postDeliveryLocations(
        @t("deliveryMethod") deliveryMethod: String,
    ): List<DeliveryLocationDto>

    @o("v2/delivery/locations")
    suspend fun postDeliveryLocationsWithBody(
        @t("deliveryMethod") deliveryMethod: String,
        @a body: GetDeliveryLocationsDto,
    ): List<DeliveryLocationDto>

    /**
     * From here on every call returns Result with a Throwable error, so callers branch on Success
     * or Error instead of catching.
     */
    @f("v1/proposition")
    suspend fun getProposition(@t("regionId") regionId: String, @t("deliveryDestinationId") deliveryDestinationId: String): Result<PropositionDetailsDto, Throwable>

    @f("v1/delivery-destinations/{deliveryDestinationId}/supported-propositions")
    suspend fun getSupportedPropositionsForDestination(
        @s("deliveryDestinationId") deliveryDestinationId: String,
        @t("shouldFetchSlot") shouldFetchSlot: Boolean,
    ): Result<List<SupportedPropositionV2Dto>, Throwable>

    @f("v2/delivery/locations/{deliveryDestinationId}")
    suspend fun getDeliveryLocation(@s("deliveryDestinationId") deliveryDestinationId: String): Result<DeliveryLocationDto, Throwable>

    @f("v1/supported-propositions")
    suspend fun getSupportedPropositions(): Result<List<SupportedPropositionDto>, Throwable>

    /**
     * The Unit success value means nothing is read back from a successful update.
     */
    @p("v1/delivery/customer-proposition")
    suspend fun updateCustomerProposition(
        @a deliveryDestination: DeliveryDestinationDto,
    ): Result<Unit, Throwable>
}
