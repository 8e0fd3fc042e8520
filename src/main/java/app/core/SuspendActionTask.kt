package app.core

import kotlinx.coroutines.CoroutineScope

/**
 * Runs the suspending work of the given task
 */
internal class SuspendActionTask(
    private val action: SuspendTaskRunner,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is unused; runTask runs in the caller's coroutine.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        action.runTask()
    }
}
