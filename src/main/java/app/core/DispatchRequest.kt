package app.core

/**
 * A request handed to the dispatcher.
 */
interface DispatchRequest
