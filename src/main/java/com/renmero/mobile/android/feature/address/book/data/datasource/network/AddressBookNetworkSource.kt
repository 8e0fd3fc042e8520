/*
 * Wraps the Retrofit address API so callers get mapped results and translated errors. Every call
 * goes to AddressBookNetworkSource2, and the result then goes back either unchanged or through one
 * of the injected mappers. Failures take two forms. Throwing endpoints are caught here only in
 * add, create and delete, and errorMapper's exception is rethrown. The billing and coordinate or
 * lookup-id calls return Result values that are matched instead of caught. The class keeps no
 * state beyond its constructor dependencies.
 */
package com.renmero.mobile.android.feature.address.book.data.datasource.network

import javax.inject.Inject
import com.renmero.mobile.android.core.common.domain.model.checkout.BillingAddress
import com.renmero.mobile.android.core.ui.FormField
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.failure
import com.renmero.mobile.android.core.util.archcomponents.result.success
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.AddAddressDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.AddressLookupIdRequestDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.EditAddressDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.UniversalAddressDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.UniversalAddressFieldDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.errorhandler.AddressErrorMapper
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.AddressDtoMapper2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper.DeliveryAddressMapper
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.dto.DeliveryAddressDto
import com.renmero.mobile.android.feature.address.map.data.dto.AddAddressMapDto
import com.renmero.mobile.android.feature.address.map.data.dto.AddressDetailsDto
import com.renmero.mobile.android.feature.address.map.data.dto.DeliverabilityDto
import com.renmero.mobile.android.feature.address.map.data.dto.DeliverabilityStatusDto
import com.renmero.mobile.android.feature.address.map.data.dto.Location as Location2
import com.renmero.mobile.android.feature.address.map.data.dto.RegisteredAddressDto
import com.renmero.mobile.android.feature.address.maplookup.data.dto.AddressCoordinatesLookupRequestDto as CoordinatesLookupRequest
import com.renmero.mobile.android.lib.address.mapper.CheckoutMapper

/**
 * network is the only collaborator that receives request DTOs. The mappers convert its responses,
 * and errorMapper converts its failures.
 */
class AddressBookNetworkSource @Inject internal constructor(
    private val network: AddressBookNetworkSource2,
    private val deliveryAddressMapper: DeliveryAddressMapper,
    private val addressDtoMapper: AddressDtoMapper2,
    private val errorMapper: AddressErrorMapper,
    private val checkoutMapper: CheckoutMapper,
) {

    /**
     * The return type is inferred from toDeliveryAddress. Because the mapping call sits inside the
     * try, an exception thrown by the mapper is also passed to mapValidationError, not only
     * network failures.
     */
    suspend fun addAddress(address: AddAddressDto) = try {
        deliveryAddressMapper.toDeliveryAddress(network.addAddress(address))
    } catch (exception: Exception) {
        // The mapped value is thrown, so callers see whatever exception errorMapper builds rather
        // than the exception raised by the call.
        throw errorMapper.mapValidationError(exception)
    }

    /**
     * The registered DTO is returned unmapped. Only the error path is translated, using the same
     * validation mapping as addAddress.
     */
    suspend fun createAddress(address: AddAddressMapDto): RegisteredAddressDto = try {
        network.createAddress(address)
    } catch (exception: Exception) {
        throw errorMapper.mapValidationError(exception)
    }

    suspend fun addBillingAddress(countryCode: String?, billingAddress: BillingAddress): Result<BillingAddress, Throwable> {
        // The domain BillingAddress is converted to a request DTO before sending, and a null
        // countryCode is forwarded as null. This endpoint returns a Result, so failures arrive as
        // values and no try/catch is used.
        val response = network.createBillingAddress(countryCode = countryCode, request = checkoutMapper.toDto(billingAddress))
        // Map the successful body to the domain model, then map any failure to a tax number error
        val domainResult: Result<BillingAddress, Throwable> = when (response) {
            is Result.Success -> success(checkoutMapper.toDomain(response.data))
            is Result.Failure -> response
        }
        // The first step passes failures through unchanged, so every failure here came from the
        // network Result. For example, Failure(e) becomes Failure(mapTaxNumberError(e)), while a
        // Success is returned as is.
        return when (domainResult) {
            is Result.Success -> domainResult
            is Result.Failure -> failure(errorMapper.mapTaxNumberError(domainResult.error))
        }
    }

    /**
     * Deletion failures are translated by mapAddressError rather than by the mapValidationError
     * used for add and create.
     */
    suspend fun deleteAddress(addressId: String) = try {
        network.deleteAddress(addressId)
    } catch (exception: Exception) {
        throw errorMapper.mapAddressError(exception)
    }

    /**
     * This and the next few pass-through methods have no try/catch, so network exceptions reach
     * callers untranslated.
     */
    suspend fun editAddress(addressId: String, address: EditAddressDto) = network.editAddress(addressId, address)

    suspend fun getAddresses(): List<DeliveryAddressDto> = network.getAddresses()

    suspend fun getAddressesByForm(request: List<UniversalAddressFieldDto>): UniversalAddressDto = network.addressesByForm(request)

    /**
     * filter may be null. The map is sent as the request body, and the geocoded DTO list is
     * returned unmapped.
     */
    suspend fun lookupAddresses(countryCode: String, filter: List<String>?, paramsMap: Map<String, String>) = network.lookupAddresses(
        countryCode = countryCode,
        filter = filter,
        paramsMap = paramsMap,
    )

    suspend fun getDeliverabilityStatus(countryCode: String, address: AddressDetailsDto): DeliverabilityStatusDto = network.checkDeliverability(
        countryCode = countryCode,
        body = address,
    )

    /**
     * Builds the request body from postcode and location, and keeps only the deliverable flag from
     * the response.
     */
    suspend fun isDeliverable(postcode: String, location: Location2): Boolean = network.checkDeliverabilityByCoordinates(
        body = DeliverabilityDto(
            postalCode = postcode,
            location = location,
        ),
    ).deliverable

    /**
     * Both ids are nullable and forwarded as they are. addressDtoMapper turns the single
     * form-section response into a list of FormField.
     */
    suspend fun getAddressForm(areaLookupId: String?, formVersion: String?): List<FormField> = addressDtoMapper.mapAddresses(
        network.getAddressForm(
            areaLookupId = areaLookupId,
            formVersion = formVersion,
        ),
    )

    /**
     * Returns only the deliverable flag of the deliverability found for this lookup id.
     */
    suspend fun getDeliverability(lookupId: String): Boolean = network.getDeliverability(lookupId).deliverable

    /**
     * This lookup and the next return the network's Result unchanged, so their failures stay
     * values and never pass through errorMapper.
     */
    suspend fun lookupByCoordinates(countryCode: String, body: CoordinatesLookupRequest) = network.lookupByCoordinates(
        countryCode = countryCode,
        request = body,
    )

    suspend fun lookupByLookupId(countryCode: String, body: AddressLookupIdRequestDto) = network.lookupByLookupId(
        countryCode = countryCode,
        body = body,
    )

    suspend fun getDefaultBillingAddress(countryCode: String?): Result<BillingAddress, Throwable> =
        when (val response = network.getDefaultBillingAddress(countryCode = countryCode)) {
            is Result.Success -> success(checkoutMapper.toDomain(response.data))
            is Result.Failure -> response
        }
}
