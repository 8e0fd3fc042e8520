/*
 * Intercepts link loads inside a WebView and passes each requested URL to a callback instead of
 * navigating. It also reports page starts to the Embrace instrumentation entry point.
 */
package com.renmero.mobile.android.lib.shopinshop.ui.compose;

import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import io.embrace.android.embracesdk.internal.instrumentation.bytecode.WebViewClientBytecodeEntrypoint;

import kotlin.jvm.functions.Function1;

public final class RichTextWebViewClient extends WebViewClient {
    public final Function1 onUrlClick;

    public RichTextWebViewClient(Function1 onUrlClick) {
        this.onUrlClick = onUrlClick;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        // The page-start URL is reported only after the default WebViewClient handling has run.
        WebViewClientBytecodeEntrypoint.onPageStarted(url);
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // A null request, or one without a URL, skips the callback but still returns true, so that
        // load is dropped silently.
        if ((request != null ? request.getUrl() : null) != null) {
            Function1 callback = this.onUrlClick;
            Uri url = request.getUrl();
            callback.invoke(url);
        }
        // links are handed to the callback; the WebView itself never navigates
        return true;
    }
}
