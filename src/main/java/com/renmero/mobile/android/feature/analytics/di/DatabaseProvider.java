/*
 * Static Dagger factory entry for the analytics database: it delegates to DatabaseModule and
 * throws if the built database is null.
 */
package com.renmero.mobile.android.feature.analytics.di;

import android.content.Context;

import com.renmero.mobile.android.feature.analytics.database.WebAnalyticsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class DatabaseProvider implements Factory {
    public static WebAnalyticsDatabase provideDatabase(Context context) {
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideDatabase(context));
    }
}
