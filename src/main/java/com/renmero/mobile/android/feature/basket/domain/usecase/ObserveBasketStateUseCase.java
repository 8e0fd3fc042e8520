/*
 * Exposes the basket state held by BasketStateHolder as a StateFlow for ObserveStateUseCase
 * callers.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.feature.basket.data.repository.BasketStateHolder;
import com.renmero.mobile.android.lib.basket.domain.usecase.ObserveStateUseCase;

import javax.inject.Inject;
import org.jetbrains.annotations.NotNull;

public final class ObserveBasketStateUseCase implements ObserveStateUseCase {
    public static final int INITIAL_VERSION = 0;
    public final BasketStateHolder repository;

    @Inject
    public ObserveBasketStateUseCase(@NotNull BasketStateHolder repository) {
        this.repository = repository;
    }

    @Override
    @NotNull
    public kotlinx.coroutines.flow.StateFlow invoke() {
        // Returns the holder's StateFlow itself, so each collector first receives the current
        // value and then every later change.
        return repository.getState();
    }
}
