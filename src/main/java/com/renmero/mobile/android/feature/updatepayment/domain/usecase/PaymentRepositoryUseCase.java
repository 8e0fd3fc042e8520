/*
 * Implements ClearSavedCardsUseCase by forwarding each invoke to the injected data source's
 * getPaymentCards as a Kotlin suspend call.
 */
package com.renmero.mobile.android.feature.updatepayment.domain.usecase;

import com.renmero.mobile.android.lib.payment.data.PaymentDataSource;
import com.renmero.mobile.android.lib.payment.usecase.ClearSavedCardsUseCase;

import kotlin.coroutines.Continuation;

import javax.inject.Inject;

public final class PaymentRepositoryUseCase implements ClearSavedCardsUseCase {

    public final PaymentDataSource repository;

    @Inject
    public PaymentRepositoryUseCase(PaymentDataSource paymentDataSource) {
        this.repository = paymentDataSource;
    }

    @Override
    public Object invoke(Continuation continuation) {
        // The continuation is passed straight through, so the returned Object is either the result
        // or Kotlin's suspension marker, as for any compiled suspend function.
        return this.repository.getPaymentCards(continuation);
    }
}
