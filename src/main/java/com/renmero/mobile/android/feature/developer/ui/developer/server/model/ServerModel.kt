/*
 * One selectable server entry: name, URL, custom-URL flag and its base ServerConfig.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.server.model

import com.renmero.mobile.android.core.webservices.server.ServerConfig

data class ServerModel(
    val name: String,
    val url: String,
    val customUrl: Boolean,
    val serverEnvironment: ServerConfig,
) {

    /**
     * True if the environment differs, or if only the URL was changed away from config.url.
     */
    fun isDifferentFrom(config: ServerConfig): Boolean = serverEnvironment != config || url != config.url

    override fun toString(): String =
        "SelectedServer(name=$name, url=$url, customUrl=$customUrl, serverEnvironment=$serverEnvironment)"
}
