/*
 * Use case that passes a payment string straight to UpdatePaymentRepository.submitPayment and adds
 * no logic of its own.
 */
package com.renmero.mobile.android.feature.updatepayment.usecase;

import com.renmero.mobile.android.feature.updatepayment.data.UpdatePaymentRepository;

import kotlin.coroutines.Continuation;

public final class UpdatePaymentUseCase {
    /**
     * Stability marker; UpdatePaymentRepository declares none, so this is 0.
     */
    public static final int STABILITY = 0;
    public final UpdatePaymentRepository repository;

    @javax.inject.Inject
    public UpdatePaymentUseCase(UpdatePaymentRepository updatePaymentRepository) {
        this.repository = updatePaymentRepository;
    }

    /**
     * Suspend-style signature: the Continuation is passed through, so the value returned is either
     * the repository's result or the coroutine suspension marker.
     */
    public final Object fetchPayment(String str, Continuation fVar) {
        return this.repository.submitPayment(str, fVar);
    }
}
