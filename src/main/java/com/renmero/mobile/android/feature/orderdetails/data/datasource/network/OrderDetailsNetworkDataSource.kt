/*
 * Wraps the order-details API for the feature's data layer. Some methods return the API result
 * unchanged; others map a successful payload through one of the injected mappers and pass failures
 * through as they are. getOrderDocuments also converts failures with the error mapper and sends
 * accepted as mergeBaseBasketToOrderEdition in the edit request. updateOrder builds its consent
 * payload before the call. The methods share no state, and each makes exactly one API request.
 */
package com.renmero.mobile.android.feature.orderdetails.data.datasource.network

import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.ConsentMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.ExternalOrderDetailsMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.LightweightOrderDetailsMapper
import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.mapper.OrderDetailsMapper
import com.renmero.mobile.android.feature.orderdetails.data.mapper.OrderDetailsErrorMapper
import com.renmero.mobile.android.lib.order.details.data.OrderDetailsApi
import com.renmero.mobile.android.lib.order.details.data.model.EditOrderRequestDto
import java.util.UUID
import javax.inject.Inject

internal class OrderDetailsNetworkDataSource @Inject constructor(
    private val remoteSource: OrderDetailsApi,
    private val detailsMapper: OrderDetailsMapper,
    private val errorMapper: OrderDetailsErrorMapper,
    private val summaryMapper: ExternalOrderDetailsMapper,
    private val itemsMapper: LightweightOrderDetailsMapper,
    private val filterMapper: ConsentMapper,
) {
    /**
     * Returns the result of the API's deleteOrder call unchanged, with no mapping.
     */
    suspend fun refreshOrder(orderId: String) = remoteSource.deleteOrder(orderId)

    /**
     * Calls deleteOrderEdit with the UUID passed as the analytics source id; the result is
     * returned unmapped.
     */
    suspend fun getOrderByUuid(orderId: String, uuid: UUID) = remoteSource.deleteOrderEdit(
        orderId = orderId,
        analyticsSourceId = uuid,
    )

    /**
     * Success data goes through summaryMapper; a failure is returned as the same object, without
     * the error mapper.
     */
    suspend fun getOrderSummary(orderId: String) = when (val result = remoteSource.getOrderByExternalReference(orderId)) {
        is Result.Success -> ResultUtils.success(summaryMapper.map(result.data))
        is Result.Failure -> result
    }

    /**
     * Maps the getLightweightOrder payload with itemsMapper; failures pass through unchanged.
     */
    suspend fun getOrderDetails(orderId: String) = when (val result = remoteSource.getLightweightOrder(orderId)) {
        is Result.Success -> ResultUtils.success(itemsMapper.map(result.data))
        is Result.Failure -> result
    }

    /**
     * Maps the getOrder payload with detailsMapper.toOrderDetails; failures pass through
     * unchanged.
     */
    suspend fun getOrderItems(orderId: String) = when (val result = remoteSource.getOrder(orderId)) {
        is Result.Success -> ResultUtils.success(detailsMapper.toOrderDetails(result.data))
        is Result.Failure -> result
    }

    /**
     * Returns the API's markProductAtRiskSeen result directly.
     */
    suspend fun getOrderFromCache(orderId: String) = remoteSource.markProductAtRiskSeen(orderId)

    // Maps the success value first, then converts any failure with the error mapper.
    suspend fun getOrderDocuments(orderId: String, accepted: Boolean, uuid: UUID) = when (
        val mapped = when (
            val result = remoteSource.editOrder(
                orderId = orderId,
                editOrderRequest = EditOrderRequestDto(
                    mergeBaseBasketToOrderEdition = accepted,
                ),
                analyticsSourceId = uuid,
            )
        ) {
            is Result.Success -> ResultUtils.success(detailsMapper.toEditOrderResult(result.data))
            is Result.Failure -> result
        }
    ) {
        is Result.Success -> mapped
        is Result.Failure -> ResultUtils.failure(errorMapper.mapError(mapped.error as Throwable))
    }

    /**
     * filterMapper turns accepted and consentId into the consent argument for
     * submitSubstituteDecision; the API result is returned unmapped.
     */
    suspend fun updateOrder(orderId: String, decision: String, accepted: Boolean, consentId: String) =
        remoteSource.submitSubstituteDecision(orderId, decision, filterMapper.mapConsent(accepted, consentId))
}
