/*
 * Despite its name, logPaymentRequestSupport first enables the Payment Request API on the
 * WebView's settings when androidx.webkit reports the feature, then returns without logging.
 * Otherwise it logs a Timber warning naming the current WebView package and its version.
 */
package com.renmero.mobile.android.lib.payment.ui;

import android.content.pm.PackageInfo;
import android.webkit.WebView;

import com.renmero.mobile.android.core.util.Logs;

import kotlin.collections.MapsKt;

public abstract class WebViewPaymentSupport {
    public static final void logPaymentRequestSupport(WebView webView) {
        if (androidx.webkit.WebViewFeature.isFeatureSupported("PAYMENT_REQUEST")) {
            androidx.webkit.WebSettingsCompat.setPaymentRequestEnabled(webView.getSettings(), true);
            return;
        }
        PackageInfo packageInfo = androidx.webkit.WebViewCompat.getCurrentWebViewPackage(webView.getContext());
        timber.log.Timber.Forest forest = timber.log.Timber.Forest;
        // Either value becomes "unknown" when the package info or that field is null, so the
        // warning is still logged without package details.
        String packageName = packageInfo != null && packageInfo.packageName != null ? packageInfo.packageName : "unknown";
        String versionName = packageInfo != null && packageInfo.versionName != null ? packageInfo.versionName : "unknown";
        Logs.logWarn$default(forest, "WebViewFeature.PAYMENT_REQUEST isn't supported that makes Google Pay unsupported", MapsKt.mapOf(kotlin.TuplesKt.to("webViewPackage", packageName), kotlin.TuplesKt.to("webViewVersion", versionName)), null, 4, null);
    }
}
