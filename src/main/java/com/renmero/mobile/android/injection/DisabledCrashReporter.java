/*
 * MessageLogger used in debug builds in place of Crashlytics reporting.
 */
package com.renmero.mobile.android.injection;

import android.util.Log;

import com.renmero.mobile.android.core.util.MessageLogger;

public final class DisabledCrashReporter implements MessageLogger {
    public DisabledCrashReporter() {
        super();
        // Logs once per instance under the "Firebase" tag, at debug level.
        Log.d("Firebase", "Firebase Crashlytics is DISABLED in this build.");
    }
}
