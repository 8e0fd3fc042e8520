/*
 * Static provider that gets the LoadTopTabsUseCase from TopTabsUseCaseModule for a repository; the
 * module returns an ObserveTopTabsUseCaseImpl, and a null result fails Dagger's not-null check.
 */
package com.renmero.mobile.android.feature.toptabs.di;

import com.renmero.mobile.android.lib.toptabs.domain.TopTabsRepository;
import com.renmero.mobile.android.lib.toptabs.domain.usecase.LoadTopTabsUseCase;

public abstract class TopTabsGetUseCaseFactory implements dagger.internal.Provider {
    public static LoadTopTabsUseCase provideGetTopTabsUseCase(TopTabsRepository topTabsRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(TopTabsUseCaseModule.INSTANCE.provideGetTopTabsUseCase(topTabsRepository));
    }
}
