package com.renmero.mobile.android.feature.storeselector.domain.serviceloader

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.util.serviceloader.ServiceLoader
import com.renmero.mobile.core.basket.data.BasketManager

/**
 * Reloads the basket for the newly selected store, only for a logged-in user (as BasketServiceLoader).
 */
class RefreshBasketManagerRefreshServiceLoader(
    private val preferences: PreferenceStore,
    private val basketManager: BasketManager,
) : ServiceLoader {
    override suspend fun load() {
        if (preferences.isLoggedIn()) {
            // The store change is the customer's own choice.
            basketManager.reloadBasketForRegion(regionChangeFromUser = true)
        }
    }
}
