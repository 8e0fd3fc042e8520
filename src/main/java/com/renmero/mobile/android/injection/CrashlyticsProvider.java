/*
 * Static factory helper that returns the default FirebaseCrashlytics instance and needs no inputs.
 */
package com.renmero.mobile.android.injection;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class CrashlyticsProvider implements Factory {
    public static FirebaseCrashlytics provideCrashlytics() {
        // A null instance causes NullPointerException instead of being injected.
        Object inject = Preconditions.checkNotNullFromProvides(PlatformServicesModule.INSTANCE.provideCrashlytics());
        return (FirebaseCrashlytics)inject;
    }
}
