/*
 * Maps a parameter change and an index to the integer code that RegularsAnalyticsTracker uses to
 * choose which values to report.
 */
package com.renmero.mobile.android.feature.regulars.analytics;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.lib.regulars.RegularsAnalytics;

public abstract class RegularsChangeTypeResolver {

    // 0 for a frequency change (only when i is 0), 1 for a quantity change, -1 for null, -2 otherwise
    public static int resolveChangeType(Object change, int i) {
        IndexChecks.checkIndex(i, 3);
        if (change == null) {
            return -1;
        }
        // When i is 1, a FrequencyChange skips the first check and reaches the QuantityChange
        // test, so it returns -2.
        if (i != 0) {
            if (i != 1) {
                return -2;
            }
        } else if (change instanceof RegularsAnalytics.ParameterChange.FrequencyChange) {
            return 0;
        }
        if (change instanceof RegularsAnalytics.ParameterChange.QuantityChange) {
            return 1;
        }
        return -2;
    }
}
