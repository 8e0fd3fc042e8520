/*
 * Handles URLs: builds a view Intent, handles a Uri, and opens URLs with or without an Activity.
 */
package com.renmero.mobile.android.lib.common.uri;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public interface UriNavigator {
    Intent createViewIntent(String url);

    void handleUri(Uri uri);

    void openInBrowser(Activity activity, String url);

    void openUrl(String url);
}
