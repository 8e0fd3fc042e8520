/*
 * Suspend-style call for home sections, with its result typed only as Object.
 */
package com.renmero.mobile.android.lib.home.domain.usecase;

import kotlin.coroutines.Continuation;

public interface FetchHomeSectionsUseCase {
    Object invoke(Continuation continuation);
}
