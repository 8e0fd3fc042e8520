/*
 * Suspending call taking an item id, a page id and an int progress value.
 */
package com.renmero.mobile.android.lib.contentexperience.domain.usecase;

import kotlin.coroutines.Continuation;

public interface LoadPageUseCase {
    Object execute(String itemId, String pageId, int progress, Continuation continuation);
}
