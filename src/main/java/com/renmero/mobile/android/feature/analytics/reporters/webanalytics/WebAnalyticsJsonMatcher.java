package com.renmero.mobile.android.feature.analytics.reporters.webanalytics;

import androidx.annotation.Nullable;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

import kotlinx.serialization.json.JsonObject;

/**
 * Maps an object to the first of its JSON types it matches: JsonObject, then
 * kotlinx.serialization.json.JsonArray.
 */
public abstract class WebAnalyticsJsonMatcher {

    // Checks the types from the given index onwards; -1 for null, -2 when none matches
    public static int matchIndex(@Nullable Object instance, int index) {
        IndexChecks.checkIndex(index, 3);
        if (instance == null) return -1;
        // No break between cases: from index 0 both types are tried, from index 1 only d.
        switch (index) {
            case 0:
                if (instance instanceof JsonObject) {
                    return 0;
                }
            case 1:
                if (instance instanceof kotlinx.serialization.json.JsonArray) {
                    return 1;
                }
        }

        return -2;
    }
}
