/*
 * Coroutine contract that fetches a status as a Boolean through its Continuation.
 */
package com.renmero.mobile.android.lib.subscription.domain;

import kotlin.coroutines.Continuation;

public interface SubscriptionStatusProvider {
    Object fetchStatus(Continuation<? super Boolean> continuation);
}
