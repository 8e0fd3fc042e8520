/*
 * Runs the load use case by passing the continuation straight to the repository's suspending
 * loadTabs and returning its result unchanged, either a Result of Unit or Throwable, or the
 * coroutine suspension marker.
 */
package com.renmero.mobile.android.feature.toptabs.domain.usecase;

import com.renmero.mobile.android.lib.toptabs.domain.TopTabsRepository;
import com.renmero.mobile.android.lib.toptabs.domain.usecase.LoadTopTabsUseCase;

import kotlin.coroutines.Continuation;

public final class ObserveTopTabsUseCaseImpl implements LoadTopTabsUseCase {
    public final TopTabsRepository repository;

    public ObserveTopTabsUseCaseImpl(TopTabsRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(Continuation<? super com.renmero.mobile.android.core.util.archcomponents.result.Result<kotlin.Unit, ? extends Throwable>> continuation) {
        return this.repository.loadTabs(continuation);
    }
}
