package com.renmero.mobile.android.feature.toptabs.domain.usecase;

import com.renmero.mobile.android.lib.toptabs.domain.TopTabsRepository;
import com.renmero.mobile.android.lib.toptabs.domain.usecase.ObserveTopTabsUseCase;

import kotlin.coroutines.Continuation;

public final class ObserveTopTabsUseCaseImpl implements ObserveTopTabsUseCase {
    public final TopTabsRepository repository;

    public ObserveTopTabsUseCaseImpl(TopTabsRepository repository) {
        this.repository = repository;
    }

    @Override
    public Object execute(Continuation continuation) {
        return this.repository.loadTabs(continuation);
    }
}
