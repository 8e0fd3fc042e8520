/*
 * Kotlin suspend-style contract: load receives a Continuation and returns an untyped Object.
 */
package com.renmero.mobile.android.lib.quickadd.domain.usecase;

import kotlin.coroutines.Continuation;

public interface LoadQuickAddBasket {
    Object load(Continuation continuation);
}
