/*
 * Switches the active store to an order's region through the change-store use case. A request for
 * user confirmation is turned into an order-processing error, so callers of the order flow catch
 * one error type.
 */
package com.renmero.mobile.android.feature.order.domain.usecase

import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.order.domain.exception.ProcessOrderError
import com.renmero.mobile.android.lib.storeselector.domain.exception.ChangeStoreError
import com.renmero.mobile.android.lib.storeselector.domain.usecase.ChangeStoreUseCase
import com.renmero.mobile.android.lib.storeselector.domain.usecase.GetStoreIdUseCase

class VerifyOrderUseCase(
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
}
