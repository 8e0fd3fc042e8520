/*
 * Works out which basket type applies by preferring a basket snapshot from the fallback source and
 * waiting on the repository only when that snapshot is null. Either way, mapBasketType decides the
 * type: an order edit takes precedence over the basket split feature flag, and anything else is
 * REGULAR.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.basket.data.repository.BasketRepository2
import com.renmero.mobile.android.lib.basket.domain.model.BasketType
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.LoadTotalsUseCase
import com.renmero.mobile.core.basket.domain.model.Basket
import javax.inject.Inject

internal class BasketTypeProvider @Inject constructor(
    private val basketRepository: BasketRepository2,
    private val fallbackBasketSource: BasketSnapshotProvider,
    private val featureFlagChecker: IsFeatureEnabledUseCase
) : LoadTotalsUseCase {

    override suspend fun loadTotals(): BasketType {
        val fallback = fallbackBasketSource()
        if (fallback != null) {
            return mapBasketType(fallback)
        }

        @Suppress("UNCHECKED_CAST")
        val result = basketRepository.awaitBasket() as Result<Basket, *>
        val basket = when (result) {
            is Result.Success -> result.data
            is Result.Failure -> null
        }

        return mapBasketType(basket)
    }

    private fun mapBasketType(basket: Basket?): BasketType {
        val isSplitEnabled = featureFlagChecker.isEnabled(FeatureFlag.ENABLE_BASKET_SPLIT)
        // A null basket counts as not an order edit. For example, a null basket with the split
        // flag on gives BASKET_SPLIT, while an order-edit basket gives EDIT_ORDER whatever the
        // flag says.
        val isOrderEdit = basket?.isOrderEdit ?: false

        return when {
            isOrderEdit -> BasketType.EDIT_ORDER
            isSplitEnabled -> BasketType.BASKET_SPLIT
            else -> BasketType.REGULAR
        }
    }
}
