package com.renmero.mobile.android.core.common.login

import io.reactivex.Completable

/**
 * The user's login: starting the authorization (or registration), completing it with the code and
 * state a login link brings back, and logging in first where an action needs a logged-in user.
 */
interface Login {

    suspend fun login()

    suspend fun authorize(register: Boolean = false)

    fun performLoginIfLoggedOut(): Completable

    fun completeLogin(code: String?, state: String?): Completable

    fun loginWithSso(code: String?, state: String?): Completable

    /** Lets the login flow go on after the login screen is gone. */
    fun resume()
}
