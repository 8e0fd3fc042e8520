package com.renmero.mobile.android.lib.auth.domain.usecase

import com.renmero.mobile.android.lib.auth.data.AuthLocalDataSource

class FetchTokenUseCase(private val repository: AuthLocalDataSource) {

    /**
     * Suspends until the local data source returns the stored session.
     */
    suspend fun fetchToken() = repository.getSession()
}
