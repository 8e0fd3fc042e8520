/*
 * Turns a login deep-link URI into a signed-in session and publishes the result as LiveData.
 * handleLoginDeepLink marks the deep link as handled, parses the URI and reports a registration
 * when the parameters call for one. It then chains the SSO login with a reload of user services.
 * Completion posts Success, and any failure from either step is mapped by handleLoginError to an
 * Error state.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renmero.mobile.android.core.UserServicesLoader
import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.common.login.Login
import com.renmero.mobile.android.core.util.archcomponents.AutoClearViewModel
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.feature.authentication.R
import com.renmero.mobile.android.feature.authentication.sso.login.presentation.newauth.LoginUriParser
import com.renmero.mobile.android.service.analytics.RegistrationEventReporter
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.rx2.rxCompletable
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class LoginDeepLinkHandlerViewModel @Inject constructor(
    private val loginUriParser: LoginUriParser,
    private val login: Login,
    private val schedulers: AppSchedulers,
    private val appCoroutinesDispatchers: AppCoroutinesDispatchers,
    private val resources: Resources,
    private val userServicesLoader: UserServicesLoader,
    private val preferenceStore: PreferenceStore,
    private val registrationEventReporter: RegistrationEventReporter
) : AutoClearViewModel() {

    private val stateLiveData: MutableLiveData<LoginDeepLinkHandlerState> = MutableLiveData()

    val state: LiveData<LoginDeepLinkHandlerState>
        get() = stateLiveData

    fun handleLoginDeepLink(uri: Uri) {
        // Set before parsing or logging in, so it stays set even when the login later fails.
        preferenceStore.setDeepLinkLoginHandled(true)

        val loginParameters = loginUriParser.parse(uri)
        if (loginParameters.isRegistration()) {
            registrationEventReporter.reportRegistration(loginParameters.registrationSource())
        }

        // Log in, then reload the user services before reporting success
        val disposable = login.loginWithSso(loginParameters.authCode(), loginParameters.authState())
            .subscribeOn(schedulers.io())
            .andThen(rxCompletable(appCoroutinesDispatchers.io()) {
                // Runs as a suspend call on the IO dispatcher, and only after the login completes.
                // If it fails, no success is posted and the error reaches handleLoginError, just
                // like a login error.
                userServicesLoader.load(true)
            })
            .observeOn(schedulers.main())
            .subscribe(
                { postSuccessState() },
                ::handleLoginError
            )
        autoClear(disposable)
    }

    private fun postSuccessState() {
        // Reached on the main thread through observeOn(schedulers.main()), which the LiveData
        // value setter requires.
        stateLiveData.value = LoginDeepLinkHandlerState.Success
    }

    private fun handleLoginError(ex: Throwable) {
        // An IllegalStateException gets the deep-link error title and message. Any other error is
        // logged and shown with the generic message and a null title.
        when (ex) {
            is IllegalStateException -> {
                val title = resources.getString(R.string.login_deep_link_error_title)
                val message = resources.getString(R.string.login_deep_link_error_message)
                stateLiveData.value = LoginDeepLinkHandlerState.Error(title, message)
            }
            else -> {
                Timber.e(ex)
                val message = resources.getString(R.string.login_generic_error_message)
                stateLiveData.value = LoginDeepLinkHandlerState.Error(null, message)
            }
        }
    }
}
