/*
 * Screen state starts as Initial, then becomes State with the selected server, the list rows and
 * whether the confirm dialog shows.
 */
package com.renmero.mobile.android.feature.developer.ui.switchenvironment.model

import com.renmero.mobile.android.core.webservices.server.ServerConfig

sealed interface SwitchEnvironmentState {

    data object Initial : SwitchEnvironmentState

    data class State(
        val selectedEnvironment: ServerConfig,
        val environmentList: List<EnvironmentItem>,
        val showConfirmDialog: Boolean,
    ) : SwitchEnvironmentState
}
