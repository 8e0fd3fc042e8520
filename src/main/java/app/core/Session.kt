package app.core

/**
 * A session.
 */
interface Session
