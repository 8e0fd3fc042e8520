package com.renmero.mobile.android.feature.login.ui.sso

import android.net.Uri
import android.webkit.WebViewClient
import com.renmero.mobile.android.core.util.UriParser

/**
 * Watches the SSO login pages for the redirect URI: a link to it goes to [block] as a possible
 * login result instead of being loaded; every other link loads in the WebView.
 */
abstract class SsoLoginWebViewClient(
    private val redirectUri: Uri,
    private val block: (possibleResult: Uri) -> Unit,
    private val uriParser: UriParser,
) : WebViewClient() {

    protected fun interceptRedirect(url: String): Boolean {
        val uri = uriParser(url)
        val isRedirect = uri.scheme == redirectUri.scheme && uri.host == redirectUri.host && uri.path == redirectUri.path
        if (isRedirect) block(uri)
        return isRedirect
    }
}
