package com.renmero.mobile.android.core.util;

import android.app.Activity;
import android.net.Uri;

import java.util.Map;
import java.util.UUID;

import kotlin.collections.MapsKt;

public interface DeepLinkLauncher {

    DeepLinkLauncherHolder INSTANCE = DeepLinkLauncherHolder.INSTANCE;

    /**
     * Mask bit 4 replaces params with an empty map and bit 8 replaces fallback with null. A
     * non-null object never launches.
     */
    static void launchDeepLink$default(DeepLinkLauncher launcher, Activity activity, Uri uri, Map params,
            Uri fallback, int mask, Object object) {
        if (object == null) {
            launcher.launchDeepLink(activity, uri, (mask & 4) != 0 ? MapsKt.emptyMap() : params,
                    (mask & 8) != 0 ? null : fallback);
            return;
        }
        // Reached only when object is non-null. No launch happens on this path.
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: launchDeepLink");
    }

    /**
     * Launches DeepLink.
     *
     * @param activity - Activity context,
     * @param uri      - Uri containing path of the deeplink,
     * @param id       - UUID id passed along with the deeplink.
     */
    void launchDeepLinkWithId(Activity activity, Uri uri, UUID id, Object fallback);

    /**
     * Launches DeepLink.
     *
     * @param activity - Activity context,
     * @param uri      - Uri containing path of the deeplink,
     * @param params   - Map of parameters,
     * @param fallback - fallback Uri
     */
    void launchDeepLink(Activity activity, Uri uri, Map params, Uri fallback);

    /**
     * Holds no state; it exists only to back the interface's INSTANCE field.
     */
    final class DeepLinkLauncherHolder {
        public static final DeepLinkLauncherHolder INSTANCE = new DeepLinkLauncherHolder();
    }
}
