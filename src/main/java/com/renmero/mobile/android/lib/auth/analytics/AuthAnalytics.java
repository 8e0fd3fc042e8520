/*
 * Authentication analytics contract for tracking events and flushing them. A static helper fills
 * in the last argument when a caller leaves it out.
 */
package com.renmero.mobile.android.lib.auth.analytics;


public interface AuthAnalytics {
    /**
     * Bit 8 of i marks z2 as omitted, in which case false is passed. For example, i = 8 sends
     * false, and i = 0 keeps z2. Any non-null obj throws.
     */
    static void trackEvent$default(AuthAnalytics authAnalytics, String str, Integer num, boolean z, boolean z2, int i, Object obj) {
        if (obj == null) {
            authAnalytics.trackEvent(str, num, z, (i & 8) != 0 ? false : z2);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: invoke");
    }

    void flush();

    void trackEvent(String str, Integer num, boolean z, boolean z2);
}
