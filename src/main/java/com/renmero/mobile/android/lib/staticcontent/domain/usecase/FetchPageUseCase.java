/*
 * Contract for fetching one page by path, called with a coroutine Continuation.
 */
package com.renmero.mobile.android.lib.staticcontent.domain.usecase;

import kotlin.coroutines.Continuation;

public interface FetchPageUseCase {
    Object execute(String path, Continuation continuation);
}
