/*
 * Keeps an in-memory map of feature flag states built from two database tables: server-provided
 * features and user overrides, with overrides applied only when toggling is allowed. The
 * constructor starts an IO coroutine that loads the map once and then releases a latch, and the
 * blocking getters wait on that latch before reading. Every write (saving server features, setting
 * or clearing overrides, handling a fetch error) reloads the whole map through refreshFromDb, and
 * most writes then emit a status on a replayed event flow that a logger collects. Ids missing from
 * the map fall back to per-flavor defaults.
 */
package com.renmero.mobile.android.core.featureflags.data

import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.data.datasource.FeatureFlagDataSource
import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeatureFlagsStorageDao
import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeatureServerDao
import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeatureServer
import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeatureUser
import com.renmero.mobile.android.core.featureflags.data.datasource.network.dto.FeaturesDto
import com.renmero.mobile.android.core.featureflags.model.FeatureFlagsStatus
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class FeatureFlagRepository @Inject constructor(
    private val localDataSource: FeatureServerDao,
    private val userFeatureDao: FeatureFlagsStorageDao,
    private val environment: AppBuildInfo,
    private val featureSource: FeatureFlagDataSource,
    private val dispatchers: AppCoroutinesScope,
) : FeatureFlagsRepository {

    @Suppress("MagicNumber")
    private val events = MutableSharedFlow<FeatureFlagsStatus>(replay = 1)

    /**
     * Maps feature id to enabled state. An id missing here is resolved by the flavor defaults in
     * isFeatureEnabled, so a stored false still overrides a default true.
     */
    private val featureStates = MutableStateFlow<Map<String, Boolean>>(emptyMap())
    private val featureStatesFlow: Flow<Map<String, Boolean>> = featureStates.asStateFlow()
    /**
     * Stays null until user overrides are loaded, and is null again when none of the overrides has
     * a server name.
     */
    private val summary = MutableStateFlow<String?>(null)

    /**
     * Maps feature id to server name, skipping flags whose server name is null or empty;
     * buildSummary reports overrides under these names.
     */
    private val featureKeys = FeatureFlag.all()
        .filter { !it.serverName.isNullOrEmpty() }
        .map { it.id to it.serverName!! }
        .toMap()

    // Released once the first load from the database has finished
    private val initLatch = CountDownLatch(1)

    // Features enabled by default for the listed build flavors
    private val defaultFlags by lazy {
        buildMap {
            this[FeatureFlag.STORE_SELECTOR.id] = setOf("ica")
            this[FeatureFlag.PUSH_INCENTIVE_ON_LAUNCH.id] = setOf("abundofresh", "lotte")
            this[FeatureFlag.MARKETING_CONSENT_DIALOG.id] = setOf("abundofresh", "lotte")

            // This extra default is added only when the application id contains "qa" in any letter
            // case.
            if (environment.getApplicationId().contains("qa", ignoreCase = true)) {
                this[FeatureFlag.ALTERNATIVE_SSO.id] = setOf("abundofresh")
            }
        }
    }

    init {
        logFeatureEvents()
        // Loading is emitted before the load is launched, so the replay slot holds it first.
        events.tryEmit(FeatureFlagsStatus.Loading)
        dispatchers.io.launch {
            val startTime = System.currentTimeMillis()
            try {
                refreshFromDb()
                events.emit(FeatureFlagsStatus.Cached)
            } catch (e: Exception) {
                logDbUpdateError(e)
            } finally {
                // Counting down in finally releases the blocked getters even when the load throws;
                // without it they would wait forever.
                initLatch.countDown()
            }
            val diff = System.currentTimeMillis() - startTime
            Timber.i("Loading feature flags from database: ${diff}ms")
        }
    }

    override fun getUserId(): String? {
        initLatch.await()
        return summary.value
    }

    override suspend fun setFeatureEnabled(featureId: String, enabled: Boolean) {
        try {
            userFeatureDao.saveFeatureFlags(FeatureUser(featureId, enabled))
            refreshFromDb()
            events.emit(FeatureFlagsStatus.Success)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            logUpdateError(t, featureId, enabled)
            events.emit(FeatureFlagsStatus.Error("Error updating DB: ${t.message}"))
            // The caller still gets the failure after it has been logged and emitted as Error.
            throw t
        }
    }

    override fun observeFlags(): Flow<Map<String, Boolean>> {
        return featureStatesFlow
    }

    override suspend fun fetchFeatures() {
        try {
            // Clearing the overrides and reloading leaves only server values and flavor defaults
            // in effect.
            userFeatureDao.clearFeatures()
            refreshFromDb()
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            logDeleteError(t)
            throw t
        }
    }

    override suspend fun handleError(error: Throwable) {
        Timber.e(error, "Failed to get features from server")
        refreshFromDb()
        // The map is rebuilt from stored rows, so it keeps the last saved server state even though
        // the fetch failed.
        events.tryEmit(FeatureFlagsStatus.Error("Error fetching FF from server: $error"))
    }

    override fun getEnabledFeatures(): Set<String> {
        initLatch.await()
        return featureStates.value
            .filter { it.value }
            .keys
    }

    override suspend fun saveFeatures(dto: FeaturesDto) {
        // Features with a null name are dropped, and each remaining name is stored as enabled.
        localDataSource.replaceAll(dto.features.mapNotNull { it.featureName }.map { FeatureServer(it, true) })
        refreshFromDb()
        events.tryEmit(FeatureFlagsStatus.Success)
    }

    override fun getFeatureOptions(query: String): List<FeatureFlag> {
        return featureSource.getFlags().mapNotNull { flag ->
            flag.takeIf {
                // Matching is a case-insensitive substring test on group, name or id, and a null
                // group never matches. An empty query matches every flag.
                val groupMatch = it.group?.contains(query, ignoreCase = true) ?: false
                groupMatch ||
                    it.name.contains(query, ignoreCase = true) ||
                    it.id.contains(query, ignoreCase = true)
            }
        }
    }

    override fun observeEnabledFeatures(): Flow<FeatureFlagsStatus> = events

    override fun isFeatureEnabled(featureId: String): Boolean {
        initLatch.await()
        // Example: for PUSH_INCENTIVE_ON_LAUNCH with no stored row, the result is true on flavor
        // "lotte" and false on a flavor outside its set.
        return featureStates.value[featureId] ?: isEnabledForUser(featureId)
    }

    private suspend fun loadUserFeatures(): Map<String, Boolean> {
        val map = HashMap<String, Boolean>()

        val features = localDataSource.getAll()
            .associate { it.featureId to it.enabled }
        map.putAll(features)

        // When toggling is not allowed, the overrides are ignored and summary keeps its previous
        // value.
        if (!isTogglingEnabled(features)) return map

        // Overrides for unknown ids are dropped. They are put after the server values, so an
        // override wins for the same id.
        val uiFeatures = userFeatureDao.loadFeatures()
            .filter { FeatureFlag.isKnown(it.featureId) }
            .associate { it.featureId to it.enabled }
        map.putAll(uiFeatures)

        summary.value = buildSummary(uiFeatures)

        return map
    }

    /**
     * Toggling is allowed on release builds, or when the toggling flag is true in either the
     * current states or the server rows just read.
     */
    override fun isTogglingEnabled(serverFeatures: Map<String, Boolean>): Boolean = environment.isReleaseBuild() ||
        featureStates.value[FeatureFlag.USER_FEATURE_FLAG_TOGGLING.id] == true ||
        serverFeatures[FeatureFlag.USER_FEATURE_FLAG_TOGGLING.id] == true

    private fun isEnabledForUser(featureId: String): Boolean {
        // A flag without a default entry counts as off.
        val set = defaultFlags[featureId] ?: return false
        return set.contains(environment.getBuildFlavor())
    }

    private fun buildSummary(features: Map<String, Boolean>): String? {
        val enabled = mutableListOf<String>()
        val disabled = mutableListOf<String>()

        for ((id, status) in features) {
            // Overrides whose id has no server name are left out of the summary.
            val key = featureKeys[id] ?: continue

            if (status) {
                enabled += key
            } else {
                disabled += key
            }
        }

        // Example: a and b enabled and c disabled give "enabled-features=a,b;disabled-features=c",
        // and no entries give null.
        return buildList {
            if (enabled.isNotEmpty()) add("enabled-features=${enabled.joinToString(",")}")
            if (disabled.isNotEmpty()) add("disabled-features=${disabled.joinToString(",")}")
        }.joinToString(";").takeIf { it.isNotEmpty() }
    }

    private fun logFeatureEvents() {
        dispatchers.io.launch {
            observeEnabledFeatures().collect(FeatureStateLogger)
        }
    }

    private fun logDeleteError(e: Throwable) {
        Timber.e(e, "Failed to delete all user features")
    }

    private fun logDbUpdateError(e: Throwable) {
        Timber.e(e, "Failed to update feature flags from DB")
    }

    private fun logUpdateError(t: Throwable, featureId: String, enabled: Boolean) {
        Timber.e(t, "Failed to update user feature '$featureId' to $enabled")
    }

    private fun setFeatureStates(features: Map<String, Boolean>) {
        featureStates.value = features
    }

    private suspend fun refreshFromDb() {
        // The whole map is replaced in one assignment, so observers get one complete snapshot per
        // reload.
        setFeatureStates(loadUserFeatures())
    }

    companion object
}
