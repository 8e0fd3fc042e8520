/*
 * Declares a reporter for debug text, events and warnings with parameter maps, and failures with a
 * message, details and an optional throwable.
 */
package com.renmero.mobile.android.lib.performancemonitoring;

import java.util.Map;


public interface Reporter {
    // Fills in the default arguments selected by the bit mask.
    static void fail$default(Reporter reporter, String message, String details, Throwable throwable, int mask, Object handler) {
        // Only mask bit 4 has an effect, and it sets throwable to null, so mask 4 calls
        // fail(message, details, null). A non-null handler throws instead of calling fail.
        if (handler == null) {
            reporter.fail(message, details, (mask & 4) != 0 ? null : throwable);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fail-OHZzr74");
    }

    void debug(String message);

    void fail(String message, String details, Throwable throwable);

    void logEvent(String message, Map params);

    void logWarning(String message, Map params);
}
