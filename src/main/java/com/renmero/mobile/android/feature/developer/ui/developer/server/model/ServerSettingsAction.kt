/*
 * User intents for the server settings screen: pick a server by name, edit the URL or routing
 * override, apply or reset the changes, and open or close a dialog.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.server.model

sealed interface ServerSettingsAction {

    data class SelectServer(val name: String) : ServerSettingsAction

    data class SetUrl(val url: String) : ServerSettingsAction

    data class SetOverrideRouting(val value: String) : ServerSettingsAction

    data object ApplyChanges : ServerSettingsAction

    data object ResetToDefault : ServerSettingsAction

    data class ShowDialog(val dialog: ServerSettingsState.DialogState) : ServerSettingsAction

    data class DismissDialog(val dialog: ServerSettingsState.DialogState) : ServerSettingsAction
}
