package app.core

/**
 * The session in which a trigger fired.
 */
interface TriggerSession
