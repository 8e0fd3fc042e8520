package com.renmero.mobile.android.lib.storeselector.domain.usecase

/**
 * The id of the selected store, or null when no store is selected.
 */
interface GetStoreIdUseCase {
    suspend operator fun invoke(): String?
}
