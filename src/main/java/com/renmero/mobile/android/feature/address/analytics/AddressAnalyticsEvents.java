/*
 * Builds the address feature's analytics events from one shared instance: most methods return a
 * PageEvent made of the caller's correlation UUID, a Type holding a fixed event id and
 * description, and a list of string PageAttributes. The add-success, update, remove and
 * address-lookup outcome methods instead return an AddressAnalyticsEvent wrapping an enum type.
 * Boolean, int and Float inputs are turned into strings before becoming attribute values, and
 * optional inputs are dropped with listOfNotNull rather than sent as empty values. No state is
 * held, so the methods can be called in any order.
 */
package com.renmero.mobile.android.feature.address.analytics;

import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.core.analytics.events.PageEvent.Type;
import com.renmero.mobile.android.core.analytics.events.PageEvent.PageAttribute;
import com.renmero.mobile.android.core.common.domain.model.DeliveryMethod;
import com.renmero.mobile.android.core.common.domain.model.DeliveryTypes;
import com.renmero.mobile.android.core.ui.SelectionState;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

// Events built with "null, 4, null" leave their attribute list to the constructor default.
public final class AddressAnalyticsEvents {
    /**
     * Shared instance; the class keeps no fields of its own, so one instance serves every caller.
     */
    public static final AddressAnalyticsEvents INSTANCE = new AddressAnalyticsEvents();

    /**
     * Always reports fromDDS as the literal string "False"; a new attribute object is created on
     * each call and appended to many map and confirmation events below.
     */
    public final PageAttribute createFromDdsParameter() {
        return new PageAttribute("fromDDS", "False");
    }

    /**
     * Carries only the fromDDS attribute, like several other map interaction events here.
     */
    public final PageEvent locateMeButtonClicked(UUID correlationId) {
        return new PageEvent(correlationId,
                new Type("LOCATE_ME_BUTTON_CLICKED", "The customer clicked on the locate-me button"),
                CollectionsKt.listOf(createFromDdsParameter()));
    }

    /**
     * Sends no attributes, unlike mapLookupSearchClicked, which adds fromDDS.
     */
    public final PageEvent mapLookupAddressSelectedFromDropDown(UUID correlationId) {
        return new PageEvent(correlationId, new Type("MAP_LOOKUP_ADDRESS_FROM_DROP_DOWN_SELECTED", "Triggered when the user selects an address from the map-lookup search dropdown list"), CollectionsKt.emptyList());
    }

    public final PageEvent mapLookupSearchClicked(UUID correlationId) {
        return new PageEvent(correlationId,
                new Type("MAP_LOOKUP_SEARCH_CLICKED", "Triggered when the user clicks on the address search bar"),
                CollectionsKt.listOf(createFromDdsParameter()));
    }

    public final PageEvent mapPinDragged(UUID correlationId) {
        return new PageEvent(correlationId, new Type("MAP_PIN_DRAGGED", "The customer drags the pin on the map"), CollectionsKt.listOf(createFromDdsParameter()));
    }

    public final AddressAnalyticsEvent removeAddress() {
        return new AddressAnalyticsEvent(AddressAnalyticsEventType.REMOVE_ADDRESS);
    }

    /**
     * The three booleans are sent as "true" or "false", and buttonClicked and responseStatus are
     * passed through unchanged, giving five attributes in a fixed order.
     */
    public final PageEvent saveAddressBottomSheetClosedWithDetails(UUID correlationId, String buttonClicked, boolean isMissingMandatoryField, boolean hasAddressName, boolean hasFloorDoor, String responseStatus) {
        return new PageEvent(correlationId, new Type("SAVE_ADDRESS_BOTTOM_SHEET_CLOSED", "The modal to save the address was shown"),
                CollectionsKt.listOf(new PageAttribute("buttonClicked", buttonClicked), new PageAttribute("isMissingMandatoryField", String.valueOf(isMissingMandatoryField)), new PageAttribute("addressName", String.valueOf(hasAddressName)), new PageAttribute("floorDoor", String.valueOf(hasFloorDoor)), new PageAttribute("response_status", responseStatus)));
    }

    /**
     * Uses the same event id as saveAddressBottomSheetClosedWithDetails but sends response_status
     * as the four-letter text "null", not an absent attribute.
     */
    public final PageEvent saveAddressBottomSheetClosedWithStatus(UUID correlationId, String buttonClicked) {
        return new PageEvent(correlationId, new Type("SAVE_ADDRESS_BOTTOM_SHEET_CLOSED", "The modal to save the address was shown"),
                CollectionsKt.listOf(new PageAttribute("buttonClicked", buttonClicked), new PageAttribute("response_status", "null")));
    }

