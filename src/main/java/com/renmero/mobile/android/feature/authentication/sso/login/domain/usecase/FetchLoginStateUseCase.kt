/*
 * Logout use case whose execute delegates straight to AuthRepository.logout and returns what that
 * suspend call returns.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.domain.usecase

import com.renmero.mobile.android.lib.auth.data.AuthRepository
import com.renmero.mobile.android.lib.auth.domain.usecase.LogoutUseCase

class FetchLoginStateUseCase(private val repository: AuthRepository) : LogoutUseCase {
    override suspend fun execute() = repository.logout()
}
