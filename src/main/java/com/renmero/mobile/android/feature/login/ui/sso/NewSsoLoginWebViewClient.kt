package com.renmero.mobile.android.feature.login.ui.sso

import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import com.renmero.mobile.android.core.util.UriParser

/** The login client for Android 7.0 and later, where links arrive as a WebResourceRequest. */
class NewSsoLoginWebViewClient(
    redirectUri: Uri,
    block: (possibleResult: Uri) -> Unit,
    uriParser: UriParser,
) : SsoLoginWebViewClient(redirectUri, block, uriParser) {

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
        interceptRedirect(request.url.toString())
}
