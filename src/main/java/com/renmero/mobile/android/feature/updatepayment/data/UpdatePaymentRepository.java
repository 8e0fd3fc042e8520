/*
 * Wraps an injected UpdatePaymentDataSource; submitPayment forwards the payment id and the
 * caller's coroutine continuation to its getFailedPayment and returns that call's value unchanged.
 */
package com.renmero.mobile.android.feature.updatepayment.data;

import javax.inject.Inject;

import kotlin.coroutines.Continuation;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpdatePaymentRepository {

    public final UpdatePaymentDataSource service;

    @Inject
    public UpdatePaymentRepository(@NotNull UpdatePaymentDataSource service) {
        this.service = service;
    }

    @Nullable
    public final Object submitPayment(@NotNull String paymentId, @NotNull Continuation continuation) {
        return this.service.getFailedPayment(paymentId, continuation);
    }

    static {
        // Copied once, when the class loads, from the data source's $stable field.
        DEFAULT_RESULT = UpdatePaymentDataSource.$stable;
    }

    public static final int DEFAULT_RESULT;
}
