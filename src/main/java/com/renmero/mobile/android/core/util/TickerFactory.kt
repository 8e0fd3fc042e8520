/*
 * Supplies TimedActionFactory results by wrapping each scheduled action in a new TickerSession
 * tied to the given scope and interval.
 */
package com.renmero.mobile.android.core.util

import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class TickerFactory @Inject constructor() : TimedActionFactory {
    override fun <T> schedule(scope: CoroutineScope, interval: Long, action: suspend () -> T): CoroutineAction<T> = TickerSession(
        interval = interval,
        scope = scope,
        action = action
    )
}
