/*
 * Hilt module in the singleton component that wires analytics interfaces to their concrete classes
 * and declares a set of reporters. The outer interface holds the bindings: two id-provider
 * interfaces both resolve to AnalyticsEventDispatcher, the page-view tracker to AnalyticsTracker,
 * and the work task to OneTimeAnalyticsTaskScheduler. The nested Providers module builds the
 * objects that need code: the shared Json instance, the auth analytics reporter and a
 * FirebaseAnalytics instance tagged with the build environment.
 */
package com.renmero.mobile.android.feature.analytics.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.renmero.mobile.android.core.AppBuildInfo;

import kotlin.Unit;

import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonBuilder;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public interface AnalyticsProvidersModule {
    /**
     * Points at the nested Providers object so the static factory classes can call its provider
     * methods without creating a new one.
     */
    Providers DEFAULT = Providers.INSTANCE;

    @dagger.Binds
    com.renmero.mobile.android.core.analytics.EventIdProvider bindEventIdProvider(com.renmero.mobile.android.feature.analytics.AnalyticsEventDispatcher dispatcher);

    @dagger.Binds
    com.renmero.mobile.android.core.analytics.PageViewIdProvider bindPageViewIdProvider(com.renmero.mobile.android.feature.analytics.AnalyticsEventDispatcher dispatcher);

    @dagger.Binds
    com.renmero.mobile.android.core.analytics.PageViewTracker bindPageViewTracker(com.renmero.mobile.android.feature.analytics.AnalyticsTracker tracker);

    @dagger.Binds
    com.renmero.mobile.android.core.analytics.work.WorkTask bindWorkTask(com.renmero.mobile.android.feature.analytics.work.OneTimeAnalyticsTaskScheduler scheduler);

    /**
     * Multibinds lets the reporter Set be injected even when no module contributes an element; in
     * that case it is empty.
     */
    @dagger.multibindings.Multibinds
    java.util.Set<com.renmero.mobile.android.feature.analytics.reporters.AnalyticsReporter> analyticsReporters();

    @dagger.Module
    @dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
    public static final class Providers {
        public static final Providers INSTANCE = new Providers();

        @dagger.Provides
        public final kotlinx.serialization.json.Json provideJson() {
            // Starts from the Default configuration and applies the options in
            // configureJson$lambda$0 on top.
            return JsonKt.Json(kotlinx.serialization.json.Json.Default, Providers::configureJson$lambda$0);
        }

        /**
         * Polymorphic types are tagged with a "classType" key, unknown keys are skipped when
         * reading, default values are written out, and null properties are left out of the output.
         */
        public static final Unit configureJson$lambda$0(JsonBuilder Json) {
            Json.setClassDiscriminator("classType");
            Json.setIgnoreUnknownKeys(true);
            Json.setEncodeDefaults(true);
            Json.setExplicitNulls(false);
            return Unit.INSTANCE;
        }

        /** The sign-in's registration analytics: AuthAnalyticsReporter, the one implementer, over the app's event sink. */
        @dagger.Provides
        @javax.inject.Singleton
        public final com.renmero.mobile.android.lib.auth.analytics.AuthAnalytics provideAuthAnalytics(com.renmero.mobile.android.core.analytics.EventIdProvider sink) {
            // The same sink goes to both the reporter and its EventBuffer; Singleton keeps one
            // reporter per component.
            return new com.renmero.mobile.android.feature.analytics.reporters.AuthAnalyticsReporter(sink, new com.renmero.mobile.android.feature.analytics.reporters.EventBuffer(sink));
        }

        @dagger.Provides
        public final FirebaseAnalytics provideFirebaseAnalytics(@dagger.hilt.android.qualifiers.ApplicationContext Context context, AppBuildInfo appBuildInfo) {
            // Every call sets the "environment" user property before returning: "DEV" for a debug
            // build, "PRD" for any other.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            if (appBuildInfo.isDebugBuild()) {
                firebaseAnalytics.setUserProperty("environment", "DEV");
            } else {
                firebaseAnalytics.setUserProperty("environment", "PRD");
            }
            return firebaseAnalytics;
        }
    }
}
