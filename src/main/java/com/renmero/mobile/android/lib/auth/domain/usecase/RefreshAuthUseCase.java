package com.renmero.mobile.android.lib.auth.domain.usecase;

import kotlin.coroutines.f;

/**
 * Single entry point; the result comes through the trailing argument.
 */
public interface RefreshAuthUseCase {
    Object execute(f fVar);
}
