/*
 * Holds the environment switch screen state and turns user actions into a server switch. On
 * creation it reads the current server and publishes a State that lists every configured
 * environment, with the current one marked. Clicking a different environment marks it and raises
 * the confirmation dialog. onConfirmRestart passes the marked environment to ServerSwitchUseCase
 * and posts Restart only when that call returns true. clearRestartProposal hides the dialog.
 */
package com.renmero.mobile.android.feature.developer.ui.switchenvironment

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.navigation.Navigator.Route
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.webservices.server.ServerConfig
import com.renmero.mobile.android.core.webservices.server.ServerSelector
import com.renmero.mobile.android.feature.developer.domain.usecase.ServerSwitchUseCase
import com.renmero.mobile.android.feature.developer.ui.switchenvironment.model.EnvironmentItem
import com.renmero.mobile.android.feature.developer.ui.switchenvironment.model.SwitchEnvironmentEvent
import com.renmero.mobile.android.feature.developer.ui.switchenvironment.model.SwitchEnvironmentState
import com.renmero.mobile.android.feature.developer.ui.switchenvironment.model.SwitchEnvironmentState.Initial
import com.renmero.mobile.android.feature.developer.ui.switchenvironment.model.SwitchEnvironmentState.State
import com.renmero.mobile.android.lib.webservices.server.ServerEnvironmentsSource
import timber.log.Timber

@HiltViewModel
class SwitchEnvironmentViewModel @Inject constructor(
    private val configServerEnvironment: ServerEnvironmentsSource,
    private val serverSettings: ServerSelector,
    private val switchEnvironmentUseCase: ServerSwitchUseCase,
    private val navigator: Navigator,
) : BaseViewModel<SwitchEnvironmentState>(Initial) {

    init {
        loadCurrentEnvironment()
    }

    private fun loadCurrentEnvironment() {
        val currentEnv = serverSettings.getCurrentServer()
        updateSelectedEnvironment(currentEnv)
    }

    /**
     * Rebuilds the whole State from one ServerConfig, so selectedEnvironment and the isSelected
     * flags always agree. proposeRestart becomes showConfirmDialog.
     */
    private fun updateSelectedEnvironment(selectedEnvironment: ServerConfig, proposeRestart: Boolean = false) {
        updateState {
            State(
                selectedEnvironment = selectedEnvironment,
                environmentList = createEnvironmentList(selectedEnvironment),
                showConfirmDialog = proposeRestart,
            )
        }
    }

    private fun createEnvironmentList(selectedEnvironment: ServerConfig): List<EnvironmentItem> =
        configServerEnvironment.environments.map { config ->
            EnvironmentItem(
                name = config.name,
                isSelected = !isDifferentFrom(config, selectedEnvironment),
                environmentConfig = config,
            )
        }

    /**
     * Uses ServerConfig equality, so several equal entries would all be marked selected.
     */
    private fun isDifferentFrom(selectedEnv: ServerConfig, serverEnvironment: ServerConfig) =
        selectedEnv != serverEnvironment

    fun onEnvironmentClicked(environment: ServerConfig) {
        // Clicks that arrive before the first State exists are ignored.
        val currentState = state.value as? State ?: return
        // Clicking the environment that is already selected opens no dialog.
        if (currentState.selectedEnvironment == environment) {
            return
        }
        Timber.d("Selected: ${environment.name}")
        updateSelectedEnvironment(environment, true)
    }

    /**
     * Switches to the environment stored by the last click. With no click yet, that is the current
     * server.
     */
    fun onConfirmRestart() {
        val currentState = state.value as? State ?: return
        confirmEnvironment(currentState.selectedEnvironment)
    }

    private fun confirmEnvironment(environment: ServerConfig) {
        // A false result posts nothing and leaves the state unchanged.
        if (switchEnvironmentUseCase.switchServer(environment)) {
            postAction(SwitchEnvironmentEvent.Restart.INSTANCE)
        }
    }

    /**
     * Re-reads the current server, which drops any pending selection and hides the dialog.
     */
    fun onRetry() = loadCurrentEnvironment()

    fun navigate(params: Route) = navigator.navigate(params)

    /**
     * Hides the dialog but keeps the clicked environment selected. In Initial, the state is
     * returned unchanged.
     */
    fun clearRestartProposal() = updateState { current ->
        when (current) {
            is State -> current.copy(showConfirmDialog = false)
            else -> current
        }
    }
}
