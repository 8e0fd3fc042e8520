/*
 * Runs the Korean postcode address search and the deliverability check on a chosen result. Typed
 * terms are trimmed into searchTerm and debounced, and each settled term invalidates the current
 * paging source, so the Pager builds a new one through createPagingSource. Each new source checks
 * the term's length and format before fetching pages from the repository. searchResultCount is
 * shared between the debounce collector, which resets it, and the paging source, which adds to it.
 * Selecting an address runs one of two deliverability checks, then emits AddressFound on
 * pagingEvents or shows an error notification.
 */
package com.renmero.mobile.android.feature.address.korea.ui

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingState
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.korea.data.KoreaAddressRepository
import com.renmero.mobile.android.feature.address.korea.data.datasource.network.dto.PaginatedGeocodedAddress
import com.renmero.mobile.android.feature.address.korea.domain.DeliverabilityByDetailsUseCase
import com.renmero.mobile.android.feature.address.map.domain.AddressDtoMapper
import com.renmero.mobile.android.feature.address.map.domain.AddressSearchUseCase
import com.renmero.mobile.android.feature.address.map.domain.model.IGeocodedAddress
import com.renmero.mobile.android.feature.address.search.ui.SearchErrorMessageResolver
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.address.metrics.AddressMetricsEvents
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class KoreanAddressSearchViewModel @javax.inject.Inject constructor(
    private val resources: Resources,
    private val config: ConfigModel,
    private val repository: KoreaAddressRepository,
    private val geocodedAddressMapper: AddressDtoMapper,
    private val deliverabilityUseCase: AddressSearchUseCase,
    private val getDeliverabilityByAddressDetails: DeliverabilityByDetailsUseCase,
    private val saltNotificationObservable: NotificationHandler,
    private val analyticsReporter: AddressAnalytics,
    private val exceptionMapper: SearchErrorMessageResolver,
) : ViewModel(),
    NotificationHandler by saltNotificationObservable {

    /**
     * Running total of results loaded for the current term. It is reset to 0 for each new term so
     * that toLoadResult reports analytics only for the first page; pages of 20 and 15 leave it at
     * 20, then 35.
     */
    private var searchResultCount = 0

    private val uiState = MutableStateFlow<SearchState>(SearchState.Start)
    val uiStateFlow = uiState as StateFlow<SearchState>

    private val searchTerm = MutableStateFlow("")
    val searchTermFlow = searchTerm.asStateFlow()

    /**
     * Holds the latest source so the debounce collector can invalidate the one the Pager is using;
     * createPagingSource replaces it each time.
     */
    private var pagingSource = SearchPagingSource()
    val pager = Pager(
        config = PagingConfig(config.pageSize),
        pagingSourceFactory = ::createPagingSource,
    )

    /**
     * Has no replay, so an AddressFound emitted while nothing collects is not delivered later.
     */
    private val pagingEvents = MutableSharedFlow<PagingEvent>()
    val pagingEventsFlow = pagingEvents.asSharedFlow()

    init {
        AddressMetrics.startSearch()
        viewModelScope.launch {
            // Only terms left unchanged for 500 ms get through, and StateFlow already drops a
            // value equal to the last one, so retyping the same trimmed term does not restart
            // paging.
            searchTermFlow
                .debounce(SEARCH_DEBOUNCE)
                .collect { term ->
                    // An empty term before any search keeps the start screen
                    if (term.isEmpty() && uiStateFlow.value is SearchState.Start) return@collect

                    // Restart paging from the first page for the new term
                    searchResultCount = 0
                    // Invalidating makes the Pager ask createPagingSource for a fresh source and
                    // load from a null key with the current term.
                    pagingSource.invalidate()
                    // Once in Content, an emptied term is no longer skipped, so clearing the field
                    // reloads and shows the too-short error.
                    uiState.value = SearchState.Content(config.pageSize, config.addressesWarningThreshold)
                }
        }
    }

    /**
     * index is the position passed to analytics. Addresses with a location are checked by postcode
     * and location, others by their address details.
     */
    fun onAddressSelected(address: IGeocodedAddress, index: Int) {
        AddressMetrics.selectAddress()
        viewModelScope.launch {
            if (address.location != null) {
                checkDeliverability(address, index)
            } else {
                checkDeliverabilityByDetails(address, index)
            }
        }
    }

    private suspend fun checkDeliverability(address: IGeocodedAddress, index: Int) {
        val isAddressDeliverable = try {
            // The non-null assertion relies on onAddressSelected calling this only when location
            // is non-null.
            deliverabilityUseCase.searchAddresses(
                address.addressDetails.postalCode,
                address.location!!,
            )
        } catch (exception: CancellationException) {
            // Rethrown so that cancelling viewModelScope ends the coroutine instead of showing a
            // failure notification.
            throw exception
        } catch (exception: Throwable) {
            onDeliverabilityCheckFailed(index)
            return
        }
        handleDeliverabilityResult(index, address, isAddressDeliverable)
    }

    private suspend fun checkDeliverabilityByDetails(address: IGeocodedAddress, index: Int) {
        val isAddressDeliverable = try {
            getDeliverabilityByAddressDetails.checkDeliverability(address.addressDetails)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            onDeliverabilityCheckFailed(index)
            return
        }
        handleDeliverabilityResult(index, address, isAddressDeliverable)
    }

    /**
     * The result is tracked whether or not the address is deliverable.
     */
    suspend fun handleDeliverabilityResult(index: Int, address: IGeocodedAddress, isAddressDeliverable: Boolean) {
        analyticsReporter.trackLocationFound(index, isAddressDeliverable)
        if (isAddressDeliverable) {
            pagingEvents.emit(AddressFound(address))
        } else {
            AddressMetricsEvents.reportNotDeliverable(AddressFlow.KOREAN_ROAD_NAME)
            showErrorNotification(
                NotificationStatus.ERROR,
                resources.getString(ResourceIds.addressNotDeliverableMessage),
            )
        }
    }

    /**
     * Trimming makes "12345 " and "12345" the same state value, so the debounce collector sees no
     * change.
     */
    fun onSearchTermChanged(searchTerm: String) =
        this.searchTerm.update { searchTerm.trim() }

    fun reportSearchResults(numberOfResults: Int, searchBarFilled: Boolean, errorState: String?) =
        analyticsReporter.trackMapPinSearch(numberOfResults.toString(), searchBarFilled, errorState)

    fun onDeliverabilityCheckFailed(index: Int) {
        AddressMetricsEvents.reportDeliverabilityError(AddressFlow.KOREAN_ROAD_NAME)
        // A failed check is tracked as not deliverable, with "UNKNOWN" as the error state.
        analyticsReporter.trackLocationFound(index, false, "UNKNOWN")
        showErrorNotification(NotificationStatus.ERROR, resources.getString(ResourceIds.deliverabilityCheckFailedMessage))
    }

    /** The connection error, for a search page that failed with a ModelException. */
    fun showNoInternetNotification() {
        showErrorNotification(NotificationStatus.ERROR, resources.getString(ResourceIds.connectionErrorMessage))
    }

    fun showGenericError() {
        showErrorNotification(
            NotificationStatus.ERROR,
            resources.getString(ResourceIds.genericErrorMessage),
        )
    }

    private fun showErrorNotification(status: NotificationStatus, text: CharSequence) {
        // Clearing first leaves only the newest notification shown.
        clear()
        addNotification(status, text)
    }
    private fun createPagingSource(): PagingSource<String, IGeocodedAddress> {
        pagingSource = SearchPagingSource()
        return pagingSource
    }
    inner class SearchPagingSource : PagingSource<String, IGeocodedAddress>() {
        override suspend fun load(params: LoadParams<String>): LoadResult<String, IGeocodedAddress> {
            // The term is read when each page loads, not when the source is created.
            val searchTerm = searchTermFlow.value

            return when {
                // Length is checked before format. The length counts inner spaces, but the regex
                // sees the term with them removed; with a minimum of 5, "12 34" passes the length
                // check and "1234" is matched.
                searchTerm.trim().length < config.minimumPostcodeLength -> postcodeTooShort(searchTerm)
                !isValidPostcode(searchTerm) -> postcodeInvalidFormat(searchTerm)
                else -> fetchPage(searchTerm, params.key)
            }
        }

        /**
         * With no refresh key, a refresh always starts again from the first page.
         */
        override fun getRefreshKey(state: PagingState<String, IGeocodedAddress>): String? = null

        private suspend fun fetchPage(searchTerm: String, pageKey: String?): LoadResult<String, IGeocodedAddress> {
            val response = try {
                // A response of any other type fails the cast and becomes an error result. The
                // second try covers failures while mapping the page.
                repository.search(pageKey, config.pageSize, searchTerm) as PaginatedGeocodedAddress
            } catch (e: Exception) {
                return toErrorResult(e)
            }

            return try {
                toLoadResult(response)
            } catch (e: Exception) {
                toErrorResult(e)
            }
        }

        private fun isValidPostcode(searchTerm: String): Boolean {
            val removeSpacesSearchTerm = searchTerm.replace(" ", "")
            // matches needs the whole space-free term to fit the pattern, not just part of it.
            return Regex(config.postcodeRegex).matches(removeSpacesSearchTerm)
        }

        private fun postcodeTooShort(searchTerm: String): LoadResult<String, IGeocodedAddress> {
            reportSearchResults(0, searchTerm.isNotEmpty(), "INVALID_POSTCODE")
            // The message is formatted with the configured minimum length.
            val errorMessage = resources.getString(ResourceIds.postcodeTooShortMessage, config.minimumPostcodeLength)
            return LoadResult.Error<String, IGeocodedAddress>(IllegalArgumentException(errorMessage))
        }

        private fun postcodeInvalidFormat(searchTerm: String): LoadResult<String, IGeocodedAddress> {
            reportSearchResults(0, searchTerm.isNotEmpty(), "INVALID_POSTCODE")
            val errorMessage = resources.getString(ResourceIds.postcodeInvalidFormatMessage)
            return LoadResult.Error<String, IGeocodedAddress>(IllegalArgumentException(errorMessage))
        }

        /**
         * The exception is sorted into a category whose name goes to analytics, and it is still
         * returned so the list can show its error.
         */
        private fun toErrorResult(e: Exception): LoadResult<String, IGeocodedAddress> {
            AddressMetricsEvents.reportLoadError(AddressFlow.KOREAN_ROAD_NAME)
            val errorCategory = exceptionMapper.errorCategory(e)
            reportSearchResults(0, true, errorCategory.name)
            return LoadResult.Error(e)
        }

        private fun toLoadResult(response: PaginatedGeocodedAddress): LoadResult<String, IGeocodedAddress> {
            // Only a count of 0 marks the first page, so an empty first page leaves the count at 0
            // and a later load would count as first again.
            val isFirstPage = searchResultCount == 0
            searchResultCount += response.content.size

            if (isFirstPage) {
                val errorState = if (searchResultCount > 0) null else "NO_RESULTS"
                reportSearchResults(searchResultCount, true, errorState)
            }

            val addresses = response.content.map { addressDto -> geocodedAddressMapper.toAddressModel(addressDto) }
            // Stop paging once the configured maximum of results is reached
            val newNextKey = if (searchResultCount >= config.maxSearchResults) null else response.metadata.nextPageToken

            // Loads only go forward, so no previous key is given.
            return LoadResult.Page(addresses, prevKey = null, nextKey = newNextKey)
        }
    }
    companion object {
        /**
         * In milliseconds, as debounce takes it.
         */
        private const val SEARCH_DEBOUNCE = 500L
    }
}
