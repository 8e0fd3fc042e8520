/*
 * Logging contract whose methods all default to doing nothing, so implementers override only the
 * ones they handle.
 */
package com.renmero.mobile.android.core.util;

import java.util.Map;

public interface MessageLogger {
    /**
     * Mask bits 2, 4 and 8 fill in INFO priority, an empty map and a null fourth argument; mask 6
     * keeps the caller's fourth argument. A non-null last argument throws.
     */
    static void logMessage$default(MessageLogger messageLogger, String str, LogPriority logPriority, Map map, String str2, int i, Object obj) {
        if (obj == null) {
            if ((i & 2) != 0) {
                logPriority = LogPriority.INFO;
            }
            if ((i & 4) != 0) {
                map = kotlin.collections.MapsKt.emptyMap();
            }
            if ((i & 8) != 0) {
                str2 = null;
            }
            messageLogger.logMessage(str, logPriority, map, str2);
            return;
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: logMessage");
    }

    default void logMessage(String str, LogPriority logPriority, Map<String, ? extends Object> map, String str2) {
    }

    default void logText(String str) {
    }

    default void logThrowable(Throwable th) {
    }
}
