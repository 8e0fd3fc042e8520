package app.core

/**
 * An error in a server response.
 */
interface na
