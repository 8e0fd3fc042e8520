/*
 * Forwards a payment submission of a reference, a flag and two detail strings, unchanged, to the
 * data source's addPaymentCard as a suspend call.
 */
package com.renmero.mobile.android.feature.updatepayment.domain.usecase;

import com.renmero.mobile.android.lib.payment.data.PaymentDataSource;

import kotlin.coroutines.Continuation;

public final class SubmitPaymentUseCase {

    public final PaymentDataSource repository;

    @javax.inject.Inject
    public SubmitPaymentUseCase(PaymentDataSource paymentDataSource) {
        this.repository = paymentDataSource;
    }

    public final Object submitPayment(String reference, boolean flag, String firstDetail, String secondDetail, Continuation continuation) {
        // The arguments go through in the same order with no checks here, so null or empty strings
        // reach the data source as given.
        return this.repository.addPaymentCard(reference, flag, firstDetail, secondDetail, continuation);
    }
}
