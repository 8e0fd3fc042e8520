/*
 * Saves geocoded addresses as delivery addresses and runs address lookups through the address-book
 * network source, each scoped to the first configured country code. Lookups add the country's
 * localized name to the caller's details, and every result passes through the injected mapper.
 * Saving copies the geocoded fields into a request and fills gaps in the reply with defaults. No
 * state is held between calls.
 */
package com.renmero.mobile.android.feature.address.map.data

import javax.inject.Inject
import com.renmero.mobile.android.core.common.domain.model.DeliveryAddress
import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource
import com.renmero.mobile.android.feature.address.map.data.dto.AddAddressMapDto
import com.renmero.mobile.android.feature.address.map.data.dto.AddressDetailsDto
import com.renmero.mobile.android.feature.address.map.data.dto.Location as Location2
import com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper
import com.renmero.mobile.android.feature.address.map.domain.model.IGeocodedAddress
import com.renmero.mobile.android.lib.config.model.ConfigModel
import java.util.Locale

class MapAddressRepository @Inject constructor(
    private val geocodeGateway: AddressDtoMapper,
    private val addressBookApi: AddressBookNetworkSource,
    private val configProvider: ConfigModel,
) {
    suspend fun resolveDeliveryAddress(
        addressName: String,
        additionalInformation: String?,
        address: IGeocodedAddress,
    ): DeliveryAddress {
        val countryCode = getCountryCode()

        val dto = AddAddressMapDto(
            countryCode = countryCode,
            addressName = addressName,
            formattedAddress = address.address,
            additionalInformation = additionalInformation,
            language = address.language,
            addressDetails = address.addressDetails,
            location = address.location,
            lookupId = address.lookupId,
        )

        val response = addressBookApi.createAddress(dto)

        // A reply without an id gives an empty addressId, and a missing deliverability flag counts
        // as deliverable.
        return DeliveryAddress(
            addressId = response.addressId ?: "",
            addressName = addressName,
            fullAddress = address.address.orEmpty(),
            isDeliverableFromCurrentRegion = response.deliverableFromCurrentRegion ?: true,
        )
    }

    /**
     * first() throws NoSuchElementException when countryCodes is empty, so every method here fails
     * before any request in that case.
     */
    fun getCountryCode() = configProvider.countryCodes.first()

    suspend fun fetchGeocodedAddresses(addressQueries: List<String>, addressDetails: Map<String, String>): List<IGeocodedAddress> {
        val countryCode = getCountryCode()

        val country = getCountryName(countryCode)
        // Copies the map so the caller's map is not changed; any existing country entry is
        // overwritten.
        val details = addressDetails.toMutableMap()
        details["country"] = country

        val response = addressBookApi.lookupAddresses(countryCode, addressQueries, details)

        return response.map { dto -> geocodeGateway.toGeocodedAddress(dto) }
    }

    /**
     * Localizes a region code for the device locale, e.g. "KR" with an English default gives
     * "South Korea"; setRegion rejects ill-formed codes with IllformedLocaleException.
     */
    fun getCountryName(countryCode: String): String {
        val locale = Locale.Builder().setRegion(countryCode).build()
        return locale.getDisplayCountry(Locale.getDefault())
    }

    /**
     * Returns only the deliverability field of the status response for the configured country.
     */
    suspend fun reverseGeocode(addressDetails: AddressDetailsDto) =
        addressBookApi.getDeliverabilityStatus(getCountryCode(), addressDetails).deliverability

    /**
     * Passes the query and location unchanged and returns the network source's result as is.
     */
    suspend fun fetchAddressSuggestions(query: String, location: Location2) =
        addressBookApi.isDeliverable(query, location)

    companion object {
        /** The version of the address data this repository serves; the map use cases mirror it. */
        const val DATA_VERSION = 1
    }
}
