/*
 * Declares a settings refresh that takes a coroutine Continuation and returns an Object.
 */
package com.renmero.mobile.android.lib.settings.domain.usecase;

import kotlin.coroutines.Continuation;

public interface RefreshSettings {
    Object execute(Continuation continuation);
}
