// Stand-in for the Adobe Experience Platform Mobile SDK (com.adobe.marketing.mobile, not served by Maven Central here):
// only the members the app's Adobe notifiers call, under the names they call (shrunk names where the calls use them).
// It sends nothing: calls are held in memory so that the app runs.
// Not the project's own code.
package com.adobe.marketing.mobile;

import android.app.Application;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobileCore {
    static Application application;
    static LoggingMode logLevel = LoggingMode.ERROR;
    static final List<Class<? extends Extension>> extensions = new ArrayList<>();
    static String appId;
    static final Map<String, String> pii = new HashMap<>();
    static boolean lifecycleRunning;

    private MobileCore() {
    }

    public static void setApplication(Application app) {
        application = app;
    }

    public static void setLogLevel(LoggingMode mode) {
        logLevel = mode;
    }

    /** Registers the extensions, then calls back at once (nothing to wait for here). */
    public static void registerExtensions(List<Class<? extends Extension>> list, AdobeCallback<Object> callback) {
        extensions.addAll(list);
        if (callback != null) {
            callback.call(null);
        }
    }

    /** Personal data for the profile. */
    public static void c(Map<String, String> data) {
        pii.putAll(data);
    }

    /** The app id the SDK is configured with. */
    public static void d(String id) {
        appId = id;
    }

    /** Lifecycle pause. */
    public static void i() {
        lifecycleRunning = false;
    }

    /** Lifecycle start, with optional extra data. */
    public static void j(Map<String, String> data) {
        lifecycleRunning = true;
    }
}
