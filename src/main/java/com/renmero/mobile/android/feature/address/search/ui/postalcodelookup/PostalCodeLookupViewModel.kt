/*
 * Drives a postcode lookup screen. It holds a validated postcode field in a StateFlow of view
 * state and runs the lookup use case in viewModelScope when find address is clicked. The outcome
 * becomes new view state, a one-shot navigation event in actionStateFlow, or an error notification
 * sent through the delegated NotificationHandler. Analytics and metrics go out on each path, some
 * only when the address lookup analytics flag is on. The pageViewPending flag links a successful
 * lookup to onCleared, which reports the lookup as unused if none succeeded.
 */
package com.renmero.mobile.android.feature.address.search.ui.postalcodelookup

import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.HttpURLConnection
import javax.inject.Inject
import android.content.res.Resources

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.ui.FormField
import com.renmero.mobile.android.core.ui.NonBlankOption
import com.renmero.mobile.android.core.ui.PatternValidator
import com.renmero.mobile.android.core.ui.SelectionState
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.ApiException
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.search.domain.usecase.AddressLookupUseCase
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.metrics.AddressMetrics
import com.renmero.mobile.android.lib.address.metrics.AddressMetricsEvents
import com.renmero.mobile.android.lib.address.metrics.RegexValidator
import com.renmero.mobile.android.lib.address.ui.model.AutoCompleteResult
import com.renmero.mobile.android.lib.config.model.ConfigModel
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import com.renmero.mobile.android.salt.components.notifications.NotificationStatus

import java.util.Objects
import java.util.concurrent.CancellationException

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The caller must store a Boolean under this key in SavedStateHandle, and it is read once during
 * construction.
 */
private const val ARG_FROM_MAIN_ACTIVITY = "arg_from_main_activity"

