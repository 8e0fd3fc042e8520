/*
 * Declares one suspending submit call that yields a Result of a submit response or a Throwable.
 */
package com.renmero.mobile.android.feature.refund.domain;

public interface RefundClearer {
    Object submit(kotlin.coroutines.Continuation<? super com.renmero.mobile.android.core.util.archcomponents.result.Result<com.renmero.mobile.android.feature.refund.domain.model.SubmitRefundRequestResponse, ? extends Throwable>> continuation);
}
