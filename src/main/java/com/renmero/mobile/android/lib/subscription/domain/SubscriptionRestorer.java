package com.renmero.mobile.android.lib.subscription.domain;

import kotlin.coroutines.Continuation;

/**
 * Suspending restore of a subscription.
 */
public interface SubscriptionRestorer {
    Object restore(Continuation continuation);
}
