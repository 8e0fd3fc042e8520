/*
 * Collects product impressions per page id and sends them to the analytics tracker in batches.
 * Every method asks the supplier set by onActionTriggered for the current page id at call time.
 * Impressions seen before a page id is available are kept under a null key and moved to the page
 * the next time impressions are reported. Regular impressions move from pendingImpressions to
 * reportedImpressions as batches are sent, while alternative impressions and promotion component
 * payloads wait until a flush. flushImpressions sends regular impressions, then alternatives, then
 * components. The maps are plain HashMaps and no locks are held.
 */
package com.renmero.mobile.android.feature.product.domain.analytics;

import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.events.EventBatch;
import com.renmero.mobile.android.core.common.domain.model.ItemPromotion;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductItem;
import com.renmero.mobile.android.core.featureflags.FeatureFlag;
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase;
import com.renmero.mobile.android.feature.product.details.domain.analytics.PromoLinkAnalytics;
import com.renmero.mobile.android.lib.product.analytics.events.ProductImpressionEvent;
import com.renmero.mobile.android.lib.config.model.ConfigModel;
import com.renmero.mobile.android.lib.product.ui.ProductCallbacks;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * [ProductCallbacks] implementation that batches impression events before
 * dispatching them to [EventIdProvider].
 */
public final class ProductImpressionTracker implements ProductCallbacks {
    /**
     * Id of the last substitutes event sent with shouldShow true; it is carried on alternative
     * impression events.
     */
    public UUID pageEventId;
    /**
     * Null until onActionTriggered is called. While it is null, impressions are stored under a
     * null page id and nothing is reported for them.
     */
    public Function0 uuidSupplier;
    public final EventIdProvider analyticsTracker;
    public final ConfigModel configModel;
    public final IsFeatureEnabledUseCase isFeatureEnabled;
    /**
     * A set, so an identical promotion payload queued twice is sent once.
     */
    public final HashSet pendingComponentEvents;
    /**
     * Maps each page id to the impressions already sent; used to skip repeats until a full flush
     * clears it.
     */
    public final HashMap reportedImpressions;
    public final HashMap pendingImpressions;
    /**
     * Maps each page id to its alternative impressions, which are never batched and are sent only
     * on flush.
     */
    public final HashMap alternativeImpressions;
    /**
     * Maps each page id to the brand names already sent in ad brand events.
     */
    public final HashMap reportedNames;
    /**
     * Read once at construction, so later config changes do not apply. It must be positive,
     * because Kotlin's chunked rejects zero or less.
     */
    public final int impressionBatchSize;

    public ProductImpressionTracker(EventIdProvider analyticsTracker, ConfigModel configModel,
            IsFeatureEnabledUseCase isFeatureEnabled) {
        this.analyticsTracker = analyticsTracker;
        this.configModel = configModel;
        this.isFeatureEnabled = isFeatureEnabled;
        pendingComponentEvents = new HashSet<>();
        reportedImpressions = new HashMap<>();
        pendingImpressions = new HashMap<>();
        alternativeImpressions = new HashMap<>();
        reportedNames = new HashMap<>();
        impressionBatchSize = loadBatchSize();
    }

    /**
     * Sends the substitutes visibility event and, only when revealing, stores its id as
     * pageEventId; hiding leaves the previous id in place. Nothing happens without a current page
     * id.
     */
    @Override
    public void onFavouriteToggled(ProductItem productItem, int sequence, boolean shouldShow) {
        Function0 supplier = this.uuidSupplier;
        if (supplier != null) {
            UUID uuid = (UUID) supplier.invoke();
            if (uuid != null) {
                UUID eventId = analyticsTracker.track(SubstitutesAnalyticsEventFactory.INSTANCE
                        .createShowSubstitutesEventWithVisibility(uuid, productItem, sequence, shouldShow));
                if (shouldShow) {
                    pageEventId = eventId;
                }
            }
        }
    }

