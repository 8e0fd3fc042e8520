/*
 * These are the two screen states. PendingLogin carries the URL to load, the redirect to watch for
 * and, after the exchange, the token; Error carries an error page URL.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation

import com.renmero.mobile.android.core.util.archcomponents.Event

sealed class SsoLoginViewState {

    data class PendingLogin(
        val loginUrl: String,
        val redirectUrl: String,
        val token: Event<String>?,
    ) : SsoLoginViewState()

    data class Error(val url: String) : SsoLoginViewState()
}
