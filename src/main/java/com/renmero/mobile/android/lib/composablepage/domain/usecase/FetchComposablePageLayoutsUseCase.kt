package com.renmero.mobile.android.lib.composablepage.domain.usecase

import com.renmero.mobile.android.lib.composablepage.domain.model.ComposablePage

interface FetchComposablePageLayoutsUseCase {
    /**
     * Yields a single ComposablePage, unlike the repository's list.
     */
    suspend fun fetchLayouts(): ComposablePage
}
