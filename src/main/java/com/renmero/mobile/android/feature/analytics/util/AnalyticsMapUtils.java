/*
 * Adds a string to a JSON element map only when it is set.
 */
package com.renmero.mobile.android.feature.analytics.util;

import java.util.Map;

import kotlinx.serialization.json.JsonElementKt;

public abstract class AnalyticsMapUtils {
    public static final void putStringIfAbsent(Map map, String key, String str) {
        // Null values are skipped and existing keys are kept, so the first value written wins.
        if (str == null || map.containsKey(key)) {
            return;
        }
        map.put(key, JsonElementKt.JsonPrimitive(str));
    }
}
