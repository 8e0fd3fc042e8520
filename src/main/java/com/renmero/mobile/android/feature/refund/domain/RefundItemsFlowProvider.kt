/*
 * Supplies the flow of selected refund items from one of two repositories, chosen by the same
 * feature flag. The legacy path returns the domain repository's selectedItemsFlow as it is, while
 * the refactored path reduces the data repository's state to its selectedProducts.
 */
package com.renmero.mobile.android.feature.refund.domain

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged

class RefundItemsFlowProvider @javax.inject.Inject constructor(
    private val dataSource: RefundRepository,
    private val repository: com.renmero.mobile.android.feature.refund.data.RefundRepository,
    private val featureFlags: IsFeatureEnabledUseCase,
) : RefundFlowProvider {

    fun legacyFlow() = dataSource.selectedItemsFlow

    /**
     * distinctUntilChanged drops emissions where other parts of the state changed but
     * selectedProducts stayed equal.
     */
    fun refactoredFlow() = (repository.stateFlow.map { state ->
            state.selectedProducts
        }).distinctUntilChanged()

    /**
     * The flag is read when invoke is called, not per emission, so an existing collector keeps its
     * source even if the flag later changes.
     */
    override fun invoke() = if (featureFlags.isEnabled(FeatureFlag.SELF_SERVICE_REFUNDS_REPOSITORY_REFACTOR)) {
        refactoredFlow()
    } else {
        legacyFlow()
    }
}
