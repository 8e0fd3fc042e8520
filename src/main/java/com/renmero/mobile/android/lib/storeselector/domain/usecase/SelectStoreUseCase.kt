package com.renmero.mobile.android.lib.storeselector.domain.usecase

/**
 * Suspending store selection; the flag is passed through to the implementation.
 */
interface SelectStoreUseCase {
    suspend fun execute(storeId: String, shouldClearBasket: Boolean): String
}
