/*
 * Gathers five values through five sequential suspend calls on DeveloperRepository and packs them
 * into a DebugOptions, with each field taken from exactly one call as assigned below. If any call
 * fails, the failure propagates and no partial object is returned.
 */
package com.renmero.mobile.android.feature.developer.domain.usecase

import javax.inject.Inject
import com.renmero.mobile.android.feature.developer.domain.model.DebugOptions
import com.renmero.mobile.android.feature.developer.domain.repository.DeveloperRepository

class GetDebugOptionsUseCase @Inject constructor(private val repository: DeveloperRepository) {
    suspend operator fun invoke(): DebugOptions {
        val useLeakCanary = repository.clearSession()
        val mandatoryUpdateRequired = repository.loadUserInfo()
        val optionalUpdateRequired = repository.fetchLatestConfig()
        val firebaseProjectName = repository.getBaseUrl()
        // DebugOptions accepts null only for this value, and the four values above must be
        // non-null.
        val advertisingId = repository.loadServerSettings()

        return DebugOptions(
            useLeakCanary = useLeakCanary,
            mandatoryUpdateRequired = mandatoryUpdateRequired,
            optionalUpdateRequired = optionalUpdateRequired,
            firebaseProjectName = firebaseProjectName,
            advertisingId = advertisingId,
        )
    }
}
