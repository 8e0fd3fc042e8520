/*
 * Models the result of comparing configuration as a closed set of cases: five stateless singletons
 * plus Changed, which carries the list of differences. Only Added, Updated and Changed report true
 * from hasChanges().
 */
package com.renmero.mobile.android.lib.config.model

sealed class ConfigChange {

    abstract fun hasChanges(): Boolean

    object Added : ConfigChange() { override fun hasChanges() = true }
    object Updated : ConfigChange() { override fun hasChanges() = true }
    object Removed : ConfigChange() { override fun hasChanges() = false }
    object Unchanged : ConfigChange() { override fun hasChanges() = false }
    object Empty : ConfigChange() { override fun hasChanges() = false }
    /**
     * Equality and hash come from the changes list alone, so two instances with equal lists
     * compare equal, while the singletons compare by identity.
     */
    class Changed(val changes: List<Any>) : ConfigChange() {
        override fun hasChanges() = true
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Changed) return false
            if (changes != other.changes) return false
            return true
        }

        override fun hashCode(): Int {
            return changes.hashCode()
        }

        override fun toString(): String {
            return "${this::class.java.simpleName} { Changed: $changes }"
        }
    }

    /**
     * Prints just the simple class name, so Updated prints as "Updated".
     */
    override fun toString(): String {
        return this::class.java.simpleName
    }
}
