// Stand-in for the Embrace Android SDK (io.embrace:embrace-android-sdk, not served by Maven Central here): only the
// members the app's performance monitor calls, under the names it calls (shrunk names where the calls use them).
// It uploads nothing: the SDK state, spans and logs are held in memory so that the app runs.
// Not the project's own code.
package io.embrace.android.embracesdk.spans;

public enum AutoTerminationMode {
    ON_BACKGROUND
}
