/*
 * Drives the map address search screen. Typed text is stored at once, and after a half-second
 * debounce the lookup runs and its results or error become screen state. Choosing a result
 * geocodes its id and posts an OnAddressSelected action, while geocoding failures appear as
 * notifications. LookupError failures become inline error text that also empties the list; other
 * failures replace any current notification. Analytics events go out for each search outcome,
 * selection and close, and the class implements NotificationHandler by forwarding every call to
 * the injected handler.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui

import android.content.res.Resources
import androidx.annotation.StringRes
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.R
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.domain.model.ModelException
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.maplookup.domain.AddressGeocoder
import com.renmero.mobile.android.feature.address.maplookup.domain.MapAddressLookup
import com.renmero.mobile.android.feature.address.maplookup.domain.model.Address
import com.renmero.mobile.android.feature.address.maplookup.domain.model.LookupError
import com.renmero.mobile.android.feature.address.maplookup.ui.model.AddressItem
import com.renmero.mobile.android.feature.address.maplookup.ui.model.MapLookupSuggestionMapperKt
import com.renmero.mobile.android.feature.address.maplookup.ui.model.MapLookupUiMappersKt
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@HiltViewModel
class MapLookupViewModel @Inject constructor(
    private val config: ConfigModel,
    private val addressSearch: MapAddressLookup,
    private val locationFromId: AddressGeocoder,
    private val resources: Resources,
    private val saltNotifications: NotificationHandler,
    private val pageViewReporter: PageViewTracker,
    private val analytics: AddressAnalytics,
    searchHintProvider: ReverseGeocodingHintProvider,
) : BaseViewModel<AutocompleteLookupScreenState>(
    defaultState(searchHintProvider.getReverseGeocodingHintResId()),
), NotificationHandler {
    /**
     * Read once at construction and used only to fill in the minimum-characters hint shown for
     * LookupError.NotFound.
     */
    private val minimumCharacters: Int = config.minimumCharacters()
    /**
     * Holds the latest search coroutine so that a newer search term can cancel the older one
     * before starting its own.
     */
    private var searchJob: Job? = null

    /**
     * Every NotificationHandler member forwards unchanged to saltNotifications, so notifications
     * added here are the ones that handler exposes to observers.
     */
    override fun addNotification(status: NotificationStatus, text: CharSequence, closeAction: () -> Unit) =
        saltNotifications.addNotification(status, text, closeAction)

    override fun observeNotifications() =
        saltNotifications.observeNotifications()

    override fun dismissNotification(notificationId: UUID) =
        saltNotifications.dismissNotification(notificationId)

    override fun removeNotification(notificationId: UUID) =
        saltNotifications.removeNotification(notificationId)

    override fun clear() = saltNotifications.clear()

    /**
     * Records a page view with the SEARCH_ADDRESSES page id; nothing in this class calls it.
     */
    fun trackScreenView() {
        pageViewReporter.createPageViewId(PageViewEvent(PageId.SEARCH_ADDRESSES))
    }

    /**
     * The term is written to state right away, but the lookup waits 500 ms. If "ab" and then "abc"
     * are typed within that window, the first job is cancelled during its delay, so only "abc" is
     * looked up.
     */
    fun searchAddresses(searchTerm: String) {
        updateState { withSearchTerm(searchTerm, it) }

        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            // Debounce input before starting the lookup
            delay(timeMillis = 500L)
            // Loading is raised only after the debounce, so a search cancelled during its delay
            // never shows loading; it is cleared once either branch below has finished.
            updateState { it.copy(isLoading = true) }

            when (
                val result = addressSearch
                    .lookupAddress(
                        searchTerm,
                    )
            ) {
                is Result.Failure -> {
                    // Failure always reports a count of "0". hasQuery is false only for an empty
                    // term. The reason label comes from the error: NotFound gives
                    // MINIMUM_CHARACTERS, Unknown gives NO_RESULTS, Invalid and Empty give
                    // INVALID_POSTCODE, ModelException gives CONNECTIVITY, and anything else gives
                    // UNKNOWN.
                    val error = result.error
                    val hasQuery = searchTerm.isNotEmpty()
                    analytics.trackMapPinSearch(
                        "0",
                        hasQuery,
                        when (error) {
                            LookupError.NotFound -> "MINIMUM_CHARACTERS"
                            LookupError.Unknown -> "NO_RESULTS"
                            LookupError.Invalid,
                            LookupError.Empty,
                            -> "INVALID_POSTCODE"
                            is ModelException -> "CONNECTIVITY"
                            else -> "UNKNOWN"
                        },
                    )
                    // LookupError values end up as inline text that empties the list; other errors
                    // become a notification.
                    showError(error)
                }
                is Result.Success -> {
                    // Success always reports hasQuery as true. Three addresses send ("3", true,
                    // null), and an empty list sends ("0", true, "NO_RESULTS").
                    val addresses = result.data
                    analytics.trackMapPinSearch(
                        addresses.size.toString(),
                        true,
                        if (addresses.isEmpty()) "NO_RESULTS" else null,
                    )
                    // Replacing the list also clears any earlier inline error message.
                    showResults(addresses)
                }
            }

            updateState { it.copy(isLoading = false) }
        }
    }

    /**
     * index points into the current state's addresses. The selection is tracked first, so an
     * out-of-range index or an entry that is not an AddressItem throws after the event is sent and
     * before any geocoding.
     */
    fun selectAddress(index: Int) {
        analytics.trackMapLookupSelected()
        val address = currentState().addresses[index] as AddressItem

        // Unlike search, selection jobs are not kept or cancelled, so each tap geocodes on its
        // own.
        viewModelScope.launch {
            when (
                val result = locationFromId
                    .geocodeAddress(address.id)
            ) {
                is Result.Failure -> showSelectionError(result.error)
                is Result.Success -> {
                    // On success the query-changed event is sent with a null reason, and the
                    // geocoded Address is mapped to the UI model and posted as OnAddressSelected.
                    analytics.trackSearchQueryChanged(null)
                    dispatchAddressSelected(result.data)
                }
            }
        }
    }

    /**
     * Close is tracked before its action is posted, while back posts its action with no analytics
     * event.
     */
    fun onCloseClicked() {
        analytics.trackSearchLookupPageClosed()
        postAction(MapLookupAction.OnCloseClicked)
    }

    fun onBackClicked() = postAction(MapLookupAction.OnBackClicked)

    private fun showResults(results: List<Address>) {
        updateState { withAddresses(results, it) }
    }

    /**
     * Every case sends trackFindAddressUserError and sets an inline message that also empties the
     * results list. NotFound formats its hint with the configured minimumCharacters.
     */
    private fun showError(error: LookupError) {
        analytics.trackFindAddressUserError()
        when (error) {
            LookupError.Unknown -> {
                val message = resources.getString(R.string.address_lookup_message_lookup_error)
                setErrorMessage(message)
            }
            LookupError.NotFound -> {
                val message = resources.getString(
                    R.string.address_lookup_hint_autocomplete_minimum_characters,
                    minimumCharacters,
                )
                setErrorMessage(message)
            }
            LookupError.Empty -> {
                val message = resources.getString(R.string.address_lookup_message_no_results_error)
                setErrorMessage(message)
            }
            LookupError.Invalid -> {
                val message = resources.getString(R.string.address_lookup_message_invalid)
                setErrorMessage(message)
            }
        }
    }

    private fun setErrorMessage(message: String) {
        updateState { withErrorMessage(message, it) }
    }

    /**
     * Geocoding failures use a notification instead of inline text, so the results list stays
     * visible. ModelException counts as a connectivity failure, and anything else gets the generic
     * message.
     */
    private fun showSelectionError(error: Throwable) {
        val message = when (error) {
            is ModelException -> {
                analytics.trackSearchQueryChanged("CONNECTIVITY")
                resources.getString(R.string.error_message_connectivity)
            }
            else -> {
                analytics.trackSearchQueryChanged("UNKNOWN")
                resources.getString(R.string.error_message_generic)
            }
        }
        showMessage(message)
    }

    /**
     * Non-LookupError failures count as system errors and only show a notification, leaving the
     * current list and inline message as they were.
     */
    private fun showError(error: Throwable) {
        when (error) {
            is LookupError -> showError(error)
            else -> {
                analytics.trackFindAddressSystemError()
                val message = when (error) {
                    is ModelException -> resources.getString(R.string.error_message_connectivity)
                    else -> resources.getString(R.string.error_message_generic)
                }
                showMessage(message)
            }
        }
    }

    private fun dispatchAddressSelected(address: Address) {
        postAction(MapLookupAction.OnAddressSelected(MapLookupUiMappersKt.toUiModelFromLookup(address)))
    }

    /**
     * Clearing first means a new error replaces the existing notifications instead of stacking on
     * them.
     */
    private fun showMessage(message: CharSequence, status: NotificationStatus = NotificationStatus.ERROR) {
        clear()
        addNotification(status, message)
    }

    companion object {
        /**
         * Only the hint resource from the provider is set; every other field keeps the defaults of
         * the state class.
         */
        private fun defaultState(@StringRes searchHint: Int): AutocompleteLookupScreenState {
            return AutocompleteLookupScreenState(
                searchHint = searchHint,
            )
        }

        /**
         * Each domain Address is mapped to a summary model, and the error is cleared, so fresh
         * results and an old error are not shown together.
         */
        private fun withAddresses(
            results: List<Address>,
            state: AutocompleteLookupScreenState,
        ): AutocompleteLookupScreenState = state.copy(
            addresses = results.map { MapLookupSuggestionMapperKt.toSummaryModel(it) },
            errorMessage = null,
        )

        /**
         * Only the term changes, so results and any error from the previous search stay until the
         * debounced lookup finishes.
         */
        private fun withSearchTerm(
            searchTerm: String,
            state: AutocompleteLookupScreenState,
        ): AutocompleteLookupScreenState = state.copy(
            searchTerm = searchTerm,
        )

        /**
         * Emptying the list alongside the message keeps stale results from showing under an error.
         */
        private fun withErrorMessage(
            errorMessage: String,
            state: AutocompleteLookupScreenState,
        ): AutocompleteLookupScreenState = state.copy(
            addresses = emptyList(),
            errorMessage = errorMessage,
        )
    }
}
