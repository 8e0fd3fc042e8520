/*
 * Backs a developer-settings screen: it loads debug, web-service and auth options into a Loaded
 * state, then reacts to user actions. onInteraction sends each DeveloperAction to one of three
 * places: a navigation call, a one-shot DeveloperEvent posted through postAction, or a use case
 * whose result is merged into the state. Every state change after loading goes through
 * updateLoadedState, so such changes are dropped while the state is still Initial. Coroutine work
 * runs in viewModelScope, and only the push-token lookup is moved to the default dispatcher.
 */
package com.renmero.mobile.android.feature.developer.ui.developer

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.analytics.work.WorkTask
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.common.ui.BaseViewModel
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.developer.domain.model.RestartType
import com.renmero.mobile.android.feature.developer.domain.model.TokenType
import com.renmero.mobile.android.feature.developer.domain.usecase.ExpireAuthTokenUseCase
import com.renmero.mobile.android.feature.developer.domain.usecase.GetAuthOptionsUseCase
import com.renmero.mobile.android.feature.developer.domain.usecase.GetDebugOptionsUseCase
import com.renmero.mobile.android.feature.developer.domain.usecase.GetWebServicesOptionsUseCase
import com.renmero.mobile.android.feature.developer.domain.usecase.ToggleDebugModeUseCase
import com.renmero.mobile.android.feature.developer.domain.usecase.ToggleRequirementUseCase
import com.renmero.mobile.android.feature.developer.domain.usecase.ToggleSettingUseCase
import com.renmero.mobile.android.feature.developer.ui.developer.model.CorruptTokenDialog
import com.renmero.mobile.android.feature.developer.ui.developer.model.DeveloperAction
import com.renmero.mobile.android.feature.developer.ui.developer.model.DeveloperEvent
import com.renmero.mobile.android.feature.developer.ui.developer.model.DeveloperState
import com.renmero.mobile.android.feature.developer.ui.developer.model.RestartMessage
import com.renmero.mobile.android.lib.remotepush.PushTokenManager
import com.renmero.mobile.android.lib.remotepush.internal.pushservice.PushMessageRouter
import kotlinx.coroutines.launch

@Suppress(
    "TooManyFunctions",
    "LongParameterList",
)
/**
 * Hilt injects all dependencies, and the screen starts in DeveloperState.Initial until loading
 * completes.
 */
