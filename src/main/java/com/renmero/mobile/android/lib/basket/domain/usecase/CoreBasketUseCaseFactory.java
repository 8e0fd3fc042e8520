/*
 * Creates a BasketItemUseCase that works on the BasketDataSource passed in.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.android.lib.basket.data.BasketDataSource;
import com.renmero.mobile.core.basket.domain.usecase.BasketItemUseCase;

public interface CoreBasketUseCaseFactory {
    BasketItemUseCase create(BasketDataSource basketDataSource);
}
