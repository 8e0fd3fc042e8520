/*
 * Detects a missing WebView implementation and reports it at most once per process, with a long
 * toast plus a local broadcast asking the SDK to close.
 */
package co.lorbemex.android.common.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.webkit.WebViewCompat;

import co.lorbemex.android.R;

public class WebViewUtil {
    /**
     * Static, so it is shared by all callers; once it is set, nothing here clears it, and later
     * calls to showWebViewError do nothing.
     */
    public static boolean errorShown = false;

    public static boolean isWebViewUnavailable(Context context) {
        PackageInfo packageInfo = WebViewCompat.getCurrentWebViewPackage(context);
        // A null package is treated as WebView being unavailable.
        return packageInfo == null;
    }

    public static void showWebViewError(Context context) {
        if (errorShown) return;

        Toast toast = Toast.makeText(context,
                context.getString(R.string.ujet_error_web_view_message),
                Toast.LENGTH_LONG);
        toast.show();

        Intent message = new Intent("co.lorbemex.broadcast.close_sdk");
        // The broadcast stays within this app process, so only receivers registered with
        // LocalBroadcastManager for this action get it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(message);

        errorShown = true;
    }

}
