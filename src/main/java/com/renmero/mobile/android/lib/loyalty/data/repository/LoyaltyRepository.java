/*
 * Suspend-style fetches for loyalty points and for loyalty cards, each completing with a kotlin
 * Result that holds LoyaltyInfo or a failure.
 */
package com.renmero.mobile.android.lib.loyalty.data.repository;

import com.renmero.mobile.android.lib.loyalty.domain.model.LoyaltyInfo;
import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface LoyaltyRepository {
    Object fetchLoyaltyPoints(Continuation<? super Result<LoyaltyInfo>> continuation);

    Object fetchLoyaltyCards(Continuation<? super Result<LoyaltyInfo>> continuation);
}
