/*
 * Builds the SHOW_SUBSTITUTES page events sent when a user reveals or hides a product's
 * alternatives. Each event is a PageEvent whose attributes are string name-value pairs taken from
 * the product and its position. Both methods use the same type code and description, so the two
 * events differ only by the hideSubstitutes attribute.
 */
package com.renmero.mobile.android.feature.product.domain.analytics;

import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.core.common.domain.model.ProductItem;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

/**
 * Factory for creating substitutes-related analytics events.
 */
public final class SubstitutesAnalyticsEventFactory {
    /**
     * Holds no state, so any caller can use the shared instance.
     */
    public static final SubstitutesAnalyticsEventFactory INSTANCE = new SubstitutesAnalyticsEventFactory();

    /**
     * Creates analytics event when user clicks to show out-of-stock alternatives.
     */
    public final PageEvent createShowSubstitutesEvent(UUID pageId, ProductItem product, int sequence) {
        // totalCount is the product's substitutes count. The sequence is sent as its decimal
        // string, so 3 becomes "3".
        return new PageEvent(pageId,
                new PageEvent.Type("SHOW_SUBSTITUTES", "User has clicked to reveal Out Of Stock Alternatives"),
                CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("productId", product.getProductId()),
                        new PageEvent.PageAttribute("retailerProductId", product.getRetailerProductId()),
                        new PageEvent.PageAttribute("totalCount", String.valueOf(product.getNumberOfAlternatives())),
                        new PageEvent.PageAttribute("productSequence", String.valueOf(sequence))}));
    }

    /**
     * Creates analytics event for substitutes visibility toggle.
     */
    public final PageEvent createShowSubstitutesEventWithVisibility(UUID pageId, ProductItem product, int sequence,
            boolean shouldShow) {
        // Carries the same type and attributes as createShowSubstitutesEvent, plus
        // hideSubstitutes, which is the negation of shouldShow: revealing sends "false" and hiding
        // sends "true". This attribute sits just before productSequence, so it is the only change
        // to the attribute order.
        return new PageEvent(pageId,
                new PageEvent.Type("SHOW_SUBSTITUTES", "User has clicked to reveal Out Of Stock Alternatives"),
                CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("productId", product.getProductId()),
                        new PageEvent.PageAttribute("retailerProductId", product.getRetailerProductId()),
                        new PageEvent.PageAttribute("totalCount", String.valueOf(product.getNumberOfAlternatives())),
                        new PageEvent.PageAttribute("hideSubstitutes", String.valueOf(!shouldShow)),
                        new PageEvent.PageAttribute("productSequence", String.valueOf(sequence))}));
    }
}
