/*
 * Reports whether the wrapped event set was empty at construction; later changes to it are not
 * seen.
 */
package app.core

data class BrazeEventContainer(val eventsList: LinkedHashSet<*>) : ga {
    val empty = eventsList.isEmpty()
    override fun isEmpty(): kotlin.Boolean {
        return empty
    }
}
