/*
 * Reads the stored session from the local auth data source; fetchToken must be called from a
 * coroutine.
 */
package com.renmero.mobile.android.lib.auth.domain.usecase

import com.renmero.mobile.android.lib.auth.data.AuthLocalDataSource
import javax.inject.Inject

class FetchTokenUseCase @Inject constructor(private val repository: AuthLocalDataSource) {

    suspend fun fetchToken() = repository.getSession()
}
