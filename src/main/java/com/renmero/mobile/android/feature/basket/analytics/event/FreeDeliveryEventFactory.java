/*
 * Builds the free-delivery-threshold impression as an EventBatch tied to a tracking UUID. The
 * factory holds no state, so the single shared INSTANCE serves every caller.
 */
package com.renmero.mobile.android.feature.basket.analytics.event;

import com.renmero.mobile.android.core.analytics.events.EventBatch;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryType;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField.EntryFieldKey;

import java.util.List;
import java.util.UUID;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;

public final class FreeDeliveryEventFactory {
  public static final FreeDeliveryEventFactory INSTANCE = new FreeDeliveryEventFactory();

  public final EventBatch buildFreeDeliveryThresholdEvent(final UUID trackingUuid, final String orderId, final boolean thresholdReached, final int progressReached) {
    EntryType entryType = EntryType.FREE_DELIVERY_THRESHOLD;
    // Fields are added in a fixed order: order id, reached flag, then progress, with the last two
    // stored as text. For example, thresholdReached true and progressReached 75 become "true" and
    // "75".
    List fieldsBuilder = CollectionsKt.createListBuilder();
    fieldsBuilder.add(new EntryField(EntryFieldKey.ORDER_ID, orderId));
    fieldsBuilder.add(new EntryField(EntryFieldKey.REACHED_THRESHOLD, String.valueOf(thresholdReached)));
    fieldsBuilder.add(new EntryField(EntryFieldKey.PROGRESS_REACHED, String.valueOf(progressReached)));
    Unit unit = Unit.INSTANCE;
    List fields = CollectionsKt.build(fieldsBuilder);
    // The batch always carries exactly one impression payload.
    List payloads = CollectionsKt.listOf(new ImpressionPayload(entryType, fields));
    return new EventBatch(trackingUuid, payloads);
  }
}
