/*
 * Suspending load of basket totals that takes no other arguments.
 */
package com.renmero.mobile.android.lib.basket.domain.usecase;

import kotlin.coroutines.Continuation;

public interface LoadTotalsUseCase {
    Object loadTotals(Continuation continuation);
}
