/*
 * Builds the analytics events for the address screens in two forms: PageEvent values, each tied to
 * the caller's page view id with a type name, a description and optional string attributes, and
 * AddressAnalyticsEvent values that carry only a snake_case name. Every function is a pure factory
 * that sends and stores nothing, so the caller must forward the result to its reporter. Attribute
 * values are always strings: booleans, ints and floats go through toString, so a null
 * distanceFromOriginal or isInDeliverabilityArea arrives as the text "null" rather than being left
 * out. The "Filled" flags of the save-button event count a field as filled only when it is neither
 * null nor blank.
 */
package com.renmero.mobile.android.feature.address.analytics

import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.core.analytics.events.PageEvent.PageAttribute
import com.renmero.mobile.android.core.analytics.events.PageEvent.Type
import java.util.UUID

/**
 * Example: saveAddressButtonClicked(id, "  ", "Home", null) yields additionalDetailsFilled
 * "false", addressNameFieldFilled "true" and deliveryInstructionFilled "false". Both save-sheet
 * close functions emit the same type name, SAVE_ADDRESS_BOTTOM_SHEET_CLOSED, so consumers must
 * tell them apart by their attributes: only the response variant adds the field flags and
 * response_status. In addAddressBottomSheetClosed the streetName argument is sent under the key
 * streetNameNumber. The toast event always sends the same fixed status text. Each name-only
 * factory returns a new instance, but those instances compare equal by name.
 */
object AddressAnalyticEventsMapper {
    // SAVE ADDRESS BOTTOM SHEET DISPLAYED
    fun saveAddressBottomSheetDisplayed(
        pageViewId: UUID,
        isThereMissingInfo: Boolean,
    ): PageEvent =
        PageEvent(
            pageViewId,
            Type("SAVE_ADDRESS_BOTTOM_SHEET_DISPLAYED", "The modal to save the address was shown"),
            listOf(
                PageAttribute("isThereMissingInfo", isThereMissingInfo.toString()),
            ),
        )

    // SAVE ADDRESS BUTTON CLICKED
    fun saveAddressButtonClicked(
        pageViewId: UUID,
        additionalDetails: String?,
        addressNameField: String?,
        deliveryInstruction: String?,
    ): PageEvent =
        PageEvent(
            pageViewId,
            type = Type("SAVE_ADDRESS_BUTTON_CLICKED", "The user submitted the address details and saved the address"),
            attributes =
                listOf(
                    PageAttribute("additionalDetailsFilled", (!additionalDetails.isNullOrBlank()).toString()),
                    PageAttribute("addressNameFieldFilled", (!addressNameField.isNullOrBlank()).toString()),
                    PageAttribute("deliveryInstructionFilled", (!deliveryInstruction.isNullOrBlank()).toString()),
                ),
        )

    // USER SENT TO SSO
    fun userSentToSso(pageViewId: UUID): PageEvent =
        PageEvent(
            pageViewId,
            Type("USER_SENT_TO_SSO", "The user was sent to the SSO page"),
        )

    // USER BACK FROM SSO
    fun userReturnedFromSso(
        pageViewId: UUID,
        isReAuthSucceed: Boolean,
    ): PageEvent =
        PageEvent(
            pageViewId,
            Type("USER_BACK_FROM_SSO", "The user was returned from the SSO page"),
            listOf(
                PageAttribute("isReAuthSucceed", isReAuthSucceed.toString()),
            ),
        )

    // SAVE ADDRESS BOTTOM SHEET CLOSED
    fun saveAddressBottomSheetClosed(
        pageViewId: UUID,
        buttonClicked: String,
    ): PageEvent =
        PageEvent(
            pageViewId,
            Type("SAVE_ADDRESS_BOTTOM_SHEET_CLOSED", "The modal to save the address was shown"),
            listOf(
                PageAttribute("buttonClicked", buttonClicked),
            ),
        )

