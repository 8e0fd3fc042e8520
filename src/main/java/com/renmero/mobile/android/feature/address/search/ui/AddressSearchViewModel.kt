/*
 * Backs the address search screen. Typed input goes into a state flow and is debounced, then
 * checked by the postcode validator. Valid terms are looked up through a use case built on the
 * search source that matches the saved-state address source, and the results or an error message
 * are written into the view state. Choosing a result runs a deliverability check and, for
 * international flows, a label lookup before a selection event is posted. Successful and failed
 * terms are kept in two fields, so the flag-gated abandoned, selected and undeliverable analytics
 * events can report masked search text.
 */
package com.renmero.mobile.android.feature.address.search.ui

import android.content.res.Resources
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.datamodel.address.AddressSource
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseErrorException
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ResponseFailureException
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.search.analytics.AbandonedAddressSearchEvent
import com.renmero.mobile.android.feature.address.search.analytics.AddressSelectedEvent
import com.renmero.mobile.android.feature.address.search.analytics.UndeliverableAddressEvent
import com.renmero.mobile.android.feature.address.search.data.AddressSearchSourceRouter
import com.renmero.mobile.android.feature.address.search.data.datasource.network.dto.FormattedAddressDto
import com.renmero.mobile.android.feature.address.search.domain.usecase.AddressLookupUseCase
import com.renmero.mobile.android.feature.address.search.domain.usecase.AddressSelectionUseCase
import com.renmero.mobile.android.feature.address.search.domain.usecase.PostcodeValidationResult
import com.renmero.mobile.android.feature.address.search.domain.usecase.PostcodeValidator
import com.renmero.mobile.android.feature.address.search.domain.usecase.SearchAddressUseCase
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.AddressSupplier
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.address.metrics.AddressMetricsEvents
import com.renmero.mobile.android.lib.address.metrics.RegexValidator
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult
import com.renmero.mobile.android.lib.config.model.ConfigModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.launch
import timber.log.Timber

