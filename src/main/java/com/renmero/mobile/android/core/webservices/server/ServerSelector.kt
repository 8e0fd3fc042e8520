package com.renmero.mobile.android.core.webservices.server

import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences

/**
 * Class responsible for logic of selecting [ServerConfig] by given configuration.
 *
 * The current [ServerConfig] is looked up by the store name saved in preferences.
 *
 * If the store name is unknown then default server is selected.
 */
class ServerSelector(
    private val preferences: AppPreferences,
    val servers: List<ServerConfig>,
) {
    /**
     * For duplicate names, associateBy keeps the last server with that name.
     */
    private val serversByName = servers.associateByName()
    /**
     * Computed once at construction, so an empty server list throws here. Prefers the first server
     * flagged isDefault, otherwise the first in the list.
     */
    val defaultServer = servers.findAvailableServer()

    /**
     * @return current [ServerConfig]
     */
    fun getCurrentServer(): ServerConfig = synchronized(this) {
        findOrDefaultServerByStoreName()
    }

    fun setCurrentServer(server: ServerConfig) {
        synchronized(this) {
            preferences.setStoreNameValue(server.name)
        }
    }

    /**
     * Falls back to defaultServer when no store name is saved or it matches no server.
     */
    private fun findOrDefaultServerByStoreName(): ServerConfig {
        return preferences.getStoreName()
            ?.let { serversByName[it] }
            ?: defaultServer
    }

    private companion object {
        const val NO_INDEX = 0

        private fun List<ServerConfig>.associateByName(): Map<String, ServerConfig> {
            return associateBy { it.name }
        }

        private fun List<ServerConfig>.findAvailableServer(): ServerConfig {
            return this.firstOrNull { it.isDefault }
                ?: this.firstOrNull()
                ?: error("No servers configured!")
        }
    }
}
