/*
 * Fetches feature flags from the server for this device and passes the outcome to the repository.
 * A success saves the fetched data and returns Success(Unit). A failure goes to handleError and is
 * returned unchanged. Both branches log at info level.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver

import com.renmero.mobile.android.core.device.domain.usecase.DeviceIdUseCase
import com.renmero.mobile.android.core.featureflags.data.FeatureFlagsRepository
import com.renmero.mobile.android.core.featureflags.data.datasource.network.FeaturesApi
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.archcomponents.result.ResultUtils
import timber.log.Timber
import javax.inject.Inject

class FeatureFlagsSyncer @Inject constructor(
    private val deviceIdUseCase: DeviceIdUseCase,
    private val featureFlagsApi: FeaturesApi,
    private val featureFlagsRepository: FeatureFlagsRepository
) : SyncFeaturesWithServerCoroutineUseCase {

    /**
     * The !! means a null device id throws a NullPointerException here instead of producing a
     * Failure.
     */
    override suspend operator fun invoke(): Result<Unit, Throwable> = when (val result = featureFlagsApi.fetchFeatures(deviceIdUseCase.getDeviceId()!!)) {
        is Result.Success -> {
            featureFlagsRepository.saveFeatures(result.data)
            Timber.i("Feature flags loaded from server.")
            Result.Success(Unit)
        }
        is Result.Failure -> {
            featureFlagsRepository.handleError(result.error)
            Timber.i("Feature flags loading from server failed.")
            result
        }
    }
}
