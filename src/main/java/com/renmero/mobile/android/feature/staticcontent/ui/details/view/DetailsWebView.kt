package com.renmero.mobile.android.feature.staticcontent.ui.details.view

import android.content.Context
import android.webkit.WebView

/**
 * The WebView that shows a static content page's HTML. StaticContentWebView creates it with the
 * composition's context and sets it up (settings, clients, background) itself.
 */
internal class DetailsWebView(context: Context) : WebView(context)
