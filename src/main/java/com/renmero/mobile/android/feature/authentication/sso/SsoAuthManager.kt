/*
 * Starts browser-based login or registration for an activity and, after a login with no callback,
 * routes the user to a notifications incentive or notification settings. Both entry points first
 * cancel this manager's running coroutines, then check the store selector; when that feature is on
 * and no store is chosen, they open the selector and start nothing else. Otherwise the work is
 * launched in a shared IO scope, and the token URI is opened in the browser from the given
 * activity. Failures other than cancellation are logged and shown as a short toast on the main
 * thread.
 */
package com.renmero.mobile.android.feature.authentication.sso

import android.app.Activity
import android.content.Context
import android.widget.Toast
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.domain.model.AuthState
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.authentication.sso.registration.domain.SsoRegistrationUseCase
import com.renmero.mobile.android.lib.auth.domain.AuthLoginHandler
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import com.renmero.mobile.android.lib.notificationsincentive.domain.IncentiveEligibilityChecker
import com.renmero.mobile.android.lib.notificationsincentive.domain.IncentiveEligibilityInput
import com.renmero.mobile.android.lib.notificationsincentive.navigation.IncentiveNavigation
import com.renmero.mobile.android.lib.settings.domain.model.MarketingOnboardingState
import com.renmero.mobile.android.lib.settings.domain.model.NotificationPreferencesSection
import com.renmero.mobile.android.lib.settings.domain.usecase.FetchSettings
import com.renmero.mobile.android.lib.settings.navigation.SettingsNavigation
import com.renmero.mobile.android.lib.storeselector.domain.model.StoreSelection
import com.renmero.mobile.android.lib.storeselector.domain.navigation.StoreSelectorParams
import com.renmero.mobile.android.lib.storeselector.domain.usecase.GetSelectedStoreUseCase
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filter
import timber.log.Timber
import javax.inject.Inject

