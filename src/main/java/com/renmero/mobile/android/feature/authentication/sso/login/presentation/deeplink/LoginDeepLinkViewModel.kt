/*
 * Completes a login that arrives as a deep-link URI and publishes the outcome as a one-shot event
 * through state. handleDeepLink parses the URI with LoginUriParser and may report a registration
 * event. It then exchanges code and state through LoginUseCase on viewModelScope. On success it
 * notifies LoginDataSource and emits LoginCompleted, while any parse or login failure goes through
 * showLoginError. The performance trace starts at construction, and later gets trackLogin on
 * success or logError on failure.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.authentication.performancemonitoring.LoginPerformanceMonitor
import com.renmero.mobile.android.feature.authentication.sso.login.data.LoginDataSource
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.newauth.LoginUriParser
import com.renmero.mobile.android.lib.auth.analytics.AuthAnalytics
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.order.history.domain.usecase.FetchOrderHistoryUseCase
import com.renmero.mobile.android.lib.subscription.domain.SubscriptionStatusProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
internal class LoginDeepLinkViewModel @Inject constructor(
    private val loginUriParser: LoginUriParser,
    private val login: LoginUseCase,
    private val resources: Resources,
    private val preferenceStore: AppPreferences,
    private val registrationEventReporter: AuthAnalytics,
    private val getRecentOrdersCount: FetchOrderHistoryUseCase,
    private val getActiveSubscription: SubscriptionStatusProvider,
    private val loginCompleteListener: LoginDataSource,
    private val loginMetricsHelper: LoginPerformanceMonitor,
) : ViewModel() {

    /**
     * Starts out holding a null event; each outcome replaces the whole EventState with a new one
     * carrying that event.
     */
    private val mutableState = MutableStateFlow(EventState<LoginDeepLinkEvent?>(value = null))
    val state = mutableState.asStateFlow()

    /**
     * Set before parsing, so only the first handleDeepLink call does any work; later calls return
     * at once, even if that first attempt failed.
     */
    private var loginStarted = false

    init {
        loginMetricsHelper.startTrace()
    }

    fun handleDeepLink(uri: Uri) {
        if (loginStarted) {
            return
        }
        loginStarted = true
        preferenceStore.setAnalyticsEnabled(true)

        // Kotlin's error() in the parser throws IllegalStateException, so a URI without code or
        // state lands here, shows the login-failed title and message, and never starts a login.
        val loginParams = try {
            loginUriParser.parseLoginParams(uri)
        } catch (ex: IllegalStateException) {
            showLoginError(ex)
            return
        }

        if (loginParams.isReg) {
            // Runs as its own coroutine, separate from the login below, so the registration report
            // is not awaited and does not hold up the login.
            viewModelScope.launch {
                val recentOrdersCount = getRecentOrdersCount.invoke()
                val hasActiveSubscription = getActiveSubscription.fetchStatus()
                registrationEventReporter.trackEvent(loginParams.retailerCustomerId, recentOrdersCount as Int?, hasActiveSubscription as Boolean, false)
            }
        }

        viewModelScope.launch {
            val result = login.login(loginParams.code, loginParams.state)
            // A successful result has a null exceptionOrNull(), so each login publishes either the
            // completion event or an error event, never both.
            if (result.isSuccess) {
                loginCompleteListener.login()
                publishLoginCompleted()
            }
            result.exceptionOrNull()?.let { showLoginError(it) }
        }
    }

    private fun showLoginError(ex: Throwable) {
        loginMetricsHelper.logError(source = "LoginError", error = ex)

        // Any IllegalStateException, parse failures included, gets the titled login-failed text;
        // any other throwable is logged with Timber and gets an untitled generic message.
        val event = if (ex is IllegalStateException) {
            LoginDeepLinkEvent.ShowError(
                title = resources.getString(ResourceIds.loginFailedTitle),
                msg = resources.getString(ResourceIds.loginFailedMessage)
            )
        } else {
            Timber.e(ex)
            LoginDeepLinkEvent.ShowError(title = null, msg = resources.getString(ResourceIds.genericErrorMessage))
        }
        mutableState.value = EventState(value = event)
    }

    private fun publishLoginCompleted() {
        loginMetricsHelper.trackLogin()
        mutableState.value = EventState(value = LoginDeepLinkEvent.LoginCompleted)
    }
}
