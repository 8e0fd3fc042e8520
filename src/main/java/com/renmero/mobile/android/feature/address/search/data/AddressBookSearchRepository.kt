/*
 * Address lookup backed by the address book network source. Each call builds a request DTO,
 * delegates to AddressBookNetworkSource2, and converts the results. Results become
 * AutoCompleteResult rows through mapToUiModels, or geocoded addresses through AddressDtoMapper.
 * The class keeps no state of its own, and config is read only to pick the country code for map
 * lookups.
 */
package com.renmero.mobile.android.feature.address.search.data

import com.renmero.mobile.android.feature.address.book.data.datasource.network.AddressBookNetworkSource2
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.AddressPostcodeLookupRequestDto
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.AddressSearchTermLookupRequestDto
import com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper
import com.renmero.mobile.android.feature.address.search.data.datasource.network.dto.AddressLookupDto as AddressLookupResultDto
import com.renmero.mobile.android.feature.address.search.data.datasource.network.dto.FormattedAddressDto as AddressResponseDto
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult
import com.renmero.mobile.android.lib.config.model.ConfigModel
import javax.inject.Inject

class AddressBookSearchRepository @Inject internal constructor(
    private val bookDataSource: AddressBookNetworkSource2,
    private val mapper: AddressDtoMapper,
    private val config: ConfigModel,
) : AddressLookupSource {

    /**
     * Free-text search: each result's formattedAddress becomes the label, and its id, turned into
     * a string, becomes the identifier.
     */
    override suspend fun searchAddresses(query: String): List<AutoCompleteResult> {
        return bookDataSource.searchByTerm(
            request = AddressSearchTermLookupRequestDto(
                query = query
            ),
        ).mapToUiModels()
    }

    /**
     * Looks up by the identifier set in mapToUiModels, so rows from searchAddresses or
     * searchAddressesByMode can be passed straight back here.
     */
    override suspend fun fetchAddressDetails(address: AutoCompleteResult): AddressResponseDto? {
        return bookDataSource.getAddressById(address.identifier)
    }

    /**
     * Returns only the deliverable flag from the deliverability response, not an address list; the
     * query is passed through unchanged.
     */
    override suspend fun searchByPostcode(query: String): Boolean =
        bookDataSource.getDeliverability(query).deliverable


    override suspend fun searchAddressesByMode(
        query: String,
        mode: AddressFlow,
    ): List<AutoCompleteResult> {
        // Both UK postcode modes send the query as a postcode, so UK_POSTCODE with a postcode
        // string reaches searchByPostcode; every other AddressFlow value falls back to free-text
        // term search.
        return when (mode) {
            AddressFlow.UK_POSTCODE, AddressFlow.UK_POSTCODE_MAP_BACKUP -> {
                bookDataSource.searchByPostcode(
                    request = AddressPostcodeLookupRequestDto(postcode = query),
                )
            }

            else -> {
                bookDataSource.searchByTerm(
                    request = AddressSearchTermLookupRequestDto(query = query),
                )
            }
        }.mapToUiModels()
    }

    /**
     * Treats the query itself as an address id, the same lookup that fetchAddressDetails makes
     * with a result's identifier.
     */
    suspend fun fetchSuggestions(query: String): AddressResponseDto? {
        return bookDataSource.getAddressById(query)
    }

    /**
     * Uses only the first supported country code; first() throws NoSuchElementException if that
     * list is empty.
     */
    suspend fun searchMapAddresses(query: String) =
        bookDataSource.lookupByPostcode(
            countryCode = config.supportedCountryCodes.first(),
            request = AddressPostcodeLookupRequestDto(postcode = query),
        ).map(mapper::toGeocodedAddress)

    /**
     * Declared as a member extension, so it can be called only inside this class's scope or with
     * an instance of it in scope.
     */
    fun List<AddressLookupResultDto>.mapToUiModels(): List<AutoCompleteResult> {
        return map { item ->
            AutoCompleteResult(label = item.formattedAddress, identifier = item.id.toString())
        }
    }

    companion object {
        /** Source flag that AddressSearchSourceRouter and AddressByPostcodeUseCase fold into theirs (no bits set). */
        const val BOOK_SOURCE_FLAG = 0
    }
}
