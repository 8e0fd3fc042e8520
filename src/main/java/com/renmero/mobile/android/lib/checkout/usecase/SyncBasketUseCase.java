/*
 * Coroutine contract that syncs the basket from an untyped list of items.
 */
package com.renmero.mobile.android.lib.checkout.usecase;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface SyncBasketUseCase {
	Object syncBasket(List items, Continuation continuation);
}
