package app.core

/**
 * The event that is fired when a dispatch request has succeeded.
 *
 * @property request the [DispatchRequest] that was dispatched
 */
public data class DispatchSucceededEvent(public val request: DispatchRequest)
