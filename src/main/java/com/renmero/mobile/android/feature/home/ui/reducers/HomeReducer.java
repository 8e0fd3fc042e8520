/*
 * Single-method contract that takes a HomeUiState and a coroutine Continuation and returns an
 * untyped result.
 */
package com.renmero.mobile.android.feature.home.ui.reducers;

import com.renmero.mobile.android.feature.home.ui.HomeUiState;

import kotlin.coroutines.Continuation;

public interface HomeReducer {
    Object invoke(HomeUiState state, Continuation continuation);
}
