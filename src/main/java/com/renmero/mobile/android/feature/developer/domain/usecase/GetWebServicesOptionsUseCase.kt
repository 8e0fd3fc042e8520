/*
 * Builds WebServicesOptions from two sequential repository calls: loadEnvironment supplies the
 * ServerConfig and isDebugMode supplies the boolean. Nothing is cached, so each invocation queries
 * the repository again.
 */
package com.renmero.mobile.android.feature.developer.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.feature.developer.domain.model.WebServicesOptions
import com.renmero.mobile.android.feature.developer.domain.repository.DeveloperRepository

class GetWebServicesOptionsUseCase @Inject constructor(private val repository: DeveloperRepository) {
    suspend operator fun invoke(): WebServicesOptions {
        val serverEnvironment = repository.loadEnvironment()
        val isMimicRocketUnavailableEnabled = repository.isDebugMode()
        return WebServicesOptions(
            serverEnvironment = serverEnvironment,
            isMimicRocketUnavailableEnabled = isMimicRocketUnavailableEnabled,
        )
    }
}
