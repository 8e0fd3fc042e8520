/*
 * Kotlin suspend-style contract: refresh receives a Continuation and returns an untyped Object.
 */
package com.renmero.mobile.android.lib.quickadd.domain.usecase;

import kotlin.coroutines.Continuation;

public interface RefreshQuickAddBasket {
    Object refresh(Continuation continuation);
}
