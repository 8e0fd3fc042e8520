/*
 * Calls RefundApi and converts the returned DTOs into domain models with the injected mappers,
 * passing any Failure back unchanged. A successful view fetch is also pushed into a conflated
 * channel, so a later receiveRefundRequest call can pick up the latest config once without
 * fetching again. The submit and summary calls never touch the channel.
 */
package com.renmero.mobile.android.feature.refund.network

import com.renmero.mobile.android.core.locale.LocaleProvider
import com.renmero.mobile.android.core.util.DateTimeUtils
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.toSuccess
import com.renmero.mobile.android.feature.refund.domain.model.RefundItem
import com.renmero.mobile.android.feature.refund.domain.model.RefundRequestConfig
import com.renmero.mobile.android.feature.refund.domain.model.SelectRefundItemRequest
import com.renmero.mobile.android.feature.refund.domain.model.UpdateSummaryResponse
import com.renmero.mobile.android.feature.refund.network.dto.MobileRefundAmountCalculationRequest
import com.renmero.mobile.android.feature.refund.network.mapper.RefundDtoMapper
import com.renmero.mobile.android.feature.refund.network.mapper.RefundItemMapper
import com.renmero.mobile.android.feature.refund.network.mapper.RefundOutboundMapper
import com.renmero.mobile.android.feature.refund.network.mapper.RefundSummaryMapper
import kotlinx.coroutines.channels.Channel
import java.time.ZonedDateTime

@javax.inject.Singleton
class RefundRepository @javax.inject.Inject constructor(
    private val api: RefundApi,
    private val requestViewMapper: RefundDtoMapper,
    private val itemMapper: RefundItemMapper,
    private val summaryMapper: RefundSummaryMapper,
    private val createRequestMapper: RefundOutboundMapper,
    private val localeProvider: LocaleProvider,
) {

    // Holds the most recently fetched refund request view until it is picked up.
    private val channel = Channel<RefundRequestConfig>(Channel.CONFLATED)

    /**
     * Formats the slot time as a UTC string via its offset form; fetchRefundSummary sends this as
     * deliveryDateTime.
     */
    private fun ZonedDateTime.formatTime() = DateTimeUtils.instance.formatUtc(toOffsetDateTime())

    /**
     * Does not suspend: it returns null if nothing has been sent since the last receive, and it
     * consumes the value, so each config is handed out at most once.
     */
    fun receiveRefundRequest() = channel.tryReceive().getOrNull()

    suspend fun fetchRefundRequestView(
        orderNumberOrId: String,
        deliverySlotTime: ZonedDateTime,
    ): Result<RefundRequestConfig, Throwable> {
        // localeProvider is invoked on every call, and the toString of its result is what goes out
        // as the locale parameter.
        val response = api.getRefundRequestView(orderNumberOrId, localeProvider().toString())
        val result: Result<RefundRequestConfig, Throwable> = when (response) {
            is Result.Success ->
                requestViewMapper.mapConfig(orderNumberOrId, response.data, deliverySlotTime).toSuccess()
            is Result.Failure -> response
        }
        // Only successes reach the channel, so a failure leaves any earlier unreceived config in
        // place. Because the channel is CONFLATED, trySend replaces an older config that nobody
        // has received yet instead of queueing behind it.
        if (result is Result.Success) {
            channel.trySend(result.data)
        }
        return result
    }

    /**
     * Domain items are mapped to the outbound DTO before the call. The return type is inferred
     * from both branches as a Result of the mapped result model or Throwable.
     */
    suspend fun submitRefundRequest(
        orderNumberOrId: String,
        products: List<RefundItem>,
    ) = when (val response = api.createRefundRequest(orderNumberOrId, createRequestMapper.mapRequest(products))) {
        is Result.Success -> createRequestMapper.mapResultModel(response.data).toSuccess()
        is Result.Failure -> response
    }

    suspend fun fetchRefundSummary(
        products: Collection<SelectRefundItemRequest>,
        deliverySlotTime: ZonedDateTime,
    ): Result<UpdateSummaryResponse, Throwable> {
        // Each selected item is converted with itemMapper::toDto. An empty collection still sends
        // a request, just with an empty selectedItems list.
        val request =
            MobileRefundAmountCalculationRequest(
                selectedItems = products.map(itemMapper::toDto),
                deliveryDateTime = deliverySlotTime.formatTime(),
            )
        return when (val response = api.getRefundSummary(request)) {
            is Result.Success -> {
                val summary = response.data
                // Each item the server returns is matched back against the caller's products by
                // mapOrderItem. Items it maps to null are dropped, so selectedProducts can be
                // shorter than summary.selectedItems. Every item is given the same breakdown
                // displayAmount.
                UpdateSummaryResponse(
                    summary = summaryMapper.mapSummary(
                        summary,
                        products.map { it.product },
                    ),
                    selectedProducts = summary.selectedItems.mapNotNull { item ->
                        itemMapper.mapOrderItem(
                            products,
                            item,
                            summary.refundValueBreakdown.displayAmount,
                        )
                    },
                ).toSuccess()
            }
            is Result.Failure -> response
        }
    }

    companion object {
        /** Stability flags of this class as the compiled Java readers take them (it holds its own channel). */
        const val mapperFlags = 8
    }
}
