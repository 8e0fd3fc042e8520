package com.renmero.mobile.android.core.common.login.sso

/**
 * The message for a failed single sign-on: invoke gives its string resource, getMessage its text.
 */
interface SsoMessageProvider {
    operator fun invoke(error: Throwable): Int

    fun getMessage(error: Throwable): String
}
