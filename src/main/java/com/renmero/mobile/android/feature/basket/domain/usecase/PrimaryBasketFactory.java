/*
 * Creates the BasketResetUseCase for a basket data source. It holds no state of its own, so each
 * create call is independent.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase;

import com.renmero.mobile.android.lib.basket.data.BasketDataSource;
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketResetUseCase;
import com.renmero.mobile.android.lib.basket.domain.usecase.ResetUseCaseFactory;

import javax.inject.Inject;
import org.jetbrains.annotations.NotNull;

public final class PrimaryBasketFactory implements ResetUseCaseFactory {
    @Inject
    public PrimaryBasketFactory() {
    }

    @Override
    @NotNull
    public BasketResetUseCase create(@NotNull BasketDataSource basketType) {
        // Each call builds a new BasketSettingsUseCase bound to the basketType that was passed in.
        return new BasketSettingsUseCase(basketType);
    }
}