@HiltViewModel
class PostalCodeLookupViewModel @Inject constructor(
    private val resources: Resources,
    private val getAutoCompleteSearch: AddressLookupUseCase,
    config: ConfigModel,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val analyticsManager: EventIdProvider,
    private val addressPageEventReporter: AddressAnalytics,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val notificationObservable: NotificationHandler,
    savedStateHandle: SavedStateHandle
) : ViewModel(), NotificationHandler by notificationObservable {

    /**
     * requireNotNull makes construction throw IllegalArgumentException when the argument is
     * absent, instead of defaulting to false.
     */
    private val fromMainActivity: Boolean =
        requireNotNull(
            savedStateHandle.get<Boolean>(
                ARG_FROM_MAIN_ACTIVITY
            )
        )

    /**
     * Stays true until a lookup returns successfully, even with an empty list. Failures leave it
     * true, so onCleared still reports the lookup as not used.
     */
    private var pageViewPending = true

    /**
     * A blank value fails with the required message, and any other value must match
     * config.postcodeRegex or get the invalid message.
     */
    private val state = MutableStateFlow(
        PostalCodeLookupViewState(
            postCodeFieldState = SelectionState(
                FormField(
                    fieldId = "address_name_field",
                    fieldLabel = resources.getString(ResourceIds.postcodeFieldLabel),
                    validations = listOf(
                        NonBlankOption(
                            Objects.requireNonNull(
                                resources.getString(ResourceIds.postcodeRequiredError)
                            )
                        ),
                        PatternValidator(
                            config.postcodeRegex,
                            resources.getString(ResourceIds.postcodeInvalidError)
                        )
                    ),
                    isRequired = true
                )
            ),
            fromMainActivity = fromMainActivity
        )
    )
    val stateFlow: StateFlow<PostalCodeLookupViewState> = state.asStateFlow()

    /**
     * Holds one-shot navigation events and starts empty, so nothing fires until a lookup finds an
     * address.
     */
    private val actionState = MutableStateFlow(EventState<PostalCodeLookupEvent>(null))
    val actionStateFlow = actionState.asStateFlow()

    /**
     * Runs once per instance, tagging the flow as MANUAL_FORM_POSTCODE and checking the configured
     * postcode pattern for that flow.
     */
    init {
        val addressFlow = AddressFlow.MANUAL_FORM_POSTCODE
        addressPageEventReporter.trackAddressTypeSelected(addressFlow)
        val regex = config.postcodeRegex
        RegexValidator.reportPatternError(regex, addressFlow)
    }

    fun onFindAddressClicked() {
        // Events are recorded only when a page view id exists, which trackPostcodePageView
        // creates. Without one, analytics are skipped but the lookup still runs.
        val pageViewId = pageViewEventReporterHelper.getCurrentPageViewId()
        if (pageViewId != null) {
            analyticsManager.createEventId(
                PageEvent(
                    pageViewId = pageViewId,
                    type = PageEvent.Type(
                        "FIND_ADDRESS_BUTTON_CLICKED",
                        "User clicked the find address button"
                    )
                )
            )
        }
        // The lookup runs only when the field is not selected after resetSelection, and otherwise
        // the else branch records a form filling error.
        state.value.postCodeFieldState.resetSelection()
        if (state.value.postCodeFieldState.isNotSelected) {
            AddressMetrics.onAddressLookupSearched()
            // Clears any earlier result and shows loading before the request starts.
            state.update { it.copy(result = null, loading = true) }
            // The query is read before launch, so edits made while the request is in flight do not
            // change it.
            val query = state.value.postCodeFieldState.query
            viewModelScope.launch {
                // Cancellation is rethrown so the coroutine stops; any other failure is handled below
                val result: Result<List<AutoCompleteResult>> = try {
                    Result.success(getAutoCompleteSearch.lookup(query))
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    // Every other throwable becomes a failed Result, so onFailure can choose the
                    // message.
                    Result.failure(e)
                }
                result.onSuccess { data ->
                    pageViewPending = false
                    state.update {
                        it.copy(
                            result = data.firstOrNull(),
                            loading = false
                        )
                    }
                    // An empty list still counts as success: loading ends, the result is null and
                    // the not-found message is shown.
                    if (data.isEmpty()) {
                        AddressMetrics.onAddressLookupDialogError()
                        trackNoResults()
                        addNotification(
                            status = NotificationStatus.ERROR,
                            text = resources.getString(ResourceIds.addressNotFoundError)
                        )
                    } else {
                        AddressMetrics.onAddressLookupFoundAddresses()
                        // Navigation uses the first entry's identifier, so results [A, B] open the
                        // form for A, matching the result kept in state.
                        actionState.update {
                            EventState(PostalCodeLookupEvent.GoToUniversalAddressFormEvent(data[0].identifier))
                        }
                        trackResultsFound()
                    }
                }.onFailure { error ->
                    AddressMetrics.onAddressLookupDialogError()
                    state.update {
                        it.copy(result = null, loading = false)
                    }
                    // A 404 ApiException means the postcode has no address and gets the not-found
                    // message. Any other error, including exceptions that are not ApiException,
                    // gets the generic lookup error.
                    if (error is ApiException && error.statusCode == HttpURLConnection.HTTP_NOT_FOUND) {
                        trackPostcodeNotFound()
                        addNotification(
                            status = NotificationStatus.ERROR,
                            text = resources.getString(ResourceIds.addressNotFoundError)
                        )
                    } else {
                        AddressMetricsEvents.googlePlacesApiDown(AddressFlow.UK_POSTCODE)
                        addNotification(
                            status = NotificationStatus.ERROR,
                            text = resources.getString(ResourceIds.addressLookupError)
                        )
                    }
                }
            }
        } else if (pageViewId != null) {
            analyticsManager.createEventId(
                PageEvent(
                    pageViewId = pageViewId,
                    type = PageEvent.Type(
                        "FORM_FILLING_ERROR",
                        "A form filling error message was shown to the customer"
                    ),
                    attributes =
                    listOf(
                        PageEvent.PageAttribute(
                            key = "errorMessage",
                            value = if (
                                state.value.postCodeFieldState.query.isEmpty()
                            ) {
                                "settings.address.postcode.required.error.a11y"
                            } else {
                                "settings.address.book.add.modal.postcode.error"
                            }
                        )
                    )
                )
            )
        }
    }

    fun clearActionState() {
        // Replaces the pending event with a GoToUniversalAddressFormEvent whose identifier is
        // null, rather than an EventState holding null.
        actionState.update { EventState(PostalCodeLookupEvent.GoToUniversalAddressFormEvent(null)) }
    }

    fun trackPostcodePageView() {
        // Creates the page view id that onFindAddressClicked needs before it can report its
        // events.
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.ADDRESS_POSTCODE))
    }

    /**
     * This and the track functions below call the address reporter only when
     * ADDRESS_LOOKUP_ANALYTICS is enabled, and the flag is checked on each call.
     */
    fun trackFormShown() {
        if (isAddressLookupAnalyticsEnabled()) {
            addressPageEventReporter.trackAddressListSelected()
        }
    }

    fun trackResultsFound() {
        if (isAddressLookupAnalyticsEnabled()) {
            addressPageEventReporter.trackLocationCleared()
        }
    }

    fun trackPostcodeNotFound() {
        if (isAddressLookupAnalyticsEnabled()) {
            addressPageEventReporter.trackMapPinDropped()
        }
    }

    fun trackNoResults() {
        if (isAddressLookupAnalyticsEnabled()) {
            addressPageEventReporter.trackScreenOpened()
        }
    }

    /**
     * If no lookup succeeded during the ViewModel's life, this records the lookup as not used and
     * runs trackFormShown.
     */
    override fun onCleared() {
        super.onCleared()
        if (pageViewPending) {
            AddressMetrics.onAddressLookupNotUsed()
            trackFormShown()
        }
    }

    private fun isAddressLookupAnalyticsEnabled(): Boolean =
        isFeatureEnabled.isEnabled(FeatureFlag.ADDRESS_LOOKUP_ANALYTICS)
}
