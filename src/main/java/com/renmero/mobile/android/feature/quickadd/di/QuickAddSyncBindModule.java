/*
 * Lets a singleton-scoped consumer that injects RefreshQuickAddBasket receive
 * QuickAddBackgroundSyncUseCase. Dagger wires it through @Binds, so no provider body runs.
 */
package com.renmero.mobile.android.feature.quickadd.di;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/** The background quick add sync, bound as RefreshQuickAddBasket. */
@Module
@InstallIn(SingletonComponent.class)
public abstract class QuickAddSyncBindModule {
    @Binds
    abstract com.renmero.mobile.android.lib.quickadd.domain.usecase.RefreshQuickAddBasket bindRefreshQuickAddBasket(com.renmero.mobile.android.feature.quickadd.domain.usecase.QuickAddBackgroundSyncUseCase impl);
}
