/*
 * Broadcasts errors through errorFlow. emitError emits from a coroutine in the injected scope so
 * callers need not suspend. With no replay, an error emitted while nothing collects is not kept.
 */
package com.renmero.mobile.android.feature.basket.data.repository

import javax.inject.Singleton
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

@Singleton
internal class ErrorStore @Inject constructor(private val scope: CoroutineScope) {

    private val errors = MutableSharedFlow<Throwable>()

    val errorFlow: Flow<Throwable> = errors

    fun emitError(error: Throwable) {
        scope.launch {
            errors.emit(error)
        }
    }
}