    // SAVE ADDRESS BOTTOM SHEET CLOSED
    fun saveAddressBottomSheetClosedWithResponse(
        pageViewId: UUID,
        buttonClicked: String,
        isMissingMandatoryField: Boolean,
        addressName: Boolean,
        floorDoor: Boolean,
        deliveryInstructions: Boolean,
        responseStatus: String,
    ): PageEvent =
        PageEvent(
            pageViewId,
            Type("SAVE_ADDRESS_BOTTOM_SHEET_CLOSED", "The modal to save the address was shown"),
            listOf(
                PageAttribute("buttonClicked", buttonClicked),
                PageAttribute("isMissingMandatoryField", isMissingMandatoryField.toString()),
                PageAttribute("addressName", addressName.toString()),
                PageAttribute("floorDoor", floorDoor.toString()),
                PageAttribute("deliveryInstructions", deliveryInstructions.toString()),
                PageAttribute("response_status", responseStatus),
            ),
        )

    // TOAST NOTIFICATION DISPLAYED
    fun toastNotificationDisplayed(pageViewId: UUID): PageEvent =
        PageEvent(
            pageViewId,
            Type("TOAST_NOTIFICATION_DISPLAYED", "A toast notification was displayed"),
            listOf(
                PageAttribute("status", "Your address has been updated"),
            ),
        )

    // SELECT ADDRESS BOTTOM SHEET DISPLAYED
    fun selectAddressBottomSheetDisplayed(
        pageViewId: UUID,
        matchesFound: Int,
    ): PageEvent =
        PageEvent(
            pageViewId,
            Type(
                "SELECT_ADDRESS_BOTTOM_SHEET_DISPLAYED",
                "The bottom sheet to select the introduced address or the ones found by the feature slid in",
            ),
            listOf(
                PageAttribute("matchesFound", matchesFound.toString()),
            ),
        )

    // SELECT ADDRESS BOTTOM SHEET CLOSED
    fun selectAddressBottomSheetClosed(
        pageViewId: UUID,
        buttonClicked: String,
        addressTypeSelected: String,
        positionSelectedAddress: Int,
        isInDeliverabilityArea: Boolean?,
    ): PageEvent =
        PageEvent(
            pageViewId,
            Type(
                "SELECT_ADDRESS_BOTTOM_SHEET_CLOSED",
                "The customer closed the bottom sheet to select the introduced address or the ones found by the feature",
            ),
            listOf(
                PageAttribute("buttonClicked", buttonClicked),
                PageAttribute("addressTypeSelected", addressTypeSelected),
                PageAttribute("positionSelectedAddress", positionSelectedAddress.toString()),
                PageAttribute("isInDeliverabilityArea", isInDeliverabilityArea.toString()),
            ),
        )

    // CONFIRM ADDRESS BOTTOM SHEET DISPLAYED
    fun confirmAddressBottomSheetDisplayed(pageViewId: UUID): PageEvent =
        PageEvent(
            pageViewId,
            Type(
                "CONFIRM_ADDRESS_BOTTOM_SHEET_DISPLAYED",
                "The bottom sheet to confirm the introduced address slid in",
            ),
        )

    // CONFIRM ADDRESS BOTTOM SHEET CLOSED
    fun confirmAddressBottomSheetClosed(
        pageViewId: UUID,
        buttonClicked: String,
        distanceFromOriginal: Float?,
        isInDeliverabilityArea: Boolean?,
    ): PageEvent =
        PageEvent(
            pageViewId,
            Type(
                "CONFIRM_ADDRESS_BOTTOM_SHEET_CLOSED",
                "The customer closed the modal to confirm the introduced address",
            ),
            listOf(
                PageAttribute("buttonClicked", buttonClicked),
                PageAttribute("distanceFromOriginal", distanceFromOriginal.toString()),
                PageAttribute("isInDeliverabilityArea", isInDeliverabilityArea.toString()),
            ),
        )

    // ADD ADDRESS BUTTON CLICKED
    fun addAddressButtonClicked(pageViewId: UUID): PageEvent =
        PageEvent(
            pageViewId,
            Type("ADD_ADDRESS_BUTTON_CLICKED", "User clicked the 'Add address' button"),
        )

    // ADD ADDRESS BOTTOM SHEET DISPLAYED
    fun addAddressBottomSheetDisplayed(pageViewId: UUID): PageEvent =
        PageEvent(
            pageViewId,
            Type("ADD_ADDRESS_BOTTOM_SHEET_DISPLAYED", "A bottom sheet slid in with fields to add an address"),
        )