@Suppress("ComplexMethod", "LongParameterList")
@dagger.hilt.android.lifecycle.HiltViewModel
class AddressSearchViewModel @javax.inject.Inject constructor(
    private val resources: Resources,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val isValidSearchTerm: PostcodeValidator,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val addressPageEventReporter: AddressAnalytics,
    private val debounceDuration: Long,
    config: ConfigModel,
    getAddressFlowUseCase: AddressSupplier,
    savedStateHandle: SavedStateHandle,
    factory: AddressSearchSourceRouter,
) : BaseViewModel<AutocompleteSearchViewState>(AutocompleteSearchViewState()) {

    /**
     * Holds the running selection job. selectAddress ignores new taps while it is active, so only
     * one selection is resolved at a time.
     */
    private var searchJob: Job? = null
    /**
     * Term of the most recent successful lookup, and null until one succeeds. It feeds the
     * selected and abandoned analytics events.
     */
    private var lastSearchTerm: String? = null

    /**
     * Construction requires "_repository_type" in the saved state. A missing key fails
     * checkNotNull, and a name that is not an AddressSource constant makes valueOf throw.
     * The activity's intent extra holds the AddressSource itself, the fragment argument its name.
     */
    private val addressSource = savedStateHandle.get<Any>("_repository_type").let {
        it as? AddressSource ?: AddressSource.valueOf(checkNotNull(it as String?))
    }
    /**
     * All three use cases below share this one source, which the router picks from the address
     * source.
     */
    private val searchSource = factory.sourceFor(addressSource)
    private val addressLookupUseCase = AddressLookupUseCase(searchSource, getAddressFlowUseCase)
    private val searchAddressUseCase = SearchAddressUseCase(searchSource)
    private val addressSelectionUseCase = AddressSelectionUseCase(searchSource)
    private val searchInputFlow = MutableStateFlow("")
    /**
     * Only terms whose lookup failed with ResponseFailureException are appended, in order. The
     * list is never cleared and can hold duplicates. It becomes the masked failed-searches trail.
     */
    private val recentSearches = mutableListOf<String>()

    private val addressFlow = getAddressFlowUseCase()
    private val isInternational = addressFlow == AddressFlow.INTERNATIONAL

    /**
     * Used only to fill in the too-short message; whether a term is too short is decided by the
     * validator.
     */
    private val minSearchLength: Int = config.addressSearchMinLength()

    /**
     * Every source except click-and-collect counts as delivery. This flag gates the AddressMetrics
     * calls and is passed to the validator.
     */
    private val isDeliveryAddressSearch = addressSource != AddressSource.CLICK_AND_COLLECT

    /**
     * True only for a non-international delivery search. It picks the postcode hint and triggers
     * the postcode regex report in init.
     */
    private val isUkPostcodeSearch = !isInternational && isDeliveryAddressSearch

    private val searchHint = when {
        isUkPostcodeSearch -> resources.getString(ResourceIds.postcode_search_hint)
        else -> resources.getString(ResourceIds.address_search_hint)
    }

    init {
        // The Google logo is shown only for international flows.
        updateState { it.copy(searchHint = searchHint, shouldShowGoogleLogo = isInternational) }
        addressPageEventReporter.trackAddressTypeSelected(addressFlow)

        if (isDeliveryAddressSearch) {
            AddressMetrics.trackSearchStarted()
        }

        if (isUkPostcodeSearch) {
            RegexValidator.reportPatternError(config.postcodeRegex(), addressFlow)
        }

        // The collector handles one term at a time, so a slow lookup delays the next term rather
        // than being cancelled. Empty input is skipped without touching the state, so earlier
        // results or errors stay shown.
        viewModelScope.launch {
            // Only a term left unchanged for debounceDuration milliseconds reaches the lookup.
            // Setting the flow to the value it already holds emits nothing.
            searchInputFlow.debounce(debounceDuration).collect { input ->
                if (input.isNotEmpty() && isSearchTermValid(input)) {
                    val result = try {
                        // Loading is set inside the try, so it is never shown for terms the
                        // validator rejects.
                        updateState { it.copy(isLoading = true) }
                        Result.success(addressLookupUseCase.lookup(input)) // search by input
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Throwable) {
                        Result.failure(e)
                    }
                    result.onSuccess { searchResultData ->
                        onSearchResults(searchTerm = input, searchResultData)
                    }.onFailure { error ->
                        onSearchFailed(searchTerm = input, error)
                    }
                }
            }
        }
    }

    /**
     * Pairs the address source with the compose international address flag so the screen can
     * choose its flow.
     */
    fun createSearchState(): AutocompleteSearchFlowType =
        AutocompleteSearchFlowType(
            addressSource,
            isFeatureEnabled.isEnabled(FeatureFlag.COMPOSE_INTERNATIONAL_ADDRESS),
        )

    /**
     * Every analytics helper below checks this flag first and does nothing when it is off.
     */
    private fun isAddressLookupAnalyticsEnabled() =
        isFeatureEnabled(FeatureFlag.ADDRESS_LOOKUP_ANALYTICS)

    /**
     * After a successful lookup, and only with the flag on, reports through the reporter's
     * trackLocationCleared call.
     */
    private fun trackSearchResults() {
        if (isAddressLookupAnalyticsEnabled()) {
            addressPageEventReporter.trackLocationCleared()
        }
    }

    /**
     * After a lookup fails with ResponseFailureException, and only with the flag on, reports
     * through trackMapPinDropped.
     */
    private fun trackSearchFailed() {
        if (isAddressLookupAnalyticsEnabled()) {
            addressPageEventReporter.trackMapPinDropped()
        }
    }

    /**
     * Replaces every character with an asterisk, so only the length survives. "SW1A 1AA" becomes
     * eight asterisks, and an empty term stays empty.
     */
    @VisibleForTesting
    fun maskSearchTerm(searchTerm: String) = "*".repeat(searchTerm.length)

    // 0: not found, 1: bad request, anything else: generic failure
    @VisibleForTesting
    fun errorMessageFor(error: Throwable): String = when (AddressSearchErrorClassifier.classify(error, 0)) {
        // Not found always yields the not-found string, whatever the flow.
        0 -> {
            Timber.d("Address search result not found - NotFoundException")
            resources.getString(ResourceIds.address_search_not_found)
        }
        1 -> {
            Timber.d("Address search result has bad postcode or no matching address - BadRequestException")
            // For international flows the error is read as a ResponseErrorException, and its
            // errorInfo is shown when non-blank. A blank or null errorInfo falls back to the
            // not-found string.
            if (isInternational) {
                (error as ResponseErrorException).errorInfo?.takeIf { it.isNotBlank() }
                    ?: resources.getString(ResourceIds.address_search_not_found)
            } else {
                resources.getString(ResourceIds.address_search_not_found)
            }
        }
        else -> {
            // Only this branch logs at error level with the throwable attached, and it shows the
            // generic error.
            Timber.e(error, "Search Result Error: ${error.message}")
            resources.getString(ResourceIds.generic_error)
        }
    }

    /**
     * Only international flows check deliverability, by searching on the result's identifier and
     * reading the answer as a Boolean. Every other flow treats the address as deliverable.
     */
    @VisibleForTesting
    suspend fun isAddressDeliverable(address: AutoCompleteResult): Boolean =
        if (isInternational) searchAddressUseCase.search(address.identifier) as Boolean else true

    /**
     * Non-international flows keep the result's own label. International ones replace it with the
     * formatted address from the selection use case, or with an empty string when nothing comes
     * back.
     */
    @VisibleForTesting
    suspend fun resolveAddressLabel(address: AutoCompleteResult): String =
        if (!isInternational) address.label else (addressSelectionUseCase.select(address) as FormattedAddressDto?)?.formattedAddress.orEmpty()

    /**
     * Runs the validator with the delivery flag. For each rejection it writes the matching error
     * into the state before returning false.
     */
    @VisibleForTesting
    fun isSearchTermValid(searchTerm: String): Boolean =
        when (isValidSearchTerm.validate(searchTerm, isDeliveryAddressSearch)) {
            PostcodeValidationResult.VALID -> true
            PostcodeValidationResult.UNDER_LIMIT -> {
                // The too-short message is formatted with minSearchLength; for example, a limit of
                // 3 gives a message naming 3.
                updateState { it.withError(resources.getString(ResourceIds.address_search_too_short, minSearchLength)) }
                false
            }
            PostcodeValidationResult.INVALID_POSTCODE -> {
                updateState { it.withError(resources.getString(ResourceIds.invalid_postcode)) }
                false
            }
        }

    /**
     * Resolves a tapped result in order: deliverability first, then the label for deliverable
     * addresses only, then success or undeliverable handling. The tapped position is reported to
     * analytics either way.
     */
    fun selectAddress(address: AutoCompleteResult, position: Int) {
        // A tap that arrives while an earlier selection is still running is dropped, not queued.
        if (searchJob?.isActive == true) {
            return
        }

        searchJob = viewModelScope.launch {
            if (isDeliveryAddressSearch) {
                AddressMetrics.trackAddressSelectionStarted()
            }
            val result = try {
                val deliverable = isAddressDeliverable(address)
                // The label lookup is skipped for undeliverable addresses, which keep their
                // original label for the undeliverable event.
                val resolved = if (deliverable) address.copy(label = resolveAddressLabel(address)) else address
                Result.success(deliverable to resolved)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            result
                .onSuccess { (deliverable, result) ->
                    if (deliverable) {
                        onAddressSelected(result)
                    } else {
                        onUndeliverableAddress(result.label)
                    }
                    // Reports the tapped position, with success equal to deliverability, after the
                    // state or event update above.
                    addressPageEventReporter.trackLocationFound(position, isSuccess = deliverable)
                }
                .onFailure { error ->
                    Timber.e(error)
                    // A failure in either step reports the position as failed with the fixed
                    // search string "UNKNOWN" and shows the generic error.
                    addressPageEventReporter.trackLocationFound(
                        position,
                        isSuccess = false,
                        searchString = "UNKNOWN",
                    )
                    updateState { it.withError(resources.getString(ResourceIds.generic_error), addErrorToList = true) }
                }
        }
    }

    /**
     * Clears only alertErrorMsg; the rest of the state is kept.
     */
    fun clearAlertError() = updateState { it.copy(alertErrorMsg = null) }

    /**
     * Terms that failed with ResponseFailureException are recorded for the failed-searches trail
     * and tracked. Any other error is counted as a search error in AddressMetricsEvents. Both
     * paths then show the message from errorMessageFor.
     */
    private fun onSearchFailed(searchTerm: String, error: Throwable) {
        if (error is ResponseFailureException) {
            recentSearches.add(searchTerm)
            trackSearchFailed()
        } else {
            AddressMetricsEvents.trackSearchError(addressFlow)
        }

        updateState { it.withError(errorMessageFor(error)) }
    }

    private fun onSearchResults(searchTerm: String, data: List<AutoCompleteResult>) {
        // Stored before the state update, so a selection made from these results reports this
        // term.
        lastSearchTerm = searchTerm
        updateState { it.withSearchResults(data) }
        trackSearchResults()
    }

    /**
     * Runs in order: the cancellation metric for delivery searches, the abandoned-search
     * analytics, the lookup tracker call, and finally the back event to the screen.
     */
    fun onBackPressed() {
        if (isDeliveryAddressSearch) {
            AddressMetrics.trackSearchCancelled()
        }
        trackSearchAbandoned()
        addressPageEventReporter.trackFindAddressLookup()
        postAction(SearchUiEvent.OnBackPressed)
    }

    /**
     * The state shows the text at once; the flow write is what starts the debounced search.
     */
    fun onSearchInputChanged(searchTerm: String) {
        updateState { it.copy(searchInput = searchTerm) }
        searchInputFlow.value = searchTerm
    }

    /**
     * Creates a page view for the lookup screen through the tracker.
     */
    fun trackPageView() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.LOOKUP_ADDRESS))
    }

    @VisibleForTesting
    fun onAddressSelected(address: AutoCompleteResult) {
        // Posts the current text of the search box, which can differ from lastSearchTerm if the
        // user typed after the last lookup.
        postAction(SearchUiEvent.OnAddressSelected(address, state.value.searchInput))
        trackAddressSelected()
    }

    @VisibleForTesting
    fun onUndeliverableAddress(addressName: String) {
        // The undeliverable message is written with addErrorToList set, the same way as a failed
        // selection.
        updateState { it.withError(resources.getString(ResourceIds.address_undeliverable), addErrorToList = true) }
        trackUndeliverableAddress(addressName)
    }

    /**
     * Only with the flag on, picks the search text: the last successful term, else the first
     * failed one, else an empty string, and masks it. The masked failed terms are joined with the
     * default ", " separator, so ["AB1", "XY99"] gives "***, ****". The tracker's lambda builds
     * the event from the page-view id it receives.
     */
    fun trackSearchAbandoned() {
        if (isAddressLookupAnalyticsEnabled()) {
            addressPageEventReporter.trackAddressListSelected()
            val searchTerm = lastSearchTerm ?: recentSearches.firstOrNull().orEmpty()
            val searchesTrail = recentSearches.joinToString { maskSearchTerm(it) }
            pageViewEventReporterHelper.setEventListener {
                AbandonedAddressSearchEvent(
                    pageViewId = it,
                    searchText = maskSearchTerm(searchTerm),
                    failedSearches = searchesTrail,
                )
            }
        }
    }

    /**
     * Works like the abandoned event, except the search text comes only from lastSearchTerm. It
     * masks to an empty string when no lookup has succeeded.
     */
    fun trackAddressSelected() {
        if (isAddressLookupAnalyticsEnabled()) {
            addressPageEventReporter.trackAddressListTapped()
            val searchTerm = maskSearchTerm(lastSearchTerm.orEmpty())
            val searchesTrail = recentSearches.joinToString { maskSearchTerm(it) }
            pageViewEventReporterHelper.setEventListener {
                AddressSelectedEvent(
                    pageViewId = it,
                    searchText = searchTerm,
                    failedSearches = searchesTrail,
                )
            }
        }
    }

    /**
     * Masks the address label the same way as search terms, so only its length is reported.
     */
    fun trackUndeliverableAddress(addressName: String) {
        if (isAddressLookupAnalyticsEnabled()) {
            addressPageEventReporter.trackScreenOpened()
            pageViewEventReporterHelper.setEventListener {
                UndeliverableAddressEvent(
                    pageViewId = it,
                    address = maskSearchTerm(addressName),
                )
            }
        }
    }
}