    /**
     * A single attribute; for example, true becomes "true".
     */
    public final PageEvent saveAddressBottomSheetDisplayed(UUID correlationId, boolean isThereMissingInfo) {
        return new PageEvent(correlationId, new Type("SAVE_ADDRESS_BOTTOM_SHEET_DISPLAYED", "The modal to save the address was shown"),
                CollectionsKt.listOf(new PageAttribute("isThereMissingInfo", String.valueOf(isThereMissingInfo))));
    }

    public final PageEvent saveAddressButtonClickedWithDetails(UUID correlationId, String additionalDetails, String addressName, String deliveryInstructions, String responseStatus) {
        Type eventType = new Type("SAVE_ADDRESS_BUTTON_CLICKED", "The user submitted the address details and saved the address");
        // A field counts as filled only when it is non-null and not blank: "Home" gives "true",
        // while null or "   " gives "false"; responseStatus is passed through as is.
        List attributes = CollectionsKt.listOf(new PageAttribute("additionalDetailsFilled", String.valueOf(!(additionalDetails == null || StringsKt.isBlank(additionalDetails)))), new PageAttribute("addressNameFilled", String.valueOf(!(addressName == null || StringsKt.isBlank(addressName)))), new PageAttribute("isDeliveryInstructionsFilled", String.valueOf(!(deliveryInstructions == null || StringsKt.isBlank(deliveryInstructions)))), new PageAttribute("response_status", responseStatus));
        return new PageEvent(correlationId, eventType, attributes);
    }

    /**
     * Shares the event id of saveAddressButtonClickedWithDetails but reports two caller-computed
     * flags and adds fromDDS.
     */
    public final PageEvent saveAddressButtonClickedWithFlags(UUID correlationId, boolean addressNameFieldFilled, boolean floorDoorFilled) {
        return new PageEvent(correlationId, new Type("SAVE_ADDRESS_BUTTON_CLICKED", "The user submitted the address details and saved the address"),
                CollectionsKt.listOf(new PageAttribute("addressNameFieldFilled", String.valueOf(addressNameFieldFilled)), new PageAttribute("floorDoorFilled", String.valueOf(floorDoorFilled)), createFromDdsParameter()));
    }

    public final PageEvent searchAddressPostcodeEndTyping(UUID correlationId, String results, boolean searchBarFilled, String errorState) {
        Type eventType = new Type("SEARCH_ADDRESS_POSTCODE_END_TYPING", "The user has ended typing or the timer has triggered an error");
        // listOfNotNull removes the errorState entry when errorState is null, so a call with no
        // error sends three attributes (results, searchBarFilled, fromDDS) and a call with one
        // sends four.
        List attributes = CollectionsKt.listOfNotNull(new PageAttribute("results", results), new PageAttribute("searchBarFilled", String.valueOf(searchBarFilled)), errorState != null ? new PageAttribute("errorState", errorState) : null, createFromDdsParameter());
        return new PageEvent(correlationId, eventType, attributes);
    }

    public final PageEvent searchLookupPageClosed(UUID correlationId) {
        // Sends no attributes; only the correlation id ties it to the rest of the flow.
        return new PageEvent(correlationId, new Type("SEARCH_LOOKUP_PAGE_CLOSED", "Triggered when the user closes the address search/lookup page without completing the flow"), CollectionsKt.emptyList());
    }

    public final PageEvent selectAddressBottomSheetClosed(UUID correlationId, String buttonClicked, String addressTypeSelected, int positionSelectedAddress, Boolean isInDeliverabilityArea) {
        // isInDeliverabilityArea is a boxed Boolean, so String.valueOf gives "null" when it is
        // null; the int position is sent as its decimal text, for example 0 becomes "0".
        return new PageEvent(correlationId, new Type("SELECT_ADDRESS_BOTTOM_SHEET_CLOSED", "The customer closed the bottom sheet to select the introduced address or the ones found by the feature"),
                CollectionsKt.listOf(new PageAttribute("buttonClicked", buttonClicked), new PageAttribute("addressTypeSelected", addressTypeSelected), new PageAttribute("positionSelectedAddress", String.valueOf(positionSelectedAddress)), new PageAttribute("isInDeliverabilityArea", String.valueOf(isInDeliverabilityArea))));
    }

