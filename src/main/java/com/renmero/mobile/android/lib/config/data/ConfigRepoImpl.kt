/*
 * Keeps configuration as string pairs in a concurrent map, filled from three sources in turn. A
 * properties file is read synchronously at construction, a cache is read asynchronously, and
 * server responses arrive through updateFromServer. Later sources overwrite earlier values for the
 * same key but never remove keys. syncState starts at None and moves to Loaded when cache or
 * server data arrives. It moves to Updated, carrying the changed keys, when a later server
 * response differs, and to Error when the server fails before anything has loaded.
 */
package com.renmero.mobile.android.lib.config.data

import androidx.compose.runtime.internal.StabilityInferred
import com.renmero.mobile.android.core.common.RegionChangeHandler
import com.renmero.mobile.android.core.device.domain.usecase.GetDeviceIdUseCase
import com.renmero.mobile.android.core.util.Stopwatch
import com.renmero.mobile.android.core.util.rx.AppSchedulers
import com.renmero.mobile.android.lib.config.data.cache.ConfigCacheDao
import com.renmero.mobile.android.lib.config.data.cache.ConfigCacheMapper
import com.renmero.mobile.android.lib.config.data.local.LocalConfigurationLoader
import com.renmero.mobile.android.lib.config.data.network.ConfigResultDto
import com.renmero.mobile.android.lib.config.data.network.ConfigResultMapper
import com.renmero.mobile.android.lib.config.data.network.ConfigurationRestClient
import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.lib.config.model.ConfigSyncState
import com.renmero.mobile.android.lib.config.schema.ConfigurationKey
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import timber.log.Timber

@Singleton
@StabilityInferred(parameters = 0)
internal class ConfigRepoImpl(
    localConfigurationLoader: LocalConfigurationLoader,
    private val appSchedulers: AppSchedulers,
    private val configurationRestClient: ConfigurationRestClient,
    private val getDeviceId: GetDeviceIdUseCase,
    private val regionChangeHandler: RegionChangeHandler,
    private val configCacheDao: ConfigCacheDao,
) : ConfigRepo {

    // Thread-safe Map
    private val configValues: ConcurrentHashMap<String, String> = ConcurrentHashMap<String, String>()

    // BehaviorSubject emit last value (field syncState is actual state in the lifecycle of application)
    // Shows ConfigSyncState.None on app start
    private val syncState: BehaviorSubject<ConfigSyncState> =
        BehaviorSubject.createDefault(ConfigSyncState.None)

    init {
        // Subscribed first, so the BehaviorSubject replays None to the logger before any other
        // state is emitted.
        debugObserveConfigState()
        // The local file is read synchronously before the cache load, so its values form the base
        // that cached and server values overwrite for matching keys.
        loadLocalConfig(localConfigurationLoader)
        loadCachedConfig()
    }

    override fun updateFromServer() {
        val stopWatch = Stopwatch()
        configurationRestClient.getServerConfig(
            deviceId = getDeviceId.getDeviceId(),
        )
            .A(appSchedulers.io())
            .subscribe(
                // onSuccess
                { result: ConfigResultDto ->
                    Timber.d("Server Config Load took: " + stopWatch.getTimePassed())
                    val responseConfigMap = ConfigResultMapper.toMap(result.config)
                    // isLoaded on the current state decides between a delta update and a full
                    // load. After a cache load this takes the delta path, so only values that
                    // differ from the cached ones are saved and reported.
                    if (syncState.value?.isLoaded == true) {
                        // Calculate delta
                        val delta = responseConfigMap.filter { (key: String, value: String) ->
                            configValues[key] != value
                        }
                        // With stored {a=1, b=2} and a response {a=1, b=3, c=4}, the delta is
                        // {b=3, c=4} and Updated carries [b, c]. Keys missing from the response
                        // stay in the map.
                        if (delta.isNotEmpty()) {
                            configValues.putAll(delta)
                            saveCachedConfig(delta)
                            syncState.onNext(ConfigSyncState.Updated(delta.keys.toList()))
                            Timber.d("Server Config has some changes.")
                        } else {
                            Timber.d("No changes from Server Config.")
                        }
                    } else {
                        // First App start or Retry
                        configValues.putAll(responseConfigMap)
                        saveCachedConfig(responseConfigMap)
                        syncState.onNext(ConfigSyncState.Loaded)
                    }
                    // The region is handled on every successful response, including responses with
                    // no config changes.
                    val region = Region.CREATOR.fromAlpha2Value(result.region)
                    regionChangeHandler.handleRegionChange(region, true)
                },
                // onError
                { _ ->
                    Timber.e("Error retrieving Config from Server.")
                    // The automatic retry runs only when some config is already loaded. Each
                    // failure schedules another attempt after 30 seconds, and the retried call
                    // runs on the main-thread scheduler.
                    if (syncState.value?.isLoaded == true) {
                        Timber.e("Auto retry in 30s")
                        // existing local data, but error from API call - retry in 30s
                        Observable.timer(30, TimeUnit.SECONDS, appSchedulers.computation())
                            .observeOn(appSchedulers.mainThread())
                            .subscribe { updateFromServer() }
                    } else {
                        // no existing local data, report the error and allow a manual retry
                        Timber.e("Manual action retry.")
                        // Error is left for callers to act on; nothing here retries in this case.
                        syncState.onNext(ConfigSyncState.Error)
                    }
                },
            )
    }

    private fun debugObserveConfigState() {
        getSyncStateSubject().subscribe { state ->
            Timber.d("ConfigSyncState: " + state)
        }
    }

    private fun loadCachedConfig() {
        val stopWatch = Stopwatch()
        configCacheDao.getCachedProperties()
            .A(appSchedulers.io())
            .subscribe { cachedProperties ->
                Timber.d("Config Cache Load took: " + stopWatch.getTimePassed())
                // Once a server response has marked the state as loaded, the cached values are
                // dropped, so they never overwrite server values.
                if (syncState.value?.isLoaded == true) return@subscribe
                if (cachedProperties.isNotEmpty()) {
                    Timber.d("Cached Config exists.")
                    configValues.putAll(ConfigCacheMapper.toMap(cachedProperties))
                    syncState.onNext(ConfigSyncState.Loaded)
                } else {
                    Timber.d("No Cached Config found.")
                }
            }
    }

    private fun loadLocalConfig(localConfigurationLoader: LocalConfigurationLoader) {
        configValues.putAll(localConfigurationLoader.readPropertiesFile())
    }

    /**
     * Only the given entries are written, so a delta update persists just the changed keys.
     */
    private fun saveCachedConfig(properties: Map<String, String>) {
        val stopWatch = Stopwatch()
        configCacheDao.insertPropertyList(ConfigCacheMapper.toProperties(properties))
            .y(appSchedulers.io())
            .subscribe(
                // status COMPLETE
                {
                    Timber.d("Saved Config in Cache in: " + stopWatch.getTimePassed())
                },
                // status ERROR
                { },
            )
    }

    override fun getSyncStateSubject(): BehaviorSubject<ConfigSyncState> {
        return syncState
    }

    override fun getConfigValue(key: ConfigurationKey): String? {
        // Looks up the key by its name and returns null when no source supplied that name.
        return configValues[key.name]
    }

    companion object
}
