package app.core

/**
 * A container of events that tells whether it holds none.
 */
interface ga {
    fun isEmpty(): Boolean
}