    public final PageEvent selectAddressBottomSheetDisplayed(UUID correlationId, int matchesFound) {
        // matchesFound is sent as text, for example 3 becomes "3".
        return new PageEvent(correlationId, new Type("SELECT_ADDRESS_BOTTOM_SHEET_DISPLAYED", "The bottom sheet to select the introduced address or the ones found by the feature slid in"),
                CollectionsKt.listOf(new PageAttribute("matchesFound", String.valueOf(matchesFound))));
    }

    public final SelectFulfillmentLocationEvent formatAddressDetails(DeliveryMethod deliveryMethod, String locationId) {
        // Not a PageEvent: the delivery method is first turned into its API name by DeliveryTypes,
        // then paired with the location id.
        return new SelectFulfillmentLocationEvent(DeliveryTypes.toApiName(deliveryMethod), locationId);
    }

    public final PageEvent staticMapInteractionAttempt(UUID correlationId) {
        // Sends no attributes.
        return new PageEvent(correlationId, new Type("STATIC_MAP_INTERACTION_ATTEMPT", "Triggered when the user attempts to interact with (e.g. drag, pinch, or tap) the static, non-interactive map"), CollectionsKt.emptyList());
    }

    public final PageEvent toastNotificationDisplayed(UUID correlationId) {
        // The status attribute is a fixed text, not taken from any input.
        return new PageEvent(correlationId, new Type("TOAST_NOTIFICATION_DISPLAYED", "A toast notification was displayed"),
                CollectionsKt.listOf(new PageAttribute("status", "Your address has been updated")));
    }

    /**
     * Returns the enum-backed event, whose Google Analytics config comes from
     * AddressAnalyticsEvent.getConfig.
     */
    public final AddressAnalyticsEvent updateAddress() {
        return new AddressAnalyticsEvent(AddressAnalyticsEventType.UPDATE_ADDRESS);
    }

    public final PageEvent zoomButtonClicked(UUID correlationId, boolean isZoomIn) {
        // The boolean picks one of two fixed values: true gives "zoomIn", false gives "zoomOut";
        // fromDDS follows.
        return new PageEvent(correlationId, new Type("ZOOM_BUTTON_CLICKED", "The customer zoomed the map in/out. Either with buttons or zooming in with fingers on the map"),
                CollectionsKt.listOf(new PageAttribute("zoomType", isZoomIn ? "zoomIn" : "zoomOut"), createFromDdsParameter()));
    }

    public final PageEvent accessLocationFlowUpRequest(UUID correlationId) {
        // Sends only fromDDS.
        return new PageEvent(correlationId, new Type("ACCESS_LOCATION_FLOW_UP_REQUEST", "Triggered when the user clicks on geolocation button, they do not have geolocation permissions and we display the geolocation popup"),
                CollectionsKt.listOf(createFromDdsParameter()));
    }

    public final PageEvent accessLocationPermissions(UUID correlationId, boolean geolocationGranted) {
        // The permission flag goes first as "true" or "false", then fromDDS.
        return new PageEvent(correlationId, new Type("ACCESS_LOCATION_PERMISSIONS", "Triggered when the user accesses the screen with the map, this event contains in the parameters the geolocation permissions we had at this moment"),
                CollectionsKt.listOf(new PageAttribute("geolocationGranted", String.valueOf(geolocationGranted)), createFromDdsParameter()));
    }

    public final PageEvent accessLocationPopup(UUID correlationId) {
        // Sends only fromDDS.
        return new PageEvent(correlationId, new Type("ACCESS_LOCATION_POPUP", "Triggered when the location permissions modal displayed"),
                CollectionsKt.listOf(createFromDdsParameter()));
    }

    public final PageEvent addAddressBottomSheetClosed(UUID correlationId, String buttonClicked, boolean isMissingMandatoryField, List<SelectionState> addressDetails) {
        // Built as a mutable list so the per-field attributes can be appended after these two
        // fixed ones.
        List attributes = CollectionsKt.mutableListOf(new PageAttribute("buttonClicked", buttonClicked), new PageAttribute("isMissingMandatoryField", String.valueOf(isMissingMandatoryField)));
        // Presized to the number of address details, since addressDetails is a collection.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(addressDetails, 10));
        // One attribute per field, telling whether it was left empty
        for (SelectionState selectionState : addressDetails) {
            // The value is "true" only for a zero-length query, so a query of a single space
            // counts as filled; the attribute name is the field id of the detail's source.
            arrayList.add(new PageAttribute(selectionState.getSource().getFieldId(), String.valueOf(selectionState.getQuery().length() == 0)));
        }
        // Order is fixed: buttonClicked, isMissingMandatoryField, then one entry per detail in
        // list order; three details give five attributes.
        attributes.addAll(arrayList);
        return new PageEvent(correlationId, new Type("ADD_ADDRESS_BOTTOM_SHEET_CLOSED", "The customer closed the bottom sheet by clicking to add an address or a closing button"), attributes);
    }

