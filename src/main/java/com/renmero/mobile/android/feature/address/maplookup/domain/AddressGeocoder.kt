/*
 * Resolves a free-text query to a single Address with coordinates. The
 * ADDRESS_LOOKUP_BY_SEARCH_TERM flag picks one of two repositories, and the area-search result is
 * first copied into the same DTO shape so that one set of null checks covers both paths. Any
 * failure, including a missing field, is returned as a failure result instead of being thrown,
 * except cancellation.
 */
package com.renmero.mobile.android.feature.address.maplookup.domain

import javax.inject.Inject
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ofA
import com.renmero.mobile.android.core.util.archcomponents.result.ofB
import com.renmero.mobile.android.feature.address.maplookup.domain.model.Address
import com.renmero.mobile.android.feature.address.search.data.AddressBookSearchRepository
import com.renmero.mobile.android.feature.address.search.data.AddressSearchRepository
import com.renmero.mobile.android.feature.address.search.data.datasource.network.dto.FormattedAddressDto as AddressResponseDto
import com.renmero.mobile.android.lib.address.data.dto.AreaDto
import java.util.concurrent.CancellationException

class AddressGeocoder @Inject constructor(
    private val featureFlags: IsFeatureEnabledUseCase,
    private val searchRepository: AddressSearchRepository,
    private val searchTermRepository: AddressBookSearchRepository,
) {
    suspend fun geocodeAddress(query: String): Result<Address, Throwable> =
        try {
            // The flag is read on each call rather than cached in a field.
            val result = when (isSearchByTermEnabled()) {
                true -> searchTermRepository.fetchSuggestions(query)
                else -> searchRepository.searchAddresses2(query).toResponseDto()
            }
            // checkNotNull throws IllegalStateException with the given message, which the catch
            // below turns into a failure. A result with no formatted address, latitude or
            // longitude therefore never yields an Address, and a null result fails at this first
            // check.
            checkNotNull(result?.formattedAddress) { "Formatted address is null" }
            val latitude = checkNotNull(result?.latitude) { "Latitude is null" }
            val longitude = checkNotNull(result?.longitude) { "Longitude is null" }

            ofB(
                Address(
                    name = result?.formattedAddress!!,
                    id = query,
                    latitude = latitude,
                    longitude = longitude,
                ),
            )
        } catch (ce: CancellationException) {
            // Rethrown so coroutine cancellation still propagates; otherwise the Throwable catch
            // below would return it as an ordinary failure.
            throw ce
        } catch (e: Throwable) {
            ofA(e)
        }

    private fun isSearchByTermEnabled() =
        featureFlags(FeatureFlag.ADDRESS_LOOKUP_BY_SEARCH_TERM)

    /**
     * Copies only the three fields that the checks above read.
     */
    private fun AreaDto.toResponseDto() = AddressResponseDto(
        formattedAddress = formattedAddress,
        latitude = latitude,
        longitude = longitude,
    )
}
