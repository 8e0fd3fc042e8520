/*
 * Implements PaymentIdUseCase by handing the payment id to
 * PaymentNetworkRepository.fetchPaymentDetails. The use case holds no state beyond the repository
 * it is given at construction.
 */
package com.renmero.mobile.android.feature.wallet.usecase;

import com.renmero.mobile.android.feature.wallet.network.PaymentNetworkRepository;
import com.renmero.mobile.android.lib.payment.usecase.PaymentIdUseCase;

import kotlin.coroutines.Continuation;

public final class WalletPaymentUseCase implements PaymentIdUseCase {
    public static final int RETRY_LIMIT;
    public final PaymentNetworkRepository service;

    static {
        // Read once when the class is initialised and fixed from then on, since the field is
        // final.
        RETRY_LIMIT = PaymentNetworkRepository.$stable;
    }

    public WalletPaymentUseCase(PaymentNetworkRepository service) {
        this.service = service;
    }

    @Override  // com.renmero.mobile.android.lib.payment.usecase.PaymentIdUseCase
    public Object invoke(String paymentId, Continuation continuation) {
        // There is no retry or result mapping here, so the repository's result or exception
        // reaches the caller unchanged.
        return this.service.fetchPaymentDetails(paymentId, continuation);
    }
}
