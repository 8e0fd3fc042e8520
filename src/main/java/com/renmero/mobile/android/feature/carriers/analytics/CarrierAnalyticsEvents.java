/*
 * Builds the analytics payloads for the carrier selection and delivery-method screens: an
 * impression payload for a sequenced carrier, and page events or an impression batch for modal
 * displays and button clicks. Each builder depends only on its arguments, the class holds no
 * state, and the event UUID always comes from the caller. Page events pair a fixed type code and
 * description with a list of string attributes keyed by names such as orderId.
 * CarrierAnalyticsReporter calls these builders from the listener lambdas it registers.
 */
package com.renmero.mobile.android.feature.carriers.analytics;

import com.renmero.mobile.android.core.analytics.events.EventBatch;
import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.feature.slot.analytics.ImpressionSequenced;
import com.renmero.mobile.android.lib.slot.ui.model.CarrierUiModel;

import java.util.List;
import java.util.UUID;
import javax.inject.Inject;

import kotlin.collections.CollectionsKt;

public final class CarrierAnalyticsEvents {
    /**
     * Zero, and also copied into CarrierAnalyticsReporter's own $stable field.
     */
    public static final int $stable = 0;

    /**
     * Has no dependencies, so injection can build it with no arguments.
     */
    @Inject
    public CarrierAnalyticsEvents() {
    }

    /**
     * The carrier position is the impression's sequence number as a string, so sequence 3 becomes
     * "3". Name and delivery price come from the carrier model. The entry list is mutable, unlike
     * the fixed lists in the page events below, and the result is a bare payload rather than a
     * batch.
     */
    public final EventBatch.ImpressionPayload carrierImpressionEvent(ImpressionSequenced<CarrierUiModel> impressionSequenced) {
        return new EventBatch.ImpressionPayload(EventBatch.ImpressionPayload.EntryType.CARRIER_SELECTION_CARD_IMPRESSION, CollectionsKt.mutableListOf(new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.CARRIER_POSITION, String.valueOf(impressionSequenced.getSequence())), new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.CARRIER_NAME, impressionSequenced.getData().getName()), new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.CARRIER_DELIVERY_PRICE, impressionSequenced.getData().getDeliveryPrice())));
    }

    /**
     * Unlike changeDeliveryModalEvent, no attribute is left out when an argument is null; all four
     * are always added.
     */
    public final PageEvent carrierSelectedEvent(UUID uuid, String orderId, String customerId, String carrierName, String price) {
        return new PageEvent(uuid, new PageEvent.Type("CARRIER_SELECTION_CLICKED", "User clicked carrier option"), CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", orderId), new PageEvent.PageAttribute("customerId", customerId), new PageEvent.PageAttribute("carrierName", carrierName), new PageEvent.PageAttribute("price", price)));
    }

    public final PageEvent cancelDeliveryMethodEvent(UUID uuid, String orderId) {
        return new PageEvent(uuid, new PageEvent.Type("CHANGE_DELIVERY_METHOD_CANCEL_BUTTON_CLICKED", "User clicked cancel button on the change_delivery_method modal"), CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", orderId)));
    }

    public final PageEvent changeDeliveryModalEvent(UUID uuid, String orderId, String addressId, String deliveryDestinationId) {
        PageEvent.Type eventType = new PageEvent.Type("CHANGE_DELIVERY_METHOD_MODAL_DISPLAYED", "Change delivery method modal displayed when user changed the address and some items might not be available");
        // listOfNotNull drops the null placeholders, so addressId and deliveryDestinationId appear
        // only when given, with orderId always first. For example, with orderId and addressId set
        // and no destination, the list holds two attributes.
        List attributes = CollectionsKt.listOfNotNull(new PageEvent.PageAttribute("orderId", orderId), addressId != null ? new PageEvent.PageAttribute("addressId", addressId) : null, deliveryDestinationId != null ? new PageEvent.PageAttribute("deliveryDestinationId", deliveryDestinationId) : null);
        return new PageEvent(uuid, eventType, attributes);
    }

    /**
     * Unlike the other builders this returns an EventBatch: the UUID goes on the batch, which
     * wraps one impression payload carrying only the order id field.
     */
    public final EventBatch changeDeliveryOrAddressImpressionEvent(UUID uuid, String orderId) {
        return new EventBatch(uuid, CollectionsKt.listOf(new EventBatch.ImpressionPayload(EventBatch.ImpressionPayload.EntryType.CHANGE_DELIVERY_METHOD_OR_ADDRESS_BUTTON_IMPRESSION, CollectionsKt.listOf(new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.ORDER_ID, orderId)))));
    }

    public final PageEvent chooseCarrierModalEvent(UUID uuid, String orderId) {
        return new PageEvent(uuid, new PageEvent.Type("CHOOSE_CARRIER_MODAL_DISPLAYED", "User clicked on show_all_carriers button"), CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", orderId)));
    }

    public final PageEvent continueAndSeeTrolleyEvent(UUID uuid, String orderId) {
        return new PageEvent(uuid, new PageEvent.Type("CONTINUE_AND_SEE_TROLLEY_BUTTON_CLICKED", "User clicked continue_and_see_trolley button on the change_delivery_method modal"), CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", orderId)));
    }

    public final PageEvent continueCheckoutEvent(UUID uuid, String orderId) {
        return new PageEvent(uuid, new PageEvent.Type("CONTINUE_CHECKOUT_BUTTON_CLICKED", "User clicked continue_checkout button for a selected carrier"), CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", orderId)));
    }

    public final PageEvent noSavedAddressEvent(UUID uuid) {
        // Carries no attributes, since the method takes no order id.
        return new PageEvent(uuid, new PageEvent.Type("SLOTBOOKING_NO_SAVED_ADDRESS_DISPLAYED", "User is displayed a notification stating they have no saved address"), kotlin.collections.CollectionsKt.emptyList());
    }

    public final PageEvent changeDeliveryOrAddressClickedEvent(UUID uuid, String orderId) {
        return new PageEvent(uuid, new PageEvent.Type("CHANGE_DELIVERY_METHOD_OR_ADDRESS_BUTTON_CLICKED", "User clicked change delivery method or address button when there are no slots available"), CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", orderId)));
    }

    public final PageEvent useMyLocationEvent(UUID uuid, String orderId) {
        return new PageEvent(uuid, new PageEvent.Type("USE_MY_LOCATION_CLICKED", "User clicked use_my_location button in the map view"), CollectionsKt.listOf(new PageEvent.PageAttribute("orderId", orderId)));
    }
}
