/*
 * Declares the address service's HTTP endpoints for Retrofit. Each annotation gives the verb and a
 * relative path, which Retrofit resolves against the base URL of the instance that creates this
 * interface. Every method is a suspend function, so the calling coroutine waits for the response
 * without blocking its thread. Methods with a plain return type hand back the decoded body and
 * report failures by throwing, which is why AddressBookNetworkSource wraps some of them in
 * try/catch. Methods typed Result<…, Throwable> are treated by that class as carrying failures as
 * values, so it matches on them instead of catching.
 */
package com.renmero.mobile.android.feature.address.book.data.datasource.network

import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.AddBillingAddressDto
import com.renmero.mobile.android.core.common.data.datasource.network.dto.checkout.BillingAddressDto
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.AddAddressDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.AddressLookupIdRequestDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.AddressPostcodeLookupRequestDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.AddressSearchTermLookupRequestDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.DynamicFormSectionDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.EditAddressDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.UniversalAddressDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.UniversalAddressFieldDto
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.DeliveryAddressDto
import com.renmero.mobile.android.feature.address.map.data.dto.AddAddressMapDto
import com.renmero.mobile.android.feature.address.map.data.dto.AddressDetailsDto
import com.renmero.mobile.android.feature.address.map.data.dto.DeliverabilityDto
import com.renmero.mobile.android.feature.address.map.data.dto.DeliverabilityStatusDto
import com.renmero.mobile.android.feature.address.map.data.dto.GeocodedAddressDto
import com.renmero.mobile.android.feature.address.map.data.dto.RegisteredAddressDto
import com.renmero.mobile.android.feature.address.maplookup.data.dto.AddressCoordinatesLookupRequestDto as CoordinatesLookupRequest
import com.renmero.mobile.android.feature.address.search.data.datasource.network.dto.FormattedAddressDto as AddressResponseDto
import com.renmero.mobile.android.feature.address.search.data.datasource.network.dto.AddressLookupDto as AddressSearchResultDto
import com.renmero.mobile.android.feature.address.search.data.datasource.network.dto.AddressDeliverabilityDto as DeliverabilityResponseDto
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from these annotations, and the interface itself
 * holds no state.
 */
interface AddressBookNetworkSource2 {

    /**
     * Fetches the saved delivery addresses in one request with no paging parameters, decoded
     * straight into DTOs.
     */
    @GET("v1/addresses")
    suspend fun getAddresses(): List<DeliveryAddressDto>

    /**
     * Adds an address with PUT on the collection path. createAddress instead posts to the v2
     * create path and returns a different DTO type.
     */
    @PUT("v1/addresses")
    suspend fun addAddress(@Body address: AddAddressDto): DeliveryAddressDto

    @POST("v2/addresses/create")
    suspend fun createAddress(@Body address: AddAddressMapDto): RegisteredAddressDto

    /**
     * With a Unit return the response body is not read, and success means only that the call
     * returned without throwing. The id is URL-encoded into the path.
     */
    @DELETE("v1/addresses/{addressId}")
    suspend fun deleteAddress(@Path("addressId") addressId: String)

    /**
     * Uses the same Unit pattern as deletion, with the edited fields sent as the request body.
     */
    @PUT("v1/addresses/{addressId}")
    suspend fun editAddress(@Path("addressId") addressId: String, @Body address: EditAddressDto)

    /**
     * A null filter leaves the parameter out. A list adds one filter parameter per element, so
     * ["a","b"] gives filter=a&filter=b.
     */
    @POST("v2/addresses/lookup")
    suspend fun lookupAddresses(
        @Query("countryCode") countryCode: String,
        @Query("filter") filter: List<String>?,
        @Body paramsMap: Map<String, String>,
    ): List<GeocodedAddressDto>

    /**
     * A null countryCode drops the query parameter from the URL entirely, which is how a missing
     * country reaches the server.
     */
    @POST("v1/billing-addresses")
    suspend fun createBillingAddress(@Query("countryCode") countryCode: String?, @Body request: AddBillingAddressDto): Result<BillingAddressDto, Throwable>

    /**
     * Follows the same nullable countryCode rule as createBillingAddress and, like it, returns a
     * Result.
     */
    @GET("v1/billing-addresses/default")
    suspend fun getDefaultBillingAddress(@Query("countryCode") countryCode: String?): Result<BillingAddressDto, Throwable>

    /**
     * Sends a list of form fields with PUT and reads back a single address DTO.
     */
    @PUT("v1/locations/addresses-by-form")
    suspend fun addressesByForm(@Body request: List<UniversalAddressFieldDto>): UniversalAddressDto

    /**
     * Checks by postcode and location sent in the body only. Its response type is shared with
     * getDeliverability.
     */
    @POST("v2/addresses/deliverability")
    suspend fun checkDeliverabilityByCoordinates(@Body body: DeliverabilityDto): DeliverabilityResponseDto

    /**
     * Takes countryCode as a query parameter and returns a status DTO rather than the shared
     * deliverability response.
     */
    @POST("v2/addresses/deliverability-by-address-details")
    suspend fun checkDeliverability(
        @Query("countryCode") countryCode: String,
        @Body body: AddressDetailsDto,
    ): DeliverabilityStatusDto

    /**
     * The lookup id goes into the path, and the response uses the same type as the coordinate
     * check.
     */
    @GET("v1/locations/lookup/{lookupId}/deliverability")
    suspend fun getDeliverability(@Path("lookupId") lookupId: String): DeliverabilityResponseDto

    /**
     * Both search methods use PUT with a request body and return lists of search-result DTOs.
     */
    @PUT("v1/locations/addresses/by-search-term")
    suspend fun searchByTerm(@Body request: AddressSearchTermLookupRequestDto): List<AddressSearchResultDto>

    @PUT("v1/locations/addresses/by-postcode")
    suspend fun searchByPostcode(@Body request: AddressPostcodeLookupRequestDto): List<AddressSearchResultDto>

    /**
     * Shares its request DTO with searchByPostcode but uses POST on v2, adds a countryCode query
     * and returns geocoded addresses instead.
     */
    @POST("v2/addresses/lookup/by-postcode")
    suspend fun lookupByPostcode(
        @Query("countryCode") countryCode: String,
        @Body request: AddressPostcodeLookupRequestDto,
    ): List<GeocodedAddressDto>

    /**
     * This lookup and the next return a single geocoded address wrapped in Result, so callers
     * receive failures as values.
     */
    @POST("v2/addresses/lookup/by-coordinates")
    suspend fun lookupByCoordinates(
        @Query("countryCode") countryCode: String,
        @Body request: CoordinatesLookupRequest,
    ): Result<GeocodedAddressDto, Throwable>

    @POST("v2/addresses/lookup/by-lookup-id")
    suspend fun lookupByLookupId(
        @Query("countryCode") countryCode: String,
        @Body body: AddressLookupIdRequestDto,
    ): Result<GeocodedAddressDto, Throwable>

    /**
     * Fetches one formatted address by id from the v1 locations path.
     */
    @GET("v1/locations/addresses/{addressId}")
    suspend fun getAddressById(@Path("addressId") addressId: String): AddressResponseDto

    /**
     * Either query value may be null, and a null one is omitted, so the server receives only the
     * parameters provided.
     */
    @GET("v1/locations/addresses/form")
    suspend fun getAddressForm(
        @Query("areaLookupId") areaLookupId: String?,
        @Query("formVersion") formVersion: String?,
    ): DynamicFormSectionDto
}
