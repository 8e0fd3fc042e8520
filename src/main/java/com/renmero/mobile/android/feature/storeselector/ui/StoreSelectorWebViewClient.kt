/*
 * Intercepts WebView navigations. Each URL is parsed into a Uri and passed to the validator, and
 * the result decides two things: whether the host is told about an external-link or in-app-link
 * state, and whether the WebView's own load is stopped. Page-start URLs are forwarded to the
 * Embrace SDK entrypoint. Page-finish calls an optional listener set through the setter.
 */
package com.renmero.mobile.android.feature.storeselector.ui

import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebView
import android.webkit.WebViewClient

import com.renmero.mobile.android.feature.storeselector.domain.urlvalidator.UrlParser
import com.renmero.mobile.android.feature.storeselector.domain.urlvalidator.UrlValidationResult

import io.embrace.android.embracesdk.internal.instrumentation.bytecode.WebViewClientBytecodeEntrypoint

internal open class StoreSelectorWebViewClient(
    private val urlEventListener: (StoreSelectionState) -> Unit,
    private val resources: Resources,
    private val urlValidator: UrlParser,
) : WebViewClient() {

    /**
     * A null URL returns false, so the WebView loads normally. Otherwise the validator's result
     * decides, and true means the host has taken over the navigation.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?,
    ): Boolean = url?.let { Uri.parse(it) }?.let { uri -> handleUri(uri) } ?: false

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        WebViewClientBytecodeEntrypoint.onPageStarted(url)
    }

    /**
     * Stays null until setPageFinishedListener is called. Passing null later stops further
     * page-finished callbacks.
     */
    private var pageFinishedListener: (() -> Unit)? = null

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        pageFinishedListener?.invoke()
    }

    fun setPageFinishedListener(listener: (() -> Unit)?) {
        pageFinishedListener = listener
    }

    private fun handleUri(uri: Uri): Boolean {
        val url = uri.toString()
        val result = urlValidator.parse(url)

        return when (result) {
            is UrlValidationResult.NoOspResult -> {
                urlEventListener(StoreSelectionState.ExternalLinkEvent(uri))
                true
            }
            is UrlValidationResult.OspResult -> {
                urlEventListener(StoreSelectionState.InAppLinkEvent(result.storeId))
                true
            }
            // Empty results are not reported to the listener, and returning false lets the WebView
            // load the URL itself.
            UrlValidationResult.EmptyResult -> {
                false
            }
        }
    }
}
