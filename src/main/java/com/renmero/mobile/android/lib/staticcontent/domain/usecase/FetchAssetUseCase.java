/*
 * Contract for fetching one asset by path, called with a coroutine Continuation.
 */
package com.renmero.mobile.android.lib.staticcontent.domain.usecase;

import kotlin.coroutines.Continuation;

public interface FetchAssetUseCase {
    Object execute(String path, Continuation continuation);
}
