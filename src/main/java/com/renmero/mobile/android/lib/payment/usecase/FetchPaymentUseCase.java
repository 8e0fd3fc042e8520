/*
 * Injectable use case that passes a payment id straight to PaymentDataSource.deletePaymentCard
 * with the caller's Continuation. It returns that call's Object result unchanged, which follows
 * the Kotlin suspend-function calling convention.
 */
package com.renmero.mobile.android.lib.payment.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.lib.payment.data.PaymentDataSource;

import kotlin.coroutines.Continuation;

public final class FetchPaymentUseCase {

    public final PaymentDataSource repository;

    @Inject
    public FetchPaymentUseCase(PaymentDataSource repository) {
        this.repository = repository;
    }

    public final Object invoke(String paymentId, Continuation continuation) {
        return repository.deletePaymentCard(paymentId, continuation);
    }
}
