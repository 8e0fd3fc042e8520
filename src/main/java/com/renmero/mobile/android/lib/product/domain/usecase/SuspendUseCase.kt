package com.renmero.mobile.android.lib.product.domain.usecase

/**
 * Suspending use case taking no input.
 */
interface SuspendUseCase {
    suspend fun execute()
}
