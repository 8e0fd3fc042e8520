/*
 * Suspending add of one product by id, tagged with a source string.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import kotlin.coroutines.Continuation;

public interface AddItemUseCase {

    Object addItem(String productId, String source, Continuation continuation);
}
