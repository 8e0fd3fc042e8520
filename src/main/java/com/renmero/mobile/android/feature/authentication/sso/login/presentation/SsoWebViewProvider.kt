/*
 * Chooses which web view client watches the SSO page for the redirect: API 24 (Nougat) and above
 * get the newer client, and lower versions get the older one. Both receive the same redirect URI,
 * callback and uriParser, so callers handle a single SsoLoginWebViewClient type.
 */
package com.renmero.mobile.android.feature.authentication.sso.login.presentation

import android.net.Uri
import android.os.Build
import com.renmero.mobile.android.core.testing.OpenForTesting
import com.renmero.mobile.android.core.util.UriParser
import com.renmero.mobile.android.feature.login.ui.sso.NewSsoLoginWebViewClient
import com.renmero.mobile.android.feature.login.ui.sso.OldSsoLoginWebViewClient
import com.renmero.mobile.android.feature.login.ui.sso.SsoLoginWebViewClient

@OpenForTesting
open class SsoWebViewProvider(
    val uriParser: UriParser,
) {

    fun createWebViewClient(
        redirectUri: Uri,
        block: (possibleResult: Uri) -> Unit,
    ): SsoLoginWebViewClient = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        NewSsoLoginWebViewClient(
            redirectUri,
            block,
            uriParser,
        )
    } else {
        OldSsoLoginWebViewClient(redirectUri, block, uriParser)
    }
}
