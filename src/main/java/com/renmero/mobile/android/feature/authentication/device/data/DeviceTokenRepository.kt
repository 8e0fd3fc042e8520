/*
 * Makes sure the app holds a device token and publishes the outcome as a DeviceTokenState on a
 * replaying shared flow. getSession runs on the IO dispatcher. When preferences hold no token, it
 * fetches one from DeviceApi and stores it. If that fetch fails, it registers the device model
 * with a PUT and fetches again. The helpers return Result instead of throwing, except on coroutine
 * cancellation, and any failure ends as both a failed Result and a Failure state.
 */
package com.renmero.mobile.android.feature.authentication.device.data

import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.device.domain.usecase.DeviceIdUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.lib.auth.data.AuthLocalDataSource
import com.renmero.mobile.android.lib.auth.domain.model.DeviceTokenState
import com.renmero.mobile.android.lib.auth.domain.usecase.DeviceModelProvider
import java.util.concurrent.CancellationException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import timber.log.Timber

@Singleton
class DeviceTokenRepository @Inject constructor(
    private val deviceUseCase: DeviceIdUseCase,
    private val authUseCase: DeviceModelProvider,
    private val deviceApi: DeviceApi,
    private val coroutineDispatchers: AppCoroutinesDispatchers,
    private val preferences: AuthPreferences,
) : AuthLocalDataSource {

    /**
     * replay = 1 lets late collectors, and the replay cache check below, read the latest state without
     * waiting.
     */
    private val stateFlow = MutableSharedFlow<DeviceTokenState>(replay = 1)

    /**
     * A read-only view, so states are emitted only by this class.
     */
    override fun getSessionFlow(): SharedFlow<DeviceTokenState> = stateFlow.asSharedFlow()

    override suspend fun getSession(): Result<Unit> =
        withContext(coroutineDispatchers.io) {
                // Cancellation is rethrown; any other error becomes a failed result
                val result = try {
                    val existingToken = preferences.getToken()
                    // A stored non-blank token skips the network entirely and goes straight to
                    // Success.
                    if (existingToken.isNullOrBlank()) {
                        // A null device id throws here and becomes a failed Result through the
                        // catch below.
                        val deviceId = deviceUseCase.getDeviceId()!!
                        fetchAndStoreToken(deviceId)
                            .recoverCatching {
                                // Device not known yet: register it, then fetch the token again
                                registerDevice(deviceId)
                                    .mapCatching {
                                        fetchAndStoreToken(deviceId).getOrThrow()
                                        stateFlow.emit(DeviceTokenState.Success)
                                    }
                                    .onFailure { error ->
                                        logFetchError(error)
                                        stateFlow.emit(DeviceTokenState.Failure(error))
                                    }
                                    .getOrThrow()
                            }
                            .getOrThrow()
                    }
                    stateFlow.emit(DeviceTokenState.Success)
                    Result.success(Unit)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Result.failure(e)
                }
                // The inner recovery path has already logged and emitted a Failure. Checking the
                // replay cache keeps that error from being logged and published twice.
                result.onFailure { error ->
                    if (stateFlow.replayCache.lastOrNull() !is DeviceTokenState.Failure) {
                        logFetchError(error)
                        stateFlow.emit(DeviceTokenState.Failure(error))
                    }
                }
            }

    /**
     * Calls the GET once. A missing token fails through requireNotNull with
     * IllegalArgumentException, and any network or parsing error is returned as a failure rather
     * than thrown.
     */
    suspend fun fetchAndStoreToken(deviceId: String): Result<Unit> =
        try {
            val response = deviceApi.getDeviceToken(deviceId)
            val token = requireNotNull(response.token) {
                "Token from DeviceTokenDto cannot be null"
            }
            preferences.setRefreshToken(token)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }

    /**
     * Both failure paths in getSession use this, so the log message is the same.
     */
    fun logFetchError(error: Throwable) {
        Timber.e(error, "failed to register device and fetch device token")
    }

    /**
     * Sends the model reported by DeviceModelProvider through the form PUT. The call returns no
     * body, so only success or the caught error comes back.
     */
    suspend fun registerDevice(deviceId: String): Result<Unit> =
        try {
            val model = authUseCase.getDeviceModel()
            deviceApi.updateDeviceModel(deviceId, model)
            Result.success(Unit)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
}
