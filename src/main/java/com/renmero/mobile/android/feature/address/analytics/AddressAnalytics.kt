/*
 * Turns address-screen actions into analytics events built by the shared AddressAnalyticsEvents
 * instance. Most calls hand the page view tracker a function that takes the id the tracker
 * supplies, casts it to UUID and builds the event. The map lookup calls build
 * MapLookupAnalyticsEvent values from that id without the cast. A few calls skip the tracker: they
 * give an already built event straight to EventIdProvider.createEventId and ignore its result.
 * Only trackEvent, the AddressEventTracker override, is gated by a feature flag, and the class
 * keeps no state beyond its three injected collaborators.
 */
package com.renmero.mobile.android.feature.address.analytics

import javax.inject.Inject
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.address.domain.AddressFlow
import com.renmero.mobile.android.lib.address.domain.analytics.AddressEventTracker
import com.renmero.mobile.android.core.ui.SelectionState
import java.util.UUID

class AddressAnalytics @Inject constructor(
    private val analytics: PageViewTracker,
    private val eventLogger: EventIdProvider,
    private val featureFlags: IsFeatureEnabledUseCase,
) : AddressEventTracker {

    /**
     * A getter with no backing field, so each read fetches AddressAnalyticsEvents.INSTANCE again;
     * a bound reference such as events::findAddressBack reads it once, when the reference is made,
     * and the listener keeps that instance.
     */
    private val events get() = AddressAnalyticsEvents.INSTANCE

    fun trackAddressTypeSelected(addressFlow: AddressFlow) {
        // The listener's argument arrives untyped and is cast to UUID, so any other type throws
        // ClassCastException inside the listener; the same cast recurs in the lambdas below. The
        // event sent is the add-address bottom sheet displayed one, tagged with the flow's enum
        // constant name rather than a display label.
        analytics.setEventListener { uuid -> uuid as UUID; events.addAddressBottomSheetDisplayed(uuid, addressFlow.name) }
    }

    fun trackFindAddressBack() {
        // A bound function reference is passed, so findAddressBack itself must accept the argument
        // the tracker supplies; the same holds for every events:: reference below.
        analytics.setEventListener(events::findAddressBack)
    }

    fun trackFindAddressSystemError() {
        analytics.setEventListener(events::findAddressSystemError)
    }

    fun trackFindAddressUserError() {
        analytics.setEventListener(events::findAddressUserError)
    }

    fun trackAccessLocationPopup() {
        analytics.setEventListener(events::accessLocationPopup)
    }

    fun trackAccessLocationFlowUp() {
        analytics.setEventListener(events::accessLocationFlowUpRequest)
    }

    fun trackSearchLookupPageClosed() {
        analytics.setEventListener(events::searchLookupPageClosed)
    }

    fun trackMapLookupSearchClicked() {
        analytics.setEventListener(events::mapLookupSearchClicked)
    }

    fun trackMapLookupSelected() {
        analytics.setEventListener(events::mapLookupAddressSelectedFromDropDown)
    }

    fun trackFindAddressToggled(isErrorVisible: Boolean) {
        analytics.setEventListener { uuid -> uuid as UUID
            // Only whether the error is visible is reported, through the save-address bottom sheet
            // displayed event.
            events.saveAddressBottomSheetDisplayed(uuid, isErrorVisible)
        }
    }

    fun trackAddressLookupStarted() {
        analytics.setEventListener { uuid -> uuid as UUID
            events.locateMeButtonClicked(uuid)
        }
    }

    fun trackSearchRadius(searchTerm: String, radius: Float?, found: Boolean?) {
        analytics.setEventListener { uuid -> uuid as UUID
            // radius and found may be null and reach the confirm-address bottom sheet closed event
            // unchanged.
            events.confirmAddressBottomSheetClosed(uuid, searchTerm, radius, found)
        }
    }

    fun trackPostcodeEntered(searchTerm: String?) {
        analytics.setEventListener { uuid -> uuid as UUID
            events.saveAddressBottomSheetClosedWithStatus(uuid, searchTerm)
        }
    }

    fun trackFoundAddressSelected(address: String, fromUser: Boolean, position: Int, found: Boolean?) {
        analytics.setEventListener { uuid -> uuid as UUID
            // fromUser picks the label: true sends "original", false sends "found". For example,
            // trackFoundAddressSelected("1 High St", true, 0, null) reports "original" at position
            // 0 with a null found flag.
            events.selectAddressBottomSheetClosed(
                uuid,
                address,
                if (fromUser) {
                    "original"
                } else {
                    "found"
                },
                position,
                found,
            )
        }
    }

    fun trackSearchCleared() {
        analytics.setEventListener { uuid -> uuid as UUID
            events.searchCleared(uuid)
        }
    }

    fun trackResultCount(resultsCount: Int) {
        analytics.setEventListener { uuid -> uuid as UUID
            // resultsCount is passed as is, zero included, with no check on its range.
            events.selectAddressBottomSheetDisplayed(uuid, resultsCount)
        }
    }

    fun trackAddressFound() {
        analytics.setEventListener { uuid -> uuid as UUID
            events.findAddressAgainButtonClicked(uuid)
        }
    }

    fun trackFindBackAddress() {
        analytics.setEventListener { uuid -> uuid as UUID
            events.addAddressButtonClicked(uuid)
        }
    }

    fun trackPageClosed() {
        analytics.setEventListener { uuid -> uuid as UUID
            events.confirmAddressBottomSheetDisplayed(uuid)
        }
    }

    fun trackDeliveryPreference(isDeliveryPreferenceEnabled: Boolean) {
        analytics.setEventListener { uuid -> uuid as UUID
            events.accessLocationPermissions(uuid, isDeliveryPreferenceEnabled)
        }
    }

    fun trackConfirmAddressButtonClicked() {
        analytics.setEventListener(events::confirmAddressButtonClicked)
    }

    fun trackDeliveryOptionChanged(displacement: Boolean) {
        analytics.setEventListener { uuid -> uuid as UUID
            // displacement goes into the zoom button clicked event unchanged.
            events.zoomButtonClicked(uuid, displacement)
        }
    }

    fun trackDeliverabilityError() {
        analytics.setEventListener(events::confirmLocationDeliveryError)
    }

    fun trackLocationNotFound() {
        analytics.setEventListener(events::confirmLocationNotFoundError)
    }

    fun trackAddressListTapped() {
        analytics.setEventListener { uuid -> uuid as UUID
            events.addressFromDropdownListOpened(uuid)
        }
    }

    fun trackMapInteraction() {
        analytics.setEventListener { uuid -> uuid as UUID
            events.enterAddressManuallyButtonClicked(uuid)
        }
    }

    fun trackMapPinSearch(search: String, isLookupCompleted: Boolean, isLookupLoading: String?) {
        analytics.setEventListener { uuid -> uuid as UUID
            // isLookupLoading is a nullable string, not a flag, and is passed through as given.
            events.searchAddressPostcodeEndTyping(uuid, search, isLookupCompleted, isLookupLoading)
        }
    }

    fun trackMapPinDropped() {
        // No listener is involved here: the event is built immediately from the shared instance
        // and handed to createEventId, whose returned id is dropped. The other createEventId calls
        // below work the same way.
        eventLogger.createEventId(events.addressLookupAddressNotFound())
    }

    /**
     * searchString defaults to null, so callers that omit it send a null search along with the
     * count and success flag.
     */
    fun trackLocationFound(entriesCount: Int, isSuccess: Boolean, searchString: String? = null) {
        analytics.setEventListener { uuid -> uuid as UUID
            events.addressFromDropdownListSelectedWithPosition(uuid, entriesCount, isSuccess, searchString)
        }
    }

    fun trackLookupCompleted() {
        eventLogger.createEventId(events.addressLookupAddressSelected())
    }

    fun trackSearchQueryChanged(search: String?) {
        analytics.setEventListener { uuid -> uuid as UUID
            events.addressFromDropdownListSelected(uuid, search)
        }
    }

    fun trackStaticMapInteractionAttempt() {
        analytics.setEventListener(events::staticMapInteractionAttempt)
    }

    fun trackStaticMapLoaded(
        organisation: String,
        enabled: Boolean,
        found: Boolean,
        wasLoaded: Boolean,
        searchString: String,
    ) {
        analytics.setEventListener { uuid -> uuid as UUID
            events.saveAddressBottomSheetClosedWithDetails(
                uuid,
                organisation,
                enabled,
                found,
                wasLoaded,
                searchString,
            )
        }
    }

    fun trackMapPinDragged() {
        analytics.setEventListener(events::mapPinDragged)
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
        analytics.setEventListener { uuid -> uuid as UUID
            events.cancelButtonClicked(uuid)
        }
    }

    fun trackDeliveryLocationChanged(inputAddress: String, foundAddress: String) {
        analytics.setEventListener { uuid -> uuid as UUID
            // Only blankness is reported, never the text: an inputAddress of "  " gives false, and
            // a foundAddress of "1 High St" gives true.
            events.saveAddressButtonClickedWithFlags(
                uuid,
                inputAddress.isNotBlank(),
                foundAddress.isNotBlank(),
            )
        }
    }

    fun trackAddressDetailsSubmitted(
        inputAddress: String?,
        foundAddress: String?,
        organisation: String?,
        location: String,
    ) {
        analytics.setEventListener { uuid -> uuid as UUID
            // Unlike trackDeliveryLocationChanged, the address strings themselves go into the
            // event; only location is non-null.
            events.saveAddressButtonClickedWithDetails(uuid, inputAddress, foundAddress, organisation, location)
        }
    }

    fun trackDeliveryOptionSelected() {
        eventLogger.createEventId(events.addAddressSuccess())
    }

    fun trackFulfilmentSelectionStarted() {
        eventLogger.createEventId(events.updateAddress())
    }

    fun trackFulfilmentListShown(deliveryMethod: String, isDeliveryPreferenceEnabled: Boolean, fulfilmentLocations: List<*>) {
        analytics.setEventListener { uuid -> uuid as UUID
            // The cast to List<SelectionState> is unchecked because generics are erased. It
            // succeeds for any list, and an element of the wrong type fails only when it is read
            // as a SelectionState.
            events.addAddressBottomSheetClosed(
                uuid,
                deliveryMethod,
                isDeliveryPreferenceEnabled,
                fulfilmentLocations as List<SelectionState>,
            )
        }
    }

    // The map lookup's calls: each sends its MapLookupAnalyticsEvent with the page view id.
    fun trackFineLocationPermissionRequested() {
        // Unlike the calls above, the id is passed to the event constructor as received, without a
        // cast to UUID.
        analytics.setEventListener { uuid -> MapLookupAnalyticsEvent.FineLocationPermissionRequested(uuid) }
    }

    fun trackFineLocationPermissionState(hasPermission: Boolean) {
        analytics.setEventListener { uuid -> MapLookupAnalyticsEvent.FineLocationPermissionState(uuid, hasPermission) }
    }

    fun trackUseCurrentLocationClicked() {
        analytics.setEventListener { uuid -> MapLookupAnalyticsEvent.UseCurrentLocationClicked(uuid) }
    }

    fun trackLocationPermissionMissing() {
        analytics.setEventListener { uuid -> MapLookupAnalyticsEvent.LocationPermissionMissing(uuid) }
    }

    fun trackMyLocationClicked() {
        analytics.setEventListener { uuid -> MapLookupAnalyticsEvent.MyLocationClicked(uuid) }
    }

    fun trackConfirmClicked() {
        analytics.setEventListener { uuid -> MapLookupAnalyticsEvent.ConfirmClicked(uuid) }
    }

    fun trackCloseClicked() {
        analytics.setEventListener { uuid -> MapLookupAnalyticsEvent.CloseClicked(uuid) }
    }

    fun trackMapMoved() {
        analytics.setEventListener { uuid -> MapLookupAnalyticsEvent.MapMoved(uuid) }
    }

    fun trackZoomChanged(isZoomIn: Boolean) {
        analytics.setEventListener { uuid -> MapLookupAnalyticsEvent.ZoomChanged(uuid, isZoomIn) }
    }

    fun trackUnknownLocation() {
        analytics.setEventListener { uuid -> MapLookupAnalyticsEvent.UnknownLocation(uuid) }
    }

    fun trackDeliverabilityCheck() {
        analytics.setEventListener { uuid -> MapLookupAnalyticsEvent.DeliverabilityCheck(uuid) }
    }

    fun trackAddressNotDeliverable() {
        analytics.setEventListener { uuid -> MapLookupAnalyticsEvent.AddressNotDeliverable(uuid) }
    }

    fun trackMapNotDraggable() {
        analytics.setEventListener { uuid -> MapLookupAnalyticsEvent.MapNotDraggable(uuid) }
    }

    fun trackSearchPageOpened() {
        // The remove-address event goes through createEventId, not the page view tracker.
        eventLogger.createEventId(events.removeAddress())
    }

    override fun trackEvent(deliverMethod: DeliveryMethod, propositionIds: String) {
        // When the flag is off, no event is built and nothing is sent. When it is on, the event
        // built from the delivery method and proposition ids goes to createEventId.
        if (featureFlags.isEnabled(FeatureFlag.GA4_SELECT_FULFILMENT_LOCATION)) {
            eventLogger.createEventId(events.formatAddressDetails(deliverMethod, propositionIds))
        }
    }
}
