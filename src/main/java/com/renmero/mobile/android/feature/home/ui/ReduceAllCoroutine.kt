/*
 * Runs each reducer from getReducers concurrently against one snapshot and returns their state
 * transformers in the same order as the reducers.
 */
package com.renmero.mobile.android.feature.home.ui

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun HomeViewModel.ReduceAllCoroutine(current: HomeUiState): List<(HomeUiState) -> HomeUiState> = coroutineScope {
        getReducers()
            .map { reducer ->
                async {
                    ReducerInvokeCoroutine(reducer, current)
                }
            }.awaitAll()
    }
