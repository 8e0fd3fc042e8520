/*
 * Static Dagger factory entry for AnalyticsDao: it asks DatabaseModule for the database's DAO and
 * throws if the module returns null instead of handing null to injection sites.
 */
package com.renmero.mobile.android.feature.analytics.di;

import com.renmero.mobile.android.feature.analytics.database.AnalyticsDao;
import com.renmero.mobile.android.feature.analytics.database.WebAnalyticsDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public abstract class AnalyticsDaoProvider implements Factory {
    public static AnalyticsDao provideAnalyticsDao(WebAnalyticsDatabase database) {
        return Preconditions.checkNotNullFromProvides(DatabaseModule.INSTANCE.provideAnalyticsDao(database));
    }
}
