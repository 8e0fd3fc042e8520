/*
 * Drives a developer screen that picks the backend server, edits its URL and a routing override,
 * and tests a connection. All screen data lives in one ServerSettingsState flow. Actions from
 * onInteraction edit a copy of the selected server, and updateSelectedServer recomputes whether
 * that copy differs from the server in use and from the default. ServerSelector changes only on
 * ApplyChanges, which sets the server, refreshes the auth session and then emits a one-shot event
 * on serverApplied. The routing override, by contrast, is written to preferences on every edit.
 */
package com.renmero.mobile.android.feature.developer.ui.developer.server

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.util.archcomponents.EventState
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.feature.developer.domain.usecase.GetServerUseCase
import com.renmero.mobile.android.feature.developer.ui.developer.server.model.ServerModel
import com.renmero.mobile.android.feature.developer.ui.developer.server.model.ServerSettingsAction
import com.renmero.mobile.android.feature.developer.ui.developer.server.model.ServerSettingsState
import com.renmero.mobile.android.feature.developer.ui.developer.server.model.ServerModelMapper
import com.renmero.mobile.android.lib.auth.domain.AuthSession
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class ServerSettingsViewModel @Inject constructor(
    private val serverSettings: ServerSelector,
    private val logoutActions: AuthSession,
    private val navigator: Navigator,
    private val testConnectionUseCase: GetServerUseCase,
    private val preferenceStore: AppPreferences,
) : ViewModel() {

    /**
     * One-shot signal that a server was applied. It starts with a null payload and gets Unit once
     * applySelectedServer finishes.
     */
    private val mutableState = MutableStateFlow<EventState<Unit>>(EventState(null))
    val serverApplied = mutableState.asStateFlow()

    /**
     * The initial state mirrors the server in use, so differentFromCurrent starts false. A missing
     * routing override shows as an empty string.
     */
    private val uiState: MutableStateFlow<ServerSettingsState> = MutableStateFlow(
        value = serverSettings.currentServerModel().let { selected ->
            ServerSettingsState(
                selectedServer = selected,
                serverList = serverSettings.serverModels(),
                differentFromCurrent = false,
                differentFromDefault = selected.isDifferentFrom(serverSettings.defaultServer),
                overrideRouting = preferenceStore.overrideRouting ?: "",
            )
        },
    )

    private fun ServerSelector.currentServerModel() =
        ServerModelMapper.toServerModel(getCurrentServer())

    private fun ServerSelector.serverModels() =
        servers.map { ServerModelMapper.toServerModel(it) }

    /**
     * Holds the running connection test so that starting a new test or dismissing the dialog can
     * cancel it.
     */
    private var connectionJob: Job? = null

    fun getState(): StateFlow<ServerSettingsState> = uiState.asStateFlow()


    private fun showError(errorMessage: String) {
        uiState.update {
            it.copy(
                dialogState = ServerSettingsState.ServerRequestState.Error(message = errorMessage),
            )
        }
    }

    private fun showSuccess(successMessage: String) {
        uiState.update {
            it.copy(
                dialogState = ServerSettingsState.ServerRequestState.Success(response = successMessage),
            )
        }
    }

    private fun applySelectedServer() = viewModelScope.launch {
        with(uiState.value.selectedServer) {
            // For a custom entry, the typed URL is set as the environment's name before that
            // environment becomes current.
            if (customUrl) {
                serverEnvironment.setName(url)
            }
            serverSettings.setCurrentServer(serverEnvironment)
            logoutActions.refreshSession()
            // The event is emitted only after the server has been set and the session refresh call
            // has returned.
            mutableState.emit(EventState(Unit))
        }
    }

    fun navigate(navigationParams: Navigator.Route) {
        navigator.navigate(navigationParams)
    }

    fun onInteraction(interaction: ServerSettingsAction) {
        when (interaction) {
            is ServerSettingsAction.DismissDialog -> onDismissInteraction(interaction)
            is ServerSettingsAction.ShowDialog -> onTestServerClicked(interaction)
            is ServerSettingsAction.ApplyChanges -> applySelectedServer()
            ServerSettingsAction.ResetToDefault -> resetToDefaultServer()
            is ServerSettingsAction.SelectServer -> selectServer(interaction.name)
            is ServerSettingsAction.SetUrl -> onUrlChanged(interaction.url)
            is ServerSettingsAction.SetOverrideRouting -> setCustomUrl(interaction.value)
        }
    }

    private fun onDismissInteraction(interaction: ServerSettingsAction.DismissDialog) {
        // Dismissing a request dialog also cancels any test in flight. The dialog state resets to
        // None for every dialog type.
        when (interaction.dialog) {
            is ServerSettingsState.ServerRequestState -> connectionJob?.cancel()
        }
        uiState.update {
            it.copy(dialogState = ServerSettingsState.DialogState.None)
        }
    }

    private fun onTestServerClicked(interaction: ServerSettingsAction.ShowDialog) {
        when (interaction.dialog) {
            is ServerSettingsState.ServerRequestState -> {
                val currentState = uiState.value
                // Cancelling first stops an earlier test from later replacing this test's result.
                connectionJob?.cancel()
                // The test uses the URL from the edited selection, which may not have been applied
                // yet.
                connectionJob = testConnection(currentState.selectedServer.url)
            }
        }
    }

    private fun resetToDefaultServer() {
        // Reset clears the override both in preferences and on screen, then selects the default
        // server.
        setCustomUrl("")
        updateSelectedServer(ServerModelMapper.toServerModel(serverSettings.defaultServer))
    }

    private fun testConnection(url: String) = viewModelScope.launch(Dispatchers.IO) {
        uiState.update { it.copy(dialogState = ServerSettingsState.ServerRequestState.Loading) }
        // Each outcome replaces the Loading dialog: success shows the returned data, and failure
        // shows the error text.
        when (val result = testConnectionUseCase.fetchServer(url) as Result<String, String>) {
            is Result.Success<String> -> showSuccess(result.data)
            is Result.Failure<String> -> showError(result.error)
        }
    }

    private fun setCustomUrl(value: String) {
        // Empty or whitespace-only input clears the stored override while the screen keeps the raw
        // text. For example, "  " stores null but still displays "  ".
        preferenceStore.overrideRouting = value.trim().ifEmpty { null }
        uiState.update {
            it.copy(
                overrideRouting = value,
            )
        }
    }

    private fun selectServer(serverName: String) {
        Timber.d("Selected: $serverName")
        // An unknown name matches nothing and leaves the state untouched.
        uiState.value.serverList.find { it.name == serverName }?.let {
            Timber.d("Set: $it")
            updateSelectedServer(it)
        }
    }

    private fun onUrlChanged(url: String) {
        Timber.d("New URL: $url")
        // Editing the URL keeps the other fields of the selected server, and the comparison flags
        // are redone in updateSelectedServer.
        updateSelectedServer(uiState.value.selectedServer.copy(url = url))
    }

    private fun updateSelectedServer(selected: ServerModel) {
        uiState.update {
            it.copy(
                selectedServer = selected,
                differentFromCurrent = selected.isDifferentFrom(serverSettings.getCurrentServer()),
                differentFromDefault = selected.isDifferentFrom(serverSettings.defaultServer),
                dialogState = ServerSettingsState.DialogState.None,
            )
        }
    }
}
