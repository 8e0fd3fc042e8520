/*
 * Before an order is processed, checks whether the selected store matches the order's region. If
 * it does not, switches stores and turns a confirmation request into an order-processing error.
 */
package com.renmero.mobile.android.feature.order.domain.usecase

import com.renmero.mobile.android.core.common.domain.model.order.OrderItem
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.order.domain.exception.ProcessOrderError
import com.renmero.mobile.android.lib.storeselector.domain.exception.ChangeStoreError
import com.renmero.mobile.android.lib.storeselector.domain.usecase.ChangeStoreUseCase
import com.renmero.mobile.android.lib.storeselector.domain.usecase.GetStoreIdUseCase

class VerifyOrderV3UseCase(
    private val getStoreId: GetStoreIdUseCase,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val changeStore: ChangeStoreUseCase,
) {

    suspend fun changeStore(orderRegionId: String, changeStoreApproved: Boolean) {
        try {
            changeStore.invoke(orderRegionId, changeStoreApproved)
        } catch (confirmation: ChangeStoreError.NeedsUserConfirmation) {
            throw ProcessOrderError.UserConfirmationRequiredForProcessingOrderException(confirmation)
        }
    }

    suspend fun checkOrderStore(order: OrderItem, changeStoreApproved: Boolean) {
        // Each early return skips the store check: the flag is off, the order is not editable, or
        // the order has no region.
        if (!isFeatureEnabled(FeatureFlag.STORE_SELECTOR)) return
        if (!order.isEditable) return
        val orderRegionId = order.retailerRegionId ?: return
        // With the flag on, a missing store id counts as a broken state and throws instead of
        // switching.
        val currentRegionId = getStoreId()
            ?: throw IllegalStateException("Store id not found, this means store selector feature flag on but store not selected")
        if (currentRegionId == order.retailerRegionId) return
        // Example: an order in region B while store A is selected reaches this line and asks to
        // change to B. The change-store use case decides from changeStoreApproved whether
        // confirmation is needed.
        changeStore(orderRegionId, changeStoreApproved)
    }
}
