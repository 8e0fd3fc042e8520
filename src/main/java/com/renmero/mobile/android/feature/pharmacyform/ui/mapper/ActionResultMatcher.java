/*
 * Maps an event to an index after IndexChecks.checkIndex(parameterTypes, 3). Null gives -1.
 * LoadError gives 0 only when parameterTypes is 0. NotSupportedWebView gives 1 when parameterTypes
 * is 0 or 1. Anything else gives -2.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui.mapper;

import com.renmero.mobile.android.core.analytics.events.ordercheckout.IndexChecks;
import com.renmero.mobile.android.feature.pharmacyform.ui.compose.WebViewEvent;

public abstract class ActionResultMatcher {
    public static int matchResult(Object obj, int parameterTypes) {
        IndexChecks.checkIndex(parameterTypes, 3);
        if (obj == null) {
            return -1;
        }
        if (parameterTypes != 0) {
            if (parameterTypes != 1) {
                return -2;
            }
        } else if ((obj instanceof WebViewEvent.LoadError)) {
            return 0;
        }
        // Reached for parameterTypes 0 without a LoadError, or for 1.
        if ((obj instanceof WebViewEvent.NotSupportedWebView)) {
            return 1;
        }
        return -2;
    }
}
