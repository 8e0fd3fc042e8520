package com.renmero.mobile.android.lib.common.uri;

/**
 * Opens a link.
 */
public interface UriLauncher {
    void launch(String link);
}
