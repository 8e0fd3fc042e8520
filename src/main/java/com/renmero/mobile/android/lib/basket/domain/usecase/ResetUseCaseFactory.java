/*
 * Creates a BasketResetUseCase that works on the given basket data source.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.android.lib.basket.data.BasketDataSource;

public interface ResetUseCaseFactory {
    BasketResetUseCase create(BasketDataSource basketDataSource);
}
