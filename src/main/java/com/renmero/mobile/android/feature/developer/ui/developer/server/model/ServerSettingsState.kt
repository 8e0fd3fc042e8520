/*
 * Immutable snapshot of the server settings screen; by default the routing override is an empty
 * string and no dialog is open.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.server.model

data class ServerSettingsState(
    val selectedServer: ServerModel,
    val serverList: List<ServerModel>,
    val differentFromCurrent: Boolean,
    val differentFromDefault: Boolean,
    val overrideRouting: String = "",
    val dialogState: DialogState = DialogState.None,
) {

    interface DialogState {
        data object None : DialogState
    }

    /**
     * Request progress is itself a DialogState, so Loading, Success or Error can occupy
     * dialogState.
     */
    sealed interface ServerRequestState : DialogState {
        data object Loading : ServerRequestState
        data class Success(val response: String) : ServerRequestState
        data class Error(val message: String) : ServerRequestState
    }
}
