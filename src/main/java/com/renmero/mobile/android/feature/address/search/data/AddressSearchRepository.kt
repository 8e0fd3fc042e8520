/*
 * Area search through AreaApi. Only searchAddresses and searchAddresses2 reach the network;
 * details and the postcode check are answered locally from the given input.
 */
package com.renmero.mobile.android.feature.address.search.data

import javax.inject.Inject
import com.renmero.mobile.android.feature.address.delivery.data.datasource.network.AreaApi
import com.renmero.mobile.android.feature.address.search.data.datasource.network.dto.FormattedAddressDto as AddressResponseDto
import com.renmero.mobile.android.lib.address.data.AddressDataSource
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult

class AddressSearchRepository @Inject constructor(
    private val networkDataSource: AreaApi,
) : AddressDataSource, AddressSearchSource {

    /**
     * A null formattedArea or id becomes an empty string, so no row is dropped for a missing
     * field.
     */
    override suspend fun searchAddresses(query: String): List<AutoCompleteResult> =
        networkDataSource
            .searchAreas(query)
            .run { map { AutoCompleteResult(label = it.formattedArea.orEmpty(), identifier = it.id.orEmpty()) } }

    override suspend fun searchAddresses2(query: String) = networkDataSource.getArea(query)

    /**
     * Builds the DTO from the label alone, with no network call, leaving every other field at its
     * default.
     */
    override suspend fun fetchAddressDetails(address: AutoCompleteResult): AddressResponseDto? =
        AddressResponseDto(formattedAddress = address.label)

    /**
     * Reports true for every postcode without checking it.
     */
    override suspend fun searchByPostcode(postcode: String): Boolean = true

    companion object {
        /** Source flag that AddressSearchSourceRouter folds into its own flags (no bits set). */
        const val SEARCH_SOURCE_FLAG = 0
    }
}