    //    ADD ADDRESS BOTTOM SHEET CLOSED
    fun addAddressBottomSheetClosed(
        pageViewId: UUID,
        buttonClicked: String,
        isMissingMandatoryField: Boolean,
        streetName: Boolean,
        floorDoor: Boolean,
        postCode: Boolean,
        city: Boolean,
    ): PageEvent =
        PageEvent(
            pageViewId,
            Type(
                "ADD_ADDRESS_BOTTOM_SHEET_CLOSED",
                "The customer closed the bottom sheet by clicking to add an address or a closing button",
            ),
            listOf(
                PageAttribute("buttonClicked", buttonClicked),
                PageAttribute("isMissingMandatoryField", isMissingMandatoryField.toString()),
                PageAttribute("streetNameNumber", streetName.toString()),
                PageAttribute("floorDoor", floorDoor.toString()),
                PageAttribute("postCode", postCode.toString()),
                PageAttribute("city", city.toString()),
            ),
        )

    // LOCATE ME BUTTON CLICKED
    fun locateMeButtonClicked(pageViewId: UUID): PageEvent =
        PageEvent(
            pageViewId,
            Type("LOCATE_ME_BUTTON_CLICKED", "The customer clicked on the locate-me button"),
        )

    // FIND ADDRESS AGAIN BUTTON CLICKED
    fun findAddressAgainButtonClicked(pageViewId: UUID): PageEvent =
        PageEvent(
            pageViewId,
            Type("FIND_ADDRESS_AGAIN_BUTTON_CLICKED", "The user clicked on the button to search for the address again"),
        )

    // ADDRESS FROM DROPDOWN LIST SELECTED
    fun addressFromDropdownListSelected(pageViewId: UUID): PageEvent =
        PageEvent(
            pageViewId,
            Type("ADDRESS_FROM_DROPDOWN_LIST_SELECTED", "The user selected an address from the dropdown list"),
        )

    // LOGIN ALERT MODAL DISPLAYED
    fun loginAlertModalDisplayed(pageViewId: UUID): PageEvent =
        PageEvent(
            pageViewId,
            Type(
                "LOGIN_ALERT_MODAL_DISPLAYED",
                "The component to ask the user whether to redirect to the authentication page was shown",
            ),
        )

    // AGREE GOING TO LOGIN
    fun agreeGoingToLogin(pageViewId: UUID): PageEvent =
        PageEvent(
            pageViewId,
            Type("AGREE_GOING_TO_LOGIN", "The user accepted to log in after saving the address"),
        )

    // CANCEL GOING TO LOGIN
    fun cancelGoingToLogin(pageViewId: UUID): PageEvent =
        PageEvent(
            pageViewId,
            Type("CANCEL_GOING_TO_LOGIN", "The user refused to log in after saving the address"),
        )

    // CANCEL BUTTON CLICKED
    fun cancelButtonClicked(pageViewId: UUID): PageEvent =
        PageEvent(
            pageViewId,
            Type("CANCEL_BUTTON_CLICKED", "User clicked on the cancel button"),
        )

    // ADDING AN ADDRESS - ACTION
    fun addAddressSuccessEvent(): AddressAnalyticsEvent = AddressAnalyticsEvent("add_address_success")

    // UPDATING AN ADDRESS - ACTION
    fun updateAddressEvent(): AddressAnalyticsEvent = AddressAnalyticsEvent("update_address")

    // REMOVING AN ADDRESS - ACTION
    fun removeAddressEvent(): AddressAnalyticsEvent = AddressAnalyticsEvent("remove_address")

    // ADDRESS LOOKUP SUCCESSFUL
    fun addressLookupSuccessEvent(): AddressAnalyticsEvent = AddressAnalyticsEvent("address_lookup_success")

    // ADDRESS LOOKUP ADDRESS SELECTED
    fun addressLookupAddressSelectedEvent(): AddressAnalyticsEvent =
        AddressAnalyticsEvent("address_lookup_address_selected")

    // ADDRESS LOOKUP NOT FOUND
    fun addressLookupNotFoundEvent(): AddressAnalyticsEvent = AddressAnalyticsEvent("address_lookup_address_not_found")

    // ADDRESS LOOKUP ABANDONED
    fun addressLookupAbandonedEvent(): AddressAnalyticsEvent = AddressAnalyticsEvent("address_lookup_abandoned")

    // ADDRESS NOT DELIVERABLE
    fun addressLookupUndeliverableEvent(): AddressAnalyticsEvent = AddressAnalyticsEvent("address_lookup_undeliverable")
}
