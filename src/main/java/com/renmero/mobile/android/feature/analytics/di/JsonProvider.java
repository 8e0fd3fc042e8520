/*
 * Static Dagger factory entry for the configured Json instance; it throws if the provider returns
 * null.
 */
package com.renmero.mobile.android.feature.analytics.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class JsonProvider implements Factory {
    public static kotlinx.serialization.json.Json provideJson() {
        return Preconditions.checkNotNullFromProvides(AnalyticsProvidersModule.DEFAULT.provideJson());
    }
}
