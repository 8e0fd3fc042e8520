/*
 * Builds analytics PageEvents for the delivery-option modal and the MiniDDS component, each with
 * the caller's page view id, a fixed event name and description, and string attributes. The
 * builders keep no state, so they can be called in any order. Nullable optional inputs such as
 * proposition id and order id are left out of the attribute list when null, while non-null
 * parameters are always sent.
 */
package com.renmero.mobile.android.lib.address.domain.analytics

import com.renmero.mobile.android.core.analytics.events.PageEvent
import com.renmero.mobile.android.lib.address.mapper.DeliveryOption
import java.util.UUID

@Suppress("TooManyFunctions")
class DeliveryEventFactory {
    /**
     * The user action is always sent through its analyticsValue, placed between the option and
     * proposition attributes. A null destination id becomes an empty deliveryDestinationId value
     * instead of being dropped, so that key is always present. A null option, proposition id or
     * name is omitted.
     */
    fun createDeliveryOptionModalClosedEvent(
        pageViewId: UUID,
        deliveryDestinationId: String?,
        userAction: ModalUserAction,
        deliveryOption: DeliveryOption?,
        deliveryPropositionId: String?,
        deliveryPropositionName: String?,
    ): PageEvent {
        return PageEvent(
            pageViewId = pageViewId,
            type =
                PageEvent.Type(
                    name = "CHOOSE_DELIVERY_OPTION_MODAL_CLOSED",
                    description =
                        "User clicked 'Confirm', 'Choose collection point', " +
                            "'Change address', 'Add address' or closed the modal (by clicking close or outside of the modal)",
                ),
            attributes =
                listOfNotNull(
                    PageEvent.PageAttribute("deliveryDestinationId", deliveryDestinationId.orEmpty()),
                    deliveryOption?.let { PageEvent.PageAttribute("deliveryOption", it.analyticsValue) },
                    PageEvent.PageAttribute("userAction", userAction.analyticsValue),
                    deliveryPropositionId?.let { PageEvent.PageAttribute("deliveryPropositionId", it) },
                    deliveryPropositionName?.let { PageEvent.PageAttribute("deliveryPropositionName", it) },
                ),
        )
    }

    /**
     * Sends the trigger action's analyticsValue and, when known, the order id; with a null order
     * id the event has a single userAction attribute.
     */
    fun createDeliveryOptionModalTriggeredEvent(
        pageViewId: UUID,
        userAction: TriggerUserAction,
        orderId: String?,
    ): PageEvent {
        return PageEvent(
            pageViewId = pageViewId,
            type =
                PageEvent.Type(
                    name = "DELIVERY_OPTION_MODAL_TRIGGERED",
                    description = "DDS modal triggered as a result of user action",
                ),
            attributes =
                listOfNotNull(
                    PageEvent.PageAttribute("userAction", userAction.analyticsValue),
                    orderId?.let { PageEvent.PageAttribute("orderId", it) },
                ),
        )
    }

    /**
     * hasTemporaryAddress is sent as "true" or "false" text and is always present; orderId is
     * added only when non-null.
     */
    fun createMiniDdsAddAddressEvent(
        pageViewId: UUID,
        hasTemporaryAddress: Boolean,
        orderId: String?,
    ): PageEvent {
        return PageEvent(
            pageViewId = pageViewId,
            type =
                PageEvent.Type(
                    name = "MINI_DDS_ADD_ADDRESS",
                    description =
                        "User clicked on address selector in MiniDDS while not having an address or having only a temporary address",
                ),
            attributes =
                listOfNotNull(
                    PageEvent.PageAttribute("hasTemporaryAddress", hasTemporaryAddress.toString()),
                    orderId?.let { PageEvent.PageAttribute("orderId", it) },
                ),
        )
    }

    /**
     * deliveryMethod and deliveryPropositionName are non-null and always sent; proposition id and
     * order id are optional. For example, method "m", a null id, name "n" and order "o" give the
     * attributes deliveryMethod, deliveryPropositionName and orderId in that order.
     */
    fun createMiniDdsChooseLocationEvent(
        pageViewId: UUID,
        deliveryMethod: String,
        deliveryPropositionId: String?,
        deliveryPropositionName: String,
        orderId: String?,
    ): PageEvent {
        return PageEvent(
            pageViewId = pageViewId,
            type =
                PageEvent.Type(
                    name = "MINI_DDS_CHOOSE_LOCATION",
                    description = "User clicked on address selector in MiniDDS while having delivery address",
                ),
            attributes =
                listOfNotNull(
                    PageEvent.PageAttribute("deliveryMethod", deliveryMethod),
                    deliveryPropositionId?.let { PageEvent.PageAttribute("deliveryPropositionId", it) },
                    PageEvent.PageAttribute("deliveryPropositionName", deliveryPropositionName),
                    orderId?.let { PageEvent.PageAttribute("orderId", it) },
                ),
        )
    }

    /**
     * Here even the destination id is optional and dropped when null, unlike the modal-closed
     * event, which sends it as an empty value; the proposition name is always sent.
     */
    fun createMiniDdsPropositionClickedEvent(
        pageViewId: UUID,
        deliveryDestinationId: String?,
        deliveryPropositionId: String?,
        deliveryPropositionName: String,
        orderId: String?,
    ): PageEvent {
        return PageEvent(
            pageViewId = pageViewId,
            type =
                PageEvent.Type(
                    name = "MINI_DDS_PROPOSITION_CLICKED",
                    description = "User clicked on proposition card in MiniDDS",
                ),
            attributes =
                listOfNotNull(
                    deliveryDestinationId?.let { PageEvent.PageAttribute("deliveryDestinationId", it) },
                    deliveryPropositionId?.let { PageEvent.PageAttribute("deliveryPropositionId", it) },
                    PageEvent.PageAttribute("deliveryPropositionName", deliveryPropositionName),
                    orderId?.let { PageEvent.PageAttribute("orderId", it) },
                ),
        )
    }

    /**
     * Same attributes as createMiniDdsPropositionClickedEvent, but the destination id is non-null
     * and so is always the first attribute.
     */
    fun createMiniDdsPropositionSelectedEvent(
        pageViewId: UUID,
        deliveryDestinationId: String,
        deliveryPropositionId: String?,
        deliveryPropositionName: String,
        orderId: String?,
    ): PageEvent {
        return PageEvent(
            pageViewId = pageViewId,
            type =
                PageEvent.Type(
                    name = "MINI_DDS_PROPOSITION_SELECTED",
                    description = "User confirmed and successfully updated delivery proposition by interacting with MiniDDS component",
                ),
            attributes =
                listOfNotNull(
                    PageEvent.PageAttribute("deliveryDestinationId", deliveryDestinationId),
                    deliveryPropositionId?.let { PageEvent.PageAttribute("deliveryPropositionId", it) },
                    PageEvent.PageAttribute("deliveryPropositionName", deliveryPropositionName),
                    orderId?.let { PageEvent.PageAttribute("orderId", it) },
                ),
        )
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
