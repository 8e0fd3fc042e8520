/*
 * Turns regulars actions into analytics events and passes each one to the injected
 * EventIdProvider. Most methods build a PageEvent, or an AnalyticsEvent2 for counts, only when the
 * page UUID is non-null. The add, update, remove and remove-all methods also build a RegularsEvent
 * with product and regular details, whatever the UUID. A parameter change is sorted into a
 * frequency or quantity change through RegularsChangeTypeResolver.
 */
package com.renmero.mobile.android.feature.regulars.analytics;

import app.core.si;

import com.renmero.mobile.android.core.analytics.EventIdProvider;
import com.renmero.mobile.android.core.analytics.events.AnalyticsEvent2;
import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;
import com.renmero.mobile.android.core.common.domain.model.Regular;
import com.renmero.mobile.android.core.common.domain.model.analytics.AnalyticsProductListData;
import com.renmero.mobile.android.feature.regulars.analytics.events.RegularsEvent;
import com.renmero.mobile.android.lib.regulars.RegularsAnalytics;

import java.util.List;
import java.util.UUID;

import kotlin.collections.CollectionsKt;
import javax.inject.Inject;

public final class RegularsAnalyticsTracker implements RegularsAnalytics {
    /**
     * Receives every event built here. The return value of createEventId is never used.
     */
    public final EventIdProvider analytics;

    @Inject
    public RegularsAnalyticsTracker(EventIdProvider analytics) {
        this.analytics = analytics;
    }

    /**
     * The PageEvent needs a UUID, but the REMOVE_ALL RegularsEvent is built even when uuid is
     * null.
     */
    @Override
    public void trackRemoveAll(UUID uuid, int i) {
        if (uuid != null) {
            this.analytics.createEventId(new PageEvent(uuid, new PageEvent.Type("PRODUCT_REMOVED_FROM_REGULARS", "User removed a product from regulars"), CollectionsKt.listOf(new PageEvent.PageAttribute("removeAll", "true"))));
        }
        // Only the count is set; the product id, description, quantity, frequency and list data
        // stay null.
        this.analytics.createEventId(new RegularsEvent(RegularsEvent.Action.REMOVE_ALL, null, null, null, null, Integer.valueOf(i), null));
    }

