/*
 * A Kotlin suspend function as seen from Java: the Continuation receives the Result, and the
 * Object return may be a suspension marker.
 */
package com.renmero.mobile.android.lib.config.domain.usecase;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;

import kotlin.coroutines.Continuation;

public interface SuspendConfigUseCase {
    Object execute(boolean refresh, Continuation<? super Result<?, ? extends Throwable>> continuation);
}
