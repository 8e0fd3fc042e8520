/*
 * Handles uncaught coroutine exceptions by logging only their localized message at debug level;
 * the stack trace is not logged and nothing is rethrown.
 */
package co.lorbemex.android.common.util

import co.lorbemex.android.libs.logger.Logger
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class LaunchMainExceptionHandler(key: CoroutineExceptionHandler.Key) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Logger.debug("Coroutine failed ${exception.localizedMessage}")
    }
}
