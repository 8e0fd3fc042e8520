/*
 * Suspending use case over a raw List, with its result returned untyped as Object.
 */
package com.renmero.mobile.android.lib.contentexperience.domain.usecase;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface FetchItemsUseCase {
    Object execute(List items, Continuation continuation);
}