    /**
     * The page attributes hold the quantity as text and the frequency by its enum name; for
     * example, i = 2 gives "2". The ADD RegularsEvent is built even when uuid is null.
     */
    @Override
    public void trackAddToRegulars(ProductItem product, int i, Regular.Frequency frequency, UUID uuid, AnalyticsProductListData analyticsProductListData) {
        if (uuid != null) {
            this.analytics.createEventId(new PageEvent(uuid, new PageEvent.Type("PRODUCT_ADDED_TO_REGULARS", "User added a product to regulars"), CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("productId", product.getProductId()), new PageEvent.PageAttribute("retailerProductId", product.getRetailerProductId()), new PageEvent.PageAttribute("addToBasketFrequency", frequency.name()), new PageEvent.PageAttribute("quantity", String.valueOf(i))})));
        }
        // Only the count argument is null.
        this.analytics.createEventId(new RegularsEvent(RegularsEvent.Action.ADD, product.getRetailerProductId(), product.getDescription(), Integer.valueOf(i), frequency.name(), null, analyticsProductListData));
    }

    /**
     * Nothing is tracked without a UUID. The status attribute uses the value string of the event
     * type.
     */
    @Override
    public void trackToastDisplayed(UUID uuid, RegularsAnalytics.RegularsEventType status) {
        if (uuid != null) {
            this.analytics.createEventId(new PageEvent(uuid, new PageEvent.Type("TOAST_NOTIFICATION_DISPLAYED", "A toast notification was displayed"), CollectionsKt.listOf(new PageEvent.PageAttribute("status", status.getValue()))));
        }
    }

    /**
     * With a UUID, builds a PageEvent whose product attributes are followed by the previous and
     * current values of the change. The UPDATE RegularsEvent takes its quantity and frequency from
     * the i and frequency arguments, not from the change.
     */
    @Override
    public void trackParameterChanged(RegularsAnalytics.ParameterChange change, ProductItem product, int i, Regular.Frequency frequency, UUID uuid, AnalyticsProductListData analyticsProductListData) {
        List list;
        if (uuid != null) {
            // Index 0 makes the resolver return 0 for a FrequencyChange and 1 for a
            // QuantityChange. A null change, or any other kind, gives a negative code.
            int resolveChangeType = RegularsChangeTypeResolver.resolveChangeType(change, 0);
            if (resolveChangeType == 0) {
                list = CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("previousValue", ((RegularsAnalytics.ParameterChange.FrequencyChange) change).getPreviousValue().name()), new PageEvent.PageAttribute("currentValue", ((RegularsAnalytics.ParameterChange.FrequencyChange) change).getCurrentValue().name())});
            } else if (resolveChangeType != 1) {
                // For any other code the method returns here, so neither the PageEvent nor the
                // UPDATE RegularsEvent is built. Without a UUID the resolver is never called, and
                // the RegularsEvent is always built.
                si.a();
                return;
            } else {
                // Quantities become text; for example, a change from 1 to 3 gives previousValue
                // "1" and currentValue "3".
                list = CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("previousValue", String.valueOf(((RegularsAnalytics.ParameterChange.QuantityChange) change).getPreviousValue())), new PageEvent.PageAttribute("currentValue", String.valueOf(((RegularsAnalytics.ParameterChange.QuantityChange) change).getCurrentValue()))});
            }
            // The plus call keeps order: productId, retailerProductId and parameter come before
            // the two value attributes.
            this.analytics.createEventId(new PageEvent(uuid, new PageEvent.Type("REGULARS_PARAMETERS_CHANGED", "User changed a parameter of regular product"), CollectionsKt.plus(CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("productId", product.getProductId()), new PageEvent.PageAttribute("retailerProductId", product.getRetailerProductId()), new PageEvent.PageAttribute("parameter", change.getParameter().name())}), list)));
        }
        this.analytics.createEventId(new RegularsEvent(RegularsEvent.Action.UPDATE, product.getRetailerProductId(), product.getDescription(), Integer.valueOf(i), frequency.name(), null, analyticsProductListData));
    }

    /**
     * The count goes in a one-element string list under REGULARS_TOTAL_COUNT; for example, 5 gives
     * a list holding "5". Nothing is tracked without a UUID.
     */
    @Override
    public void trackRegularsTotalCount(UUID uuid, int i) {
        if (uuid != null) {
            this.analytics.createEventId(new AnalyticsEvent2(uuid, CollectionsKt.listOf(new AnalyticsEvent2.EventParameter(AnalyticsEvent2.EventParameter.EventParameterKey.REGULARS_TOTAL_COUNT, CollectionsKt.listOf(String.valueOf(i))))));
        }
    }

    /**
     * Unlike trackRemoveAll, this PageEvent sets removeAll to false and carries both product ids.
     */
    @Override
    public void trackRemoveFromRegulars(ProductItem product, UUID uuid, AnalyticsProductListData analyticsProductListData) {
        String name;
        if (uuid != null) {
            this.analytics.createEventId(new PageEvent(uuid, new PageEvent.Type("PRODUCT_REMOVED_FROM_REGULARS", "User removed a product from regulars"), CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("productId", product.getProductId()), new PageEvent.PageAttribute("retailerProductId", product.getRetailerProductId()), new PageEvent.PageAttribute("removeAll", "false")})));
        }
        EventIdProvider eventIdProvider = this.analytics;
        RegularsEvent.Action action = RegularsEvent.Action.REMOVE;
        String retailerProductId = product.getRetailerProductId();
        String description = product.getDescription();
        Regular regular = product.getRegular();
        // A product with no regular reports quantity 0.
        Integer quantity = regular != null ? regular.getQuantity() : 0;
        Regular regular2 = product.getRegular();
        Regular.Frequency frequency;
        // The frequency name is empty when the product has no regular or the regular's frequency
        // is null.
        if (regular2 == null || (frequency = regular2.getFrequency()) == null || (name = frequency.name()) == null) {
            name = "";
        }
        eventIdProvider.createEventId(new RegularsEvent(action, retailerProductId, description, quantity, name, null, analyticsProductListData));
    }

    /**
     * Tracked only with a UUID. The attributes are the product id and the retailer product id.
     */
    @Override
    public void trackAddToRegularsModalDisplayed(ProductItem product, UUID uuid) {
        if (uuid != null) {
            this.analytics.createEventId(new PageEvent(uuid, new PageEvent.Type("ADD_TO_REGULARS_MODAL_DISPLAYED", "A regulars modal was displayed"), CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("productId", product.getProductId()), new PageEvent.PageAttribute("retailerProductId", product.getRetailerProductId())})));
        }
    }

    /**
     * The ADD_TO_FEATURE_MODAL_DISPLAYED page event carries the same two product ids and is
     * skipped without a UUID.
     */
    @Override
    public void trackMoreOptionsDisplayed(UUID uuid, ProductItem product) {
        if (uuid != null) {
            this.analytics.createEventId(new PageEvent(uuid, new PageEvent.Type("ADD_TO_FEATURE_MODAL_DISPLAYED", "A more options was displayed"), CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("productId", product.getProductId()), new PageEvent.PageAttribute("retailerProductId", product.getRetailerProductId())})));
        }
    }

    /**
     * Works like trackRegularsTotalCount, but uses the REGULARS_IN_TROLLEY_TOTAL_COUNT key.
     */
    @Override
    public void trackRegularsInTrolleyTotalCount(UUID uuid, int i) {
        if (uuid != null) {
            this.analytics.createEventId(new AnalyticsEvent2(uuid, CollectionsKt.listOf(new AnalyticsEvent2.EventParameter(AnalyticsEvent2.EventParameter.EventParameterKey.REGULARS_IN_TROLLEY_TOTAL_COUNT, CollectionsKt.listOf(String.valueOf(i))))));
        }
    }
}
