/*
 * Builds analytics PageEvents for address and delivery-option interactions, each tagged with the
 * caller's page view id, a fixed event name and description, and string attributes. The builders
 * keep no state, so they can be called in any order. Nullable inputs are either dropped from the
 * attribute list or replaced by empty strings. The proposition-impression builder instead returns
 * a DeliveryDestinationPageComponentEvent, which serializes itself.
 */
package com.renmero.mobile.android.lib.address.domain.analytics

import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.lib.address.dds.bottomsheet.PropositionAnalytics
import com.renmero.mobile.android.lib.address.mapper.DeliveryOption
import java.util.UUID

@Suppress("TooManyFunctions")
class AddressEventFactory {
    fun createAddAddressButtonClickedEvent(
        pageViewId: UUID,
        deliveryMethod: String,
    ): PageEvent {
        return PageEvent(
            pageViewId = pageViewId,
            type =
                PageEvent.Type(
                    name = "ADD_ADDRESS_BUTTON_CLICKED",
                    description = "User clicked the 'Add address' button",
                ),
            attributes =
                listOf(
                    PageEvent.PageAttribute("deliveryMethod", deliveryMethod),
                ),
        )
    }

    /**
     * The isTemporary flag is sent as its toString text ("true" or "false") under the key fromDDS,
     * and the address source contributes its analyticsValue under selectedFrom; all four
     * attributes are always present.
     */
    fun createAddressFromDropDownSelectedEvent(
        pageViewId: UUID,
        deliveryMethod: String,
        deliveryDestinationId: String,
        addressSource: AddressSource,
        isTemporary: Boolean,
    ): PageEvent {
        return PageEvent(
            pageViewId = pageViewId,
            type =
                PageEvent.Type(
                    name = "ADDRESS_FROM_DROP_DOWN_SELECTED",
                    description = "User selected an address from the address drop-down",
                ),
            attributes =
                listOf(
                    PageEvent.PageAttribute("deliveryMethod", deliveryMethod),
                    PageEvent.PageAttribute("deliveryDestinationid", deliveryDestinationId),
                    PageEvent.PageAttribute("fromDDS", isTemporary.toString()),
                    PageEvent.PageAttribute("selectedFrom", addressSource.analyticsValue),
                ),
        )
    }

    /**
     * A null destination id still yields a deliveryDestinationid attribute with an empty value,
     * while a null option, proposition id or name is dropped by listOfNotNull; e.g. only an id
     * "d1" gives the single attribute ("deliveryDestinationid", "d1").
     */
    fun createChooseDeliveryOptionLocationEvent(
        pageViewId: UUID,
        deliveryDestinationId: String?,
        deliveryOption: DeliveryOption?,
        deliveryPropositionId: String?,
        deliveryPropositionName: String?,
    ): PageEvent {
        return PageEvent(
            pageViewId = pageViewId,
            type =
                PageEvent.Type(
                    name = "CHOOSE_DELIVERY_OPTION_LOCATION",
                    description =
                        "User clicks on 'Change address' or 'Change collection point' on the Choose delivery option modal",
                ),
            attributes =
                listOfNotNull(
                    PageEvent.PageAttribute("deliveryDestinationid", deliveryDestinationId.orEmpty()),
                    deliveryOption?.let { PageEvent.PageAttribute("deliveryOption", it.analyticsValue) },
                    deliveryPropositionId?.let { PageEvent.PageAttribute("deliveryPropositionId", it) },
                    deliveryPropositionName?.let { PageEvent.PageAttribute("deliveryPropositionName", it) },
                ),
        )
    }

    /**
     * didLocationUpdate and error are passed through as strings and always sent; errorMessage
     * becomes a third attribute only when non-null, so a call with a null message produces two
     * attributes.
     */
    fun createDeliveryDestinationsSelectorGeolocationEvent(
        pageViewId: UUID,
        didLocationUpdate: String,
        error: String,
        errorMessage: String?,
    ): PageEvent {
        return PageEvent(
            pageViewId = pageViewId,
            type =
                PageEvent.Type(
                    name = "DELIVERY_DESTINATIONS_SELECTOR_GEOLOCATION_EVENT",
                    description = "Map tried to fetch the user location",
                ),
            attributes =
                mutableListOf(
                    PageEvent.PageAttribute("didLocationUpdate", didLocationUpdate),
                    PageEvent.PageAttribute("error", error),
                ).apply {
                    // Appending after construction keeps the key order didLocationUpdate, error,
                    // errorMessage.
                    errorMessage?.let { add(PageEvent.PageAttribute("errorMessage", it)) }
                },
        )
    }

    /**
     * Returns a DeliveryDestinationPageComponentEvent, which serializes the propositions as an
     * impression batch instead of as page attributes.
     */
    fun createDeliveryDestinationPageComponentEvent(
        pageViewId: UUID,
        propositions: List<PropositionAnalytics>,
    ): DeliveryDestinationPageComponentEvent {
        return DeliveryDestinationPageComponentEvent(pageViewId, propositions)
    }

    /**
     * Builds the same attribute set as createChooseDeliveryOptionLocationEvent, with the same null
     * handling, under the DELIVERY_OPTION_CLICKED name.
     */
    fun createDeliveryOptionClickedEvent(
        pageViewId: UUID,
        deliveryDestinationId: String?,
        deliveryOption: DeliveryOption?,
        deliveryPropositionId: String?,
        deliveryPropositionName: String?,
    ): PageEvent {
        return PageEvent(
            pageViewId = pageViewId,
            type =
                PageEvent.Type(
                    name = "DELIVERY_OPTION_CLICKED",
                    description = "User clicked on \"scheduled delivery\",\"fast delivery\" or \"collection\"",
                ),
            attributes =
                listOfNotNull(
                    PageEvent.PageAttribute("deliveryDestinationid", deliveryDestinationId.orEmpty()),
                    deliveryOption?.let { PageEvent.PageAttribute("deliveryOption", it.analyticsValue) },
                    deliveryPropositionId?.let { PageEvent.PageAttribute("deliveryPropositionId", it) },
                    deliveryPropositionName?.let { PageEvent.PageAttribute("deliveryPropositionName", it) },
                ),
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
