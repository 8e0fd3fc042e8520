package app.core

/**
 * A request whose dispatch is tracked.
 */
interface RequestModel
