/*
 * No-argument suspend-style fetch; its untyped result comes through the Continuation.
 */
package com.renmero.mobile.android.lib.loyalty.domain.usecase;

import kotlin.coroutines.Continuation;

public interface LoyaltyFetchUseCase {
    Object fetch(Continuation continuation);
}
