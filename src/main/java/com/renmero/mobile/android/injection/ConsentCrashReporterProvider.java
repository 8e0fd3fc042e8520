/*
 * Static factory helper that builds a ContextConfigurer from Crashlytics and the consent supplier,
 * by way of PlatformServicesModule.
 */
package com.renmero.mobile.android.injection;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renmero.mobile.android.core.util.ContextConfigurer;
import com.renmero.mobile.android.lib.userconsent.ConsentSupplier;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class ConsentCrashReporterProvider implements Factory {
    public static ContextConfigurer provideConsentCrashReporter(FirebaseCrashlytics crashlytics, ConsentSupplier consentSupplier) {
        // Each call yields a new CrashlyticsUserTracker, and a null result would be rejected with
        // NullPointerException.
        Object inject = Preconditions.checkNotNullFromProvides(PlatformServicesModule.INSTANCE.provideConsentCrashReporter(crashlytics, consentSupplier));
        return (ContextConfigurer)inject;
    }
}
