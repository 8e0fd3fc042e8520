package com.renmero.mobile.android.lib.product.domain.usecase;

/**
 * Suspending retry action taking no input besides the coroutine continuation.
 */
public interface RetryUseCase {
    Object execute(kotlin.coroutines.Continuation continuation);
}
