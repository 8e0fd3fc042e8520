/*
 * Keeps the configured server environments and picks the active one: the name saved in the
 * preference store, if it matches a configured environment, otherwise the default. A write stores
 * only the name; a read looks that name up in a map built once at construction. Reads and writes
 * both lock on this instance.
 */
package com.renmero.mobile.android.core.webservices.server

import com.renmero.mobile.android.core.common.datamodel.preference.PreferenceStore
import com.renmero.mobile.android.core.testing.OpenForTesting

@OpenForTesting
open class ServerSettings constructor(
    private val preferenceStore: PreferenceStore,
    val serverEnvironments: List<ServerEnvironment>
) {
    /**
     * If two environments share a name, associateBy keeps the last one in the list.
     */
    private val environmentsByName: Map<String, ServerEnvironment> = createEnvironmentMap(this.serverEnvironments)
    /**
     * Chosen at construction, so an empty list throws here, before any read.
     */
    open val defaultEnvironment: ServerEnvironment = findDefaultEnvironment(this.serverEnvironments)

    open val environment: ServerEnvironment
        get() = synchronized(this) {
            resolveEnvironment()
        }

    open fun setEnvironment(server: ServerEnvironment) = synchronized(this) {
        preferenceStore.setServerName(server.name)
    }

    // Always call within a synchronized(this) block
    private fun resolveEnvironment(): ServerEnvironment {
        return getPreferredEnvironment() ?: defaultEnvironment
    }

    // Always call within a synchronized(this) block
    private fun getPreferredEnvironment(): ServerEnvironment? {
        val preferredServerName = preferenceStore.getServerName()

        return if (preferredServerName != null) {
            // A saved name that matches no configured environment gives null, so the default is
            // used.
            environmentsByName[preferredServerName]
        } else {
            null
        }
    }

    companion object {
        private fun createEnvironmentMap(servers: List<ServerEnvironment>): Map<String, ServerEnvironment> {
            return servers.associateBy { it.name }
        }

        /**
         * The first environment flagged isDefault wins; if none is flagged, the first in the list
         * is used.
         */
        private fun findDefaultEnvironment(servers: List<ServerEnvironment>): ServerEnvironment {
            return servers.firstOrNull { it.isDefault }
                ?: servers.firstOrNull()
                ?: throw IllegalStateException("No servers configured!")
        }
    }
}
