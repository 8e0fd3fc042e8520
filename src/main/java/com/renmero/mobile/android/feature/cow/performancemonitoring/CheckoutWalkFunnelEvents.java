/*
 * Builds the start and finish span reports for the checkout walk funnel, both named with the span
 * id registered once for cow_funnel.
 */
package com.renmero.mobile.android.feature.cow.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class CheckoutWalkFunnelEvents {
    public static final CheckoutWalkFunnelEvents instance = new CheckoutWalkFunnelEvents();
    /**
     * Assigned in the static initializer from SpanId.registerSpanId, so it is set before any
     * builder method can be called.
     */
    public static final String eventName;

    public final SpanReport buildFunnelStartEvent() {
        return new SpanReport(eventName, null, null, 6, null);
    }

    public final SpanReport buildFunnelEvent(
            boolean disabledSend,
            Integer pagesCount,
            Boolean hasOneFreeGiftPerCategory,
            String tag,
            Throwable error
    ) {
        String str = eventName;
        Map<String, String> builder = MapsKt.createMapBuilder();
        // unpinnedButton is always present, while pages and freeGifts appear only for non-null
        // arguments; for example true, 3 and null give unpinnedButton=true and pages=3.
        builder.put("unpinnedButton", String.valueOf(disabledSend));

        if (pagesCount != null) {
            int it = pagesCount;
            builder.put("pages", String.valueOf(it));
        }

        if (hasOneFreeGiftPerCategory != null) {
            boolean it = hasOneFreeGiftPerCategory;
            builder.put("freeGifts", String.valueOf(it));
        }

        Map<String, String> attributes = MapsKt.build(builder);
        // Tag and error go to ErrorAttributes and are kept as a map separate from the funnel
        // attributes.
        Map errorAttributes = ErrorAttributes.INSTANCE.buildErrorAttributes(tag, error);
        return new SpanReport(str, attributes, errorAttributes, null);
    }

    static {
        eventName = SpanId.registerSpanId("cow_funnel");
    }
}
