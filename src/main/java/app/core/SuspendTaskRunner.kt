package app.core

/**
 * A task with suspending work.
 */
internal interface SuspendTaskRunner {
    suspend fun runTask()
}
