/*
 * Collects slot and carrier impressions in two insertion-ordered sets and sends each set as one
 * analytics batch tagged with the current page view id. The record methods add ImpressionSequenced
 * entries and log whether each add was new. flushImpressions reads the id from sessionManager,
 * then calls flushSlotImpressions before flushCarrierImpressions. Each flush maps its entries
 * through its mapper, passes an EventBatch to analyticsTracker.createEventId and clears its set.
 * Without a page view id nothing is sent, and both sets keep their entries.
 */
package com.renmero.mobile.android.feature.carriers.ui.layouts.grid;

import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.PageViewTracker;
import com.renmero.mobile.android.core.analytics.events.EventBatch;
import com.renmero.mobile.android.feature.carriers.analytics.CarrierAnalyticsEvents;
import com.renmero.mobile.android.feature.slot.analytics.ImpressionSequenced;
import com.renmero.mobile.android.feature.slot.analytics.SlotAnalyticsEvents;
import com.renmero.mobile.android.lib.slot.ui.model.CarrierUiModel;
import com.renmero.mobile.android.lib.slot.ui.model.SlotImpressionData;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SlotImpressionLogger {
    public final EventIdProvider analyticsTracker;
    public final CarrierAnalyticsEvents carrierEventMapper;
    /**
     * Pending carrier impressions. An entry that ImpressionSequenced treats as equal to one
     * already held is stored once until the next flush.
     */
    public Set displayedCarriers;
    public Set displayedSlots;
    public final PageViewTracker sessionManager;
    public final SlotAnalyticsEvents slotEventMapper;

    public SlotImpressionLogger(PageViewTracker pageViewTracker, SlotAnalyticsEvents slotAnalyticsEvents, EventIdProvider analyticsTracker, CarrierAnalyticsEvents carrierAnalyticsEvents) {
        Intrinsics.checkNotNullParameter(pageViewTracker, "sessionManager");
        Intrinsics.checkNotNullParameter(slotAnalyticsEvents, "slotEventMapper");
        Intrinsics.checkNotNullParameter(analyticsTracker, "analyticsTracker");
        Intrinsics.checkNotNullParameter(carrierAnalyticsEvents, "carrierEventMapper");
        this.sessionManager = pageViewTracker;
        this.slotEventMapper = slotAnalyticsEvents;
        this.analyticsTracker = analyticsTracker;
        this.carrierEventMapper = carrierAnalyticsEvents;
        this.displayedSlots = new LinkedHashSet<>();
        this.displayedCarriers = new LinkedHashSet<>();
    }

    // Sends the recorded carrier impressions as one batch, then forgets them.
    public final void flushCarrierImpressions(UUID id) {
        // If the set is empty, no batch is sent, not even an empty one.
        if (this.displayedCarriers.isEmpty()) {
            return;
        }
        // The entries are copied with toSet before mapping, and events is presized from that copy,
        // with 10 used when no size is known.
        Iterable impressions = (Iterable) CollectionsKt.toSet((Iterable) this.displayedCarriers);
        ArrayList events = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(impressions, 10));
        for (ImpressionSequenced impression : (Iterable<ImpressionSequenced>) impressions) {
            events.add(this.carrierEventMapper.carrierImpressionEvent(impression));
        }
        this.analyticsTracker.createEventId(new EventBatch(id, events));
        // The set is cleared only after createEventId returns; if that call throws, the entries
        // remain for a later flush.
        this.displayedCarriers.clear();
    }

    public final void flushImpressions() {
        // The two counts are logged before the id check, so they appear even when nothing is sent.
        timber.log.Timber.Forest.tag("slot_impression_logger").d("Recorded slots: " + this.displayedSlots.size());
        timber.log.Timber.Forest.tag("slot_impression_logger").d("Recorded carrier: " + this.displayedCarriers.size());
        UUID uuidD = this.sessionManager.getCurrentPageViewId();
        // With no current page view id, the method returns before either flush and the pending
        // sets are kept.
        if (uuidD == null) {
            return;
        }
        // Slots are sent first, then carriers, as two separate batches that share the same id.
        flushSlotImpressions(uuidD);
        flushCarrierImpressions(uuidD);
    }

    // Sends the recorded slot impressions as one batch, then forgets them.
    public final void flushSlotImpressions(UUID id) {
        // If the set is empty, no batch is sent, not even an empty one.
        if (this.displayedSlots.isEmpty()) {
            return;
        }
        Iterable impressions = (Iterable) CollectionsKt.toSet((Iterable) this.displayedSlots);
        ArrayList events = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(impressions, 10));
        for (ImpressionSequenced impression : (Iterable<ImpressionSequenced>) impressions) {
            events.add(this.slotEventMapper.buildSlotImpressionEvent(impression));
        }
        this.analyticsTracker.createEventId(new EventBatch(id, events));
        // As with carriers, clearing happens only after the batch has been handed to
        // createEventId.
        this.displayedSlots.clear();
    }

    public final void recordCarrierImpression(CarrierUiModel carrier, int index) {
        Intrinsics.checkNotNullParameter(carrier, "carrier");
        // zAdd is false for a repeat; this changes only the log text, not the set.
        boolean zAdd = this.displayedCarriers.add(new ImpressionSequenced(carrier, index));
        Set set = this.displayedCarriers;
        timber.log.Timber.Forest.tag("slot_impression_logger").d(set.size() + " onCarrierDisplayed: " + carrier.getId() + " " + (zAdd ? "added" : "already added"));
    }

    public final void recordSlotImpression(SlotImpressionData slot, Integer rowIndex) {
        Intrinsics.checkNotNullParameter(slot, "slot");
        // rowIndex may be null, and it is stored in the entry as given.
        boolean zAdd = this.displayedSlots.add(new ImpressionSequenced(slot, rowIndex));
        Set set = this.displayedSlots;
        timber.log.Timber.Forest.tag("slot_impression_logger").d(set.size() + " onSlotDisplayed: " + slot.getSlotId() + " " + (zAdd ? "added" : "already added"));
    }
}
