// Stand-in for the Embrace Android SDK (io.embrace:embrace-android-sdk, not served by Maven Central here): only the
// members the app's performance monitor calls, under the names it calls (shrunk names where the calls use them).
// It uploads nothing: the SDK state, spans and logs are held in memory so that the app runs.
// Not the project's own code.
package io.embrace.android.embracesdk;

import android.content.Context;

import io.embrace.android.embracesdk.spans.AutoTerminationMode;
import io.embrace.android.embracesdk.spans.ErrorCode;
import io.embrace.android.embracesdk.spans.b;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Embrace {
    static boolean started;
    static String userIdentifier;
    static final Map<String, String> sessionProperties = new HashMap<>();
    static final List<String> breadcrumbs = new ArrayList<>();
    static final List<Object> logs = new ArrayList<>();

    private Embrace() {
    }

    public static boolean isStarted() {
        return started;
    }

    public static void start(Context context) {
        started = true;
    }

    public static void logException(Throwable throwable) {
        logs.add(throwable);
    }

    public static void setUserIdentifier(String identifier) {
        userIdentifier = identifier;
    }

    /**
     * Keeps only severity and message, dropping the properties that the real SDK sends with the
     * log.
     */
    public static void logMessage(String message, Severity severity, Map<String, String> properties) {
        logs.add(severity + " " + message);
    }

    public static void logMessage(String message, Severity severity, Map<String, String> properties, byte[] attachment) {
        logs.add(severity + " " + message);
    }

    public static void addBreadcrumb(String message) {
        breadcrumbs.add(message);
    }

    public static boolean addUserSessionProperty(String key, String value, f scope) {
        sessionProperties.put(key, value);
        return true;
    }

    public static b createSpan(String name, b parent) {
        return new Span(name, parent);
    }

    /**
     * The mode is ignored, whereas the real SDK ends a span made with it when the app goes to the
     * background.
     */
    public static b createSpan(String name, b parent, AutoTerminationMode mode) {
        return new Span(name, parent);
    }

    /** A span held in memory. */
    static final class Span implements b {
        final String name;
        final b parent;
        final Map<String, String> attributes = new HashMap<>();
        final List<String> events = new ArrayList<>();
        boolean running;
        boolean ended;
        ErrorCode errorCode;

        Span(String name, b parent) {
            this.name = name;
            this.parent = parent;
        }

        /**
         * The time is ignored, as is the end time in stop; the real SDK records both.
         */
        @Override
        public boolean start(Long startTimeMs) {
            if (running || ended) {
                return false;
            }
            running = true;
            return true;
        }

        @Override
        public boolean stop(ErrorCode code, Long endTimeMs) {
            if (!running) {
                return false;
            }
            running = false;
            ended = true;
            errorCode = code;
            return true;
        }

        @Override
        public boolean b() {
            return running;
        }

        @Override
        public boolean d(String key, String value) {
            attributes.put(key, value);
            return true;
        }

        @Override
        public boolean i(String eventName, Long timestampMs, Map<String, String> eventAttributes) {
            events.add(eventName);
            return true;
        }
    }
}
