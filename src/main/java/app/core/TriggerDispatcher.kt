package app.core

/**
 * Performs a triggered action.
 */
interface TriggerDispatcher
