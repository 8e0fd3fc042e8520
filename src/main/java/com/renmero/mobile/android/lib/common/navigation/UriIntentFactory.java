/*
 * Builds an Intent from a Context, a Uri and an optional extra String, with a static helper for
 * the defaulted call.
 */
package com.renmero.mobile.android.lib.common.navigation;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;


public interface UriIntentFactory {
    // Fills in the arguments flagged in mask with their default values.
    static Intent createIntent$default(UriIntentFactory factory, Context context, Uri uri, String extra, int mask, Object superCall) {
        if (superCall == null) {
            // Only bit 4 is read, and it replaces extra with null, so mask 4 yields
            // createIntent(context, uri, null).
            return factory.createIntent(context, uri, (mask & 4) != 0 ? null : extra);
        }
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: createIntent");
    }

    Intent createIntent(Context context, Uri uri, String extra);
}
