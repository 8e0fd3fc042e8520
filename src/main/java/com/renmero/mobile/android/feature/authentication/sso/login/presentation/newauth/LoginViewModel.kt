/*
 * Sorts incoming deep-link URIs into kinds and turns each recognised kind into one Resource,
 * posted to a single LiveData that the screen observes. handleDeepLink tests the kinds in a fixed
 * order: login, register, external scheme, then access denied. The first match wins, so a URI that
 * fits several kinds is handled only as the earliest one. Login links are parsed, then the code
 * exchange through Login and a forced user-services load run on IO before the outcome is posted on
 * the main scheduler. Register links run authorize inside viewModelScope.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.newauth

import android.content.res.Resources
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.UserServicesLoader
import com.renmero.mobile.android.core.common.login.Login
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.UriParser
import com.renmero.mobile.android.core.util.archcomponents.AutoClearViewModel
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.feature.authentication.R
import com.renmero.mobile.android.lib.config.model.Config
import com.renmero.mobile.android.service.analytics.RegistrationEventReporter
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.rx2.rxCompletable
import timber.log.Timber
import java.util.concurrent.CancellationException
import javax.inject.Inject

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val resources: Resources,
    private val loginUriParser: LoginUriParser,
    private val login: Login,
    private val schedulers: AppSchedulers,
    private val appCoroutinesDispatchers: AppCoroutinesDispatchers,
    private val userServicesLoader: UserServicesLoader,
    private val isFeatureEnabled: IsFeatureEnabledUseCase,
    private val config: Config,
    private val uriParser: UriParser,
    private val registrationEventReporter: RegistrationEventReporter,
    private val dispatchers: AppCoroutinesDispatchers
) : AutoClearViewModel() {

    /**
     * Every outcome (Loading, Success with an AuthResult, or Error) is written here through
     * .value, so each write must happen on the main thread; the async paths switch back to it
     * before writing.
     */
    private val resultData = MutableLiveData<Resource<*>>()

    fun getResult(): LiveData<Resource<*>> = resultData

    override fun onCleared() {
        super.onCleared()
        login.resume()
    }

    /**
     * Matches when the scheme equals the login scheme string and the URI authority equals the
     * login path string.
     */
    fun isLoginDeepLink(uri: Uri): Boolean {
        return matchesSchemeAndPath(
            uri,
            resources.getString(R.string.url_login_scheme),
            resources.getString(R.string.url_login_path)
        )
    }

    fun isRegisterDeepLink(uri: Uri): Boolean {
        return matchesSchemeAndPath(
            uri,
            resources.getString(R.string.url_login_scheme),
            resources.getString(R.string.url_login_register)
        )
    }

    /**
     * Any URI with the external scheme matches, whatever its host, path or query.
     */
    fun isExternalDeepLink(uri: Uri): Boolean {
        return matchesScheme(
            uri,
            resources.getString(R.string.external_deep_link_scheme),
        )
    }



    fun isAccessDeniedDeepLink(uri: Uri): Boolean {
        // Both conditions are needed: the ACCESS_DENIED flag is checked first, then an error query
        // parameter equal to exactly "access_denied".
        return isFeatureEnabled(FeatureFlag.ACCESS_DENIED) && uri.getQueryParameter("error") == "access_denied"
    }

    /**
     * Returns true when a branch handled the URI; false means resultData was left untouched and
     * the caller must deal with the URI.
     */
    fun handleDeepLink(uri: Uri): Boolean {
        when {
            isLoginDeepLink(uri) -> {
                handleLoginDeepLink(uri)
                return true
            }
            isRegisterDeepLink(uri) -> {
                handleRegisterDeepLink()
                return true
            }
            isExternalDeepLink(uri) -> {
                emitIncomplete(uri)
                return true
            }
            isAccessDeniedDeepLink(uri) -> {
                emitAccessDenied()
                return true
            }
            else -> return false
        }
    }

    private fun handleLoginDeepLink(uri: Uri) {
        // Loading is posted before parsing, so the observer sees Loading even when parsing fails
        // straight away.
        resultData.value = Resource.Loading
        val loginData = try {
            loginUriParser.parseLoginParams(uri)
        } catch (e: IllegalStateException) {
            resultData.value = Resource.Error(
                Error(resources.getString(R.string.login_missing_state), resources.getString(R.string.login_try_again_msg))
            )
            return
        }
        // Registration is reported only for registration logins; a null retailer customer id is
        // sent as an empty string.
        if (loginData.isReg)
            registrationEventReporter.reportRegistration(loginData.retailerCustomerId.orEmpty())
        // completeLogin runs on the IO scheduler, and andThen starts load(true) only after it
        // completes. observeOn(main) lets both callbacks write resultData directly.
        login.completeLogin(loginData.code, loginData.state)
            .subscribeOn(schedulers.io())
            .andThen(
                rxCompletable(appCoroutinesDispatchers.io) {
                    userServicesLoader.load(true)
                }
            )
            .observeOn(schedulers.main())
            .subscribe(
                { resultData.value = Resource.Success(AuthResult.LoginCompleted) },
                { e ->
                    resultData.value = Resource.Error(
                        when (e) {
                            is IllegalStateException -> Error(
                                resources.getString(R.string.login_missing_state),
                                resources.getString(R.string.login_try_again_msg)
                            )
                            else -> {
                                Timber.e(e)
                                Error(null, resources.getString(R.string.error_msg))
                            }
                        }
                    )
                }
            ).autoClear()
    }

    fun handleRegisterDeepLink() {
        viewModelScope.launch(dispatchers.io) {
            // Cancellation is rethrown so that it is not reported as a failure
            val result = try {
                login.authorize(register = true)
                Result.success(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Result.failure(e)
            }
            // Both outcomes switch to the main dispatcher because resultData.value must be set on
            // the main thread.
            result.onSuccess {
                withContext(dispatchers.main) { resultData.value = Resource.Success(AuthResult.RegistrationCompleted) }
            }.onFailure {e ->
                withContext(dispatchers.main) {
                    Timber.e(e)
                    resultData.value = Resource.Error(Error(null, resources.getString(R.string.error_msg)))
                }
            }
        }
    }

    fun emitIncomplete(uri: Uri) {
        // The URI is passed on as it is, without parsing.
        resultData.value = Resource.Success(AuthResult.Incomplete(uri))
    }

    fun emitAccessDenied() {
        // Access denied is delivered as Success carrying the URI parsed from the configured
        // Android access-denied URL, not as Error.
        val url = uriParser(config.accessDeniedUrlAndroid()!!)
        resultData.value = Resource.Success(AuthResult.AccessDenied(url))
    }

    fun matchesSchemeAndPath(uri: Uri, scheme: String, path: String): Boolean {
        Timber.i("URL Matching: Actual URL = $uri")
        Timber.i("URL Matching: Expected Scheme = $scheme")
        Timber.i("URL Matching: Expected Path  = $path")
        val result = uri.scheme == scheme &&
                uri.authority == path
        Timber.i("URL Matching: $result")
        return result
    }

    fun matchesScheme(uri: Uri, scheme: String): Boolean {
        Timber.i("URL External Deeplink Matching: Actual URL = $uri")
        Timber.i("URL External Deeplink Matching: Expected Scheme = $scheme")
        val result = uri.scheme == scheme
        Timber.i("URL External Deeplink Matching: $result")
        return result
    }

    /**
     * Sealed, so an observer can branch exhaustively over the four outcomes.
     */
    sealed class AuthResult {

        class Incomplete(val uri: Uri) : AuthResult()

        class AccessDenied(val uri: Uri) : AuthResult()

        object LoginCompleted : AuthResult()

        object RegistrationCompleted : AuthResult()
    }

    /**
     * title is null for generic errors; only the missing-state errors set one.
     */
    data class Error(
        val title: String?,
        val msg: String
    )

    companion object
}
