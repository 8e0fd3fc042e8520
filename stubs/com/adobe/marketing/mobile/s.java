// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served by Maven Central here):
// only the members the app's Adobe notifiers call, under the names they call (shrunk names where the calls use them).
// It sends nothing: calls are held in memory so that the app runs.
// Not the project's own code.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The legacy push entry: the push identifier and message tracking. */
public final class s {
    static String pushIdentifier;
    static final List<Map<String, String>> tracked = new ArrayList<>();

    private s() {
    }

    /** Collects a notification interaction. */
    public static void b(Map<String, String> data) {
        tracked.add(data);
    }

    /** Sets the push identifier; null clears it. */
    public static void n(String token) {
        pushIdentifier = token;
    }
}
