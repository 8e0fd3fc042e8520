/*
 * Runs an OAuth login and publishes its progress as one shared auth state that callers can observe
 * or wait on. Each interactive run first clears a stale Canceled or Error result. It then asks
 * AuthFlowRunner for an outcome, which publishes Loading, and either hands over the code, opens
 * the store selector or records Error. The redirect comes back through completeLogin, which checks
 * the stored state, exchanges the code and recomputes the state from the repository.
 * awaitLoginResult and performLoginIfLoggedOut suspend on the shared flow until it reaches
 * Authenticated, Canceled or Error.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth

import android.content.Intent
import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.common.login.Login
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.persist.AuthStateStore
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.LoginFailedEvent
import com.renmero.mobile.android.feature.authentication.sso.registration.domain.SsoRegistrationUseCase
import com.renmero.mobile.android.lib.auth.data.AuthRepository
import com.renmero.mobile.android.lib.auth.domain.AuthException
import com.renmero.mobile.android.lib.auth.domain.AuthLoginException
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.storeselector.domain.navigation.StoreSelectorParams
import io.reactivex.Completable
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.rx2.rxCompletable
import timber.log.Timber

/**
 * Singleton, so callers in its component share one state flow and one onAuthenticated callback.
 */
@Suppress("TooManyFunctions")
@Singleton
internal class OAuthLoginManager @Inject constructor(
    private val authDataSource: AuthRepository,
    private val deepLinkHandler: UriNavigator,
    private val resources: Resources,
    private val analyticsTracker: EventIdProvider,
    private val authStateStore: AuthStateStore,
    private val authFlowRunner: AuthFlowRunner,
    private val navigatorProvider: Provider<Navigator>,
    private val registrationUseCase: SsoRegistrationUseCase,
) : LoginUseCase, Login {

    /**
     * Seeded from the repository at construction, so it starts as Authenticated or
     * Unauthenticated, never Loading; a StateFlow drops a value equal to the current one, so
     * setting the same state twice wakes no collector.
     */
    private val mutableAuthState = MutableStateFlow(computeAuthState())
    private val authStateFlow: Flow<LoginUseCase.AuthState> = mutableAuthState.asStateFlow()

    override fun observeAuthState(): Flow<LoginUseCase.AuthState> = authStateFlow

    // Read from the state flow each time it is accessed.
    override val currentAuthState: LoginUseCase.AuthState get() = mutableAuthState.value
    /**
     * Set only by the interactive login and invoked after a later successful code exchange;
     * nothing clears it, so it also fires for following exchanges.
     */
    private var onAuthenticated: (() -> Unit)? = null

    override suspend fun login(code: String, state: String): Result<Unit> {
        // A redirect whose state differs from the stored one, for example one from an earlier
        // attempt, records Error and never reaches the repository.
        if (state != authStateStore.state) {
            analyticsTracker.createEventId(LoginFailedEvent("stateValidationError"))
            updateAuthState(LoginUseCase.AuthState.Error)
            return Result.failure(IllegalStateException("OAuth states do not match."))
        }
        // map { } drops the repository's value so the result is Result<Unit>; the redirect URI is
        // rebuilt from resources for the exchange.
        return authDataSource.login(code, getRedirectUri()).map { }.onFailure {
            analyticsTracker.createEventId(LoginFailedEvent("oAuthTokenError"))
            updateAuthState(LoginUseCase.AuthState.Error)
        }.onSuccess {
            // The callback runs before the state is recomputed, so it fires before waiters can see
            // Authenticated.
            onAuthenticated?.invoke()
            refreshAuthState()
        }
    }

    override suspend fun login(
        silent: Boolean,
        retry: Boolean,
        fromCache: Boolean,
        onToken: (suspend (code: String) -> Unit)?,
        onAuthenticated: (() -> Unit)?,
    ) {
        this.onAuthenticated = onAuthenticated
        resetIfFailed()
        // The lambda publishes Loading by writing the flow directly; going through updateAuthState
        // would replace Loading with the recomputed state at once.
        when (val outcome = authFlowRunner.login(silent, retry, fromCache) { mutableAuthState.value = LoginUseCase.AuthState.Loading }) {
            LoginOutcome.Failed -> {
                analyticsTracker.createEventId(LoginFailedEvent("oAuthTokenError"))
                updateAuthState(LoginUseCase.AuthState.Error)
            }
            LoginOutcome.StoreRequired -> navigateToStoreSelector()
            // Ignored leaves the state as it is, so a waiter keeps waiting until resume or another
            // run ends it; on Success the code goes to onToken when given, otherwise it is opened
            // as a URL.
            LoginOutcome.Ignored -> Unit
            is LoginOutcome.Success -> onToken?.invoke(outcome.code) ?: deepLinkHandler.openUrl(outcome.code)
        }
    }

    /**
     * Makes the same run as the interactive login but returns a view intent for the caller to
     * launch, and does not set onAuthenticated; every outcome but Success yields null.
     */
    override suspend fun getLoginIntent(silent: Boolean, retry: Boolean, fromCache: Boolean): Intent? {
        resetIfFailed()
        return when (val outcome = authFlowRunner.login(silent, retry, fromCache) { mutableAuthState.value = LoginUseCase.AuthState.Loading }) {
            LoginOutcome.Failed -> {
                analyticsTracker.createEventId(LoginFailedEvent("oAuthTokenError"))
                updateAuthState(LoginUseCase.AuthState.Error)
                null
            }
            LoginOutcome.StoreRequired -> {
                navigateToStoreSelector()
                null
            }
            LoginOutcome.Ignored -> null
            is LoginOutcome.Success -> deepLinkHandler.createViewIntent(outcome.code)
        }
    }

    override suspend fun awaitLoginResult(): Result<Unit> = try {
        // The state flow replays its current value, so a caller that is already logged in gets
        // success at once; Canceled or Error end in a failure result instead of a thrown
        // exception.
        AuthenticatedStateFlow(authStateFlow).first()
        Result.success(Unit)
    } catch (exception: CancellationException) {
        // Cancellation is rethrown so the caller's coroutine stops instead of receiving a failure
        // result.
        throw exception
    } catch (exception: Throwable) {
        Result.failure(exception)
    }

    override suspend fun login() = login(silent = false)

    /** Registration opens the SSO registration page; otherwise the login starts as login() does. */
    override suspend fun authorize(register: Boolean) {
        if (register) registrationUseCase.authenticate().getOrThrow() else login()
    }

    override fun performLoginIfLoggedOut(): Completable = rxCompletable {
        // Asks the repository rather than the published state, so a lingering Loading or Error
        // does not decide whether to start a login.
        if (computeAuthState() != LoginUseCase.AuthState.Authenticated) {
            login()
            // getOrThrow turns a failed wait into an error of the Completable.
            awaitLoginResult().getOrThrow()
        }
    }

    /** A link without code or state fails with IllegalStateException, as a state that does not match does. */
    override fun completeLogin(code: String?, state: String?): Completable = rxCompletable {
        login(checkNotNull(code), checkNotNull(state)).getOrThrow()
    }

    override fun loginWithSso(code: String?, state: String?): Completable = completeLogin(code, state)

    /** A login still loading when its screen is gone was left: it ends as Canceled, so its waiters go on. */
    override fun resume() {
        if (mutableAuthState.value == LoginUseCase.AuthState.Loading) {
            mutableAuthState.value = LoginUseCase.AuthState.Canceled
        }
    }

    /**
     * Canceled and Error are left behind by an earlier attempt; recomputing them here lets a new
     * run start from the real login state, so awaitLoginResult does not fail at once on a stale
     * result.
     */
    private fun resetIfFailed() {
        if (mutableAuthState.value == LoginUseCase.AuthState.Canceled ||
            mutableAuthState.value == LoginUseCase.AuthState.Error
        ) {
            refreshAuthState()
        }
    }

    private fun refreshAuthState() {
        mutableAuthState.value = computeAuthState()
    }

    /**
     * Error is published and kept until the next run resets it, so waiters see it. Other states
     * are replaced at once by the logged-in state.
     */
    private fun updateAuthState(authState: LoginUseCase.AuthState) {
        mutableAuthState.value = authState
        // Within this class it is only called with Error, so the recompute branch is not taken by
        // the shown callers.
        if (authState != LoginUseCase.AuthState.Error) refreshAuthState()
    }

    private fun computeAuthState(): LoginUseCase.AuthState {
        return if (authDataSource.isLoggedIn()) LoginUseCase.AuthState.Authenticated else LoginUseCase.AuthState.Unauthenticated
    }

    private fun getRedirectUri(): String =
        "${resources.getString(ResourceIds.redirectScheme)}://${resources.getString(ResourceIds.redirectHost)}"

    private fun navigateToStoreSelector() {
        val result = try {
            // The navigator is taken from the provider on each call rather than at construction.
            navigatorProvider.get().navigate(StoreSelectorParams())
            Result.success(Unit)
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            Result.failure(exception)
        }
        // Success is reported as Canceled, so a pending awaitLoginResult fails with
        // AuthLoginException rather than waiting. As with Error in updateAuthState, these values are not
        // recomputed and stay until the next reset.
        result
            .onSuccess { mutableAuthState.value = LoginUseCase.AuthState.Canceled }
            .onFailure { exception ->
                Timber.e(exception)
                mutableAuthState.value = LoginUseCase.AuthState.Error
            }
    }

    private class AuthenticatedStateFlow(private val upstream: Flow<LoginUseCase.AuthState>) : Flow<LoginUseCase.AuthState> {

        override suspend fun collect(collector: FlowCollector<LoginUseCase.AuthState>) {
            // Each collect starts a fresh collection of the upstream state flow through the
            // filtering collector.
            upstream.collect(AuthenticatedStateCollector(collector))
        }

        // Passes on Authenticated, fails on Canceled or Error and skips the other states.
        private class AuthenticatedStateCollector(
            private val downstream: FlowCollector<LoginUseCase.AuthState>,
        ) : FlowCollector<LoginUseCase.AuthState> {

            /**
             * Throwing here aborts the upstream collection, so the exception reaches the catch in
             * awaitLoginResult.
             */
            override suspend fun emit(value: LoginUseCase.AuthState) {
                when (value) {
                    LoginUseCase.AuthState.Authenticated -> downstream.emit(value)
                    LoginUseCase.AuthState.Canceled -> throw AuthLoginException()
                    LoginUseCase.AuthState.Error -> throw AuthException()
                    LoginUseCase.AuthState.Loading,
                    LoginUseCase.AuthState.Unauthenticated,
                    -> Unit
                }
            }
        }
    }

    companion object
}
