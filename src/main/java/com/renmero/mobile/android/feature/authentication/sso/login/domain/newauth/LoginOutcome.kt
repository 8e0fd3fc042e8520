package com.renmero.mobile.android.feature.authentication.sso.login.domain.newauth

/**
 * What a login attempt of AuthFlowRunner comes to: Success carries the authorization URL to open,
 * StoreRequired asks for a store first, Ignored means there is nothing to do (already logged in).
 */
sealed class LoginOutcome {
    object Failed : LoginOutcome()
    object StoreRequired : LoginOutcome()
    object Ignored : LoginOutcome()
    data class Success(val code: String) : LoginOutcome()
}
