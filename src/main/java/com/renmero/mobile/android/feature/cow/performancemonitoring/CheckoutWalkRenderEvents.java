/*
 * Builds the start and finish reports for the checkout walk render span, named by the id
 * registered for cow_rendered.
 */
package com.renmero.mobile.android.feature.cow.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class CheckoutWalkRenderEvents {
    public static final CheckoutWalkRenderEvents instance = new CheckoutWalkRenderEvents();
    public static final String renderEventName;

    public final SpanReport buildRenderStartEvent() {
        // The start report carries the name only; attributes are added when the span is finished.
        return new SpanReport(renderEventName, null, null, 6, null);
    }

    public final SpanReport buildRenderEvent(
            Integer pagesCount,
            Integer itemsCount,
            String tag,
            Throwable error
    ) {
        String str = renderEventName;
        Map<String, String> builder = MapsKt.createMapBuilder();

        // Each count is added only when non-null, so pagesCount 2 with itemsCount null yields just
        // pages=2, and both null yield an empty attribute map.
        if (pagesCount != null) {
            int it = pagesCount;
            builder.put("pages", String.valueOf(it));
        }

        if (itemsCount != null) {
            int it = itemsCount;
            builder.put("items", String.valueOf(it));
        }

        Map<String, String> attributes = MapsKt.build(builder);
        // Errors are kept in their own map alongside the count attributes.
        Map errorAttributes = ErrorAttributes.INSTANCE.buildErrorAttributes(tag, error);
        return new SpanReport(str, attributes, errorAttributes, null);
    }

    static {
        renderEventName = SpanId.registerSpanId("cow_rendered");
    }
}
