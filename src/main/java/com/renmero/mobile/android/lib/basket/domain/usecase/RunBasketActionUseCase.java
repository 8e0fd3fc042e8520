/*
 * Suspending runner for an action given as a one-argument Kotlin function.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public interface RunBasketActionUseCase {
    Object runAction(Function1 action, Continuation continuation);
}
