/*
 * Decides whether the assistant entry is shown: true only while the AI_MEAL_ASSISTANT flag is on
 * and the user is AUTHORISED. The flag flow and the auth flow are combined into one StateFlow
 * whose first value comes from a one-off flag check and the current auth value.
 */
package com.renmero.mobile.android.feature.aimealassistant.entrypoint

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.renmero.mobile.android.core.common.domain.model.AuthState
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledFlowUseCase
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.lib.user.domain.usecase.ObserveUserLoggedInState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
internal class AiMealAssistantEntryViewModel @Inject constructor(
    isFeatureEnabled: IsFeatureEnabledUseCase,
    getFeatureStateFlow: IsFeatureEnabledFlowUseCase,
    observeUserLoggedInState: ObserveUserLoggedInState,
) : ViewModel() {

    /**
     * The cast lets the initial value read authState.value synchronously.
     */
    @Suppress("UNCHECKED_CAST")
    private val authState: StateFlow<AuthState> = observeUserLoggedInState() as StateFlow<AuthState>

    val isAiMealAssistantEnabled: StateFlow<Boolean> = getFeatureStateFlow.observe(FeatureFlag.AI_MEAL_ASSISTANT)
        .combine(authState) { enabled, state -> enabled == true && state == AuthState.AUTHORISED }
        .stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            isFeatureEnabled.isEnabled(FeatureFlag.AI_MEAL_ASSISTANT) && authState.value == AuthState.AUTHORISED,
        )
}
