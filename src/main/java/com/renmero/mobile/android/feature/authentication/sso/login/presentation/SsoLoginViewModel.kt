/*
 * Drives the single sign-on screen: on creation it fetches login details for the current device id
 * and publishes a PendingLogin state whose login URL the UI loads. It later turns the redirect
 * result reported back by the UI into either a token or an error page URL. Every state change goes
 * through viewStateLiveData, which holds Loading, Success or Error. onRedirectSuccess reads the
 * current value and goes on only when it is a Success wrapping PendingLogin, so loadLoginDetails
 * must have succeeded first. Rx work subscribes on the io scheduler and posts results from the ui
 * scheduler.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.login.sso.SsoMessageProvider
import com.renmero.mobile.android.core.device.domain.usecase.GetDeviceIdUseCase
import com.renmero.mobile.android.core.service.analytics.PageId
import com.renmero.mobile.android.core.util.archcomponents.AutoClearViewModel
import com.renmero.mobile.android.core.util.archcomponents.Event
import com.renmero.mobile.android.core.util.archcomponents.Resource
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.feature.authentication.sso.login.domain.SsoLoginDetails
import com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth.LoginRepository
import com.renmero.mobile.android.service.analytics.AnalyticsManager
import com.renmero.mobile.android.service.analytics.RegistrationEventReporter
import com.renmero.mobile.android.service.analytics.events.PageViewEvent
import dagger.assisted.AssistedFactory
import io.reactivex.Single
import kotlinx.coroutines.launch

/**
 * The assisted Factory below supplies useReauthentication and urlFactory per screen.
 * useReauthentication is passed to the repository and also picks which details URL is loaded.
 */