    public final PageEvent addAddressBottomSheetDisplayed(UUID correlationId, String flow) {
        // flow is passed through unchanged as the only attribute.
        return new PageEvent(correlationId, new Type("ADD_ADDRESS_BOTTOM_SHEET_DISPLAYED", "A bottom sheet slid in with fields to add an address"),
                CollectionsKt.listOf(new PageAttribute("flow", flow)));
    }

    public final PageEvent addAddressButtonClicked(UUID correlationId) {
        // Sends no attributes.
        return new PageEvent(correlationId, new Type("ADD_ADDRESS_BUTTON_CLICKED", "User clicked the 'Add address' button"), CollectionsKt.emptyList());
    }

    /**
     * Enum-backed outcome event, mapped through AddressAnalyticsEvent.getConfig.
     */
    public final AddressAnalyticsEvent addAddressSuccess() {
        return new AddressAnalyticsEvent(AddressAnalyticsEventType.ADD_ADDRESS_SUCCESS);
    }

    public final PageEvent addressFromDropdownListOpened(UUID correlationId) {
        // Sends no attributes.
        return new PageEvent(correlationId, new Type("ADDRESS_FROM_DROPDOWN_LIST_OPENED", "Open dropdown list"), CollectionsKt.emptyList());
    }

    public final PageEvent addressFromDropdownListSelected(UUID correlationId, String errorState) {
        Type eventType = new Type("ADDRESS_FROM_DROPDOWN_LIST_SELECTED", "User selected an address from the address drop-down");
        // fromDDS is always sent; errorState is added before it only when non-null, so the list
        // holds one or two attributes.
        List attributes = CollectionsKt.listOfNotNull(errorState != null ? new PageAttribute("errorState", errorState) : null, createFromDdsParameter());
        return new PageEvent(correlationId, eventType, attributes);
    }

    /**
     * The five lookup outcome events carry no data beyond their enum type.
     */
    public final AddressAnalyticsEvent addressLookupAbandoned() {
        return new AddressAnalyticsEvent(AddressAnalyticsEventType.ADDRESS_LOOKUP_ABANDONED);
    }

    public final AddressAnalyticsEvent addressLookupAddressNotFound() {
        return new AddressAnalyticsEvent(AddressAnalyticsEventType.ADDRESS_LOOKUP_ADDRESS_NOT_FOUND);
    }

    public final AddressAnalyticsEvent addressLookupAddressSelected() {
        return new AddressAnalyticsEvent(AddressAnalyticsEventType.ADDRESS_LOOKUP_ADDRESS_SELECTED);
    }

    public final AddressAnalyticsEvent addressLookupSuccess() {
        return new AddressAnalyticsEvent(AddressAnalyticsEventType.ADDRESS_LOOKUP_SUCCESS);
    }

    public final AddressAnalyticsEvent addressLookupUndeliverable() {
        return new AddressAnalyticsEvent(AddressAnalyticsEventType.ADDRESS_LOOKUP_UNDELIVERABLE);
    }

    public final PageEvent addressFromDropdownListSelectedWithPosition(UUID correlationId, int position, boolean isDeliverable, String errorState) {
        Type eventType = new Type("ADDRESS_FROM_DROPDOWN_LIST_SELECTED", "The user selected an address from the dropdown list");
        // Same event id as addressFromDropdownListSelected but without fromDDS;
        // addressNotDeliverable is the negation of isDeliverable, so a deliverable address sends
        // "false", and errorState is dropped when null.
        List attributes = CollectionsKt.listOfNotNull(new PageAttribute("position", String.valueOf(position)), new PageAttribute("addressNotDeliverable", String.valueOf(!isDeliverable)), errorState != null ? new PageAttribute("errorState", errorState) : null);
        return new PageEvent(correlationId, eventType, attributes);
    }

