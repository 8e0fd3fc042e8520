/*
 * Static provider that combines the remote source and the local data source into a repository
 * through TopTabsUseCaseModule. The object returned is the concrete TopTabsRepository class from
 * this feature's data package, and Dagger's not-null check rejects a null result.
 */
package com.renmero.mobile.android.feature.toptabs.di;

import com.renmero.mobile.android.feature.toptabs.data.datasource.local.TopTabsLocalDataSource;
import com.renmero.mobile.android.feature.toptabs.data.datasource.network.TopTabsRemoteSource;
import com.renmero.mobile.android.lib.toptabs.domain.TopTabsRepository;

public abstract class TopTabsRepositoryFactory implements dagger.internal.Provider {
    public static TopTabsRepository provideTopTabsRepository(TopTabsRemoteSource topTabsRemoteSource, TopTabsLocalDataSource topTabsLocalDataSource) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(TopTabsUseCaseModule.INSTANCE.provideTopTabsRepository(topTabsRemoteSource, topTabsLocalDataSource));
    }
}
