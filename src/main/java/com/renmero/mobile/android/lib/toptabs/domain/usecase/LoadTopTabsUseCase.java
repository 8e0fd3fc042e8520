/*
 * Defines a suspending use case, called through a Continuation, whose Result holds Unit on success
 * or a Throwable on failure.
 */
package com.renmero.mobile.android.lib.toptabs.domain.usecase;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface LoadTopTabsUseCase {

    Object execute(Continuation<? super Result<Unit, ? extends Throwable>> continuation);
}
