/*
 * Drives the address details screen. It holds an AddressDetailsState seeded from the navigation
 * arguments' delivery address and changes it only through updateState. Edit and delete each set
 * isLoading, run their use case in viewModelScope and wrap the outcome in a Result, with
 * cancellation rethrown. On success they record flag-guarded analytics and hand off to
 * performAction, which posts DetailsAction.Done. Failures post DetailsAction.ShowError, or for
 * field validation errors put per-field messages into state. A hot flow of address summary page
 * view ids, started when the ViewModel is built, supplies the id that attributed click events are
 * reported against.
 */
package com.renmero.mobile.android.feature.address.book.ui.details

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.address.analytics.AddressAnalytics
import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.EditAddressDto
import com.renmero.mobile.android.feature.address.book.domain.model.AddressFieldMapper
import com.renmero.mobile.android.feature.address.book.domain.model.ValidationFailedText
import com.renmero.mobile.android.feature.address.book.domain.usecase.AddAddressUseCase
import com.renmero.mobile.android.feature.address.book.domain.usecase.SelectAddressUseCase
import com.renmero.mobile.android.feature.address.book.domain.usecase.UpdateAddressUseCase
import com.renmero.mobile.android.feature.address.book.ui.AddressActionType
import com.renmero.mobile.android.lib.address.metrics.AddressMetricsEvents
import com.renmero.mobile.android.lib.webservices.rest.errorhandler.exception.FieldValidationException
import com.renmero.mobile.android.salt.components.notifications.NotificationHandler
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException

/**
 * Hilt-injected. The initial state comes from AddressDetailsFragmentArgs read out of the
 * SavedStateHandle. NotificationHandler calls made on this ViewModel are forwarded to the injected
 * notificationController by Kotlin interface delegation.
 */
