package com.renmero.mobile.android.lib.loyalty.data.repository;

import kotlin.coroutines.Continuation;

/**
 * Points and cards are fetched separately; each takes a continuation and returns Object
 */
public interface LoyaltyRepository {
    Object fetchLoyaltyPoints(Continuation continuation);

    Object fetchLoyaltyCards(Continuation continuation);
}
