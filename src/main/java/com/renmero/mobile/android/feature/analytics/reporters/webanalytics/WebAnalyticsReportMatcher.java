/*
 * Finds which of three web reporting roles an object fills. It tests WebSessionProvider,
 * WebEventSerializer and WebEventListMapper in that order, starting at a given position.
 */
package com.renmero.mobile.android.feature.analytics.reporters.webanalytics;

import androidx.annotation.Nullable;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventListMapper;
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer;
import com.renmero.mobile.android.core.analytics.reporters.web.WebSessionProvider;

public abstract class WebAnalyticsReportMatcher {

    // Checks the types from the given index onwards; -1 for null, -2 when none matches
    public static int matchIndex(@Nullable Object instance, int index) {
        // The bound passed to IndexChecks.checkIndex is 4, one more than the cases, so index 3, if
        // accepted, reaches no case and returns -2.
        IndexChecks.checkIndex(index, 4);
        if (instance == null) return -1;
        // The cases have no break. For example, an object that is only a WebEventListMapper
        // returns 2 from index 0 after failing the first two tests. An object that is both a
        // WebSessionProvider and a WebEventSerializer returns 1 when searched from 1.
        switch (index) {
            case 0:
                if (instance instanceof WebSessionProvider) {
                    return 0;
                }
            case 1:
                if (instance instanceof WebEventSerializer) {
                    return 1;
                }
            case 2:
                if (instance instanceof WebEventListMapper) {
                    return 2;
                }
        }

        return -2;
    }
}
