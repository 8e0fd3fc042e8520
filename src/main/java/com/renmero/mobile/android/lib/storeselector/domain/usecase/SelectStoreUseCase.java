/*
 * Coroutine contract to select a store by id, with a force flag passed through.
 */
package com.renmero.mobile.android.lib.storeselector.domain.usecase;

import kotlin.coroutines.Continuation;

public interface SelectStoreUseCase {
    Object execute(String storeId, boolean force, Continuation continuation);
}
