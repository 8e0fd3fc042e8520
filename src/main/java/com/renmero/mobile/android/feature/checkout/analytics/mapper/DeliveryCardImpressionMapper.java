package com.renmero.mobile.android.feature.checkout.analytics.mapper;

import com.renmero.mobile.android.core.analytics.events.EventBatch;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Maps a delivery card to an impression payload of type DELIVERY_CARD_IMPRESSION.
 */
public final class DeliveryCardImpressionMapper {

    /**
     * The mapper is stateless, so the shared INSTANCE can be used from any caller.
     */
    public static final DeliveryCardImpressionMapper INSTANCE = new DeliveryCardImpressionMapper();

    /**
     * Builds the delivery-card impression payload. The address id is always included; the carrier
     * name, collection point id and delivery destination id are included only when non-null.
     */
    public final EventBatch.ImpressionPayload map(
        String addressId,
        String carrierName,
        String externalCollectionPointId,
        String deliveryDestinationId
    ) {
        // Field order is fixed: address id, then carrier name, collection point id and destination
        // id. Each optional slot holds null when its value is absent.
        List params = CollectionsKt.listOfNotNull(new EventBatch.ImpressionPayload.EntryField[]{
            // Mandatory — reported for every impression.
            new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.ADDRESS_ID, addressId),
            // Optional fields are passed as null when absent.
            (carrierName != null)
                ? new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.CARRIER_NAME, carrierName)
                : null,
            (externalCollectionPointId != null)
                ? new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.EXTERNAL_COLLECTION_POINT_ID, externalCollectionPointId)
                : null,
            (deliveryDestinationId != null)
                ? new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.DELIVERY_DESTINATION_ID, deliveryDestinationId)
                : null
        });
        // Only the three optional fields are null-checked; addressId goes in as given.
        return new EventBatch.ImpressionPayload(
            EventBatch.ImpressionPayload.EntryType.DELIVERY_CARD_IMPRESSION,
            params
        );
    }
}
