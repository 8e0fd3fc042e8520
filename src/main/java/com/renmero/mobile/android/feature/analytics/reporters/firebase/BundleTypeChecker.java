package com.renmero.mobile.android.feature.analytics.reporters.firebase;

import android.os.Bundle;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;

/**
 * Returns the index of the first type, from {@code startIndex} on, that the value matches
 * (0 = String, 1 = Bundle), -1 for null and -2 when none matches.
 */
public abstract class BundleTypeChecker {
    public static int checkType(Object value, int startIndex) {
        IndexChecks.checkIndex(startIndex, 3);
        if (value != null) {
            if (startIndex == 0) {
                if (value instanceof String) {
                    return 0;
                }
            } else if (startIndex != 1) {
                return -2;
            }
            if (value instanceof Bundle) {
                return 1;
            }
            return -2;
        }
        return -1;
    }
}
