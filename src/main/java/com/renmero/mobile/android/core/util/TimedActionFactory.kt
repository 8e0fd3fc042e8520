package com.renmero.mobile.android.core.util

import kotlinx.coroutines.CoroutineScope

interface TimedActionFactory {

    /**
     * The interval defaults to 333. execute() hands back the result of the run it waited for.
     */
    fun <T> schedule(scope: CoroutineScope, interval: Long = 333, action: suspend () -> T): CoroutineAction<T>
}
