package com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker;

/**
 * Suspending contract: each method takes the coroutine continuation as its last parameter.
 */
public interface CustomerPushTokenSubmitter {
    Object submitPendingToken(kotlin.coroutines.Continuation continuation);

    Object submitToken(String token, kotlin.coroutines.Continuation continuation);
}
