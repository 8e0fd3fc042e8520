package com.renmero.mobile.android.core.util

import kotlinx.coroutines.CoroutineScope

interface TimedActionFactory {

    /**
     * The interval defaults to 333.
     */
    fun schedule(scope: CoroutineScope, interval: Long = 333, action: suspend () -> Unit): CoroutineAction
}
