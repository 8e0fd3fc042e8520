/*
 * Payment card operations written in Kotlin suspend form. Each takes a Continuation and returns
 * Object, which is either the result or the coroutine suspension marker.
 */
package com.renmero.mobile.android.lib.payment.data;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface PaymentDataSource {
    Object addPaymentCard(String cardType, boolean makeDefault, String successUrl, String failureUrl, Continuation continuation);

    Object deletePaymentCard(String cardId, Continuation continuation);

    /**
     * Only this method spells out its continuation type, which resumes with a Result of a string
     * list or a Throwable.
     */
    Object getPaymentCards(Continuation<? super Result<List<String>, Throwable>> continuation);

    Object updatePaymentCard(String cardId, String cardType, String nickname, Boolean makeDefault, Continuation continuation);
}
