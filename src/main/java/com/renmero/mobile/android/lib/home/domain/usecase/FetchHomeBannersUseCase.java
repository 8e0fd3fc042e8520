/*
 * Suspend-style call for home banners, with its result typed only as Object.
 */
package com.renmero.mobile.android.lib.home.domain.usecase;

import kotlin.coroutines.Continuation;

public interface FetchHomeBannersUseCase {
    Object invoke(Continuation continuation);
}
