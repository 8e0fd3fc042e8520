package com.renmero.mobile.android.feature.config.data

import com.renmero.mobile.android.core.common.domain.model.Region
import com.renmero.mobile.android.core.device.domain.usecase.DeviceIdUseCase
import com.renmero.mobile.android.core.util.ElapsedTimer
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.config.data.cache.ConfigCache
import com.renmero.mobile.android.feature.config.data.cache.ConfigCacheMapper
import com.renmero.mobile.android.feature.config.data.local.LocalConfigLoader
import com.renmero.mobile.android.feature.config.data.network.ConfigApi
import com.renmero.mobile.android.feature.config.data.network.ConfigResultDto
import com.renmero.mobile.android.feature.config.data.network.NetworkConfigMapper
import com.renmero.mobile.android.feature.config.data.testing.TestConfigSource
import com.renmero.mobile.android.lib.common.regionchange.RegionChangeListener
import com.renmero.mobile.android.lib.config.data.ConfigRepo
import com.renmero.mobile.android.lib.config.model.ConfigChange
import com.renmero.mobile.android.lib.config.model.ConfigSyncState
import com.renmero.mobile.android.lib.config.schema.ConfigSchema
import com.renmero.mobile.android.lib.config.schema.ConfigurationKey
import io.reactivex.subjects.BehaviorSubject
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Config repository backed by the server config with a local cache. On initialization:
 * - copies the local default config values
 * - copies the config values cached in the DB (if any).
 *
 * When the values are fetched from the server:
 * - if cached config values were loaded, only the values that changed are updated
 * - otherwise all the returned values are used, and a ConfigChange.Updated event is emitted.
 */
