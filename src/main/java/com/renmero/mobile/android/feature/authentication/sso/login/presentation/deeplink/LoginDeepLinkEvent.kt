/*
 * Events the deep-link login screen emits: either the login finished, or an error with an optional
 * title.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink

internal sealed interface LoginDeepLinkEvent {

    data object LoginCompleted : LoginDeepLinkEvent

    data class ShowError(
        val title: String?,
        val msg: String
    ) : LoginDeepLinkEvent
}
