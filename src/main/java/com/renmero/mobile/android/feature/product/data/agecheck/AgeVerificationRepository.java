package com.renmero.mobile.android.feature.product.data.agecheck;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.p0;

/**
 * Save and fetch are suspend functions in continuation-passing form.
 */
public interface AgeVerificationRepository {
    p0 observeAgeVerification();

    Object saveAgeVerification(Continuation continuation);

    Object fetchAgeVerification(Continuation continuation);
}