class SsoLoginViewModel(
    private val loginRepository: LoginRepository,
    private val appSchedulers: AppSchedulers,
    private val messageProvider: SsoMessageProvider,
    private val getDeviceId: GetDeviceIdUseCase,
    private val urlFactory: SsoLoginUrlFactory,
    private val errorUrlFactory: SsoLoginErrorUrlFactory,
    private val useReauthentication: Boolean,
    private val analyticsManager: AnalyticsManager,
    private val registrationEventReporter: RegistrationEventReporter,
) : AutoClearViewModel() {

    // Base URL used to build the error page URL after a failed redirect.
    private var loginUrl: String? = null

    /**
     * Kept private and mutable; viewState exposes the same object read-only.
     */
    private val viewStateLiveData: MutableLiveData<Resource<SsoLoginViewState>> = MutableLiveData()
    val viewState: LiveData<Resource<SsoLoginViewState>>
        get() = viewStateLiveData

    /**
     * Loading starts as soon as the view model is built, and setting the value here means
     * construction must happen on the main thread.
     */
    init {
        loadLoginDetails()
    }

    /**
     * getDeviceId runs synchronously on the calling thread when this is called, before subscribeOn
     * applies; only the repository request moves to io.
     */
    fun createLoginDetailsSingle(): Single<SsoLoginDetails> {
        val deviceId = getDeviceId()
        return loginRepository.getSsoLoginDetails(deviceId, useReauthentication)
    }

    fun loadLoginDetails() {
        // Loading is set before subscribing, so a retry after a failure replaces the previous
        // Error at once.
        viewStateLiveData.value = Resource.Loading
        val disposable = createLoginDetailsSingle()
            .subscribeOn(appSchedulers.io)
            .observeOn(appSchedulers.ui)
            .subscribe(
                { details ->
                    loginUrl = details.url
                    // details.url is stored first so onRedirectError can build an error URL later.
                    // Both branches build a PendingLogin with a null token; they differ only in
                    // which details URL goes through urlFactory.
                    if (useReauthentication) {
                        viewStateLiveData.value = Resource.Success(
                            SsoLoginViewState.PendingLogin(
                                loginUrl = urlFactory(details.urlReauthenticate),
                                redirectUrl = details.redirectUrl,
                                token = null,
                            ),
                        )
                    } else {
                        viewStateLiveData.value = Resource.Success(
                            SsoLoginViewState.PendingLogin(
                                loginUrl = urlFactory(details.urlSignUp),
                                redirectUrl = details.redirectUrl,
                                token = null,
                            ),
                        )
                    }
                },
                { error ->
                    viewStateLiveData.value = Resource.Error(messageProvider(error))
                },
            )
        // The subscription is handed to autoClear from AutoClearViewModel rather than kept in a
        // field.
        disposable.autoClear()
    }

    /**
     * The loading page view is tracked for both outcomes before dispatching.
     */
    fun onRedirectResult(redirectResult: RedirectResult) {
        trackLoadingPageView()
        when (redirectResult) {
            is RedirectResult.Success -> {
                onRedirectSuccess(redirectResult)
            }
            is RedirectResult.Error -> {
                onRedirectError(redirectResult)
            }
        }
    }

    fun onRedirectError(redirectResult: RedirectResult.Error) {
        // If details never loaded, the error is dropped: nothing is tracked and the state stays as
        // it was.
        val loginUrl = loginUrl ?: return
        // A null errorMessage is tracked as an empty string, while errorUrlFactory receives it
        // unchanged.
        analyticsManager.trackEvent(LoginFailedEvent(redirectResult.errorMessage.orEmpty()))
        val errorUrl = errorUrlFactory(
            baseUrl = loginUrl,
            errorCode = redirectResult.errorCode,
            errorMessage = redirectResult.errorMessage,
        )
        // The error page arrives as a Success wrapping SsoLoginViewState.Error, not as
        // Resource.Error, so the UI loads a URL instead of a message.
        viewStateLiveData.value = Resource.Success(
            SsoLoginViewState.Error(errorUrl),
        )
    }

    fun onRedirectSuccess(redirectResult: RedirectResult.Success) {
        // Registration is reported before the state check, so it still happens when the token
        // exchange below is skipped.
        if (redirectResult.isNewUser) {
            registrationEventReporter.reportRegistration(redirectResult.uid)
        }
        // If Loading, Resource.Error or an Error page is current, the redirect is ignored. The
        // captured PendingLogin is reused so the final state keeps its loginUrl and redirectUrl.
        val successState = viewStateLiveData.value as? Resource.Success<*> ?: return
        val pendingLoginState = successState.data as? SsoLoginViewState.PendingLogin ?: return

        // Setting Loading also makes a second redirect that arrives before the token returns fail
        // the check above.
        viewStateLiveData.value = Resource.Loading
        val single = loginRepository
            .getSsoToken(redirectResult.uri)
            .subscribeOn(appSchedulers.io)
            .observeOn(appSchedulers.ui)

        val disposable = single.subscribe(
            { ssoToken ->
                viewModelScope.launch {
                    // Saving runs in viewModelScope, and the state update below does not wait for
                    // it to finish.
                    loginRepository.saveLoginResult(ssoToken)
                }
                // The copy keeps the URLs captured before Loading and adds the token wrapped in
                // Event.
                viewStateLiveData.value = Resource.Success(
                    pendingLoginState.copy(token = Event(ssoToken.token)),
                )
            },
            { error ->
                viewStateLiveData.value = Resource.Error(messageProvider(error))
            },
        )
        disposable.autoClear()
    }

    /**
     * Restarts from scratch; loginUrl and state are overwritten when the new request finishes.
     */
    fun retry() {
        loadLoginDetails()
    }

    private fun trackLoadingPageView() {
        analyticsManager.trackEvent(
            PageViewEvent(
                pageId = PageId.LOGIN_ACCOUNT_LOADING,
                source = analyticsSource(),
            ),
        )
    }

    /**
     * Callers pass the per-screen values; Dagger fills the remaining constructor arguments.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            useReauthentication: Boolean,
            urlFactory: SsoLoginUrlFactory,
        ): SsoLoginViewModel
    }
}
