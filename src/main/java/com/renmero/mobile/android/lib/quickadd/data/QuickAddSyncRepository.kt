/*
 * Wraps the quick-add network calls and keeps a local enabled flag in step with server
 * eligibility. Failures from either cart submission are mapped to a code, and codes 0 or 1 call
 * updateLocalStatus, which writes the flag that isLocalDataAvailable reads.
 */
package com.renmero.mobile.android.lib.quickadd.data

import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.lib.quickadd.data.datasource.local.QuickAddLocalDataSource
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.QuickAddDataSource
import java.util.UUID
import javax.inject.Inject

internal class QuickAddSyncRepository @Inject constructor(
    private val networkDataSource: QuickAddDataSource,
    private val localDataSource: QuickAddLocalDataSource,
) {
    suspend fun fetchData() = networkDataSource.getOrders()

    fun isLocalDataAvailable() = localDataSource.isEnabled()

    /**
     * On failure the throwable is mapped by QuickAddErrorMapper with 0 as the second argument, and
     * any other mapped value leaves local state untouched.
     */
    suspend fun submitOrderWithRetry(
        analyticsSourceId: UUID,
        orderId: String,
        cartName: String,
        cartType: String,
        orderCount: Int,
        metadata: AnalyticsMetadata,
    ) = networkDataSource.updateQuickCart(analyticsSourceId, orderId, cartName, cartType, orderCount, metadata)
        .onFailure { throwable ->
            when (QuickAddErrorMapper.mapErrorType(throwable, 0)) {
                0,
                1, // the first two mapped error kinds refresh the local status
                -> updateLocalStatus()
            }
        }

    /**
     * Handles failure like submitOrderWithRetry but maps through
     * QuickAddResultMapper.mapResultType, and both IDs may be null here.
     */
    suspend fun submitWithRetry(
        analyticsSourceId: UUID?,
        orderId: String?,
        orderCount: Int,
        cartName: String,
        metadata: AnalyticsMetadata,
    ) = networkDataSource.createQuickCart(
        analyticsSourceId = analyticsSourceId,
        orderId = orderId,
        productQuantity = orderCount,
        productId = cartName,
        analyticsMetadata = metadata,
    ).onFailure { throwable ->
        when (QuickAddResultMapper.mapResultType(throwable, 0)) {
            0,
            1, // the first two mapped error kinds refresh the local status
            -> updateLocalStatus()
        }
    }

    /**
     * Stores the fetched eligibility locally and hands the same result back through also; a failed
     * fetch stores true, so the flag ends up enabled rather than unchanged.
     */
    suspend fun updateLocalStatus() = networkDataSource.getEligibility().also { result ->
        when (result) {
            is Result.Success -> localDataSource.setEnabled(result.data)
            is Result.Failure -> localDataSource.setEnabled(true) // assume true
        }
    }
}
