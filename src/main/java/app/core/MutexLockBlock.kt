package app.core

/**
 * Waits until a permit of [owner]'s semaphore can be taken, then gives it back.
 *
 * @param owner Holder of the semaphore.
 */
internal class MutexLockBlock(private val owner: SyncOwner) {
    /**
     * Acquires the semaphore and releases it again right away.
     */
    suspend operator fun invoke() {
        val mutex = owner.mutex
        mutex.acquire()
        // Nothing runs while the permit is held; the call only waits until it is free.
        try {
        } finally {
            mutex.release()
        }
    }
}
