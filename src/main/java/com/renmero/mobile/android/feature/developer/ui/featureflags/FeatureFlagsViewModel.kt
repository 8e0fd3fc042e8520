/*
 * Keeps the developer feature-flag list in a StateFlow, filtered by a search term, and lets the
 * user toggle one flag or reset all of them. Toggles and resets run in viewModelScope as one
 * pending job, so a new request cancels the previous one before its result is applied. When a
 * changed flag requires a restart, or after a reset, the state carries a restartReason event. The
 * UI clears it with resetState, and any new search also clears it.
 */
package com.renmero.mobile.android.feature.developer.ui.featureflags

import dagger.hilt.android.lifecycle.HiltViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renmero.mobile.android.core.common.navigation.Navigator
import com.renmero.mobile.android.core.featureflags.domain.FeatureModel
import com.renmero.mobile.android.core.featureflags.domain.usecase.clearuserfeatures.ClearUserFeaturesUseCase
import com.renmero.mobile.android.feature.developer.domain.model.FeatureFlagEvent
import com.renmero.mobile.android.feature.developer.domain.model.FeatureFlagEvent.FeatureFlagToggled
import com.renmero.mobile.android.feature.developer.domain.model.FeatureFlagEvent.FeatureFlagsReset
import com.renmero.mobile.android.feature.developer.domain.usecase.FeatureFlagsQueryUseCase
import com.renmero.mobile.android.feature.developer.domain.usecase.FeatureToggleUseCase
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
internal class FeatureFlagsViewModel @Inject constructor(
    private val getFeatures: FeatureFlagsQueryUseCase,
    private val toggleFeature: FeatureToggleUseCase,
    private val clearUserFeatures: ClearUserFeaturesUseCase,
    private val navigator: Navigator,
) : ViewModel() {

    private val mutableState: MutableStateFlow<FeatureFlagsViewState> = MutableStateFlow(FeatureFlagsViewState())
    val state: StateFlow<FeatureFlagsViewState> = mutableState.asStateFlow()

    /**
     * Holds the last launched toggle or reset, so at most one of them is in flight from this
     * class.
     */
    private var pendingJob: Job? = null

    init {
        // Fills the list right away for an empty search term, with no restart reason.
        setSearchTerm("")
    }

    fun resetState() {
        mutableState.update { it.copy(restartReason = null) }
    }

    fun navigate(route: Navigator.Route) {
        navigator.navigate(route)
    }

    /**
     * Recomputes the list synchronously inside update and drops any restartReason, so typing after
     * a restart-requiring toggle discards that event.
     */
    fun setSearchTerm(searchTerm: String) {
        mutableState.update {
            it.copy(
                searchTerm = searchTerm,
                features = getFeatures.getFeatureFlagsMatching(searchTerm),
                restartReason = null,
            )
        }
    }

    fun resetFeatures() {
        pendingJob?.cancel()
        pendingJob = viewModelScope.launch {
            try {
                clearUserFeatures()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.e(e, "An error occurred while resetting the features")
                // On failure the state stays untouched.
                return@launch
            }
            // The order matters: setSearchTerm clears restartReason, so setting the reason first
            // would lose it.
            setSearchTerm("")
            mutableState.update { it.copy(restartReason = FeatureFlagsReset) }
        }
    }

    fun toggleFeature(featureModel: FeatureModel) {
        pendingJob?.cancel()
        pendingJob = viewModelScope.launch {
            // The Boolean returned by the use case becomes the flag's new enabled value in the
            // list.
            val toggleState = try {
                toggleFeature.toggleFeature(featureModel.featureFlag)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.e(e, "An error occurred while toggling the feature")
                // On error the list is reloaded for an empty search term, so the shown value
                // matches stored state again.
                setSearchTerm("")
                return@launch
            }
            updateFeatureState(featureModel, toggleState)
        }
    }

    /**
     * Replaces only the entry whose flag id matches and keeps the others. For example, with [A,
     * B(requiresRestart)], toggling B to true gives [A, FeatureModel(B, true)] and
     * FeatureFlagToggled(B). Toggling A instead gives a null reason. If the flag is not in the
     * current filtered list, nothing changes except that restartReason becomes null.
     */
    private fun updateFeatureState(toggledFeatureModel: FeatureModel, toggleState: Boolean) {
        var featureToggled: FeatureFlagToggled? = null
        val features = mutableState.value.features.map { featureModel ->
            if (featureModel.featureFlag.id == toggledFeatureModel.featureFlag.id) {
                featureToggled = featureModel.featureFlag.takeIf { it.requiresRestart }?.let(::FeatureFlagToggled)
                FeatureModel(featureModel.featureFlag, toggleState)
            } else {
                featureModel
            }
        }
        // Writing null here also clears an older restart reason.
        mutableState.update { it.copy(features = features, restartReason = featureToggled) }
    }

    data class FeatureFlagsViewState(
        val searchTerm: String = "",
        val features: List<FeatureModel> = emptyList(),
        val restartReason: FeatureFlagEvent? = null,
    )
}
