/*
 * Hands an incoming deep link URI from an activity to the injected DeepLinkLauncher, passing query
 * parameters through unchanged. A static helper substitutes an empty parameter map when the caller
 * leaves it out.
 */
package com.renmero.mobile.android.core.common.deeplinking;

import javax.inject.Inject;
import android.app.Activity;
import android.net.Uri;

import com.renmero.mobile.android.core.util.DeepLinkLauncher;

import java.util.Map;

import kotlin.collections.MapsKt;

public final class DeepLinkHandler {
    public static final int SIZE = 8;
    public final DeepLinkLauncher linkRouter;

    @Inject
    public DeepLinkHandler(DeepLinkLauncher linkRouter) {
        linkRouter.getClass();
        this.linkRouter = linkRouter;
    }

    // Uses an empty map for queryParams when bit 4 of the mask is set.
    public static void handleDeepLink$default(DeepLinkHandler deepLinkHandler, Activity activity, Uri uri, Map map, int mask, Object handler) {
        // Only bit 4 is checked, so mask 4 replaces any passed map with an empty one, while mask 0
        // keeps it.
        if ((mask & 4) != 0) {
            map = MapsKt.emptyMap();
        }
        deepLinkHandler.handleDeepLink(activity, uri, map);
    }

    public final void handleDeepLink(Activity activity, Uri uri, Map<String, String> queryParams) {
        // getClass() calls reject a null activity, uri or map with NullPointerException before
        // launching.
        activity.getClass();
        uri.getClass();
        queryParams.getClass();
        // Calls the launcher's default helper with null in the fourth parameter and mask 8.
        DeepLinkLauncher.launchDeepLink$default(this.linkRouter, activity, uri, queryParams, null, 8, null);
    }
}