    public final PageEvent cancelButtonClicked(UUID correlationId) {
        // Sends no attributes.
        return new PageEvent(correlationId, new Type("CANCEL_BUTTON_CLICKED", "User clicked on the cancel button"), CollectionsKt.emptyList());
    }

    public final PageEvent confirmAddressBottomSheetClosed(UUID correlationId, String buttonClicked, Float distanceFromOriginal, Boolean isInDeliverabilityArea) {
        Type eventType = new Type("CONFIRM_ADDRESS_BOTTOM_SHEET_CLOSED", "The customer closed the modal to confirm the introduced address");
        // A null distance is sent as "0" and a value such as 12.5f as "12.5"; a null
        // isInDeliverabilityArea becomes the text "null".
        List attributes = CollectionsKt.listOf(new PageAttribute("buttonClicked", buttonClicked), new PageAttribute("distanceFromOriginal", distanceFromOriginal != null ? String.valueOf(distanceFromOriginal.floatValue()) : "0"), new PageAttribute("isInDeliverabilityArea", String.valueOf(isInDeliverabilityArea)));
        return new PageEvent(correlationId, eventType, attributes);
    }

    public final PageEvent confirmAddressBottomSheetDisplayed(UUID correlationId) {
        // Sends no attributes.
        return new PageEvent(correlationId, new Type("CONFIRM_ADDRESS_BOTTOM_SHEET_DISPLAYED", "The bottom sheet to confirm the introduced address slid in"), CollectionsKt.emptyList());
    }

    public final PageEvent confirmAddressButtonClicked(UUID correlationId) {
        // Sends only fromDDS, like the two confirm-location error events that follow.
        return new PageEvent(correlationId, new Type("CONFIRM_ADDRESS_BUTTON_CLICKED", "User clicks confirm address button"), CollectionsKt.listOf(createFromDdsParameter()));
    }

    public final PageEvent confirmLocationDeliveryError(UUID correlationId) {
        // Sends only fromDDS.
        return new PageEvent(correlationId, new Type("CONFIRM_LOCATION_DELIVERY_ERROR", "Triggered when we display the error of this address is not deliverable"), CollectionsKt.listOf(createFromDdsParameter()));
    }

    public final PageEvent confirmLocationNotFoundError(UUID correlationId) {
        // Sends only fromDDS.
        return new PageEvent(correlationId, new Type("CONFIRM_LOCATION_NOT_FOUND_ERROR", "Triggered when we display the error of this location can't be found"), CollectionsKt.listOf(createFromDdsParameter()));
    }

    public final PageEvent enterAddressManuallyButtonClicked(UUID correlationId) {
        // Sends no attributes.
        return new PageEvent(correlationId, new Type("ENTER_ADDRESS_MANUALLY_BUTTON_CLICKED", "The user clicked on the Enter address manually button"), CollectionsKt.emptyList());
    }

    public final PageEvent findAddressAgainButtonClicked(UUID correlationId) {
        // Sends no attributes.
        return new PageEvent(correlationId, new Type("FIND_ADDRESS_AGAIN_BUTTON_CLICKED", "The user clicked on the button to search for the address again"), CollectionsKt.emptyList());
    }

    public final PageEvent findAddressBack(UUID correlationId) {
        // Sends no attributes.
        return new PageEvent(correlationId, new Type("FIND_ADDRESS_BACK", "Triggered when the user taps the back button on the find address screen"), CollectionsKt.emptyList());
    }

    public final PageEvent findAddressSystemError(UUID correlationId) {
        // Kept apart from findAddressUserError so system failures and input errors arrive as
        // different event ids.
        return new PageEvent(correlationId, new Type("FIND_ADDRESS_SYSTEM_ERROR", "Triggered when the address search fails due to a system error (e.g. network or server failure), rather than invalid user input"), CollectionsKt.emptyList());
    }

    public final PageEvent findAddressUserError(UUID correlationId) {
        // Sends no attributes.
        return new PageEvent(correlationId, new Type("FIND_ADDRESS_USER_ERROR", "Triggered when the address search fails because of invalid user input (e.g. an unrecognized postcode or search term)"), CollectionsKt.emptyList());
    }

    // Named only by its caller (AddressAnalytics.trackSearchCleared): the event id and description are its own name.
    public final PageEvent searchCleared(UUID correlationId) {
        // Sends no attributes.
        return new PageEvent(correlationId, new Type("SEARCH_CLEARED", "SEARCH_CLEARED"), CollectionsKt.emptyList());
    }
}
