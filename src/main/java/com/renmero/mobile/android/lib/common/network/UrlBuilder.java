/*
 * Combines a path and an int size into a URL String.
 */
package com.renmero.mobile.android.lib.common.network;

public interface UrlBuilder {
    String buildUrl(String path, int size);
}
