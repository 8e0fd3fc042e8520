/*
 * Contract for sending push tokens as suspending calls: submitPendingToken resumes with a String,
 * submitToken with a Result of Unit or Throwable.
 */
package com.renmero.mobile.android.lib.remotepush.internal.customerpushtokensubmissionworker;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;

import kotlin.Unit;

public interface CustomerPushTokenSubmitter {
    Object submitPendingToken(kotlin.coroutines.Continuation<? super String> continuation);

    Object submitToken(String token, kotlin.coroutines.Continuation<? super Result<Unit, Throwable>> continuation);
}
