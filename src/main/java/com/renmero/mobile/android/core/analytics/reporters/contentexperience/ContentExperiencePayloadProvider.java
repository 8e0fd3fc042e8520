package com.renmero.mobile.android.core.analytics.reporters.contentexperience;

import com.renmero.mobile.android.core.analytics.events.ProductDetailsEvent;

/**
 * Interface for a Content Experience event payload.
 */
public interface ContentExperiencePayloadProvider {
    /**
     * Returns the product details event used as this event's payload.
     */
    ProductDetailsEvent getPayload();
}
