/*
 * Events that the web view raises to its listener: a load failure with optional details, or an
 * unsupported WebView reporting its version.
 */
package com.renmero.mobile.android.feature.pharmacyform.ui.compose

sealed class WebViewEvent {
    data class LoadError(
        val url: String? = null,
        val isFromMainFrame: Boolean? = null,
        val errorCode: Int? = null,
        val errorDescription: String? = null,
        val shouldShowErrorScreen: Boolean = false,
    ) : WebViewEvent()

    data class NotSupportedWebView(val webViewVersion: String) : WebViewEvent()
}
