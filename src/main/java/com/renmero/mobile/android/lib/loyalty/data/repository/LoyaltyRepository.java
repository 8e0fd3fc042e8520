package com.renmero.mobile.android.lib.loyalty.data.repository;

import kotlin.coroutines.f;

/**
 * Points and cards are fetched separately; each takes a continuation and returns Object
 */
public interface LoyaltyRepository {
    Object fetchLoyaltyPoints(f continuation);

    Object fetchLoyaltyCards(f continuation);
}
