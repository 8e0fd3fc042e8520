/*
 * Submits a bulk quick-add order on the IO dispatcher. When that call fails with AuthFailure, it
 * asks QuickAddSyncRepository to fetch eligibility again, so the stored enabled flag follows the
 * server.
 */
package com.renmero.mobile.android.lib.quickadd.data

import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.quickadd.data.datasource.network.BulkQuickAddDataSource
import com.renmero.mobile.android.lib.quickadd.domain.model.exception.AuthFailure
import kotlinx.coroutines.withContext
import java.util.UUID

internal class QuickAddRepository @javax.inject.Inject constructor(
    private val networkDataSource: BulkQuickAddDataSource,
    private val dispatcher: AppCoroutinesDispatchers,
    private val syncRepository: QuickAddSyncRepository,
) {
    /**
     * Both IDs may be null and are passed on unchanged; a failure of any type other than
     * AuthFailure triggers no status refresh.
     */
    suspend fun submitOrder(analyticsSourceId: UUID?, orderId: String?) = withContext(dispatcher.io) {
        networkDataSource.createBulkQuickCarts(analyticsSourceId, orderId)
            .onFailure { throwable ->
                when (throwable) { // update eligibility on auth failure
                    is AuthFailure -> syncRepository.updateLocalStatus()
                }
            }
    }
}