    @Override
    public void onClearSearch() {
        flushImpressions();
    }

    @Override
    public void onActionTriggered(Function0 uuidSupplier) {
        this.uuidSupplier = uuidSupplier;
    }

    /**
     * Alternatives take a separate path that never triggers a batch send.
     */
    @Override
    public void dispatchAction(AnalyticsProductItem productItem, boolean isAlternative) {
        if (isAlternative) {
            trackAlternativeImpression(productItem);
            return;
        }
        trackImpression(productItem);
    }

    /**
     * Sends the substitutes reveal event without touching pageEventId. The event is dropped
     * silently when no page id is available.
     */
    @Override
    public void onAddToBasket(ProductItem productItem, int productSequence) {
        Function0 supplier = this.uuidSupplier;
        if (supplier != null) {
            UUID uuid = (UUID) supplier.invoke();
            if (uuid != null) {
                analyticsTracker.track(SubstitutesAnalyticsEventFactory.INSTANCE.createShowSubstitutesEvent(uuid,
                        productItem, productSequence));
            }
        }
    }

    public final int loadBatchSize() {
        return configModel.getImpressionBatchSize();
    }

    /**
     * Produces one payload per promotion on the item, each carrying the item's position and
     * retailer product id. An item without promotions yields an empty list.
     */
    public final List buildComponentEntries(AnalyticsProductItem item) {
        Iterable iterable = (Iterable) item.getPromotions();
        ArrayList entries = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (ItemPromotion promotion : (Iterable<ItemPromotion>) iterable) {
            entries.add(PromoLinkAnalytics.INSTANCE.createImpressionPayload(item.getPosition(),
                    item.getRetailerProductId(), promotion));
        }
        return entries;
    }

    /**
     * Skips an item already recorded for this page, compared with equals. Once
     * reportAlternativeImpressions clears the map, the same item can be recorded again.
     */
    public final void trackAlternativeImpression(AnalyticsProductItem item) {
        Function0 supplier = this.uuidSupplier;
        UUID uuid;
        if (supplier != null) {
            uuid = (UUID) supplier.invoke();
        } else {
            uuid = null;
        }
        List tracked = (List) alternativeImpressions.get(uuid);
        if (tracked != null && tracked.contains(item)) {
            return;
        }
        timber.log.Timber.Forest.d("Impression for product:" + item.getName() + " alternative:true");
        List current = (List) alternativeImpressions.get(uuid);
        if (current != null) {
            current.add(item);
        } else {
            alternativeImpressions.put(uuid,
                    kotlin.collections.CollectionsKt.mutableListOf(new AnalyticsProductItem[]{item}));
        }
        enqueueComponentsForTracking(item);
    }

    /**
     * Skips an item that is already sent or already pending for this page. Otherwise it adds the
     * item and queues its promotion payloads, and once the page's pending list reaches the batch
     * size it runs reportImpressions(false).
     */
    public final void trackImpression(AnalyticsProductItem item) {
        Function0 supplier = this.uuidSupplier;
        UUID uuid;
        if (supplier != null) {
            uuid = (UUID) supplier.invoke();
        } else {
            uuid = null;
        }
        List reported = (List) reportedImpressions.get(uuid);
        if (reported != null && reported.contains(item)) {
            return;
        }
        List pending = (List) pendingImpressions.get(uuid);
        if (pending != null && pending.contains(item)) {
            return;
        }
        timber.log.Timber.Forest.d("Impression for product:" + item.getName() + " alternative:false");
        List current = (List) pendingImpressions.get(uuid);
        if (current != null) {
            current.add(item);
        } else {
            pendingImpressions.put(uuid, kotlin.collections.CollectionsKt.mutableListOf(new AnalyticsProductItem[]{item}));
        }
        enqueueComponentsForTracking(item);
        List updated = (List) pendingImpressions.get(uuid);
        if ((updated != null ? updated.size() : 0) >= impressionBatchSize) {
            reportImpressions(false);
        }
    }

