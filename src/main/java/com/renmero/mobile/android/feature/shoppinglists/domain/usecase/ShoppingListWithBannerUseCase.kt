/*
 * Reloads a shopping list from the repository and pairs it with an optional savings-info link. The
 * link is attached only when the feature flag is on, the list reports total savings, and
 * configuration holds a non-empty URL. Otherwise savingsInfoUrl is null.
 */
package com.renmero.mobile.android.feature.shoppinglists.domain.usecase

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.shoppinglists.data.ShoppingListsRepository
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ShoppingList
import com.renmero.mobile.android.feature.shoppinglists.domain.model.ShoppingListData
import com.renmero.mobile.android.lib.config.model.ConfigModel

class ShoppingListWithBannerUseCase @javax.inject.Inject constructor(
    private val repository: ShoppingListsRepository,
    private val featureEnabledUseCase: IsFeatureEnabledUseCase,
    private val config: ConfigModel,
) {

    suspend fun getWithBanner(itemId: String): ShoppingListData {
        val shoppingList = repository.refreshList(itemId) as ShoppingList
        val savingsInfoUrl = if (canShowSavingsInfoBanner(shoppingList)) {
            // An empty configured URL becomes null, so callers see the same value as when the
            // banner is not allowed.
            config.savingsInfoURL.takeIf { it.isNotEmpty() }
        } else {
            null
        }
        return ShoppingListData(
            list = shoppingList,
            savingsInfoUrl = savingsInfoUrl,
        )
    }

    private fun canShowSavingsInfoBanner(shoppingList: ShoppingList): Boolean {
        // The flag is evaluated first, so totalSavings is only looked at when the flag is enabled.
        return featureEnabledUseCase(FeatureFlag.SAVING_INFO_BANNER) && shoppingList.totalSavings != null
    }
}
