package com.twilio.util

import android.os.Process
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Creates a new daemon thread with [name] that runs its [runnable] with high priority.
 */
internal fun newDaemonThread(name: String, runnable: Runnable): Thread {
    // Priority is set inside the new thread because Process.setThreadPriority applies to the
    // calling thread.
    val runWithPriority = Runnable { runWithHighPriority(runnable) }
    val thread = Thread(runWithPriority, name)
    // Daemon, so this thread does not keep the process alive.
    thread.isDaemon = true
    return thread
}

/**
 * Runs a [runnable] with a higher priority. Typically called inside a thread.
 */
internal fun runWithHighPriority(runnable: Runnable) {
    setThreadPriority(Process.THREAD_PRIORITY_MORE_FAVORABLE)
    runnable.run()
}

/**
 * Creates a new single thread coroutine context with the given [name].
 */
fun newSingleThreadCoroutineContext(name: String): CoroutineDispatcher {
    // One thread, so tasks on this dispatcher run one at a time in order.
    return Executors.newSingleThreadScheduledExecutor { runnable ->
        newDaemonThread(name, runnable)
    }.asCoroutineDispatcher()
}

private fun setThreadPriority(priority: Int) {
    // Failure is only logged, so the runnable still runs at default priority.
    try {
        Process.setThreadPriority(priority)
    } catch (t: Throwable) {
        TwilioLogger.getLogger("setThreadPriority").w(
            "Exception in Process.setThreadPriority($priority)", t
        )
    }
}
