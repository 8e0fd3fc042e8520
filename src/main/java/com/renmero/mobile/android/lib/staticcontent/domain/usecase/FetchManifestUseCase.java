/*
 * Contract for fetching the static content manifest, called with a coroutine Continuation.
 */
package com.renmero.mobile.android.lib.staticcontent.domain.usecase;

import kotlin.coroutines.Continuation;

public interface FetchManifestUseCase {
    Object execute(Continuation continuation);
}
