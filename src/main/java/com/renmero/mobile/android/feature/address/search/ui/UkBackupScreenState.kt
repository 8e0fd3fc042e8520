/*
 * Screen state for the postcode backup search. The helpers keep addresses and errors mutually
 * exclusive and clear loading, and toUiState collapses the state into one of three render states.
 */
package com.renmero.mobile.android.feature.address.search.ui

import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress

data class UkBackupScreenState(
    val isLoading: Boolean = false,
    val addresses: List<GeocodedAddress> = emptyList(),
    val errorMsg: String? = null,
    val isErrorWithLink: Boolean = false,
) {
    fun withAddresses(addresses: List<GeocodedAddress>) =
        copy(addresses = addresses, errorMsg = null, isErrorWithLink = false, isLoading = false)

    /**
     * errorMsg may be null, in which case toUiState yields Success with an empty list.
     */
    fun withError(errorMsg: String?, isWithLink: Boolean = false) =
        copy(errorMsg = errorMsg, isErrorWithLink = isWithLink, addresses = emptyList(), isLoading = false)

    fun toUiState(): SearchResultState =
        when {
            isLoading -> SearchResultState.Loading
            // Loading takes priority over an error, and an error over success.
            errorMsg != null -> SearchResultState.Error(errorMsg = errorMsg, isErrorWithLink = isErrorWithLink)
            else -> SearchResultState.Success(addresses = addresses)
        }

    sealed class SearchResultState {
        data class Success(val addresses: List<GeocodedAddress>) : SearchResultState()

        data object Loading : SearchResultState()

        data class Error(val errorMsg: String, val isErrorWithLink: Boolean) : SearchResultState()
    }

    companion object
}
