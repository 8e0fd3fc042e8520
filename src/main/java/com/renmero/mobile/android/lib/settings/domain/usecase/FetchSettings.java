/*
 * Declares a settings fetch that takes a coroutine Continuation and returns an Object.
 */
package com.renmero.mobile.android.lib.settings.domain.usecase;

import kotlin.coroutines.Continuation;

public interface FetchSettings {
    Object execute(Continuation continuation);
}
