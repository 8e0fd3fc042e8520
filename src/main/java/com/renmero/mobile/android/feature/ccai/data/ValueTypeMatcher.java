package com.renmero.mobile.android.feature.ccai.data;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

import java.util.Map;

import org.jetbrains.annotations.Nullable;

public abstract class ValueTypeMatcher {

    // Returns the index of the first value type from matchType on that x is an instance of,
    // -1 for null and -2 when none matches.
    public static int matchValueType(@Nullable Object x, int matchType) {
        IndexChecks.checkIndex(matchType, 6);
        if (x == null) return -1;

        switch (matchType) {
            case '\u0000':
                if (x instanceof String) return 0;
            case '\u0001':
                if (x instanceof Integer) return 1;
            case '\u0002':
                if (x instanceof Long) return 2;
            case '\u0003':
                if (x instanceof Boolean) return 3;
            case '\u0004':
                if (x instanceof Map) return 4;
            default:
                return -2;
        }
    }
}
