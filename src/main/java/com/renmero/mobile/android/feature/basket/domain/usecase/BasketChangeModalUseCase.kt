/*
 * Decides whether the basket-change modal applies to a chosen slot. It applies only when a
 * delivery destination is given, the basket snapshot is not already in that region and
 * destination, and the DDS_BASKET_CHANGE_MODAL flag is enabled.
 */
package com.renmero.mobile.android.feature.basket.domain.usecase

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketSnapshotProvider
import com.renmero.mobile.android.lib.basket.domain.usecase.SlotMatcher
import javax.inject.Inject

internal class BasketChangeModalUseCase @Inject constructor(
    private val basketProvider: BasketSnapshotProvider,
    private val featureFlagChecker: IsFeatureEnabledUseCase
) : SlotMatcher {

    override fun matches(
        destinationId: String,
        deliveryDestinationId: String?
    ): Boolean {
        if (deliveryDestinationId == null) {
            return false
        }

        // The basket comparison runs first, so the flag is queried only when the basket differs.
        return !isSameBasket(destinationId, deliveryDestinationId) &&
            featureFlagChecker.isEnabled(FeatureFlag.DDS_BASKET_CHANGE_MODAL)
    }

    private fun isSameBasket(destinationId: String?, deliveryDestinationId: String): Boolean {
        // With no basket snapshot the basket counts as different, so the modal can still apply.
        val basket = basketProvider() ?: return false
        return basket.region.regionId == destinationId &&
            basket.deliveryDestinationId == deliveryDestinationId
    }
}
