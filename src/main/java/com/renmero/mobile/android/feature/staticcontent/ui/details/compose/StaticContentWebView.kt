/*
 * Shows HTML content in a single remembered WebView inside Compose, loaded against a base URL
 * built from the site scheme. The HTML is first styled with the theme colour and layout direction.
 * Link taps never navigate inside the WebView; resolveLink maps them and onLinkClicked receives
 * the result, while file-chooser requests go to onFileChooser. A lifecycle observer forwards
 * resume and pause to the WebView and destroys it on dispose. After every page load, an injected
 * script converts inline vh sizes to pixels and adds smooth scrolling for in-page anchors.
 */
package com.renmero.mobile.android.feature.staticcontent.ui.details.compose

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebChromeClient.FileChooserParams
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import com.renmero.mobile.android.core.ResourceIds
import com.renmero.mobile.android.core.ui.utils.buildHtmlDocument
import com.renmero.mobile.android.feature.staticcontent.ui.details.view.DetailsWebView
import com.renmero.mobile.android.salt.theme.SaltTheme

import io.embrace.android.embracesdk.internal.instrumentation.bytecode.WebViewClientBytecodeEntrypoint

@SuppressLint("SetJavaScriptEnabled")
@Composable
internal fun StaticContentWebView(
    url: String,
    htmlContent: String?,
    onLinkClicked: (Uri) -> Unit,
    onFileChooser: (ValueCallback<Array<Uri>>, FileChooserParams) -> Unit,
    lifecycleOwner: LifecycleOwner,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current

    // Created once with no keys, so the same WebView survives recomposition and is the instance
    // shown by AndroidView and destroyed in onDispose.
    val webView = remember {
        DetailsWebView(context).apply {
            isVerticalScrollBarEnabled = true
            overScrollMode = View.OVER_SCROLL_NEVER
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess = true
            webViewClient = object : WebViewClient() {
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?,
                ): Boolean {
                    // Returning true stops the WebView from loading any URL itself; a request with
                    // no URL is dropped silently.
                    request?.url?.let { uri -> onLinkClicked(resolveLink(uri, context)) }
                    return true
                }

                override fun onPageStarted(
                    view: WebView?,
                    url: String?,
                    favicon: Bitmap?,
                ) {
                    super.onPageStarted(view, url, favicon)
                    // Passes the starting URL to the Embrace SDK's WebView instrumentation after
                    // the default handling.
                    WebViewClientBytecodeEntrypoint.onPageStarted(url)
                }

                override fun onPageFinished(
                    view: WebView?,
                    url: String?,
                ) {
                    super.onPageFinished(view, url)
                    // Runs after every finished load, including each loadDataWithBaseURL call, and
                    // ignores the script's result.
                    view?.evaluateJavascript(getPageScript(), null)
                }
            }
            webChromeClient = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>,
                    fileChooserParams: FileChooserParams,
                ): Boolean {
                    // Returning true means onFileChooser now owns filePathCallback and must call
                    // it, passing null to cancel.
                    onFileChooser(filePathCallback, fileChooserParams)
                    return true
                }
            }
            setBackgroundColor(Color.Transparent.toArgb())
        }
    }

    val layoutDirection = LocalLayoutDirection.current
    // Although the variable is named bgColor, the theme's text colour is what buildHtmlDocument
    // receives.
    val bgColor = SaltTheme.colors.textColor
    // Recomputed whenever htmlContent, colour or layout direction changes.
    val styledHtml = remember(htmlContent, bgColor, layoutDirection) {
        // A null htmlContent yields a null styledHtml, so the LaunchedEffect below loads nothing.
        htmlContent?.let { buildHtmlDocument(it, bgColor, layoutDirection) }
    }

    // The observer forwards only resume and pause. On dispose it is removed first, then the
    // WebView is destroyed.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> webView.onResume()
                Lifecycle.Event.ON_PAUSE -> webView.onPause()
                else -> Unit
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            webView.destroy()
        }
    }

    // Reruns whenever url or styledHtml changes. For url "faq" the base URL is the site scheme
    // resource followed by "://faq", and relative links in the HTML resolve against it.
    LaunchedEffect(url, styledHtml) {
        styledHtml?.let { html ->
            webView.loadDataWithBaseURL(
                buildDeepLink(url, context),
                html,
                "text/html; charset=utf-8",
                "utf8",
                null,
            )
        }
    }

    AndroidView(
        factory = { webView },
        modifier = modifier.fillMaxWidth(),
    )
}

