/*
 * Builds the SpanReports for the AppsFlyer start span, all sharing one span name registered at
 * class load. remoteConfigEvent gives the report that opens the span. startEvent, called directly
 * or through startEventWithDefaults$default, gives the closing one with an optional SDK code,
 * message and metric error.
 */
package com.renmero.mobile.android.feature.mmp.appsflyer.performancemonitoring;

import com.renmero.mobile.android.lib.performancemonitoring.ErrorAttributes;
import com.renmero.mobile.android.lib.performancemonitoring.SpanId;
import com.renmero.mobile.android.lib.performancemonitoring.SpanReport;

import java.util.Map;

import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

public final class StartEvents {
    public static final StartEvents INSTANCE = new StartEvents();
    public static final String startEventName = SpanId.registerSpanId("mmp_appsflyer_start");

    /**
     * Each set mask bit replaces one argument with null: 1 for sdkCode, 2 for sdkErrorMessage and
     * 4 for metricError. Unset bits keep the value passed, and marker is ignored.
     */
    public static SpanReport startEventWithDefaults$default(StartEvents startEvents, Integer sdkCode, String sdkErrorMessage, String metricError, int mask, Object marker) {
        if ((mask & 1) != 0) {
            sdkCode = null;
        }
        if ((mask & 2) != 0) {
            sdkErrorMessage = null;
        }
        if ((mask & 4) != 0) {
            metricError = null;
        }
        return startEvents.startEvent(sdkCode, sdkErrorMessage, metricError);
    }

    public final SpanReport remoteConfigEvent(boolean hasRemoteConfig) {
        // The only attribute is hasRemoteConfig, written as "true" or "false".
        return new SpanReport(startEventName, MapsKt.mapOf(TuplesKt.to("hasRemoteConfig", String.valueOf(hasRemoteConfig))), null, 4, null);
    }

    public final SpanReport startEvent(Integer sdkCode, String sdkErrorMessage, String metricError) {
        String str = startEventName;
        Map<String, String> attributes = MapsKt.createMapBuilder();
        if (sdkCode != null) {
            // The code is stored as decimal text, so an error code of 40 becomes "40"; a null code
            // leaves the key out.
            attributes.put("sdkCode", String.valueOf(sdkCode.intValue()));
        }
        if (sdkErrorMessage != null) {
            attributes.put("sdkErrorMessage", sdkErrorMessage);
        }
        return new SpanReport(str, MapsKt.build(attributes), ErrorAttributes.INSTANCE.buildErrorAttributes(metricError, null), null);
    }
}
