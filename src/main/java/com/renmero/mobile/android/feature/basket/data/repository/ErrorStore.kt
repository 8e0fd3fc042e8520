package com.renmero.mobile.android.feature.basket.data.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

internal class ErrorStore(private val scope: CoroutineScope) {

    private val errors = MutableSharedFlow<Throwable>()

    val errorFlow: Flow<Throwable> = errors

    fun emitError(error: Throwable) {
        // This is emitted from a coroutine so callers need not suspend. Errors raised while
        // nothing collects are dropped.
        scope.launch {
            errors.emit(error)
        }
    }
}
