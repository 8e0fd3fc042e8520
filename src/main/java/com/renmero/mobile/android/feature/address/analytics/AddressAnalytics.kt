package com.renmero.mobile.android.feature.address.analytics

import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.analytics.AddressEventTracker

/**
 * Records address screen analytics through two paths: PageViewTracker.trackEvent, whose lambda
 * gets an event id to build the event with, or EventIdProvider.createEventId, which gets a
 * finished event built without an id.
 */
internal class AddressAnalytics(
    private val analytics: PageViewTracker,
    private val eventLogger: EventIdProvider,
    private val featureFlags: IsFeatureEnabledUseCase,
) : AddressEventTracker {

    /**
     * Getter alias only, so every use reads AddressAnalyticsEvents directly and nothing is stored
     * per instance.
     */
    private val events get() = AddressAnalyticsEvents

    fun trackAddressTypeSelected(addressFlow: AddressFlow) {
        // Passes the flow's name string, not the AddressFlow itself, so the event only ever sees
        // that text.
        analytics.trackEvent { uuid -> events.addAddressBottomSheetDisplayed(uuid, addressFlow.name) }
    }

    fun trackFindAddressBack() {
        // This function reference fits the id-taking lambda, so the event is built from the
        // supplied id alone.
        analytics.trackEvent(events::findAddressBack)
    }

    fun trackFindAddressSystemError() {
        analytics.trackEvent(events::findAddressSystemError)
    }

    fun trackFindAddressUserError() {
        analytics.trackEvent(events::findAddressUserError)
    }

    fun trackAccessLocationPopup() {
        analytics.trackEvent(events::accessLocationPopup)
    }

    fun trackAccessLocationFlowUp() {
        analytics.trackEvent(events::accessLocationFlowUpRequest)
    }

    fun trackSearchLookupPageClosed() {
        analytics.trackEvent(events::searchLookupPageClosed)
    }

    fun trackMapLookupSearchClicked() {
        analytics.trackEvent(events::mapLookupSearchClickedEvent)
    }

    fun trackMapLookupSelected() {
        analytics.trackEvent(events::mapLookupAddressFromDropDownSelected)
    }

    fun trackFindAddressToggled(isErrorVisible: Boolean) {
        analytics.trackEvent { uuid ->
            events.saveAddressBottomSheetDisplayed(uuid, isErrorVisible)
        }
    }

    fun trackAddressLookupStarted() {
        analytics.trackEvent { uuid ->
            events.locateMeButtonClicked(uuid)
        }
    }

    fun trackSearchRadius(searchTerm: String, radius: Float?, found: Boolean?) {
        analytics.trackEvent { uuid ->
            events.confirmAddressBottomSheetClosed(uuid, searchTerm, radius, found)
        }
    }

    fun trackPostcodeEntered(searchTerm: String?) {
        analytics.trackEvent { uuid ->
            events.saveAddressBottomSheetClosedWithStatus(uuid, searchTerm)
        }
    }

    /**
     * fromUser picks the addressType label: true gives "original", false gives "found". Position
     * and found are forwarded unchanged.
     */
    fun trackFoundAddressSelected(address: String, fromUser: Boolean, position: Int, found: Boolean?) {
        analytics.trackEvent { uuid ->
            events.selectAddressBottomSheetClosed(
                eventId = uuid,
                textInput = address,
                addressType = if (fromUser) {
                    "original"
                } else {
                    "found"
                },
                position = position,
                found = found,
            )
        }
    }

    fun trackSearchCleared() {
        analytics.trackEvent { uuid ->
            events.searchCleared(uuid)
        }
    }

    fun trackResultCount(resultsCount: Int) {
        analytics.trackEvent { uuid ->
            events.selectAddressBottomSheetDisplayed(uuid, resultsCount)
        }
    }

    fun trackAddressFound() {
        analytics.trackEvent { uuid ->
            events.findAddressAgainButtonClicked(uuid)
        }
    }

    fun trackFindBackAddress() {
        analytics.trackEvent { uuid ->
            events.addAddressButtonClicked(uuid)
        }
    }

    fun trackPageClosed() {
        analytics.trackEvent { uuid ->
            events.confirmAddressBottomSheetDisplayed(uuid)
        }
    }

    fun trackDeliveryPreference(isDeliveryPreferenceEnabled: Boolean) {
        analytics.trackEvent { uuid ->
            events.accessLocationPermissions(uuid, isDeliveryPreferenceEnabled)
        }
    }

    fun trackConfirmAddressButtonClicked() {
        analytics.trackEvent(events::confirmAddressButtonClickedEvent)
    }

    fun trackDeliveryOptionChanged(displacement: Boolean) {
        analytics.trackEvent { uuid ->
            events.zoomButtonClicked(uuid, displacement)
        }
    }

    fun trackDeliverabilityError() {
        analytics.trackEvent(events::confirmLocationDeliverabilityError)
    }

    fun trackLocationNotFound() {
        analytics.trackEvent(events::confirmLocationNotFoundError)
    }

    fun trackAddressListTapped() {
        analytics.trackEvent { uuid ->
            events.addressFromDropdownListOpened(uuid)
        }
    }

    fun trackMapInteraction() {
        analytics.trackEvent { uuid ->
            events.enterAddressManuallyButtonClicked(uuid)
        }
    }

    /**
     * isLookupLoading is a nullable String, passed through as given.
     */
    fun trackMapPinSearch(search: String, isLookupCompleted: Boolean, isLookupLoading: String?) {
        analytics.trackEvent { uuid ->
            events.searchAddressPostcodeEndTyping(uuid, search, isLookupCompleted, isLookupLoading)
        }
    }

    fun trackMapPinDropped() {
        // Goes through eventLogger with an event built without an id, not through the page view
        // tracker.
        eventLogger.createEventId(events.addressLookupAddressNotFound())
    }

    /**
     * searchString defaults to null, so callers that omit it send a null search.
     */
    fun trackLocationFound(entriesCount: Int, isSuccess: Boolean, searchString: String? = null) {
        analytics.trackEvent { uuid ->
            events.addressFromDropdownListSelectedWithPosition(uuid, entriesCount, isSuccess, searchString)
        }
    }

    fun trackLookupCompleted() {
        eventLogger.createEventId(events.addressLookupCompleted())
    }

    fun trackSearchQueryChanged(search: String) {
        analytics.trackEvent { uuid ->
            events.addressFromDropdownListSelected(uuid, search)
        }
    }

    fun trackStaticMapInteractionAttempt() {
        analytics.trackEvent(events::staticMapInteractionAttempt)
    }

    fun trackStaticMapLoaded(
        organisation: String,
        enabled: Boolean,
        found: Boolean,
        wasLoaded: Boolean,
        searchString: String,
    ) {
        analytics.trackEvent { uuid ->
            events.saveAddressBottomSheetClosedWithDetails(
                eventId = uuid,
                organisation = organisation,
                enabled = enabled,
                found = found,
                wasLoaded = wasLoaded,
                searchString = searchString,
            )
        }
    }

    fun trackMapPinDragged() {
        analytics.trackEvent(events::mapPinDragged)
    }

    fun trackLocationCleared() {
        eventLogger.createEventId(events.addressLookupSuccess())
    }

    fun trackAddressListSelected() {
        eventLogger.createEventId(events.addressLookupAbandoned())
    }

    fun trackScreenOpened() {
        eventLogger.createEventId(events.addressLookupUndeliverable())
    }

    fun trackFindAddressLookup() {
        analytics.trackEvent { uuid ->
            events.cancelButtonClicked(uuid)
        }
    }

    fun trackDeliveryLocationChanged(inputAddress: String, foundAddress: String) {
        // Only blankness reaches the event, never the text. For example, "" or "  " gives false,
        // and "1 High St" gives true.
        analytics.trackEvent { uuid ->
            events.saveAddressButtonClickedWithFlags(
                eventId = uuid,
                foundOriginalEnabled = inputAddress.isNotBlank(),
                foundAddressEnabled = foundAddress.isNotBlank(),
            )
        }
    }

    /**
     * Only location is non-null. The three nullable values are forwarded even when null.
     */
    fun trackAddressDetailsSubmitted(
        inputAddress: String?,
        foundAddress: String?,
        organisation: String?,
        location: String,
    ) {
        analytics.trackEvent { uuid ->
            events.saveAddressButtonClickedWithDetails(uuid, inputAddress, foundAddress, organisation, location)
        }
    }

    fun trackDeliveryOptionSelected() {
        eventLogger.createEventId(events.addAddressSuccess())
    }

    fun trackFulfilmentSelectionStarted() {
        eventLogger.createEventId(events.updateAddress())
    }

    /**
     * fulfilmentLocations is an untyped list handed over as is. Nothing here reads its elements.
     */
    fun trackFulfilmentListShown(deliveryMethod: String, isDeliveryPreferenceEnabled: Boolean, fulfilmentLocations: List<*>) {
        analytics.trackEvent { uuid ->
            events.addAddressBottomSheetClosed(
                eventId = uuid,
                deliveryMethod = deliveryMethod,
                isDeliveryPreferenceEnabled = isDeliveryPreferenceEnabled,
                fulfilmentLocations = fulfilmentLocations,
            )
        }
    }

    fun trackSearchPageOpened() {
        eventLogger.createEventId(events.removeAddress())
    }

    /**
     * Records only while GA4_SELECT_FULFILMENT_LOCATION is enabled. The flag is checked on every
     * call, and when it is off nothing is sent.
     */
    override fun trackEvent(deliverMethod: DeliveryMethod, propositionIds: String) {
        if (featureFlags.isEnabled(FeatureFlag.GA4_SELECT_FULFILMENT_LOCATION)) {
            eventLogger.createEventId(events.formatAddressDetails(deliverMethod, propositionIds))
        }
    }
}
