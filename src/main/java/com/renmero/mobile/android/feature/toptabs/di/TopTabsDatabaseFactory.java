/*
 * Static provider that builds the top tabs Room database through TopTabsModule and rejects a null
 * result with Dagger's not-null check.
 */
package com.renmero.mobile.android.feature.toptabs.di;

import android.content.Context;

import com.renmero.mobile.android.feature.toptabs.data.datasource.local.TopTabsDatabase;

public abstract class TopTabsDatabaseFactory implements dagger.internal.Provider {
    public static TopTabsDatabase provideDatabase(Context context) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(TopTabsModule.INSTANCE.provideDatabase(context));
    }
}
