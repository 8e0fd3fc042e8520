/*
 * Hands a product addition to the sync repository's retrying submit and returns whatever that call
 * returns.
 */
package com.renmero.mobile.android.lib.quickadd.domain.usecase

import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.common.analytics.AnalyticsMetadata
import com.renmero.mobile.android.lib.quickadd.data.QuickAddSyncRepository
import java.util.UUID

internal class AddProductToQuickCartUseCase(private val repository: QuickAddSyncRepository) {

    /**
     * The arguments pass through in the same order, except that pageId is replaced by its id
     * value.
     */
    suspend fun execute(
        syncId: UUID,
        pageId: PageId,
        cartId: String,
        productId: String,
        productQuantity: Int,
        analyticsMetadata: AnalyticsMetadata
    ) = repository.submitOrderWithRetry(syncId, pageId.id, cartId, productId, productQuantity, analyticsMetadata)
}
