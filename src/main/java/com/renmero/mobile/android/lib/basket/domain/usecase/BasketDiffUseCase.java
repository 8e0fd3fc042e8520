/*
 * Suspending diff between an old and a new basket item, with the refresh flag passed through to
 * the implementation.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import com.renmero.mobile.core.basket.domain.model.BasketItem;

import kotlin.coroutines.Continuation;

public interface BasketDiffUseCase {

    Object computeDiff(BasketItem oldItem, BasketItem newItem, boolean refresh, Continuation continuation);
}