@HiltViewModel
internal class DeveloperViewModel @Inject constructor(
    private val remoteNotificationMessageProcessor: PushMessageRouter,
    private val pushModuleApi: PushTokenManager,
    private val navigator: Navigator,
    private val buildDebugOptionsUseCase: GetDebugOptionsUseCase,
    private val buildWebServicesUseCase: GetWebServicesOptionsUseCase,
    private val buildAuthOptionsUseCase: GetAuthOptionsUseCase,
    private val toggleMimicRocketUseCase: ToggleDebugModeUseCase,
    private val toggleLeakCanaryUseCase: ToggleSettingUseCase,
    private val corruptTokenUseCase: ExpireAuthTokenUseCase,
    private val toggleUpdateUseCase: ToggleRequirementUseCase,
    private val dispatchers: AppCoroutinesDispatchers,
    private val enqueueWebAnalyticsWorker: WorkTask,
) : BaseViewModel<DeveloperState>(DeveloperState.Initial) {

    /**
     * Loading starts at construction but finishes asynchronously. Any Loaded-only update that
     * arrives before it finishes is ignored.
     */
    init {
        initializeState()
    }

    /**
     * The use case returns fresh auth options, which replace the ones in state. The corrupt-token
     * dialog is not cleared here; DismissCorruptTokenDialog clears it.
     */
    fun corruptToken(tokenType: TokenType) = viewModelScope.launch {
        val authOptions = corruptTokenUseCase.invoke(tokenType)
        updateLoadedState { copy(authOptions = authOptions) }
    }

    fun navigate(params: Navigator.Route) {
        navigator.navigate(params)
    }

    /**
     * The three use cases run one after another in the same coroutine. The state is set only after
     * all three return. updateState ignores the previous value, so this replaces whatever state
     * was present.
     */
    fun DeveloperViewModel.initializeState() = viewModelScope.launch {
        val debugOptions = buildDebugOptionsUseCase.invoke()
        val webServices = buildWebServicesUseCase.invoke()
        val authOptions = buildAuthOptionsUseCase.invoke()
        val loadedState = DeveloperState.Loaded(
            webServices = webServices,
            debugOptions = debugOptions,
            authOptions = authOptions,
        )
        updateState { loadedState }
    }

    @Suppress("CyclomaticComplexMethod")
    fun onInteraction(interaction: DeveloperAction) {
        // Branches either navigate, post a one-shot event, call a use case, or reduce the Loaded
        // state directly.
        when (interaction) {
            is DeveloperAction.GoToAddAddress -> navigate(interaction.params)
            DeveloperAction.ToggleMimickingRocketUnavailable -> toggleMimicRocket()
            // The server-settings click posts the same Back event as the back button.
            DeveloperAction.ServerSettingsClick -> onBackPressed()
            DeveloperAction.AbandonedBasketClick -> postAction(DeveloperEvent.AbandonedBasketClicked)
            DeveloperAction.ReviewVectorsClick -> postAction(DeveloperEvent.ReviewVectorsClicked)
            DeveloperAction.SendWebAnalyticsClick -> enqueueWebAnalytics()
            is DeveloperAction.TriggerTestNotificationClick ->
                sendNotification(
                    title = interaction.title,
                    body = interaction.body,
                )
            DeveloperAction.SharePushTokenClick -> loadPushToken()
            DeveloperAction.RestartClick -> postAction(DeveloperEvent.RestartClicked)
            is DeveloperAction.ToggleUpdate -> when (interaction.updateType) {
                // Both restart types share one use case, and they differ only in which flag
                // decides whether the dialog appears.
                RestartType.MANDATORY -> setMandatoryRestart(interaction.restartMessage)
                RestartType.OPTIONAL -> setOptionalRestart(interaction.restartMessage)
            }

            is DeveloperAction.ToggleLeakCanary -> toggleLeakCanary(interaction.restartMessage)
            is DeveloperAction.CorruptToken -> updateLoadedState { showErrorMessage(interaction) }
            // The CorruptToken action only opens a dialog holding the token type. The token is
            // changed only when corruptToken is called.
            DeveloperAction.DismissCorruptTokenDialog -> updateLoadedState { clearMessage() }
            // Only the restart dialog is cleared, and any corrupt-token dialog stays open.
            DeveloperAction.DismissRestartDialog -> updateLoadedState { resetOverlay() }
            DeveloperAction.PushTopicSubscriptionsClick ->
                postAction(DeveloperEvent.PushTopicSubscriptionsClicked)
        }
    }

    fun onBackPressed() {
        postAction(DeveloperEvent.Back)
    }

    /**
     * The title and body go into a plain string map under the keys "title" and "body". The map is
     * handed to the router with null as the first argument.
     */
    fun sendNotification(title: String, body: String) {
        remoteNotificationMessageProcessor.dispatchPayload(
            null,
            mapOf(
                "title" to title,
                "body" to body,
            ),
        )
    }

    fun enqueueWebAnalytics() {
        enqueueWebAnalyticsWorker.invoke()
    }

    /**
     * The token is fetched off the main dispatcher and then delivered to the UI as a one-shot
     * event, not stored in state.
     */
    fun loadPushToken() = viewModelScope.launch(dispatchers.default) {
        val pushToken = pushModuleApi.getToken()
        postAction(DeveloperEvent.PushTokenLoaded(pushToken))
    }

    /**
     * The dialog is shown only if the returned options report a mandatory update as required. If
     * the toggle leaves it false, restartDialog becomes null, which also hides any dialog already
     * open.
     */
    fun setMandatoryRestart(restartMessage: String) = viewModelScope.launch {
        val debugOptions = toggleUpdateUseCase.updateRequirement(RestartType.MANDATORY)
        updateLoadedState {
            copy(
                restartDialog = if (debugOptions.mandatoryUpdateRequired) RestartMessage(restartMessage) else null,
                debugOptions = debugOptions,
            )
        }
    }

    /**
     * This runs synchronously on the caller's thread, not in a coroutine. The returned flag is
     * written into webServices, not debugOptions.
     */
    fun toggleMimicRocket() {
        val currentMimickRocketState = toggleMimicRocketUseCase.toggleDebugMode()
        updateLoadedState { applyMimicRocket(currentMimickRocketState) }
    }

    /**
     * This mirrors setMandatoryRestart but checks optionalUpdateRequired to decide on the dialog.
     */
    fun setOptionalRestart(restartMessage: String) = viewModelScope.launch {
        val debugOptions = toggleUpdateUseCase.updateRequirement(RestartType.OPTIONAL)
        updateLoadedState {
            copy(
                restartDialog = if (debugOptions.optionalUpdateRequired) RestartMessage(restartMessage) else null,
                debugOptions = debugOptions,
            )
        }
    }

    /**
     * The restart dialog is shown on every toggle, whether the flag turns on or off. Only
     * useLeakCanary is replaced, and the other debug options are kept from the current state.
     */
    fun toggleLeakCanary(restartMessage: String) = viewModelScope.launch {
        val useLeakCanary = toggleLeakCanaryUseCase.toggleFlag()
        updateLoadedState {
            copy(
                restartDialog = RestartMessage(restartMessage),
                debugOptions = debugOptions.copy(useLeakCanary = useLeakCanary),
            )
        }
    }

    // Applies the transform only while the state is loaded.
    private fun updateLoadedState(transform: DeveloperState.Loaded.() -> DeveloperState) {
        updateState { it.applyIfLoaded(transform) }
    }

    companion object {
        private fun DeveloperState.applyIfLoaded(
            action: DeveloperState.Loaded.() -> DeveloperState,
        ): DeveloperState {
            // Any state other than Loaded is returned unchanged, and the action is not invoked at
            // all.
            return when (this) {
                is DeveloperState.Loaded -> action(this)
                else -> this
            }
        }

        /**
         * Only the mimic flag inside webServices changes, and debug and auth options are left as
         * they are.
         */
        private fun DeveloperState.Loaded.applyMimicRocket(currentMimickRocketState: Boolean): DeveloperState {
            return copy(
                webServices = webServices.copy(isMimicRocketUnavailableEnabled = currentMimickRocketState),
            )
        }

        private fun DeveloperState.Loaded.resetOverlay() = copy(
            restartDialog = null,
        )

        /**
         * The dialog stores the token type from the action, so a later corruptToken call can use
         * it.
         */
        private fun DeveloperState.Loaded.showErrorMessage(action: DeveloperAction.CorruptToken): DeveloperState {
            return copy(corruptTokenDialog = CorruptTokenDialog(action.tokenType))
        }

        /**
         * Only the corrupt-token dialog is removed, and the restart dialog is left as it is.
         */
        private fun DeveloperState.Loaded.clearMessage(): DeveloperState {
            return copy(corruptTokenDialog = null)
        }
    }
}
