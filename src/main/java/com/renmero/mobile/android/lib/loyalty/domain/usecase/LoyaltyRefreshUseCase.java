/*
 * Suspend-style refresh whose outcome is a kotlin Result of LoyaltyInfo, so a failure can arrive
 * as a value.
 */
package com.renmero.mobile.android.lib.loyalty.domain.usecase;

import com.renmero.mobile.android.lib.loyalty.domain.model.LoyaltyInfo;
import kotlin.Result;
import kotlin.coroutines.Continuation;

public interface LoyaltyRefreshUseCase {
    Object refresh(Continuation<? super Result<LoyaltyInfo>> continuation);
}
