// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served by Maven Central here):
// only the members the app's Adobe notifiers call, under the names they call (shrunk names where the calls use them).
// It sends nothing: calls are held in memory so that the app runs.
// Not the project's own code.
package com.adobe.marketing.mobile;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The messaging extension: device registration and notification tracking. */
public final class e extends Extension {
    public static final Class<? extends Extension> a = e.class;
    static String token;
    static final List<Map<String, String>> tracked = new ArrayList<>();

    /** Registers the device's push token. */
    public static void b(String pushToken, String userKey, Map<String, String> params) {
        token = pushToken;
    }

    /** Tracks a click on a notification. */
    public static void c(Map<String, String> data) {
        tracked.add(data);
    }

    /** Tracks a received notification. */
    public static void d(Map<String, String> data) {
        tracked.add(data);
    }
}
