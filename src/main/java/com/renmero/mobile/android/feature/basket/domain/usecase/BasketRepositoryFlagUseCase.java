/*
 * Answers the IsBasketEmptyUseCase query by delegating to ItemCounter and returning its
 * getHasItems value as it is.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.feature.basket.data.repository.ItemCounter;
import com.renmero.mobile.android.lib.basket.domain.usecase.IsBasketEmptyUseCase;

import org.jetbrains.annotations.NotNull;

public final class BasketRepositoryFlagUseCase implements IsBasketEmptyUseCase {
    public static final int repositoryMask = ItemCounter.$stable;
    public final ItemCounter repository;

    @Inject
    public BasketRepositoryFlagUseCase(@NotNull ItemCounter repository) {
        this.repository = repository;
    }

    @Override
    public boolean invoke() {
        // Reads the counter on every call, so nothing is cached here and the answer follows the
        // repository's current state.
        return repository.getHasItems();
    }
}
