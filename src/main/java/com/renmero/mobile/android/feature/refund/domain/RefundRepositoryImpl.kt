/*
 * Submits a refund request for the items picked for an order, using one of two sources of refund
 * state chosen by a feature flag. The flag is checked on every submit call, so the path can change
 * between calls. Both paths read the current config and selection, and return a failed Result with
 * an IllegalStateException if either is missing. Otherwise they send the order id and items, then
 * pass the raw response and the same items to the result mapper.
 */
package com.renmero.mobile.android.feature.refund.domain

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.refund.domain.mapper.RefundResultMapper
import com.renmero.mobile.android.feature.refund.domain.model.SubmitRefundRequestResponse

class RefundRepositoryImpl @javax.inject.Inject constructor(
    private val stateHolder: RefundRepository,
    private val refundApi: com.renmero.mobile.android.feature.refund.network.RefundRepository,
    private val refundDataSource: com.renmero.mobile.android.feature.refund.data.RefundRepository,
    private val resultMapper: RefundResultMapper,
    private val featureFlags: IsFeatureEnabledUseCase,
) : RefundClearer {

    override suspend fun submit(): Result<SubmitRefundRequestResponse, Throwable> {
        // Flag on: the state and the request go through refundDataSource. Flag off: the state
        // comes from stateHolder's flows and the request goes through refundApi.
        return if (featureFlags.isEnabled(FeatureFlag.SELF_SERVICE_REFUNDS_REPOSITORY_REFACTOR)) {
            submitFromDataSource()
        } else {
            submitLegacy()
        }
    }

    private suspend fun submitLegacy(): Result<SubmitRefundRequestResponse, Throwable> {
        val config = stateHolder.configFlow.value
            ?: return Result.Failure(IllegalStateException("Refund config is not loaded"))

        // An empty selection counts as missing, so no request is ever sent with zero items.
        val selectedItems = stateHolder.selectedItemsFlow.value
            .takeIf { it.isNotEmpty() }
            ?: return Result.Failure(IllegalStateException("No selected items to refund"))

        return refundApi.submitRefundRequest(
            config.orderId,
            selectedItems,
        ).let { resultMapper.mapResult(it, selectedItems) as Result<SubmitRefundRequestResponse, Throwable> }
    }

    private suspend fun submitFromDataSource(): Result<SubmitRefundRequestResponse, Throwable> {
        // Config and selected products come from one state value, so both are read from the same
        // snapshot. In the legacy path they come from two separate flows.
        val state = refundDataSource.stateFlow.value

        val config = state.config
            ?: return Result.Failure(IllegalStateException("Refund config is not loaded"))

        val selectedItems = state.selectedProducts
            .takeIf { it.isNotEmpty() }
            ?: return Result.Failure(IllegalStateException("No selected items to refund"))

        return refundDataSource.submitRefund(
            config.orderId,
            selectedItems,
        ).let { resultMapper.mapResult(it, selectedItems) as Result<SubmitRefundRequestResponse, Throwable> }
    }
}
