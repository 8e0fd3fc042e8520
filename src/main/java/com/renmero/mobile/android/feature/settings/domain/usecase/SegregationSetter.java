/*
 * Suspend-style contract for storing the segregation switch. It resumes with a Result holding Unit
 * or a Throwable.
 */
package com.renmero.mobile.android.feature.settings.domain.usecase;

import com.renmero.mobile.android.core.util.archcomponents.result.Result;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SegregationSetter {
    Object invoke(boolean enabled, Continuation<? super Result<Unit, ? extends Throwable>> continuation);
}
