/*
 * Cancellation callback passed to resume when the SDK reports a successful start. It logs the
 * cause at debug level if the waiting coroutine was already cancelled.
 */
package com.renmero.mobile.android.feature.mmp.appsflyer

import kotlin.coroutines.CoroutineContext
import timber.log.Timber

internal object LaunchCancelledHandler : (Throwable, Unit, CoroutineContext) -> Unit {
    override fun invoke(cause: Throwable, value: Unit, context: CoroutineContext) {
        Timber.d(cause, "AppsFlyer launch continuation cancelled because: $cause")
    }
}
