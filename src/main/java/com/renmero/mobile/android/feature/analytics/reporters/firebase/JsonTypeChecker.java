package com.renmero.mobile.android.feature.analytics.reporters.firebase;

import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

/**
 * Returns the index of the first JSON type, from {@code startIndex} on, that the value matches,
 * -1 for null and -2 when none matches.
 */
public abstract class JsonTypeChecker {
    public static int checkType(Object value, int startIndex) {
        IndexChecks.checkIndex(startIndex, 4);
        if (value == null) {
            return -1;
        }
        // Start index 3 or more matches nothing, so any non-null value yields -2.
        if (startIndex != 0 && startIndex != 1 && startIndex != 2) {
            return -2;
        }
        if (startIndex == 0 && value instanceof JsonObject) {
            return 0;
        }
        // Start index 1 skips the first check and start 2 goes straight to the last one.
        if (startIndex != 2 && value instanceof kotlinx.serialization.json.JsonArray) {
            return 1;
        }
        if (value instanceof JsonPrimitive) {
            return 2;
        }
        return -2;
    }
}
