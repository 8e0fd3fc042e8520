package app.core

/**
 * Publishes an event to the subscribers of its class.
 */
interface EventPublisher {
    fun <T> publish(event: T, eventClass: Class<T>)
}
