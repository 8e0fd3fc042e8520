/*
 * Contract for tracking an asset load by key and Uri, returning an int.
 */
package com.renmero.mobile.android.lib.staticcontent.analytics;

import android.net.Uri;

public interface StaticContentTracker {
    int trackAssetLoad(String key, Uri uri);
}
