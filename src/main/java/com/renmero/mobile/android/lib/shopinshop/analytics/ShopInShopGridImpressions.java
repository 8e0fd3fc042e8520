/*
 * Builds the analytics impression payload for a whole grid or carousel from its
 * ComponentAnalyticsData. buildShopInShopGridEvent only forwards to buildGridImpression, which
 * packs six ordered fields into one GRID_IMPRESSION entry.
 */
package com.renmero.mobile.android.lib.shopinshop.analytics;

import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryField.EntryFieldKey;
import com.renmero.mobile.android.core.analytics.events.EventBatch.ImpressionPayload.EntryType;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentAnalyticsData;
import com.renmero.mobile.android.core.common.domain.model.shopinshop.ComponentContainerType;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class ShopInShopGridImpressions {
    public static final ImpressionPayload buildShopInShopGridEvent(ComponentAnalyticsData $this$buildShopInShopGridEvent) {
        return buildGridImpression($this$buildShopInShopGridEvent);
    }

    public static final ImpressionPayload buildGridImpression(ComponentAnalyticsData $this$buildGridImpression) {
        EntryType entryType = EntryType.GRID_IMPRESSION;
        // The field order is fixed: the campaign id as entry id, then grid id, grid layout, the
        // container index as the sequence string, published timestamp and grid type. For example,
        // index 3 becomes the sequence "3". Grid type is Carousel only for CAROUSEL_CONTAINER; any
        // other container type, including null, reports Grid.
        List<EntryField> entries = CollectionsKt.listOf(new EntryField[]{new EntryField(EntryFieldKey.ENTRY_ID, $this$buildGridImpression.getCampaignId()), new EntryField(EntryFieldKey.GRID_ID, $this$buildGridImpression.getGridId()), new EntryField(EntryFieldKey.GRID_LAYOUT, $this$buildGridImpression.getGridLayout()), new EntryField(EntryFieldKey.SEQUENCE, String.valueOf($this$buildGridImpression.getGridContainerIndex())), new EntryField(EntryFieldKey.PUBLISHED_TIMESTAMP, $this$buildGridImpression.getPublishedTimestamp()), new EntryField(EntryFieldKey.GRID_TYPE, $this$buildGridImpression.getContainerType() == ComponentContainerType.CAROUSEL_CONTAINER ? "Carousel" : "Grid")});
        return new ImpressionPayload(entryType, entries);
    }
}
