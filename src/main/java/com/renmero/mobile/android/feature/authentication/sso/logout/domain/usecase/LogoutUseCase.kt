/*
 * Implements the session operations behind SSO logout: two network calls and two local resets.
 * getSsoLogoutUri and logout run on the IO dispatcher, rethrow cancellation and turn every other
 * exception into a failed Result. clearSession first resets in-memory and UI state on the calling
 * thread. It then launches background work that clears stored preferences and refetches recipes
 * and products, and hands over to the auth manager only if all of that succeeds. refreshSession
 * does a smaller reset, clearing preferences synchronously and refetching only products in the
 * background.
 */
package com.renmero.mobile.android.feature.authentication.sso.logout.domain.usecase

import android.app.NotificationManager
import com.renmero.mobile.android.core.analytics.TrackerHolder
import com.renmero.mobile.android.core.common.cookie.CookieAction
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.common.domain.model.AuthState
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.notification.NotificationLifecycle
import com.renmero.mobile.android.core.util.ContextConfigurer
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.authentication.sso.logout.data.SsoLogoutApi
import com.renmero.mobile.android.lib.auth.AuthManager
import com.renmero.mobile.android.lib.auth.data.network.dto.LogoutDto
import com.renmero.mobile.android.lib.auth.data.network.dto.SsoLogoutUriDto
import com.renmero.mobile.android.lib.auth.domain.AuthSession
import com.renmero.mobile.android.lib.basket.domain.usecase.BasketRetryUseCase
import com.renmero.mobile.android.lib.basket.domain.usecase.ResetBasketUseCase
import com.renmero.mobile.android.lib.ccai.CcaiController
import com.renmero.mobile.android.lib.customersegments.domain.usecase.RefreshSegmentsAction
import com.renmero.mobile.android.lib.cutoff.CutoffController
import com.renmero.mobile.android.lib.cutoff.analytics.CutoffAnalyticsController
import com.renmero.mobile.android.lib.instantshop.domain.usecase.InstantShopStateUseCase
import com.renmero.mobile.android.lib.product.domain.usecase.SuspendUseCase
import com.renmero.mobile.android.lib.recipes.domain.usecase.FetchRecipesUseCase
import com.renmero.mobile.android.lib.remotepush.PushTokenManager
import com.renmero.mobile.android.lib.storeselector.domain.usecase.SelectionResetCallback
import com.renmero.mobile.android.lib.user.data.UserRepository
import com.renmero.mobile.core.basket.domain.model.BasketDisplayMode
import com.renmero.mobile.core.basket.domain.model.ToolbarBasketConfig
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * basketState is an injected mutable flow, so the value written in clearSession is visible to
 * every other holder of the same instance.
 */
