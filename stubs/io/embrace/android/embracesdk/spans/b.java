// Stand-in for the Embrace Android SDK (io.embrace:embrace-android-sdk, not served by Maven Central here): only the
// members the app's performance monitor calls, under the names it calls (shrunk names where the calls use them).
// It uploads nothing: the SDK state, spans and logs are held in memory so that the app runs.
// Not the project's own code.
package io.embrace.android.embracesdk.spans;

import java.util.Map;

/** A span. */
public interface b {
    boolean start(Long startTimeMs);

    boolean stop(ErrorCode errorCode, Long endTimeMs);

    /** Whether the span is recording: started and not stopped. */
    boolean b();

    /** Adds an attribute. */
    boolean d(String key, String value);

    /** Adds an event. */
    boolean i(String name, Long timestampMs, Map<String, String> attributes);

    /** The defaults of start and stop: a mask bit set means that argument was left out. */
    final class a {
        private a() {
        }

        public static boolean a(b span, Long startTimeMs, int mask, Object unused) {
            return span.start((mask & 1) != 0 ? null : startTimeMs);
        }

        public static boolean b(b span, ErrorCode errorCode, Long endTimeMs, int mask, Object unused) {
            return span.stop((mask & 1) != 0 ? null : errorCode, (mask & 2) != 0 ? null : endTimeMs);
        }
    }
}
