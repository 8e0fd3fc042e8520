package com.renmero.mobile.android.feature.abandonedbasket.usecase

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.service.userconsent.api.UserConsent
import com.renmero.mobile.core.basket.data.BasketManager

/**
 * A notification is scheduled only for a basket that is not an order edit and holds items, with
 * the feature on, the user's consent, and no more recent orders than the order limit (the developer
 * settings' limit, else the config's). The checks stop at the first that fails.
 */
internal class ShouldScheduleNotificationUseCase(
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val userConsent: UserConsent,
    private val basketManager: BasketManager,
    private val preferenceStore: PreferenceStore,
    private val config: Config,
) {
    operator fun invoke(): Boolean {
        val basket = basketManager.getCurrentBasket() ?: return false
        return !basket.isOrderEdit &&
            isFeatureEnabled.isEnabled(FeatureFlag.ABANDONED_BASKET) &&
            userConsent.consentsToScheduleNotification() &&
            basket.items.isNotEmpty() &&
            isOrderCountWithinLimit()
    }

    /** The limit is inclusive: with a limit of 3, 3 recent orders still pass. */
    private fun isOrderCountWithinLimit(): Boolean {
        val limit = preferenceStore.getString(ORDER_LIMIT_KEY)?.toIntOrNull() ?: config.abandonedBasketOrderLimit()
        return preferenceStore.getInt(RECENT_ORDER_COUNT_KEY) <= limit
    }

    private companion object {
        // The same keys as AppPreferencesImpl's.
        const val ORDER_LIMIT_KEY = "abandonedBasketOrderLimit"
        const val RECENT_ORDER_COUNT_KEY = "recent_order_count"
    }
}