@Suppress("LongParameterList")
internal class SsoAuthManager @Inject constructor(
    private val featureFlags: IsFeatureEnabledUseCase,
    private val authManager: LoginUseCase,
    private val registrationUseCase: SsoRegistrationUseCase,
    private val dispatchers: AppCoroutinesDispatchers,
    @ApplicationContext private val context: Context,
    private val uriHandler: UriNavigator,
    private val navigator: Navigator,
    private val notificationsIncentive: IncentiveEligibilityChecker,
    private val settingsUseCase: FetchSettings,
    private val userStateUseCase: ObserveUserLoggedInState,
    private val storeSelectorUseCase: GetSelectedStoreUseCase,
) : AuthLoginHandler {

    /**
     * The SupervisorJob keeps one failed child from cancelling its siblings or the scope. Blocking
     * use-case calls run on the IO dispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatchers.io)

    /**
     * Starts the registration flow rather than login, with the same store selector check first.
     */
    override fun handleActivity(activity: Activity) {
        startRegistration(activity)
    }

    /**
     * @param sourceActivity activity requesting login
     * @param onSuccess called on successful login, null makes the manager decide what to do next
     */
    override fun startLogin(sourceActivity: Activity, onSuccess: Function0<*>?) = launchSso(sourceActivity, onSuccess)

    /**
     * Cancels the scope's own job, not just its children. Coroutines launched here afterwards are
     * cancelled at once, so this is meant for when the manager is finished.
     */
    override fun clear() {
        scope.cancel()
    }

    /**
     * Unlike clear, this leaves the scope usable for the next launch.
     */
    private fun cancelJobs() {
        scope.coroutineContext.cancelChildren()
    }

    /**
     * Starts authentication
     */
    private fun launchSso(sourceActivity: Activity, onSuccess: Function0<*>?) {
        // Stops an earlier login attempt or auth-state collector so it does not keep running
        // beside the new one.
        cancelJobs()

        // When the selector opens, login is not started at all, and the caller must request login
        // again.
        if (tryOpenStoreSelector(sourceActivity)) return

        scope.launch {
            try {
                authManager.login(
                    false,
                    onToken = { uri -> uriHandler.openInBrowser(sourceActivity, uri) },
                    onAuthenticated = {
                        if (onSuccess != null) {
                            onSuccess()
                        } else {
                            // With no callback, routing is left to the auth-state observer. It is
                            // started from inside the running coroutine and shares the same scope.
                            observeAuthState(sourceActivity)
                        }
                    },
                )
            } catch (e: Throwable) {
                // Cancellation is rethrown so cancelJobs or clear end the coroutine without an
                // error toast.
                if (e !is CancellationException) {
                    showError(e)
                } else {
                    throw e
                }
            }
        }
    }

    /**
     * Only a Required marketing onboarding state leads to navigation. A failed fetch is only
     * logged, and the user sees no toast.
     */
    private suspend fun fetchPreferences(sourceActivity: Activity) {
        when (val result = settingsUseCase.execute()) {
            is Result.Success -> when (val data = result.data) {
                is MarketingOnboardingState.Required -> openOspSettings(data.section, sourceActivity)
                MarketingOnboardingState.Completed, MarketingOnboardingState.Unavailable -> Unit
            }
            is Result.Failure -> Timber.e(result.error)
        }
    }

    /**
     * Tries to open notifications incentive
     *
     * @return whether the user was eligible for it
     */
    private fun openNotificationsIncentive(sourceActivity: Activity): Boolean {
        // A false result makes the caller fall back to the settings check.
        if (!notificationsIncentive.isEligible(IncentiveEligibilityInput.LOGIN)) {
            return false
        }

        // Navigation errors are swallowed, and true is still returned. The settings check is
        // skipped even if the incentive screen did not open.
        runCatching {
            navigator.navigate(IncentiveNavigation.Authentication(sourceActivity))
        }

        return true
    }

    private fun observeAuthState(sourceActivity: Activity) {
        scope.launch {
            // Skips the first emitted state, so only a later AUTHORISED emission triggers routing.
            // Collection continues until the scope's children are cancelled, so every such later
            // emission routes again.
            userStateUseCase()
                .drop(1)
                .filter { authState -> authState == AuthState.AUTHORISED }
                .collect {
                    if (!openNotificationsIncentive(sourceActivity)) {
                        fetchPreferences(sourceActivity)
                    }
                }
        }
    }

    private fun startRegistration(sourceActivity: Activity) {
        cancelJobs()

        if (tryOpenStoreSelector(sourceActivity)) return

        // With the flag on, registration goes through the login flow with retry enabled. With it
        // off, it uses the dedicated registration use case.
        if (featureFlags.isEnabled(FeatureFlag.REGISTER_THROUGH_LOGIN_PROMPT_CREATE)) {
            scope.launch {
                try {
                    authManager.login(
                        retry = true,
                        onToken = { uri -> uriHandler.openInBrowser(sourceActivity, uri) },
                    )
                } catch (e: Throwable) {
                    if (e !is CancellationException) {
                        showError(e)
                    } else {
                        throw e
                    }
                }
            }
        } else {
            scope.launch {
                // Failures arrive as a Result instead of a thrown exception, so only the contained
                // exception is shown.
                registrationUseCase.authenticate().exceptionOrNull()?.let { e ->
                    showError(e = e)
                }
            }
        }
    }

    private fun tryOpenStoreSelector(activity: Activity): Boolean {
        val isFeatureEnabled = featureFlags.isEnabled(FeatureFlag.STORE_SELECTOR)

        // The selected store is only queried when the store selector feature is enabled
        if (isFeatureEnabled && storeSelectorUseCase.execute() == StoreSelection.NoneSelected) {
            // True is returned even if navigation throws, so the caller still skips login. The
            // error is shown through the scope because showError suspends.
            try {
                navigator.navigate(StoreSelectorParams(activity = activity))
            } catch (error: Throwable) {
                scope.launch {
                    showError(error)
                }
            }

            return true
        }

        return false
    }

    /**
     * Navigation failures are ignored here, and the user sees no error.
     */
    private fun openOspSettings(managed: NotificationPreferencesSection.OspManaged, sourceActivity: Activity) {
        runCatching {
            navigator.navigate(SettingsNavigation.Authentication(sourceActivity, managed))
        }
    }

    /**
     * Switches to the main dispatcher because callers run on IO and the toast must be shown from
     * the main thread. The application context is used, so no activity is held.
     */
    private suspend fun showError(e: Throwable) = withContext(dispatchers.main) {
        Timber.e(e)
        Toast.makeText(context, context.getString(ResourceIds.loginErrorMessage), Toast.LENGTH_SHORT).show()
    }
}
