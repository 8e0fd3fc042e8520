/*
 * Finds one selected refund item by its product item id, reading either the domain
 * RefundRepository's selectedItemsFlow or the data-layer RefundRepository's stateFlow. Both paths
 * read the flow's current value synchronously and return the first match, or null when the list is
 * empty or nothing matches.
 */
package com.renmero.mobile.android.feature.refund.domain

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.feature.refund.domain.model.RefundItem

class RefundItemLookup @javax.inject.Inject constructor(
    private val dataSource: RefundRepository,
    private val repository: com.renmero.mobile.android.feature.refund.data.RefundRepository,
    private val featureFlags: IsFeatureEnabledUseCase,
) : RefundItemLoader {

    override operator fun invoke(refundItemId: String): RefundItem? {
        // The flag is read on every call, so flipping it changes the source without recreating
        // this object.
        return if (featureFlags.isEnabled(FeatureFlag.SELF_SERVICE_REFUNDS_REPOSITORY_REFACTOR)) {
            findItemRefactored(refundItemId)
        } else {
            findItemLegacy(refundItemId)
        }
    }

    fun findItemLegacy(refundItemId: String) = dataSource.selectedItemsFlow.value.find { it.request.product.itemId == refundItemId }

    fun findItemRefactored(refundItemId: String) = repository.stateFlow.value.selectedProducts.find { it.request.product.itemId == refundItemId }
}
