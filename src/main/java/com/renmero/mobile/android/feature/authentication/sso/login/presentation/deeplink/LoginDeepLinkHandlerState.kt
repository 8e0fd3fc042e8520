/*
 * Result of handling a deep-link login: success, or an error with an optional title.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation.deeplink

sealed class LoginDeepLinkHandlerState {

    object Success : LoginDeepLinkHandlerState()

    data class Error(val title: String?, val msg: String) : LoginDeepLinkHandlerState()
}
