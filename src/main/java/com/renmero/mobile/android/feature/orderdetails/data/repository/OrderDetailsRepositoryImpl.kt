/*
 * Implements the order details repository by forwarding each call, with its arguments unchanged,
 * to the network data source and returning that result directly; cancelOrder is the only method
 * that wraps the call. The pairing of repository and data source methods is fixed here, and
 * several pairs differ in name.
 */
package com.renmero.mobile.android.feature.orderdetails.data.repository

import com.renmero.mobile.android.feature.orderdetails.data.datasource.network.OrderDetailsNetworkDataSource
import com.renmero.mobile.android.lib.order.details.domain.OrderDetailsRepository
import java.util.UUID
import java.util.concurrent.CancellationException
import javax.inject.Inject

internal class OrderDetailsRepositoryImpl @Inject constructor(
    private val dataSource: OrderDetailsNetworkDataSource,
) : OrderDetailsRepository {

    override suspend fun getOrderDetails(orderId: String) = dataSource.getOrderFromCache(orderId)

    override suspend fun getOrderDetailsForRequest(orderId: String, requestId: UUID) =
        dataSource.getOrderByUuid(orderId, requestId)

    override suspend fun getOrderTracking(orderId: String) = dataSource.getOrderSummary(orderId)

    override suspend fun getOrderSlots(orderId: String) = dataSource.getOrderItems(orderId)

    override suspend fun getOrderReceipt(orderId: String) = dataSource.getOrderDetails(orderId)

    override suspend fun updateOrderSubstitution(orderId: String, substitution: Boolean, requestId: UUID) =
        dataSource.getOrderDocuments(orderId, substitution, requestId)

    override suspend fun saveOrderDetails(
        canonicalOrderId: String,
        changeRequestId: String,
        isPreview: Boolean,
        idempotencyKey: String,
    ) = dataSource.updateOrder(canonicalOrderId, changeRequestId, isPreview, idempotencyKey)

    /**
     * Turns the outcome of refreshOrder into a Result: a normal return gives success with Unit and
     * any other Throwable gives failure holding it, so callers check the Result instead of
     * catching.
     */
    override suspend fun cancelOrder(orderId: String): Result<Unit> = try {
        dataSource.refreshOrder(orderId)
        Result.success(Unit)
    } catch (e: CancellationException) {
        // Cancellation is propagated instead of being reported as a failure
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }
}
