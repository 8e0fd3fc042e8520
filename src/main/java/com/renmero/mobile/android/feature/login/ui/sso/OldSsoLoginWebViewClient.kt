package com.renmero.mobile.android.feature.login.ui.sso

import android.net.Uri
import android.webkit.WebView
import com.renmero.mobile.android.core.util.UriParser

/** The login client before Android 7.0, where links arrive as a URL string. */
class OldSsoLoginWebViewClient(
    redirectUri: Uri,
    block: (possibleResult: Uri) -> Unit,
    uriParser: UriParser,
) : SsoLoginWebViewClient(redirectUri, block, uriParser) {

    @Deprecated("Deprecated in Android 7.0")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = interceptRedirect(url)
}
