package app.core

import kotlinx.coroutines.sync.Semaphore

/**
 * Holder of a semaphore that callers wait on.
 */
internal interface SyncOwner {
    val mutex: Semaphore
}
