/*
 * Forwards a sync id and a cart id to QuickAddRepository.submitOrder and returns its result.
 */
package com.renmero.mobile.android.lib.quickadd.domain.usecase

import com.renmero.mobile.android.lib.quickadd.data.QuickAddRepository
import java.util.UUID

internal class QuickAddUseCase @javax.inject.Inject constructor(private val repository: QuickAddRepository) {

    /**
     * Both ids may be null and are passed on as they are.
     */
    suspend fun execute(syncId: UUID?, cartId: String?) = repository.submitOrder(syncId, cartId)
}
