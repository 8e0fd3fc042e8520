/*
 * Reports whether the customer holds an active delivery pass, asking SubscriptionView to refresh
 * only when the user is logged in. Both implemented interfaces answer through fetchStatus.
 */
package com.renmero.mobile.android.feature.subscriptions.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.lib.subscription.domain.GetActiveSubscriptionUseCase
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionStatusProvider
import com.renmero.mobile.android.lib.subscription.ui.SubscriptionView
import javax.inject.Inject

class PreferenceGatedEligibilityUseCase @Inject constructor(
    private val subscriptionRepository: SubscriptionView,
    private val preferences: AuthPreferences
) : SubscriptionStatusProvider, GetActiveSubscriptionUseCase {

    /**
     * When logged out, returns false without calling refresh. When logged in, returns whatever
     * refresh reports.
     */
    override suspend fun fetchStatus(): Boolean =
        if (preferences.isLoggedIn()) {
            subscriptionRepository.refresh()
        } else {
            false
        }

    /** Whether the customer holds an active delivery pass: the same gated refresh as [fetchStatus]. */
    override suspend fun invoke(): Boolean = fetchStatus()
}
