/*
 * Adds an fm=webp query parameter to an image URL. If the URL already has an fm parameter, it is
 * returned as parsed.
 */
package com.renmero.mobile.android.lib.advertisement.util;

import android.net.Uri;
import javax.inject.Inject;

public final class WebpUrlBuilder {
    @Inject
    public WebpUrlBuilder() {
    }

    public static final int $stable = 0;

    public static final int DEFAULT = 0;

    public final String appendWebpFormat(String image) {
        Uri uri = Uri.parse(image);
        String result;
        // An existing fm parameter wins, so a URL that already asks for another format keeps it.
        if (uri.getQueryParameter("fm") != null) {
            result = uri.toString();
        } else {
            Uri build = uri.buildUpon().appendQueryParameter("fm", "webp").build();
            result = build.toString();
        }
        return result;
    }
}
