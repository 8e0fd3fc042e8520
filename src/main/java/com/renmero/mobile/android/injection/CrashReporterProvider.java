/*
 * Static factory helper that yields the MessageLogger, which is chosen by build type in
 * PlatformServicesModule.
 */
package com.renmero.mobile.android.injection;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renmero.mobile.android.core.AppBuildInfo;
import com.renmero.mobile.android.core.util.MessageLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CrashReporterProvider implements Factory {
    public static MessageLogger provideCrashReporter(FirebaseCrashlytics crashlytics, AppBuildInfo buildInfo) {
        // Debug builds receive DisabledCrashReporter; all other builds receive a
        // CrashlyticsReporter that wraps the given Crashlytics instance.
        Object inject = Preconditions.checkNotNullFromProvides(PlatformServicesModule.INSTANCE.provideCrashReporter(crashlytics, buildInfo));
        return (MessageLogger)inject;
    }
}
