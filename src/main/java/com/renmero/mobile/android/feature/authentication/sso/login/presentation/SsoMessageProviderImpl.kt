/*
 * Maps SSO login failures to string resources. invoke picks a resource id by exception type and
 * logs the failure, and getMessage resolves that id to text through the injected Resources.
 * Offline errors get their own message; RocketNotRespondingException and every other throwable
 * share sso_login_error.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation

import android.content.res.Resources
import com.renmero.mobile.android.core.common.domain.model.OfflineException
import com.renmero.mobile.android.core.common.login.sso.SsoMessageProvider
import com.renmero.mobile.android.core.testing.OpenForTesting
import com.renmero.mobile.android.core.webservices.rest.errorhandler.exception.RocketNotRespondingException
import com.renmero.mobile.android.feature.authentication.R
import timber.log.Timber

@OpenForTesting
internal open class SsoMessageProviderImpl(
    private val resources: Resources,
) : SsoMessageProvider {

    override fun invoke(error: Throwable): Int {
        return when (error) {
            is OfflineException -> {
                Timber.v(error, "SSO login failed due to being offline")
                R.string.sso_login_offline_error
            }
            is RocketNotRespondingException -> {
                Timber.v(error, "SSO login failed due to Rocket not responding")
                R.string.sso_login_error
            }
            else -> {
                Timber.e(error, "SSO login failed")
                R.string.sso_login_error
            }
        }
    }

    override fun getMessage(error: Throwable): String {
        val stringResId = invoke(error)
        return resources.getString(stringResId)
    }
}
