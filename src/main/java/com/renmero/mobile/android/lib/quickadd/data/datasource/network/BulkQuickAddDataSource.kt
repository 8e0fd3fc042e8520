package com.renmero.mobile.android.lib.quickadd.data.datasource.network

import com.renmero.mobile.android.lib.quickadd.data.datasource.network.dto.BulkQuickAddRequest
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickAddExceptionMapper
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.mapper.QuickAddOrderMapper
import java.util.UUID
import kotlin.coroutines.cancellation.CancellationException

/**
 * Wraps each API call in a kotlin.Result, so callers get a failure value rather than a thrown
 * exception; coroutine cancellation is rethrown. Every other caught exception is passed through
 * errorMapper before it is returned.
 */
internal class BulkQuickAddDataSource @javax.inject.Inject constructor(
    private val api: BulkQuickAddApi,
    private val bulkMapper: QuickAddOrderMapper,
    private val errorMapper: QuickAddExceptionMapper,
) {

    /**
     * Creates a bulk quick add
     *
     * @param analyticsSourceId source id for analytics
     * @param bulkQuickAddParameters parameters sent in the body of the request
     */
    suspend fun createBulkQuickCarts(
        analyticsSourceId: UUID?,
        bulkQuickAddParameters: String?,
    ) = try {
        // The raw parameters string is sent as the request body, and the UUID goes in a header.
        val response = api.createBulkQuickCarts(
            analyticsSourceId,
            BulkQuickAddRequest(orderId = bulkQuickAddParameters),
        )
        Result.success(bulkMapper.mapSummary(response))
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        Result.failure(errorMapper.mapException(exception))
    }
}
