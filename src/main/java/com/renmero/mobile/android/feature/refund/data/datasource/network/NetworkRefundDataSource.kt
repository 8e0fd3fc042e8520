/*
 * Wraps three RefundApi calls and turns each into a Result of a domain model. Each method builds
 * any request payload with one of the injected mappers, makes the suspend API call, maps the
 * success data with a mapper and passes a Failure on unchanged, so callers see network errors as
 * the same Result type. The class keeps no state of its own beyond its injected collaborators, and
 * its methods do not call each other.
 */
package com.renmero.mobile.android.feature.refund.data.datasource.network

import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.successOf
import com.renmero.mobile.android.feature.refund.domain.model.RefundItem
import com.renmero.mobile.android.feature.refund.domain.model.RefundRequestConfig
import com.renmero.mobile.android.feature.refund.domain.model.SelectRefundItemRequest
import com.renmero.mobile.android.feature.refund.domain.model.UpdateSummaryResponse
import com.renmero.mobile.android.feature.refund.network.RefundApi
import com.renmero.mobile.android.feature.refund.network.mapper.RefundCombinedMapper
import com.renmero.mobile.android.feature.refund.network.mapper.RefundDtoMapper
import com.renmero.mobile.android.feature.refund.network.mapper.RefundListMapper
import com.renmero.mobile.android.feature.refund.network.mapper.RefundOutboundMapper
import com.renmero.mobile.android.lib.refund.ui.model.RefundDurationModel
import java.time.ZonedDateTime

class NetworkRefundDataSource @javax.inject.Inject constructor(
    private val refundApi: RefundApi,
    private val orderMapper: RefundDtoMapper,
    private val refundMapper: RefundListMapper,
    private val refundDetailsMapper: RefundCombinedMapper,
    private val productMapper: RefundOutboundMapper,
    private val localeProvider: LocaleProvider,
) {

    /**
     * Loads the refund request view for orderId, passing the current locale as a string. On
     * success the mapper receives orderId and openedAt along with the response data, so the
     * resulting config carries values the response alone does not supply.
     */
    suspend fun fetchOrder(orderId: String, openedAt: ZonedDateTime): Result<RefundRequestConfig, Throwable> =
        when (val result = refundApi.getRefundRequestView(orderId, localeProvider().toString())) {
            is Result.Success -> result.data.let { data ->
                successOf(orderMapper.mapConfig(orderId, data, openedAt))
            }

            is Result.Failure -> result
            else -> throw NoWhenBranchMatchedException()
        }

    /**
     * Despite the name, this submits data: the chosen refund items become a request payload, which
     * is sent with createRefundRequest for orderId. The response is then mapped to a
     * RefundDurationModel, and one mapper handles both directions.
     */
    suspend fun fetchProducts(orderId: String, refunds: List<RefundItem>): Result<RefundDurationModel, Throwable> {

        val payload = productMapper.mapRequest(refunds)

        return when (val result = refundApi.createRefundRequest(orderId, payload)) {
            is Result.Success -> result.data.let { data ->
                successOf(productMapper.mapResultModel(data))
            }

            is Result.Failure -> result
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Asks the server for a summary of the current selections at openedAt.
     */
    suspend fun fetchRefunds(
        refunds: Collection<SelectRefundItemRequest>,
        openedAt: ZonedDateTime,
    ): Result<UpdateSummaryResponse, Throwable> {
        val payload = refundMapper.mapPayload(refunds, openedAt)

        // The original refunds go to mapCombined together with the response, so the mapping can
        // draw on both the caller's selections and the server summary.
        return when (val result = refundApi.getRefundSummary(payload)) {
            is Result.Success -> result.data.let { data ->
                successOf(refundDetailsMapper.mapCombined(data, refunds))
            }

            is Result.Failure -> result
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
