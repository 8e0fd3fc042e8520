/*
 * Backs the SSO header with two state flows: one for the loading flag and one for the latest
 * event. A click sets loading, fetches the credential details through the use case, wraps the
 * outcome in a success event (the details string as a URI) or an error event (a mapped resource
 * id), then clears loading and reports a page view. The UI reacts to events by opening the URI
 * through the link navigator or by showing the error message.
 */
package com.renmero.mobile.android.feature.contactdetails.credentials.ui

import android.content.Context
import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.PageId
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.feature.contactdetails.credentials.domain.usecase.GetSsoCredentialsDetailsUseCase
import com.renmero.mobile.android.feature.contactdetails.credentials.ui.model.SsoChangeCredentialsViewState
import com.renmero.mobile.android.lib.auth.domain.AuthErrorMapper
import com.renmero.mobile.android.lib.common.navigation.LinkNavigator
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.concurrent.CancellationException

@HiltViewModel
class SsoHeaderViewModel @Inject constructor(
    private val getSsoChangeCredentialsDetails: GetSsoCredentialsDetailsUseCase,
    private val messageProvider: AuthErrorMapper,
    private val pageViewEventReporterHelper: PageViewTracker,
    private val webBrowserNavigator: LinkNavigator,
) : ViewModel() {

    /**
     * Holds only the loading flag shown by the header while a fetch is running.
     */
    private val mutableState = MutableStateFlow(SsoChangeCredentialsViewState())
    val state = mutableState.asStateFlow()

    /**
     * Starts as EventState(null), meaning no event is pending, and the UI listener ignores that
     * case.
     */
    private val mutableEvents = MutableStateFlow<EventState<SsoEvent?>>(EventState(null))
    val events = mutableEvents.asStateFlow()

    fun openWebBrowser(event: SsoEvent.SuccessEvent, context: Context) {
        webBrowserNavigator.openLink(context, event.uri, false)
    }

    /**
     * Returns the launched Job so callers can wait for the whole sequence. Loading is set before
     * the fetch and cleared after either outcome.
     */
    fun onChangeCredentialsClicked(): Job = viewModelScope.launch {
        mutableState.update { it.copy(isLoading = true) }
        // Like runCatching, but coroutine cancellation is rethrown
        val result = try {
            Result.success(getSsoChangeCredentialsDetails.getCredentialsDetails())
        } catch (e: CancellationException) {
            // Rethrowing keeps cancellation of viewModelScope from being reported as an error
            // event.
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
        // The fetched details string is used directly as the URI to open.
        result.onSuccess { uri -> emitSuccess(uri) }.onFailure { error -> emitError(error) }
        mutableState.update { it.copy(isLoading = false) }
        // Runs after every completed attempt, whether it succeeded or failed, but not after
        // cancellation.
        reportPageView()
    }

    private fun emitError(error: Throwable): Job = viewModelScope.launch {
        // Maps the throwable to an Int that ErrorEvent carries as a string resource id.
        val message = messageProvider.mapErrorCode(error)
        // Emitting replaces the current value of the state flow, so only the latest event is
        // visible to collectors.
        mutableEvents.emit(EventState(SsoEvent.ErrorEvent(message)))
    }

    private fun emitSuccess(uri: String): Job = viewModelScope.launch {
        mutableEvents.emit(EventState(SsoEvent.SuccessEvent(uri)))
    }

    fun reportPageView() {
        pageViewEventReporterHelper.createPageViewId(PageViewEvent(PageId.LOGIN_DETAILS))
    }

    sealed class SsoEvent {

        /**
         * Equality and hash depend only on uri, so two success events with the same URI compare
         * equal.
         */
        class SuccessEvent(val uri: String) : SsoEvent() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is SuccessEvent) return false

                if (uri != other.uri) return false

                return true
            }

            override fun hashCode(): Int {
                return uri.hashCode()
            }

            override fun toString(): String {
                return "Success(uri=$uri)"
            }
        }

        /**
         * The code is a string resource id, which the UI turns into text with stringResource.
         * Equality depends only on the code.
         */
        class ErrorEvent(val code: Int) : SsoEvent() {

            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ErrorEvent) return false

                if (code != other.code) return false

                return true
            }

            override fun hashCode(): Int {
                return code.hashCode()
            }

            override fun toString(): String {
                return "Error(message=$code)"
            }
        }
    }
}
