/*
 * Static provider that asks TopTabsModule for the DAO of the given database; Dagger's not-null
 * check fails if the module returns null.
 */
package com.renmero.mobile.android.feature.toptabs.di;

import com.renmero.mobile.android.feature.toptabs.data.datasource.local.TopTabsDatabase;
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.dao.TopTabsDao;

public abstract class TopTabsDaoFactory implements dagger.internal.Provider {
    public static TopTabsDao provideDao(TopTabsDatabase topTabsDatabase) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(TopTabsModule.INSTANCE.provideTopTabsDao(topTabsDatabase));
    }
}
