/*
 * Listens to the login state stream and, each time it reports Authenticated, asks the propositions
 * use case for a Full refresh. It ignores every other state.
 */
package com.renmero.mobile.android.feature.address.dds.propositions.domain.usecase

import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.address.dds.propositions.domain.usecase.PropositionsUseCase
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class ObservePropositionEligibilityChangeUseCase @javax.inject.Inject constructor(
    private val authManager: LoginUseCase,
    private val eligibilityUseCase: PropositionsUseCase
) {
    /**
     * The call suspends until the launched collector ends, because coroutineScope waits for its
     * children. Cancelling the caller's coroutine stops the observation.
     */
    suspend fun observeAuthStatus() = coroutineScope {
        launch {
            authManager.observeAuthState().collect { status ->
                when (status) {
                    LoginUseCase.AuthState.Authenticated -> {
                        Timber.i("ObservePropositionEligibilityChangeUseCase, Login.Status.Authenticated ")
                        // A repeated Authenticated emission triggers another full refresh, since
                        // nothing here filters duplicates.
                        eligibilityUseCase.refreshPropositions(PropositionsUseCase.PropositionScope.Full)
                    }
                    else -> {}
                }
            }
        }
    }
}