    /**
     * Queued payloads are sent only by reportPendingComponents, which flushImpressions calls last.
     */
    public final void enqueueComponentsForTracking(AnalyticsProductItem item) {
        for (EventBatch.ImpressionPayload payload : (List<EventBatch.ImpressionPayload>) buildComponentEntries(item)) {
            pendingComponentEvents.add(payload);
        }
    }

    // Reports each non-blank brand name of sponsored items only once per page.
    public final void reportAdBrandEvent(UUID pageId, List items) {
        // Example: suppose the sponsored brands are "A", " ", "A" and "B", and "B" was already
        // sent for the page. The result is a single event listing "A": the blank is dropped, and
        // the set's add result removes repeats within the batch. Items that are not sponsored are
        // ignored.
        Map names = this.reportedNames;
        Object existing = names.get(pageId);
        if (existing == null) {
            existing = new HashSet<>();
            names.put(pageId, existing);
        }
        Set reportedForPage = (Set) existing;
        Iterable iterable = (Iterable) items;
        ArrayList sponsoredItems = new ArrayList<>();
        for (Object item : iterable) {
            if (((AnalyticsProductItem) item).getAdInfo().isSponsored()) {
                sponsoredItems.add(item);
            }
        }
        ArrayList brandNames = new ArrayList<>();
        Iterator iterator = sponsoredItems.iterator();
        while (iterator.hasNext()) {
            String brandName = ((AnalyticsProductItem) iterator.next()).getBrandName();
            if (brandName == null || StringsKt.isBlank(brandName)) {
                brandName = null;
            }
            if (brandName != null) {
                brandNames.add(brandName);
            }
        }
        ArrayList newBrandNames = new ArrayList<>();
        Iterator brandIterator = brandNames.iterator();
        while (brandIterator.hasNext()) {
            Object brandName = brandIterator.next();
            if (reportedForPage.add((String) brandName)) {
                newBrandNames.add(brandName);
            }
        }
        if (newBrandNames.isEmpty()) {
            return;
        }
        analyticsTracker.track(new AdBrandEvent(pageId, newBrandNames));
    }

    /**
     * Sends all alternatives of the current page as one event carrying pageEventId, copied with
     * toList so the event keeps its own list. It then clears the map for every page, not just the
     * current one.
     */
    public final void reportAlternativeImpressions() {
        Function0 supplier = this.uuidSupplier;
        if (supplier != null) {
            UUID uuid = (UUID) supplier.invoke();
            if (uuid != null && !alternativeImpressions.isEmpty()) {
                List items = (List) alternativeImpressions.get(uuid);
                if (items != null) {
                    List snapshot = CollectionsKt.toList((Iterable) items);
                    if (snapshot != null) {
                        analyticsTracker.track(new ProductImpressionEvent(uuid, snapshot, pageEventId,
                                isFeatureEnabled.invoke(FeatureFlag.GA4_VIEW_BASKET),
                                isFeatureEnabled.invoke(FeatureFlag.SELECTIVE_CHECKOUT)));
                        reportAdBrandEvent(uuid, snapshot);
                        timber.log.Timber.Forest.i("IMPRESSIONS: Reporting ProductImpressionEvent for alternatives, Size: "
                                + alternativeImpressions.size() + ", PageEventId: " + pageEventId);
                        alternativeImpressions.clear();
                    }
                }
            }
        }
    }

    /**
     * Sends every queued promotion payload in one batch under the current page id and empties the
     * queue; without a page id the payloads stay queued.
     */
    public final void reportPendingComponents() {
        if (!pendingComponentEvents.isEmpty()) {
            Function0 supplier = this.uuidSupplier;
            if (supplier != null) {
                UUID uuid = (UUID) supplier.invoke();
                if (uuid != null) {
                    analyticsTracker.track(new EventBatch(uuid, CollectionsKt.toList(pendingComponentEvents)));
                    timber.log.Timber.Forest.d("IMPRESSIONS: Reporting PageComponentEvent, Size: "
                            + pendingComponentEvents.size());
                    pendingComponentEvents.clear();
                }
            }
        }
    }

