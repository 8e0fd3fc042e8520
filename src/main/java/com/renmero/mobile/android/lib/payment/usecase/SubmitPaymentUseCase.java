/*
 * Injectable use case that forwards a payment id, payment method id, checkout UUID and a boxed
 * Boolean, together with the Continuation, to PaymentDataSource.updatePaymentCard. It returns that
 * call's result untouched; because the Boolean is boxed, a null reaches the data source as null.
 */
package com.renmero.mobile.android.lib.payment.usecase;

import javax.inject.Inject;
import com.renmero.mobile.android.lib.payment.data.PaymentDataSource;

import kotlin.coroutines.Continuation;

public final class SubmitPaymentUseCase {

    public final PaymentDataSource repository;

    @Inject
    public SubmitPaymentUseCase(PaymentDataSource repository) {
        this.repository = repository;
    }

    public final Object invoke(
            String paymentId,
            String paymentMethodId,
            String checkoutUuid,
            Boolean bool,
            Continuation continuation) {
        return repository.updatePaymentCard(paymentId, paymentMethodId, checkoutUuid, bool, continuation);
    }
}