/**
 * Plain concatenation with no validation; a null page becomes the text "null".
 */
private fun buildDeepLink(page: String?, context: Context): String {
    return context.resources.getString(ResourceIds.siteScheme) + "://" + page
}

private fun resolveLink(uri: Uri, context: Context): Uri {
    val ap = context.resources
    return if (uri.isKnownScheme(ap) && uri.isKnownHost(ap) && uri.isRoot()) {
        Uri.parse(
            context.resources.getString(ResourceIds.siteScheme) +
                "://" +
                context.resources.getString(ResourceIds.siteHost),
        )
    } else {
        uri
    }
}

/**
 * The scheme is compared case-insensitively with the two scheme resources; a URI without a scheme
 * counts as known.
 */
private fun Uri.isKnownScheme(ap: Resources): Boolean {
    return scheme?.let {
        listOf(
            ap.getString(ResourceIds.siteScheme),
            ap.getString(ResourceIds.siteAlternativeScheme),
        ).any { scheme -> scheme.equals(it, ignoreCase = true) }
    } ?: true
}

/**
 * The host is checked the same way against six host resources; a missing host counts as known.
 */
private fun Uri.isKnownHost(ap: Resources): Boolean {
    return host?.let {
        setOf(
            ap.getString(ResourceIds.siteHost),
            ap.getString(ResourceIds.siteSecondHost),
            ap.getString(ResourceIds.siteThirdHost),
            ap.getString(ResourceIds.siteFourthHost),
            ap.getString(ResourceIds.siteFifthHost),
            ap.getString(ResourceIds.siteSixthHost),
        ).any { host -> host.equals(it, ignoreCase = true) }
    } ?: true
}

/**
 * Only an exact "/" matches; a URI with no trailing slash has an empty or null path and fails.
 */
private fun Uri.isRoot(): Boolean {
    return path == "/"
}

/**
 * Inline width and height vh values become pixels using innerHeight / 90, so "50vh" in a 900px
 * viewport becomes 500px. Resize reruns the conversion, but elements already converted no longer
 * contain vh and stay unchanged.
 */
private fun getPageScript(): String {
    // language=js
    return """(function() {
    // === Anchor Scroll Support ===
    function setupAnchorScroll() {
        document.querySelectorAll('a[href^="#"]').forEach(function(anchor) {
            anchor.addEventListener("click", function(e) {
                e.preventDefault();
                var targetId = this.getAttribute("href").substring(1);
                var target = document.getElementById(targetId);
                if (target) {
                    target.scrollIntoView({ behavior: "smooth" });
                }
            });
        });
    }
    
    // required for compose implementation
    function fixVH() {
        var vh = window.innerHeight / 90;

        var all = document.querySelectorAll('*');

        all.forEach(function(el) {
            var style = el.getAttribute('style');
            if (!style) return;

            // Replace width: Xvh
            style = style.replace(/width\s*:\s*([0-9.]+)vh/g, function(_, v) {
                return 'width:' + (v * vh) + 'px';
            });

            // Replace height: Xvh
            style = style.replace(/height\s*:\s*([0-9.]+)vh/g, function(_, v) {
                return 'height:' + (v * vh) + 'px';
            });

            el.setAttribute('style', style);
        });
    }
    fixVH();
    window.addEventListener('resize', fixVH);
    // === Run Anchor Setup ===
    setupAnchorScroll();
})();""".trimIndent()
}
