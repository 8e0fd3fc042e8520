/*
 * Claims a deep link only when its resolved path equals "/" plus the login path string resource,
 * then starts login on the IO scope and returns at once. Login hands back a URL through onToken,
 * which is opened in the browser from the same activity.
 */
package com.renmero.mobile.android.feature.authentication.navigation

import android.app.Activity
import android.net.Uri
import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.common.navigation.DeepLinkHandler
import com.renmero.mobile.android.core.common.navigation.UriPathResolver
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.lib.auth.domain.LoginUseCase
import com.renmero.mobile.android.lib.common.uri.UriNavigator
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

internal class LoginDeepLinkHandler @Inject constructor(
    private val authRepository: LoginUseCase,
    private val uriHelper: UriNavigator,
    private val scopeProvider: AppCoroutinesScope,
    private val deepLinkParser: UriPathResolver,
) : DeepLinkHandler {

    override fun handleDeepLink(
        activity: Activity,
        uri: Uri,
        params: Map<String, String>
    ): Boolean {
        // The match is exact, so a trailing slash or extra segments give false and the link is not
        // handled here.
        return if (deepLinkParser.resolvePath(uri) == "/" + activity.getString(ResourceIds.loginPath)) {
            scopeProvider.io.launch {
                try {
                    authRepository.login(
                        onToken = { url -> uriHelper.openInBrowser(activity, url) }
                    )
                } catch (e: CancellationException) {
                    // Cancellation is rethrown so the coroutine ends normally instead of being
                    // logged as a failure.
                    throw e
                } catch (t: Throwable) {
                    Timber.e(t)
                }
            }
            // true means the link was claimed, not that login succeeded.
            true
        } else {
            false
        }
    }
}