internal class LogoutUseCase @javax.inject.Inject constructor(
    private val logoutDataSource: SsoLogoutApi,
    private val sessionState: ContextConfigurer,
    private val preferenceStore: AppPreferences,
    private val settingsStore: AuthPreferences,
    private val authSession: AuthManager,
    private val cookieStore: CookieAction,
    private val basketReset: BasketRetryUseCase,
    private val cutoffManager: CutoffController,
    private val cutoffAnalytics: CutoffAnalyticsController,
    private val notificationManager: NotificationManager,
    private val remotePush: PushTokenManager,
    private val featureFlags: IsFeatureEnabledUseCase,
    private val storeSelector: SelectionResetCallback,
    private val recipes: FetchRecipesUseCase,
    private val analytics: TrackerHolder,
    private val instantShop: InstantShopStateUseCase,
    private val userData: UserRepository,
    private val ccai: CcaiController,
    private val customerSegments: RefreshSegmentsAction,
    private val dispatchers: AppCoroutinesDispatchers,
    private val appScope: AppCoroutinesScope,
    private val basketState: MutableStateFlow<ToolbarBasketConfig>,
    private val resetUseCase: ResetBasketUseCase,
    private val listeners: Set<@JvmSuppressWildcards NotificationLifecycle>,
    private val productRepository: SuspendUseCase,
) : AuthSession {

    override suspend fun getSsoLogoutUri(): Result<SsoLogoutUriDto> {
        return withContext(dispatchers.io) {
            // Null unless ALTERNATIVE_SSO is enabled, so the API gets either the literal query
            // type or null.
            val logoutQueryType =
                "alternative-mobile".takeIf { featureFlags.isEnabled(FeatureFlag.ALTERNATIVE_SSO) }
            // Cancellation is rethrown, any other failure becomes a failed Result
            try {
                Result.success(logoutDataSource.getSsoLogout(logoutQueryType))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }
    }

    /**
     * Posts the logout to the server on the IO dispatcher; success means only that postLogout
     * returned without throwing, and no local state is touched here.
     */
    override suspend fun logout(): Result<Unit> =
        withContext(dispatchers.io) {
            try {
                // An empty string stands for no token: with PUSH_NOTIFICATIONS off it is always
                // empty, and with the flag on an empty token from getToken is treated the same
                // way.
                val pushToken =
                    if (featureFlags.isEnabled(FeatureFlag.PUSH_NOTIFICATIONS)) {
                        remotePush.getToken()
                    } else {
                        ""
                    }
                // The request carries one token, the stored user id, and pushToken becomes null
                // whenever the string is empty, e.g. flag off gives "" and then null.
                logoutDataSource.postLogout(
                    LogoutDto(
                        tokens = listOf(settingsStore.getUserId()),
                        pushToken = pushToken.takeIf { it.isNotEmpty() },
                    ),
                )
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
        }

    /**
     * Order matters here: everything up to the launch runs synchronously on the caller's thread,
     * so the basket, cookies, notifications and listeners are reset before this method returns,
     * while stored preferences are cleared later in the background.
     */
    override fun clearSession() {
        basketState.value = ToolbarBasketConfig(BasketDisplayMode.DoNotDisplay, null)
        customerSegments()
        basketReset()
        resetUseCase()
        // Disabling Auth Manager
        sessionState.setEnabled(false)
        // Client Session
        cookieStore()
        // UI Resets
        resetStoreSelector()
        instantShop.reset()
        // Cutoff data
        cutoffManager.reset()
        cutoffAnalytics.reset()
        // Remove all notifications
        notificationManager.cancelAll()
        // Flushing analytics
        analytics.flush()
        // Clear User data
        userData.saveUser(AuthState.UNAUTHORISED)
        // Stop CCAI
        ccai.stop()
        // Notify listeners
        listeners.forEach { it.onDismissed() }
        // Application Session
        appScope.io.launch {
            // The five steps run in order, and the first one that throws skips the rest; e.g. a
            // failing recipes.execute() leaves productRepository.execute() and releaseAuth unrun,
            // though preferences were already cleared.
            val result: Result<Unit> =
                try {
                    preferenceStore.clear()
                    settingsStore.clearSession()
                    recipes.execute()
                    productRepository.execute()
                    Result.success(Unit)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
            // The auth manager is only refreshed when every cleanup step succeeded; a failed
            // result is dropped without logging.
            result.onSuccess {
                releaseAuth()
            }
        }
    }

    /**
     * A lighter reset than clearSession: it leaves basket, UI, notification and listener state
     * alone, clears preferences on the calling thread and additionally calls resetSession.
     */
    override fun refreshSession() {
        // Disabling Auth Manager
        sessionState.setEnabled(false)
        // Client Session
        cookieStore()
        // Application Session
        preferenceStore.clear()
        settingsStore.clearSession()
        // Called after clearSession, so the reset follows the cleared state rather than being
        // wiped by it.
        settingsStore.resetSession()
        appScope.io.launch {
            // Only the product refresh runs in the background; exceptions other than cancellation
            // are caught, so a failure stays inside this coroutine and is not reported.
            try {
                productRepository.execute()
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure<Unit>(e)
            }
        }
    }

    /**
     * Calls the auth manager's refreshSession, not this class's own refreshSession override.
     */
    private fun releaseAuth() {
        authSession.refreshSession()
    }

    private fun resetStoreSelector() {
        // The store selector callback is only invoked when STORE_SELECTOR is enabled; otherwise
        // resetting it is skipped.
        if (featureFlags.isEnabled(FeatureFlag.STORE_SELECTOR)) storeSelector()
    }

    companion object
}
