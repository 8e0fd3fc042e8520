/*
 * Reads two query parameters from a Uri, each key name coming from a string resource resolved
 * through the given Context.
 */
package com.renmero.mobile.android.feature.staticcontent.utils;

import android.content.Context;
import android.net.Uri;

import com.renmero.mobile.android.core.ResourceIds;

public final class UriQueryReader {
    public static final UriQueryReader INSTANCE = new UriQueryReader();

    public final String getPrimaryParameter(Context context, Uri uri) {
        // Gives the decoded value for the key, or null when the key is absent.
        return uri.getQueryParameter(context.getString(ResourceIds.primaryQueryKey));
    }

    public final String getSecondaryParameter(Context context, Uri uri) {
        return uri.getQueryParameter(context.getString(ResourceIds.secondaryQueryKey));
    }
}
