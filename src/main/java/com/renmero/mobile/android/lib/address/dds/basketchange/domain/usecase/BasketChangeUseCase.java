/*
 * Use-case contract that exposes basket updates as a Kotlin Flow of Basket values.
 */
package com.renmero.mobile.android.lib.address.dds.basketchange.domain.usecase;

import com.renmero.mobile.core.basket.domain.model.Basket;

import kotlinx.coroutines.flow.Flow;

public interface BasketChangeUseCase {
    Flow<Basket> invoke();
}
