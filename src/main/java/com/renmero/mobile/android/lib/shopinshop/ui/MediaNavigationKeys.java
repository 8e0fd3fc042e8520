/*
 * Builds media navigation keys by prefixing a string, so abc becomes media_navigation_abc and null
 * becomes media_navigation_null.
 */
package com.renmero.mobile.android.lib.shopinshop.ui;

public final class MediaNavigationKeys {
    public static final MediaNavigationKeys INSTANCE = new MediaNavigationKeys();

    public final String getMediaNavigationKey(String $this$mediaNavigationKey) {
        return "media_navigation_" + $this$mediaNavigationKey;
    }
}
