/*
 * Sends the chosen payment method group for an order to the checkout API, picking one of two API
 * calls by a feature flag, and logs the start and the outcome through logPaymentFlow.
 */
package com.renmero.mobile.android.feature.checkout.domain.usecase

import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.checkout.ui.summary.logPaymentFlow
import com.renmero.mobile.android.lib.checkout.model.SelectedPaymentMethodGroup
import com.renmero.mobile.android.lib.checkout.model.data.network.CheckoutApi
import java.util.UUID
import javax.inject.Inject

internal class CheckoutMethodUpdateUseCase @Inject constructor(
    private val checkoutApi: CheckoutApi,
    private val featureFlagUseCase: IsFeatureEnabledUseCase,
) {
    /**
     * The start is logged first. run then ignores that call's value and makes the request, and
     * also logs success or failure while returning the request's result unchanged; any other
     * result shape logs nothing.
     */
    suspend fun updateCheckoutMethod(
        orderId: UUID?,
        clientVersion: String?,
        isCheckoutStarted: Boolean,
        method: SelectedPaymentMethodGroup?,
    ) = logPaymentFlow("updating method")
        .run { requestCheckoutUpdate(orderId, clientVersion, isCheckoutStarted, method) }
        .also { result ->
            when (result) {
                is Result.Success<*> -> logPaymentFlow("method update success")
                is Result.Failure<*> -> logPaymentFlow("method update failed")
                else -> {}
            }
        }

    private suspend fun requestCheckoutUpdate(
        orderId: UUID?,
        clientVersion: String?,
        isCheckoutStarted: Boolean,
        method: SelectedPaymentMethodGroup?,
    ) = if (featureFlagUseCase(FeatureFlag.CHECKOUT_SUMMARY_REARCHITECTURE)) {
        // Under the flag, only the order id and method are sent, and clientVersion and
        // isCheckoutStarted are dropped.
        checkoutApi.replaceItem(
            orderId,
            method,
        )
    } else {
        checkoutApi.addItem(
            orderId,
            clientVersion,
            isCheckoutStarted,
            method,
        )
    }
}
