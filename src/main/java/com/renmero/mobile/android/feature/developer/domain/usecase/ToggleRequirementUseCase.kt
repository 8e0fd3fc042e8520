/*
 * Sets the enabled state of the two restart requirement types through the developer repository,
 * and returns freshly read debug options after each update.
 */
package com.renmero.mobile.android.feature.developer.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.feature.developer.domain.model.DebugOptions
import com.renmero.mobile.android.feature.developer.domain.model.RestartType
import com.renmero.mobile.android.feature.developer.domain.repository.DeveloperRepository

class ToggleRequirementUseCase @Inject constructor(
    private val repository: DeveloperRepository,
    private val updateUseCase: GetDebugOptionsUseCase,
) {
    /**
     * Writes false for the opposite type: MANDATORY disables OPTIONAL, and OPTIONAL disables
     * MANDATORY.
     */
    suspend fun toggleRequirement(requirementType: RestartType) {
        val requiredVersion =
            when (requirementType) {
                RestartType.MANDATORY -> RestartType.OPTIONAL
                RestartType.OPTIONAL -> RestartType.MANDATORY
            }

        repository.setFeatureEnabled(requiredVersion, false)
    }

    suspend fun updateRequirement(requirementType: RestartType): DebugOptions {
        val isUpdated = repository.saveSettings(requirementType)
        // If saveSettings returns false, the other type is disabled and this one enabled; if true,
        // only this one is set to false.
        if (isUpdated.not()) toggleRequirement(requirementType)
        repository.setFeatureEnabled(requirementType, isUpdated.not())
        return updateUseCase()
    }
}
