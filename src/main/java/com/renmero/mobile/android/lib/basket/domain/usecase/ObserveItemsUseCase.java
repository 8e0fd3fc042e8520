package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.core.basket.domain.model.Basket;

/**
 * Exposes a Flow of Basket models through invoke.
 */
public interface ObserveItemsUseCase {
    kotlinx.coroutines.flow.Flow<Basket> invoke();
}
