package com.renmero.mobile.android.feature.home.ui.reducers

import com.renmero.mobile.android.feature.home.ui.HomeUiState

// One step of the home state: does its work during reduce and returns the change to apply to the current state.
interface HomeReducer {
    suspend fun reduce(state: HomeUiState): (HomeUiState) -> HomeUiState
}