@javax.inject.Singleton
internal class ConfigRepositoryImpl @javax.inject.Inject constructor(
    localConfigLoader: LocalConfigLoader,
    private val networkDataSource: ConfigApi,
    private val deviceUseCase: DeviceIdUseCase,
    private val regionChangeHandler: RegionChangeListener,
    private val cacheDataSource: ConfigCache,
    private val scopeProvider: AppCoroutinesScope,
    private val dispatcherProvider: AppCoroutinesDispatchers,
    private val testingDataSource: TestConfigSource,
) : ConfigRepository, ConfigRepo {

    // flag indicating whether cache values have been already loaded, so the network results can
    // be compared against them
    @Volatile
    private var hasCachedConfig = false

    private val configMap = ConcurrentHashMap<String, String>()

    /**
     * With replay = 1, a late collector receives the most recent state at once.
     */
    private val configEvents = MutableSharedFlow<ConfigChange>(replay = 1)
    override fun observeConfig() = configEvents.asSharedFlow()

    /**
     * The same loading as lib.config's ConfigSyncState (ConfigRepo, which ConfigImpl and the user
     * services loader read): nothing yet, loaded (cache or server), the keys a later response
     * changed, or no server config and no cache.
     */
    private val syncState = BehaviorSubject.createDefault<ConfigSyncState>(ConfigSyncState.None)

    /**
     * Released in the finally block, so getSchemaValue can never wait forever, even when the DB
     * load throws.
     */
    private val cacheLoadedLatch = CountDownLatch(1)
    private val mutex = Mutex()

    init {
        observeConfigEvents()
        loadLocalConfig(localConfigLoader)
        // This is the replayed state until the cache load emits Removed or a fetch emits its
        // result.
        configEvents.tryEmit(ConfigChange.Empty)
        scopeProvider.io.launch {
            try {
                loadCachedConfig()
            } catch (e: Exception) {
                Timber.e(e, "Failed to update configs from DB")
            } finally {
                cacheLoadedLatch.countDown()
            }
        }
    }

    override suspend fun fetchConfig(isCalledByAppDataSync: Boolean): Result<*, Throwable> =
        withContext(dispatcherProvider.io) {
            val networkTimer = ElapsedTimer()
            var result: Result<*, Throwable> = networkDataSource.getConfig(deviceUseCase.getDeviceId()!!)

            when (result) {
                is Result.Success<*> -> {
                    result as Result.Success<ConfigResultDto>

                    Timber.d("Server Config Load took: ${networkTimer.format(networkTimer.elapsedMillis())}")
                    val configDto = result.data

                    val configurationMap = NetworkConfigMapper.INSTANCE.toMap(configDto.properties)

                    val changesList: List<String>
                    // Wait until the initial DB load has finished, so its values can't overwrite these
                    cacheLoadedLatch.await()
                    // It's the first config set, nothing to check
                    if (!hasCachedConfig) {
                        // Server values overwrite defaults with the same key. Keys the server
                        // didn't send keep their local default.
                        applyServerConfig(configurationMap)
                        Timber.d("Server Config set.")
                        configEvents.emit(ConfigChange.Updated)
                    } else {
                        // Unlike the first-set path, keys missing from the server response are
                        // removed here, local defaults included.
                        changesList = diffConfigs(configurationMap)
                        if (changesList.isNotEmpty()) {
                            Timber.d("Server Config has some changes: $changesList")
                            configEvents.emit(ConfigChange.Changed(changesList))
                        } else {
                            Timber.d("No changes from Server Config.")
                            configEvents.emit(ConfigChange.Updated)
                        }
                    }

                    // The region is applied after the config event has already been emitted.
                    regionChangeHandler.applyRegionChange(
                        configDto.region?.let { Region.fromDto(it) },
                        true,
                        isCalledByAppDataSync
                    )

                    // Callers get Success(Unit) instead of the DTO. A failure is returned as
                    // received.
                    result = Result.Success(Unit)
                }
                is Result.Failure<Throwable> -> {
                    val e = result.error
                    Timber.e(
                        e,
                        "Error retrieving Config from Server. ErrorType: ${e.javaClass.simpleName}, Message: ${e.message}"
                    )

                    if (hasCachedConfig) {
                        // Emit Added only when no Server Config was received and some values from the cache were loaded.
                        configEvents.emit(ConfigChange.Added)
                    } else {
                        // Emit Unchanged only when no Server Config was received and no values from the cache were loaded.
                        configEvents.emit(ConfigChange.Unchanged)
                    }
                }
            }

            result
        }

    /**
     * Blocks the calling thread until the initial DB load has finished or failed.
     */
    override fun getSchemaValue(schema: ConfigSchema): String? {
        // Wait until cached values are loaded into the memory
        cacheLoadedLatch.await()
        // The testing override is read only for keys that neither the local defaults nor the cache
        // or server supplied.
        return configMap[schema.key] ?: testingDataSource.getOverride(schema.key)
    }

    override fun getSyncStateSubject(): BehaviorSubject<ConfigSyncState> = syncState

    override fun updateFromServer() {
        scopeProvider.io.launch { fetchConfig(false) }
    }

    override fun getConfigValue(key: ConfigurationKey<*>): String? = getSchemaValue(ConfigSchema(key))

    private fun observeConfigEvents() {
        scopeProvider.io.launch {
            configEvents.onEach { change ->
                when (change) {
                    is ConfigChange.Changed -> syncState.onNext(ConfigSyncState.Updated(change.changes.map { it.toString() }))
                    ConfigChange.Updated, ConfigChange.Added, ConfigChange.Removed -> syncState.onNext(ConfigSyncState.Loaded)
                    ConfigChange.Unchanged -> syncState.onNext(ConfigSyncState.Error)
                    ConfigChange.Empty -> Unit
                }
            }.collect(ConfigSyncStateLogger)
        }
    }

    // Cached Config
    private suspend fun loadCachedConfig() {
        // Shares its lock with saveCachedConfig, so a save can't run while the initial DB load is
        // still filling configMap.
        mutex.withLock {
            val dbLoadTimer = ElapsedTimer()
            try {
                cacheDataSource.load().let {
                    Timber.d("Config Cache Load took: ${dbLoadTimer.format(dbLoadTimer.elapsedMillis())}")
                    if (it.isNotEmpty()) {
                        Timber.d("Cached Config exists.")
                        configMap.putAll(ConfigCacheMapper.INSTANCE.toMap(it))
                        // Set only when the cache held entries. An empty cache keeps later fetches
                        // on the apply-all path.
                        hasCachedConfig = true
                        configEvents.emit(ConfigChange.Removed)
                    } else {
                        Timber.d("No Cached Config found.")
                    }
                }
            } catch (ex: CancellationException) {
                throw ex
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Error loading cached config")
            }
        }
    }

    private fun loadLocalConfig(localConfigLoader: LocalConfigLoader) {
        configMap.putAll(localConfigLoader.configMap)
    }

    private fun diffConfigs(changedValueMap: Map<String, String>): List<String> {
        val changedKeysList = mutableListOf<String>()

        // UPDATE any modified keys
        val modified = LinkedHashMap<String, String>(changedValueMap)
        // Keeps only new or differing values. With configMap {a=1, b=2, d=5} and server {a=1, b=3,
        // c=4}, this leaves b=3 and c=4.
        modified.entries.removeAll { it.value == configMap[it.key] }

        modified.forEach { (key, value) ->
            configMap[key] = value
            changedKeysList.add(key)
        }

        // DELETE any removed keys
        val removed = LinkedHashMap<String, String>(configMap)
        // This runs after the updates above, so newly added keys are kept. For the example, only d
        // is removed, and the result is [b, c, d].
        removed.entries.removeAll { changedValueMap.containsKey(it.key) }

        removed.forEach {
            configMap.remove(it.key)
            changedKeysList.add(it.key)
        }

        // Save Config only when there are any changes
        if (changedKeysList.isNotEmpty()) {
            // The save runs asynchronously and receives the live configMap. It writes whatever the
            // map holds when the save runs.
            scopeProvider.io.launch {
                saveCachedConfig(configMap)
            }
        }
        return changedKeysList
    }

    private suspend fun saveCachedConfig(map: Map<String, String>) {
        val cacheSaveTimer = ElapsedTimer()
        mutex.withLock {
            try {
                val configList = ConfigCacheMapper.INSTANCE.toEntries(map)
                cacheDataSource.save(configList)
                Timber.d("Saved Config in Cache in: ${cacheSaveTimer.format(cacheSaveTimer.elapsedMillis())}")
            } catch (ex: CancellationException) {
                throw ex
            } catch (throwable: Throwable) {
                Timber.e(throwable, "Error saving cached config")
            }
        }
    }

    private fun applyServerConfig(serverConfig: Map<String, String>) {
        configMap.putAll(serverConfig)
        // The save is not awaited. fetchConfig emits its event before the DB write completes.
        scopeProvider.io.launch {
            saveCachedConfig(configMap)
        }
    }
}
