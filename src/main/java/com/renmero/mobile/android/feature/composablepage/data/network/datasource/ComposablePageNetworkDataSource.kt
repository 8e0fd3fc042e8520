package com.renmero.mobile.android.feature.composablepage.data.network.datasource

interface ComposablePageNetworkDataSource {

    /**
     * Failures come back as a failed Result instead of being thrown.
     */
    suspend fun getComposablePageResponse(): Result<List<ComposablePage>>
}
