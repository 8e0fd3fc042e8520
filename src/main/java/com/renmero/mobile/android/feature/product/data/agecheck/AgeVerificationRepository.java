/*
 * Declares a store of the age-verification state: a StateFlow to observe it, plus suspending save
 * and fetch calls, each taking a Continuation and returning Object.
 */
package com.renmero.mobile.android.feature.product.data.agecheck;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.StateFlow;

public interface AgeVerificationRepository {
    StateFlow observeAgeVerification();

    Object saveAgeVerification(Continuation continuation);

    Object fetchAgeVerification(Continuation continuation);
}
