/*
 * Closes a coroutine context when it is Closeable or an executor dispatcher, and otherwise only
 * logs at debug level.
 */
package com.twilio.util

import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.ExecutorCoroutineDispatcher

/**
 * Shuts down the given [CoroutineContext] using close().
 */
fun CoroutineContext.shutdown() {
    when (this) {
        is Closeable -> close()
        is ExecutorCoroutineDispatcher -> close()
        else -> logger.d("coroutine context [$this] is not closeable")
    }
}
