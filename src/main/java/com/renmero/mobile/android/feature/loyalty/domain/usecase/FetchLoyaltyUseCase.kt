/*
 * Meets the loyalty refresh contract by delegating to the repository's cards fetch, so each
 * refresh returns remote loyalty info and, on success, also stores it locally.
 */
package com.renmero.mobile.android.feature.loyalty.domain.usecase

import com.renmero.mobile.android.lib.loyalty.data.repository.LoyaltyRepository
import com.renmero.mobile.android.lib.loyalty.domain.model.LoyaltyInfo
import com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltyRefreshUseCase
import javax.inject.Inject

class FetchLoyaltyUseCase @Inject internal constructor(
    private val repository: LoyaltyRepository,
) : LoyaltyRefreshUseCase {

    override suspend fun refresh(): Result<LoyaltyInfo> = repository.fetchLoyaltyCards()
}
