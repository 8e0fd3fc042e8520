/*
 * Builds the SpanReports for the OneLink resolve span, all under one span name registered once
 * when the class loads. resolveEvent turns a finished resolution into string attributes plus error
 * attributes, while unresolvedEvent gives the bare report used to start the span.
 */
package com.renmero.mobile.android.feature.mmp.appsflyer.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class ResolveEvents {
    public static final ResolveEvents INSTANCE = new ResolveEvents();
    public static final String resolveEventName = SpanId.registerSpanId("mmp_appsflyer_onelink_resolve");

    /**
     * resultStatus and isDeferred ("true" or "false") are always written. deepLinkValue and
     * linkUrl are written only when non-null, so a null drops the key rather than storing an empty
     * value.
     */
    public final SpanReport resolveEvent(String resultStatus, boolean isDeferred, String deepLinkValue, String linkUrl, String metricError) {
        String str = resolveEventName;
        Map<String, String> attributes = MapsKt.createMapBuilder();
        attributes.put("resultStatus", resultStatus);
        attributes.put("isDeferred", String.valueOf(isDeferred));
        if (deepLinkValue != null) {
            attributes.put("deepLinkValue", deepLinkValue);
        }
        if (linkUrl != null) {
            attributes.put("linkUrl", linkUrl);
        }
        return new SpanReport(str, MapsKt.build(attributes), ErrorAttributes.INSTANCE.buildErrorAttributes(metricError, null), null);
    }

    public final SpanReport unresolvedEvent() {
        return new SpanReport(resolveEventName, null, null, 6, null);
    }
}
