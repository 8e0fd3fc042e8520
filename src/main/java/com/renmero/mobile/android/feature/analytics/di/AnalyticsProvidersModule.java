package com.renmero.mobile.android.feature.analytics.di;

import android.content.Context;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.renmero.mobile.android.core.AppBuildInfo;

import kotlin.Unit;

import kotlinx.serialization.json.JsonKt;
import kotlinx.serialization.json.JsonBuilder;

public interface AnalyticsProvidersModule {
    Providers DEFAULT = Providers.INSTANCE;

    public static final class Providers {
        public static final Providers INSTANCE = new Providers();

        public final kotlinx.serialization.json.Json provideJson() {
            return JsonKt.Json(kotlinx.serialization.json.Json.Default, Providers::configureJson$lambda$0);
        }

        public static final Unit configureJson$lambda$0(JsonBuilder Json) {
            Json.setClassDiscriminator("classType");
            Json.setIgnoreUnknownKeys(true);
            Json.setEncodeDefaults(true);
            Json.setExplicitNulls(false);
            return Unit.INSTANCE;
        }

        public final FirebaseAnalytics provideFirebaseAnalytics(Context context, AppBuildInfo appBuildInfo) {
            // getInstance returns the process-wide instance, so the user property set below
            // affects every user of it.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
            // Debug builds are tagged DEV and every other build PRD, so their analytics can be
            // told apart.
            if (appBuildInfo.isDebugBuild()) {
                firebaseAnalytics.setUserProperty("environment", "DEV");
            } else {
                firebaseAnalytics.setUserProperty("environment", "PRD");
            }
            return firebaseAnalytics;
        }
    }
}
