package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.feature.home.ui.reducers.HomeReducer
import java.util.concurrent.CancellationException

// A failing reducer leaves the state unchanged; cancellation is passed on.
internal suspend fun ReducerInvokeCoroutine(reducer: HomeReducer, current: HomeUiState): (HomeUiState) -> HomeUiState {
            // runCatching would also catch cancellation, so it is rethrown to keep the coroutine
            // cancellable.
            return runCatching { reducer.reduce(current) }
                .onFailure { if (it is CancellationException) throw it }
                .getOrElse { { state -> state } }
}
