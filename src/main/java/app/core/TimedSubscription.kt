package app.core

/**
 * A subscription that is ended after a delay.
 */
internal interface TimedSubscription {
    fun endSubscription()
}
