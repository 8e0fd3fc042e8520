package com.renmero.mobile.android.feature.storeselector.domain.serviceloader

import com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver.SyncFeaturesWithServerUseCase
import com.renmero.mobile.android.core.featureflags.model.FeatureFlagsStatus
import com.renmero.mobile.android.core.util.serviceloader.ServiceLoader
import kotlinx.coroutines.flow.first

/**
 * Syncs the feature flags with the server for the newly selected store; load() returns once the
 * sync has ended, whether it succeeded or failed.
 */
class SyncFeaturesWithServerServiceLoader(
    private val syncFeaturesWithServer: SyncFeaturesWithServerUseCase,
) : ServiceLoader {
    override suspend fun load() {
        syncFeaturesWithServer().first { it is FeatureFlagsStatus.Success || it is FeatureFlagsStatus.Error }
    }
}
