// Stand-in for the Braze SDK's SdkLogger (a newer Braze than the served android-sdk-base 41.1.1, which has
// BrazeLogger only): the members the project's classes call; each message goes to the real BrazeLogger.
// Not the project's own code.
package com.braze.support

object SdkLogger {
    enum class Priority(internal val brazePriority: BrazeLogger.Priority) {
        V(BrazeLogger.Priority.V),
        D(BrazeLogger.Priority.D),
        E(BrazeLogger.Priority.E),
    }

    fun Any.brazelog(priority: Priority = Priority.D, throwable: Throwable? = null, message: () -> String) {
        val receiver = this
        with(BrazeLogger) { receiver.brazelog(priority.brazePriority, throwable, false, message) }
    }

    fun Any.log(priority: Priority = Priority.D, throwable: Throwable? = null, msg: () -> String) {
        brazelog(priority, throwable, msg)
    }

    fun logWithTag(tag: String, priority: Priority = Priority.D, throwable: Throwable? = null, message: () -> String) {
        with(BrazeLogger) { tag.brazelog(priority.brazePriority, throwable, false, message) }
    }
}
