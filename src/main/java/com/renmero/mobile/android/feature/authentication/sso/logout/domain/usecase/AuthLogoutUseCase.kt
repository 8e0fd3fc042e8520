/*
 * Logs out through the injected session and returns that Result unchanged; a failure is only
 * logged, while success clears the local session and then warms up the custom-tab login.
 */
package com.renmero.mobile.android.feature.authentication.sso.logout.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.ChromeCustomTabsLoginWarmup
import com.renmero.mobile.android.lib.auth.domain.AuthSession
import com.renmero.mobile.android.lib.auth.domain.usecase.RefreshAuthUseCase
import timber.log.Timber

internal class AuthLogoutUseCase @Inject constructor(
    private val authRepository: AuthSession,
    private val newAuthRepository: ChromeCustomTabsLoginWarmup,
) : RefreshAuthUseCase {
    override suspend fun execute(): Result<Unit> =
        authRepository.logout()
            .onFailure {
                Timber.e(it)
            }.onSuccess {
                // Local state is cleared only after the server logout has succeeded, and before
                // the warm-up.
                authRepository.clearSession()
                newAuthRepository.warmUp()
            }
}
