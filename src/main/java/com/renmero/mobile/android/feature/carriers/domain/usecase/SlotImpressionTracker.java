/*
 * Sends one slot-impression analytics event carrying charge info. Each call builds a batch under
 * the caller's batch id holding a single SLOT_IMPRESSION entry with one CHARGE_INFO field, then
 * passes that batch to the event id provider.
 */
package com.renmero.mobile.android.feature.carriers.domain.usecase;

import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.events.EventBatch;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class SlotImpressionTracker {
    public final EventIdProvider analytics;

    public SlotImpressionTracker(EventIdProvider analytics) {
        this.analytics = analytics;
    }

    public final void trackChargeInfoImpression(String chargeInfo, UUID batchId) {
        // The event id returned by createEventId is not kept or passed back to the caller.
        this.analytics.createEventId(new EventBatch(batchId, CollectionsKt.listOf(new EventBatch.ImpressionPayload(EventBatch.ImpressionPayload.EntryType.SLOT_IMPRESSION, CollectionsKt.listOf(new EventBatch.ImpressionPayload.EntryField(EventBatch.ImpressionPayload.EntryField.EntryFieldKey.CHARGE_INFO, chargeInfo))))));
    }
}
