/*
 * Holds one environment row: its display name, whether it is selected, and its server
 * configuration.
 */
package com.renmero.mobile.android.feature.developer.ui.switchenvironment.model

import com.renmero.mobile.android.core.webservices.server.ServerConfig

data class EnvironmentItem(
    val name: String,
    val isSelected: Boolean,
    val environmentConfig: ServerConfig,
)
