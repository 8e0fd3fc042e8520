/*
 * Refreshes the local quick-add status of products only when the quick-add flag is on, the user is
 * logged in and a basket exists that is not in order-edit mode; otherwise it returns without doing
 * anything.
 */
package com.renmero.mobile.android.feature.quickadd.domain.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.quickadd.data.QuickAddSyncRepository
import com.renmero.mobile.android.lib.quickadd.domain.usecase.RefreshQuickAddBasket

internal class QuickAddBackgroundSyncUseCase @javax.inject.Inject constructor(
    private val quickAddRepository: QuickAddSyncRepository,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val preferences: AuthPreferences,
    private val observeBasket: BasketSnapshotProvider,
) : RefreshQuickAddBasket {
    override suspend fun refresh() {
        // The flag is checked first, so while the feature is disabled the login state is never
        // read.
        if (!isFeatureEnabled(FeatureFlag.QUICK_ADD) || !preferences.isLoggedIn()) {
            return
        } else if (observeBasket()?.isOrderEdit != false) {
            // Without a basket, or while an order is being edited, the local status of the products is left as it is
            return
        }
        // Reached only when the basket is non-null and its isOrderEdit is exactly false.
        quickAddRepository.updateLocalStatus()
    }
}
