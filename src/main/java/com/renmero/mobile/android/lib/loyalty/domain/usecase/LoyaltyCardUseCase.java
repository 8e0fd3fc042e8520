/*
 * Suspend-style lookup keyed by a UUID, completing through the supplied Continuation.
 */
package com.renmero.mobile.android.lib.loyalty.domain.usecase;

import java.util.UUID;

import kotlin.coroutines.Continuation;

public interface LoyaltyCardUseCase {
    Object fetchForId(UUID loyaltyId, Continuation continuation);
}
