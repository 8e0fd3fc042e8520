/*
 * Static helpers that map a path, or a list's first path, to a sized URL through a UrlBuilder.
 */
package com.renmero.mobile.android.lib.common.network;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class NetworkUtils {
    public static final String mapFirst(List<String> list, UrlBuilder urlBuilder, int size) {
        // Only the first element matters. An empty list or a null first entry returns null without
        // calling urlBuilder, while ["a","b"] with size 200 gives buildUrl("a", 200).
        String first = CollectionsKt.firstOrNull(list);
        if (first != null) {
            return urlBuilder.buildUrl(first, size);
        }
        return null;
    }

    /**
     * A null path gives null without calling urlBuilder.
     */
    public static final String buildImageUrl(String path, UrlBuilder urlBuilder, int size) {
        return path != null ? urlBuilder.buildUrl(path, size) : null;
    }
}
