/*
 * Static Dagger factory entry for FirebaseAnalytics: it calls the Providers object through
 * AnalyticsProvidersModule.DEFAULT, so the environment user property is set, and it throws if the
 * result is null.
 */
package com.renmero.mobile.android.feature.analytics.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.renmero.mobile.android.core.AppBuildInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class FirebaseAnalyticsProvider implements Factory {
    public static FirebaseAnalytics provideFirebaseAnalytics(Context context, AppBuildInfo appBuildInfo) {
        return Preconditions.checkNotNullFromProvides(AnalyticsProvidersModule.DEFAULT.provideFirebaseAnalytics(context, appBuildInfo));
    }
}
