/*
 * Runs the UK postcode backup search. setSearchTerm feeds a state flow that is debounced for 500
 * ms. Each settled term is validated and, if it passes, fetched through the postcode use case. The
 * outcome is folded into UkBackupScreenState, which screens read through uiState. Each settled
 * term that is not cancelled yields one trackMapPinSearch report, carrying a result count, whether
 * the bar was filled and an error label. The remaining public methods only forward screen events
 * to metrics and analytics.
 */
package com.renmero.mobile.android.feature.address.search.ui

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.pageIdStateFlow
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.map.domain.model.GeocodedAddress
import com.renmero.mobile.android.feature.address.search.domain.usecase.AddressByPostcodeUseCase
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.address.metrics.AddressMetricsEvents
import com.renmero.mobile.android.lib.address.metrics.RegexValidator
import com.renmero.mobile.android.lib.config.model.ConfigModel
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The [ViewModel] in charge of the UK backup screen.
 */
@HiltViewModel
class PostcodeSearchViewModel @Inject constructor(
    private val postalCodeLookupUseCase: AddressByPostcodeUseCase,
    private val exceptionMapper: SearchErrorMessageResolver,
    private val config: ConfigModel,
    private val resources: Resources,
    private val analyticsReporter: AddressAnalytics,
    private val pageViewEventReporterHelper: PageViewTracker,
) : ViewModel() {
    /**
     * Only this class writes the state; uiState exposes it read-only.
     */
    private val uiStateFlow = MutableStateFlow(UkBackupScreenState())
    val uiState: StateFlow<UkBackupScreenState> = uiStateFlow
    val pageViewFlow =
        pageIdStateFlow(pageViewEventReporterHelper, viewModelScope, PageId.SEARCH_ADDRESS_POSTCODE)

    /**
     * Holds the latest typed term. Setting the value it already holds emits nothing, so an
     * identical term is not searched again.
     */
    private val searchTermState = MutableStateFlow("")

    init {
        AddressMetrics.trackScreenOpened()
        // Passes the configured postcode regex to RegexValidator once, at creation, under the
        // backup flow.
        RegexValidator.reportPatternError(config.postcodeRegex, AddressFlow.UK_POSTCODE_MAP_BACKUP)

        viewModelScope.launch {
            searchTermState
                .debounce(500)
                .collect { searchTerm ->
                    val isPostcodeValid = searchTerm.isNotEmpty() && validatePostcode(searchTerm)
                    // For a non-empty term validatePostcode has already written its error into the
                    // UI state by now; an empty term is not validated. This branch only decides
                    // what gets reported.
                    if (searchTerm.isEmpty() || !isPostcodeValid) {
                        // An empty term reports (0, false, null); a rejected term such as "AB"
                        // reports (0, true, "INVALID_POSTCODE"). An empty term leaves the previous
                        // addresses or error in the state.
                        reportSearch(0, searchTerm.isNotEmpty(), "INVALID_POSTCODE".takeIf { searchTerm.isNotEmpty() })
                        return@collect
                    }
                    // Loading is shown only for terms that passed validation.
                    uiStateFlow.update { it.copy(isLoading = true) }
                    // Cancellation is rethrown so it is not reported as a failed lookup.
                    val lookupResult =
                        try {
                            // The fetch result is cast to a list of GeocodedAddress before use.
                            Result.success(postalCodeLookupUseCase.fetch(searchTerm) as List<GeocodedAddress>)
                        } catch (e: CancellationException) {
                            throw e
                        } catch (e: Throwable) {
                            Result.failure(e)
                        }
                    lookupResult.onSuccess { result ->
                        if (result.isNotEmpty()) {
                            // A non-empty list reports its size and replaces any error with the
                            // addresses.
                            reportSearch(result.size, true, null)
                            uiStateFlow.update { it.withAddresses(result) }
                        } else {
                            reportSearch(0, true, "NO_RESULTS")
                            val message = resources.getString(ResourceIds.noAddressesFoundError)
                            // An empty list is treated as an error, and its message is checked for
                            // a link.
                            uiStateFlow.update { it.withError(message, message.containsLinkTag()) }
                        }
                    }.onFailure { throwable ->
                        AddressMetricsEvents.reportFailure(AddressFlow.UK_POSTCODE_MAP_BACKUP)
                        // The error label is the name of the category the mapper assigns to the
                        // throwable.
                        reportSearch(0, true, exceptionMapper.errorCategory(throwable).name)
                        val message = exceptionMapper.errorMessage(throwable)
                        // A null message is stored as it is and counts as having no link.
                        uiStateFlow.update { it.withError(message, message?.containsLinkTag() == true) }
                    }
                }
        }
    }

    /**
     * Returns false only after putting an error into the state. The length check runs first, so a
     * short term never gets the invalid-postcode message.
     */
    private fun validatePostcode(postcode: String): Boolean {
        val postcodeMinLength = config.postcodeMinLength
        return when {
            // Length is measured after trimming the ends: with a minimum of 5, " SW1 " counts as 3
            // and fails.
            postcode.trim().length < postcodeMinLength -> {
                uiStateFlow.update {
                    it.withError(
                        resources.getString(ResourceIds.postcodeMinLengthError, postcodeMinLength),
                        false,
                    )
                }
                false
            }

            // The regex sees the term with every space removed, so "SW1A 1AA" is tested as
            // "SW1A1AA".
            !postcode.matchesPostcodeRegex() -> {
                uiStateFlow.update {
                    it.withError(
                        resources.getString(ResourceIds.invalidPostcodeError),
                        false,
                    )
                }
                false
            }

            else -> {
                true
            }
        }
    }

    private fun reportSearch(numberOfResults: Int, searchBarFilled: Boolean, errorState: String?) {
        analyticsReporter.trackMapPinSearch(numberOfResults.toString(), searchBarFilled, errorState)
    }

    /**
     * A plain, case-sensitive substring test for "href".
     */
    private fun String.containsLinkTag(): Boolean {
        return contains("href")
    }

    private fun String.matchesPostcodeRegex(): Boolean {
        val formattedPostcode = replace(" ", "")
        // The whole string must match, and the pattern is compiled from config on each call.
        return formattedPostcode.matches(Regex(config.postcodeRegex))
    }

    /**
     * Only the debounced collector in init reacts to this value.
     */
    fun setSearchTerm(searchTerm: String) {
        searchTermState.value = searchTerm
    }

    fun onSearchClosed() {
        analyticsReporter.trackLookupCompleted()
    }

    /**
     * Records a successful pick at the given list index; nothing is written to the state.
     */
    fun onAddressSelected(index: Int) {
        AddressMetrics.trackAddressSelected()
        analyticsReporter.trackLocationFound(index, isSuccess = true)
    }

    fun onAddressListShown() {
        analyticsReporter.trackAddressListTapped()
    }

    fun onManualEntryClicked() {
        AddressMetrics.trackManualEntry()
        analyticsReporter.trackMapInteraction()
    }

    fun logPageView() {
        pageViewEventReporterHelper.createPageViewId(
            PageViewEvent(PageId.SEARCH_ADDRESS_POSTCODE),
        )
    }
}
