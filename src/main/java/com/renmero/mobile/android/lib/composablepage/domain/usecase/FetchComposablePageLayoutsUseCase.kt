package com.renmero.mobile.android.lib.composablepage.domain.usecase

interface FetchComposablePageLayoutsUseCase {
    /**
     * Fetches the page layouts and stores them; the worker only waits for it to finish.
     */
    suspend fun fetchLayouts()
}
