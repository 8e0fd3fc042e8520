/*
 * An analytics event that serializes to a web page event of type REQUEST_REFUND_BUTTON_CLICKED,
 * carrying an order id and a product id.
 */
package com.renmero.mobile.android.feature.refund.analytics;

import com.renmero.mobile.android.core.analytics.AnalyticsEvent;
import com.renmero.mobile.android.core.analytics.events.PageEvent;
import com.renmero.mobile.android.core.analytics.reporters.web.WebAnalyticsConfig;
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer;

import java.util.UUID;

import kotlin.collections.CollectionsKt;

public final class RequestRefundButtonClickedEvent extends AnalyticsEvent implements WebEventSerializer {
    public final UUID uuid;
    public final String orderId;
    public final String productId;

    public RequestRefundButtonClickedEvent(UUID uuid, String orderId, String productId) {
        super();
        this.uuid = uuid;
        this.orderId = orderId;
        this.productId = productId;
    }

    /**
     * Builds the page event with this event's session id and with the attributes in the order
     * orderId then productId. It then hands serialization to that page event with the given
     * config.
     */
    @Override
    public String serialize(WebAnalyticsConfig config) {
        PageEvent pageEvent = new PageEvent(getSessionId(),
                new PageEvent.Type("REQUEST_REFUND_BUTTON_CLICKED",
                        "User clicked request refund button on refund FOP"),
                CollectionsKt.listOf(new PageEvent.PageAttribute[]{new PageEvent.PageAttribute("orderId", orderId),
                        new PageEvent.PageAttribute("productId", productId)}));
        // Copies the base event id onto the page event so both share one identifier.
        pageEvent.setEventId(getEventId());
        return pageEvent.serialize(config);
    }

    /**
     * The session id is the UUID given at construction, not one generated here.
     */
    @Override
    public UUID getSessionId() {
        return uuid;
    }
}