    // Reports pending impressions in batches; unless flushAll is set, the last batch is kept back.
    public final void reportImpressions(boolean flushAll) {
        Function0 supplier = this.uuidSupplier;
        UUID uuid;
        if (supplier != null) {
            uuid = (UUID) supplier.invoke();
        } else {
            uuid = null;
        }
        // Folds impressions gathered before a page id existed into the current page's list. With
        // no page id they stay under the null key, and the loop below skips them.
        List unassigned = (List) pendingImpressions.get(null);
        if (unassigned != null && uuid != null) {
            List current = (List) pendingImpressions.get(uuid);
            if (current != null) {
                current.addAll((Collection) unassigned);
            } else {
                pendingImpressions.put(uuid, unassigned);
            }
            pendingImpressions.remove(null);
        }
        // Records what was sent for each page so it can be removed from pending after the loop,
        // which avoids changing the map while iterating over it.
        Map reported = new HashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) pendingImpressions.entrySet()) {
            UUID key = (UUID) entry.getKey();
            List value = (List) entry.getValue();
            if (key == null) {
                continue;
            }
            // Example with batch size 3 and seven pending items: chunked gives batches of 3, 3 and
            // 1. With flushAll false the two full batches are sent and the single item stays
            // pending; with flushAll true all three batches are sent.
            for (Iterator iterator = ((Iterable) (flushAll ? CollectionsKt.chunked((Iterable) value, impressionBatchSize)
                    : CollectionsKt.dropLast(CollectionsKt.chunked((Iterable) value, impressionBatchSize), 1)))
                    .iterator(); iterator.hasNext();) {
                List batch = (List) iterator.next();
                List reportedForKey = (List) reported.get(key);
                if (reportedForKey != null) {
                    reportedForKey.addAll((Collection) batch);
                } else {
                    reported.put(key, new ArrayList<>((Collection) batch));
                }
                // Each batch becomes its own impression event with no page event id, followed by
                // an ad brand event for any new sponsored brands.
                analyticsTracker.track(new ProductImpressionEvent(key, batch, null,
                        isFeatureEnabled.invoke(FeatureFlag.GA4_VIEW_BASKET),
                        isFeatureEnabled.invoke(FeatureFlag.SELECTIVE_CHECKOUT), 4, null));
                reportAdBrandEvent(key, batch);
                // Added to reportedImpressions so that trackImpression ignores these items if they
                // are shown again.
                List alreadyReported = (List) reportedImpressions.get(key);
                if (alreadyReported != null) {
                    alreadyReported.addAll((Collection) batch);
                } else {
                    reportedImpressions.put(key, CollectionsKt.toMutableList((Collection) batch));
                }
                timber.log.Timber.Forest.d("Successfully reported " + batch.size() + " impressions for " + key);
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) reported.entrySet()) {
            UUID key = (UUID) entry.getKey();
            List value = (List) entry.getValue();
            List pending = (List) pendingImpressions.get(key);
            if (pending != null) {
                pending.removeAll((Collection) value);
            }
            List remaining = (List) pendingImpressions.get(key);
            // Empty lists are removed, so a page with nothing pending leaves no key behind.
            if (remaining != null && remaining.isEmpty()) {
                pendingImpressions.remove(key);
            }
        }
        // Only a full flush forgets what was sent, so the same items count as new impressions
        // afterwards.
        if (flushAll) {
            reportedImpressions.clear();
        }
    }

    /**
     * Sends everything held: all regular batches including the partial one, then the alternatives,
     * then the queued promotion payloads. onClearSearch triggers the same flush.
     */
    @Override
    public void flushImpressions() {
        reportImpressions(true);
        reportAlternativeImpressions();
        reportPendingComponents();
    }
}
