/*
 * Static provider that gets the ObserveTopTabsUseCase from TopTabsUseCaseModule, which builds a
 * GetNonEmptyTabsUseCase over the repository; a null result fails Dagger's not-null check.
 */
package com.renmero.mobile.android.feature.toptabs.di;

import com.renmero.mobile.android.lib.toptabs.domain.TopTabsRepository;
import com.renmero.mobile.android.lib.toptabs.domain.usecase.ObserveTopTabsUseCase;

public abstract class TopTabsObserveUseCaseFactory implements dagger.internal.Provider {
    public static ObserveTopTabsUseCase provideObserveTopTabsUseCase(TopTabsRepository topTabsRepository) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(TopTabsUseCaseModule.INSTANCE.provideObserveTopTabsUseCase(topTabsRepository));
    }
}
