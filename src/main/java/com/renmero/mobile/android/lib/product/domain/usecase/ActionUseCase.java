/*
 * A suspending action with no arguments, whose result comes back through the continuation.
 */
package com.renmero.mobile.android.lib.product.domain.usecase;

public interface ActionUseCase {
    Object execute(kotlin.coroutines.Continuation continuation);
}
