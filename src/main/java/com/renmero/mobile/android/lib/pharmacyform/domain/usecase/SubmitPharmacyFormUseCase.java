package com.renmero.mobile.android.lib.pharmacyform.domain.usecase;

import java.util.UUID;

import kotlin.coroutines.f;

import kotlinx.io.s;

public interface SubmitPharmacyFormUseCase {
    // Fills in the default arguments selected by the bit mask.
    static Object invoke$default(SubmitPharmacyFormUseCase submitPharmacyFormUseCase, String orderId, int customerId, UUID pharmacyFormUuid, f continuation, int mask, Object handler) {
        if (handler == null) {
            // Only bit 4 has a default, and it makes pharmacyFormUuid null. orderId, customerId
            // and the continuation are always passed.
            return submitPharmacyFormUseCase.invoke(orderId, customerId, (mask & 4) != 0 ? null : pharmacyFormUuid, continuation);
        }
        s.a("Super calls with default arguments not supported in this target, function: invoke");
        // Reached only with a non-null handler, so the caller gets null instead of an invoke
        // result.
        return null;
    }

    Object invoke(String orderId, int customerId, UUID pharmacyFormUuid, f continuation);
}
