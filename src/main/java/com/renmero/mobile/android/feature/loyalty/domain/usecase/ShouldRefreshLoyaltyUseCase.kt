/*
 * Reports whether a loyalty sync changed anything. It first checks login and the loyalty feature
 * flag. It then snapshots the stored card and promo values, runs the injected refresh and compares
 * those values with the fetched balance and registration flag.
 */
package com.renmero.mobile.android.feature.loyalty.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltyRefreshUseCase
import com.renmero.mobile.android.lib.loyalty.domain.usecase.LoyaltySyncUseCase

class ShouldRefreshLoyaltyUseCase @Inject internal constructor(
    private val userPreferences: AuthPreferences,
    private val loyaltyPreferences: AppPreferences,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val fetchLoyaltyUseCase: LoyaltyRefreshUseCase,
) : LoyaltySyncUseCase {

    /**
     * Conditions are checked in order, so the feature flag is only queried for logged-in users.
     */
    override suspend fun sync(): Boolean = when {
        !userPreferences.isLoggedIn -> false
        !featureFlags.isEnabled(FeatureFlag.LOYALTY) -> false
        else -> syncLoyalty()
    }

    // True when the freshly fetched loyalty state differs from the stored one; false on failure.
    private suspend fun syncLoyalty(): Boolean {
        // Both values are read before the refresh, so the comparison uses the state held before
        // this sync.
        val currentBalance = loyaltyPreferences.loyaltyCard
        val currentIsRegistered = loyaltyPreferences.isPromoApplied

        // Example: with the same balance stored and fetched, but stored false against fetched true
        // for registration, the result is true.
        return fetchLoyaltyUseCase.refresh()
            .map { loyaltyInfo ->
                currentBalance != loyaltyInfo.balance ||
                    currentIsRegistered != loyaltyInfo.isRegistered
            }
            .getOrDefault(false)
    }
}
