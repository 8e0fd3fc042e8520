package app.core

import java.util.concurrent.locks.Lock

/**
 * Seals the open session under its lock, and publishes what fails.
 */
internal interface SessionManager {
    val lock: Lock
    val eventPublisher: EventPublisher

    fun sealSession()
}
