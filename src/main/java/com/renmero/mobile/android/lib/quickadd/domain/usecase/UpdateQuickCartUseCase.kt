/*
 * Sends a quantity change for one product in a cart to the sync repository's retrying submit.
 */
package com.renmero.mobile.android.lib.quickadd.domain.usecase

import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata
import com.renmero.mobile.android.lib.quickadd.data.QuickAddSyncRepository
import java.util.UUID

internal class UpdateQuickCartUseCase @javax.inject.Inject constructor(private val repository: QuickAddSyncRepository) {

    /**
     * Here the quantity comes before productId, which matches the argument order of
     * submitWithRetry, and syncId and cartId may be null.
     */
    suspend fun execute(
        syncId: UUID?,
        cartId: String?,
        productQuantity: Int,
        productId: String,
        analyticsMetadata: AnalyticsMetadata
    ) = repository.submitWithRetry(syncId, cartId, productQuantity, productId, analyticsMetadata)
}
