/*
 * Hilt module in the singleton component that builds the top tabs repository from its remote and
 * local sources, then builds two use cases on that repository. Dagger passes the result of
 * provideTopTabsRepository into both use case methods.
 */
package com.renmero.mobile.android.feature.toptabs.di;

import com.renmero.mobile.android.feature.toptabs.data.datasource.local.TopTabsLocalDataSource;
import com.renmero.mobile.android.feature.toptabs.data.datasource.network.TopTabsRemoteSource;
import com.renmero.mobile.android.feature.toptabs.domain.usecase.GetNonEmptyTabsUseCase;
import com.renmero.mobile.android.feature.toptabs.domain.usecase.ObserveTopTabsUseCaseImpl;
import com.renmero.mobile.android.lib.toptabs.domain.TopTabsRepository;
import com.renmero.mobile.android.lib.toptabs.domain.usecase.LoadTopTabsUseCase;
import com.renmero.mobile.android.lib.toptabs.domain.usecase.ObserveTopTabsUseCase;

@dagger.Module
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
public final class TopTabsUseCaseModule {
    public static final TopTabsUseCaseModule INSTANCE = new TopTabsUseCaseModule();

    @dagger.Provides
    public final LoadTopTabsUseCase provideGetTopTabsUseCase(TopTabsRepository repository) {
        // The load use case is an ObserveTopTabsUseCaseImpl, whose execute forwards to the
        // repository's loadTabs.
        return new ObserveTopTabsUseCaseImpl(repository);
    }

    @dagger.Provides
    public final ObserveTopTabsUseCase provideObserveTopTabsUseCase(TopTabsRepository repository) {
        // The observe use case is a GetNonEmptyTabsUseCase over the same repository.
        return new GetNonEmptyTabsUseCase(repository);
    }

    @dagger.Provides
    public final TopTabsRepository provideTopTabsRepository(TopTabsRemoteSource topTabsRemoteSource, TopTabsLocalDataSource dataSource) {
        // The class name is fully qualified because this data-package class has the same simple
        // name as the imported domain interface it is returned as.
        return new com.renmero.mobile.android.feature.toptabs.data.TopTabsRepository(topTabsRemoteSource, dataSource);
    }
}
