/*
 * Coroutine contract to restore a subscription, resuming its Continuation with a Kotlin Result
 * wrapping a SubscriptionPass.
 */
package com.renmero.mobile.android.lib.subscription.domain;

import com.renmero.mobile.android.core.common.ui.subscription.SubscriptionPass;

import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface SubscriptionRestorer {
    Object restore(Continuation<? super Result<SubscriptionPass>> continuation);
}
