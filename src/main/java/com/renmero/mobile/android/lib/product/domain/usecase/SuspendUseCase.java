package com.renmero.mobile.android.lib.product.domain.usecase;

/**
 * Suspending use case taking no input besides the coroutine continuation.
 */
public interface SuspendUseCase {
    Object execute(kotlin.coroutines.Continuation continuation);
}
