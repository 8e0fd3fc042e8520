/*
 * Coroutine-style contract for clearing a cache and loading assets, pages by path, and a manifest;
 * each method takes a Continuation.
 */
package com.renmero.mobile.android.lib.staticcontent.domain;

import kotlin.coroutines.Continuation;

public interface StaticContentRepository {
    Object clearCache(Continuation continuation);

    Object loadAsset(String path, Continuation continuation);

    Object loadManifest(Continuation continuation);

    Object loadPage(String path, Continuation continuation);
}