@HiltViewModel
internal class AddressDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val editAddressUseCase: UpdateAddressUseCase,
    private val deleteAddressUseCase: SelectAddressUseCase,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val addressPageEventReporter: AddressAnalytics,
    private val analyticsManager: EventIdProvider,
    private val sendDeliveryAddressAction: AddAddressUseCase,
    private val notificationController: NotificationHandler,
) : BaseViewModel<AddressDetailsState>(
    AddressDetailsState(
        address = AddressDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle)!!.deliveryAddress,
    ),
), NotificationHandler by notificationController {

    /**
     * Stores the given name in state as addressName, the same field editAddress later sends as the
     * nickname.
     */
    fun showDeleteConfirmation(addressName: String) = updateState {
        it.copy(addressName = addressName)
    }

    fun dismissDeleteDialog() = updateState {
        it.copy(deleteFailed = true)
    }

    /**
     * Sets isLoading and clears deleteFailed before the request starts. isLoading is cleared again
     * only in the failure branch or by performAction once its follow-up call returns.
     */
    fun deleteAddress() {
        updateState {
            it.copy(
                isLoading = true,
                deleteFailed = false
            )
        }

        viewModelScope.launch {
            val result = try {
                deleteAddressUseCase.selectAddress(addressId = currentState().address.addressId)
                Result.success(Unit)
            } catch (exception: CancellationException) {
                // Cancellation is rethrown rather than turned into a failure, so a cleared
                // ViewModel stops this coroutine instead of showing an error.
                throw exception
            } catch (throwable: Throwable) {
                Result.failure(throwable)
            }

            result.onSuccess {
                trackDelete()
                performAction(actionType = AddressActionType.DELETE)
            }.onFailure { throwable ->
                AddressMetricsEvents.deleteFailed()
                // On failure a delete-failed metric is recorded and loading is cleared. The
                // extended error message resource for the throwable is then posted; nothing is
                // retried here.
                updateState { it.copy(isLoading = false) }
                postAction(DetailsAction.ShowError(errorMessageRes = AddressErrorMessageMapper.INSTANCE.extendedErrorMessageRes(throwable)))
            }
        }

        // Runs right after the coroutine is launched, without waiting for its result, so the
        // delete click is attributed whether or not the delete later succeeds.
        reportDeleteAttributed()
    }

    fun hideDeleteProgress() = updateState {
        it.copy(deleteFailed = false)
    }

    /**
     * Splits edit failures. A FieldValidationException becomes per-field validation texts in
     * state, and anything else becomes a generic error action. Example: one field error is turned
     * into one ValidationFailedText, holding the AddressFieldMapper result for its fieldId and its
     * error message. If the exception's fields are null, validationErrors is set to null.
     */
    private fun handleError(throwable: Throwable) {
        if (throwable is FieldValidationException) {
            AddressMetricsEvents.validationFailed()
            try {
                val validationErrors = throwable.fields?.map {
                    ValidationFailedText(AddressFieldMapper.map(it.fieldId), it.errorMessage)
                }
                updateState { it.copy(isLoading = false, validationErrors = validationErrors) }
            } catch (ex: IOException) {
                // If building the list throws IOException, the screen falls back to a generic
                // error message instead of field errors.
                updateState { it.copy(isLoading = false) }
                postAction(DetailsAction.ShowError(errorMessageRes = AddressErrorMessageMapper.INSTANCE.errorMessageRes(ex)))
            }
        } else {
            AddressMetricsEvents.editFailed()
            updateState { it.copy(isLoading = false) }
            postAction(DetailsAction.ShowError(errorMessageRes = AddressErrorMessageMapper.INSTANCE.errorMessageRes(throwable)))
        }
    }

    /**
     * Runs in its own coroutine after a successful edit or delete. Done is posted only after
     * addAddress returns, and isLoading stays true until then.
     */
    private fun performAction(actionType: AddressActionType) {
        viewModelScope.launch {
            sendDeliveryAddressAction.addAddress(actionType)
            postAction(DetailsAction.Done)
            updateState { it.copy(isLoading = false) }
        }
    }

    fun editAddress() {
        updateState { it.copy(isLoading = true) }

        // The DTO is built from state before launching, so it carries notes and addressName as
        // they are at call time, even if state changes while the request runs.
        val editedAddress = EditAddressDto(notes = currentState().notes, nickname = currentState().addressName)
        viewModelScope.launch {
            val result = try {
                editAddressUseCase.updateAddress(addressId = currentState().address.addressId, edittedFields = editedAddress)
                Result.success(Unit)
            } catch (exception: CancellationException) {
                throw exception
            } catch (throwable: Throwable) {
                Result.failure(throwable)
            }

            // Only a successful update records the flag-guarded analytics and triggers the EDIT
            // action; failures go to handleError.
            result.onSuccess {
                trackEdit()
                performAction(AddressActionType.EDIT)
            }.onFailure { throwable ->
                handleError(throwable)
            }
        }

        // As with delete, the edit click is attributed immediately, independent of the request's
        // outcome.
        reportEditAttributed()
    }

    /**
     * Called through onEach for each summary page view id that pageAttributedIdFlow receives.
     * Sends an event tied to that page view, whose EDIT_ADDRESS_ID parameter holds the current
     * address id.
     */
    fun reportPageAttributedEvent(pageUuid: UUID) {
        analyticsManager.createEventId(
            AnalyticsEvent2(
                pageViewId = pageUuid,
                parameters = listOf(
                    AnalyticsEvent2.EventParameter(
                        AnalyticsEvent2.EventParameter.EventParameterKey.EDIT_ADDRESS_ID,
                        listOf(currentState().address.addressId),
                    ),
                ),
            ),
        )
    }

    /**
     * Records a page view with the ADDRESS_SUMMARY id through the tracker. pageAttributedIdFlow
     * filters the tracker's eventFlow for this same page id.
     */
    fun reportSummaryPageView() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.ADDRESS_SUMMARY))
    }

    private fun trackDelete() {
        if (isAddressLookupAnalyticsEnabled()) {
            addressPageEventReporter.trackSearchPageOpened()
        }
    }

    private fun trackEdit() {
        if (isAddressLookupAnalyticsEnabled()) {
            addressPageEventReporter.trackFulfilmentSelectionStarted()
        }
    }

    /**
     * Queried on each trackDelete and trackEdit call rather than cached in a field.
     */
    private fun isAddressLookupAnalyticsEnabled(): Boolean {
        return isFeatureEnabled.isEnabled(FeatureFlag.ADDRESS_LOOKUP_ANALYTICS)
    }

    /**
     * Does nothing until a summary page view id has arrived, because the flow starts at null. It
     * also does nothing when AddressDetailsAnalytics returns no event for that id.
     */
    fun reportDeleteAttributed() {
        pageAttributedIdFlow.value?.let { uuid ->
            AddressDetailsAnalytics.INSTANCE.removeAddressClickEvent(uuid)?.let {
                analyticsManager.createEventId(it)
            }
        }
    }

    /**
     * Same as reportDeleteAttributed, but builds the update-address click event.
     */
    fun reportEditAttributed() {
        pageAttributedIdFlow.value?.let { uuid ->
            AddressDetailsAnalytics.INSTANCE.updateAddressClickEvent(uuid)?.let {
                analyticsManager.createEventId(it)
            }
        }
    }

    // Latest address summary page view id; each new one is reported as a page-attributed event
    private val pageAttributedIdFlow = pageViewEventReporterHelper.eventFlow
        .filter { it.pageId == PageId.ADDRESS_SUMMARY }
        .map { it.id }
        .onEach(::reportPageAttributedEvent)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )
}
