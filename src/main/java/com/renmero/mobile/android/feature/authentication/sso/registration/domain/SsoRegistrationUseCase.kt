/*
 * Starts SSO sign-in through AuthRepository.updateRememberMe, passing whether ALTERNATIVE_SSO is
 * enabled. On success it opens the returned URL with a redirect_uri query parameter added;
 * redirectUriPath builds that parameter's value from two string resources.
 */
package com.renmero.mobile.android.feature.authentication.sso.registration.domain

import android.content.res.Resources
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.appendQueryParam
import com.renmero.mobile.android.lib.auth.data.AuthRepository
import com.renmero.mobile.android.lib.auth.domain.model.AuthResult
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import javax.inject.Inject

class SsoRegistrationUseCase @Inject constructor(
    private val authDataSource: AuthRepository,
    private val uriProvider: UriNavigator,
    private val resources: Resources,
    private val isFeatureEnabledUseCase: IsFeatureEnabledUseCase,
) {
    fun redirectUriPath(): String =
        "${resources.getString(ResourceIds.ssoRedirectScheme)}://${resources.getString(ResourceIds.ssoRedirectHost)}"

    /**
     * onSuccess hands back the same Result, so the caller still gets the AuthResult or the
     * failure, and a failure opens nothing.
     */
    suspend fun authenticate(): Result<AuthResult> =
        authDataSource
            .updateRememberMe(isFeatureEnabledUseCase.isEnabled(FeatureFlag.ALTERNATIVE_SSO))
            .onSuccess { result ->
                uriProvider.openUrl(appendQueryParam(result.url, "redirect_uri", redirectUriPath()))
            }
}
