/*
 * Logs the user out at the SSO provider. It fetches the provider's logout URI from the auth
 * session, appends an in-app redirect built from string resources, and opens the result with the
 * URI navigator. Errors from the lookup are logged and handed back to the caller.
 */
package com.renmero.mobile.android.feature.authentication.sso.logout.domain.usecase

import javax.inject.Inject
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.util.StringToUriMapper
import com.renmero.mobile.android.lib.auth.domain.AuthSession
import com.renmero.mobile.android.lib.auth.domain.usecase.AuthUseCase
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import timber.log.Timber

internal class SsoLogoutUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
    private val util: StringToUriMapper,
    private val uriOpener: UriNavigator,
    private val logoutRepository: AuthSession,
) : AuthUseCase {
    override suspend fun execute(): Result<Unit> {
        val logoutResult = logoutRepository.getSsoLogoutUri()

        // Failures are only logged here; they still reach the caller through the returned Result.
        logoutResult.onFailure { Timber.e(it) }

        if (logoutResult.isSuccess) {
            val logoutUri = logoutResult.getOrThrow().ssoLogoutUri
            // Redirect back into the app after the provider has logged the user out
            val url = util.parseUri(logoutUri).buildUpon()
                .appendQueryParameter(
                    "redirect_uri",
                    "${context.getText(ResourceIds.ssoRedirectScheme)}://${context.getText(ResourceIds.ssoRedirectHost)}"
                )
                .build()
                .toString()
            uriOpener.openUrl(url)
        }

        // Mapping to Unit drops the DTO, so callers get Unit on success or the original exception
        // on failure.
        return logoutResult.map { }
    }

    companion object
}
