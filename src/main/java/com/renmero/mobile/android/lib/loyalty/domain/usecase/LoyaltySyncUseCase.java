/*
 * Suspend-style sync that resumes its Continuation with a Boolean outcome.
 */
package com.renmero.mobile.android.lib.loyalty.domain.usecase;

import kotlin.coroutines.Continuation;

public interface LoyaltySyncUseCase {
    Object sync(Continuation<? super Boolean> continuation);
}
