/*
 * Runs the real ConfigRepositoryImpl against a LocalServer under Robolectric, with a bundled
 * config holding one key, an in-memory cache and Unconfined coroutine scopes. Each repository()
 * call builds a fresh instance over the same server and cache, so a later instance starts from
 * what an earlier one saved. That is what lets a later sync be compared against an earlier one's
 * cache. Cache saves land on another thread after fetchConfig returns, so they are polled for with
 * a deadline rather than asserted at once.
 */
package com.renmero.mobile.android.feature.config.data

import android.app.Application
import com.renmero.mobile.android.core.device.data.AdIdentifier
import com.renmero.mobile.android.core.device.domain.usecase.DeviceIdUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.config.data.cache.ConfigCache
import com.renmero.mobile.android.feature.config.data.cache.ConfigCacheProperty
import com.renmero.mobile.android.feature.config.data.local.LocalConfigLoader
import com.renmero.mobile.android.feature.config.data.network.ConfigApi
import com.renmero.mobile.android.feature.config.data.testing.TestConfigSource
import com.renmero.mobile.android.lib.common.regionchange.RegionChangeListener
import com.renmero.mobile.android.lib.config.data.ConfigMapper
import com.renmero.mobile.android.lib.config.model.ConfigChange
import com.renmero.mobile.android.lib.config.model.ConfigImpl
import com.renmero.mobile.android.lib.config.model.ConfigSyncState
import com.renmero.mobile.android.lib.config.schema.ConfigSchema
import com.renmero.mobile.android.testing.stub
import com.renmero.mobile.android.webservices.rest.RetrofitFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The app's config sync against the server: the first server config is laid over the bundled defaults and cached;
 * once a cache exists, a later sync reports the keys that changed or went away (bundled ones included), and a failed
 * sync keeps serving the cached values.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConfigRepositoryImplTest {

    private val server = LocalServer().start()

    @After
    fun stop() = server.stop()

    private val cache = object : ConfigCache {
        // Volatile because the save runs on the network callback's thread while the test thread
        // polls the field.
        @Volatile var saved = emptyList<ConfigCacheProperty>()
        // A save replaces the whole list.
        override suspend fun save(property: List<ConfigCacheProperty>) { saved = property }
        override suspend fun load() = saved
    }

    private fun repository(): ConfigRepositoryImpl {
        // The same Unconfined scope fills all three scope slots.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        // Bundled defaults: a single key "bundled" with value "x".
        val bundled = """{"configurations":[{"name":"bundled","value":"x"}]}""".byteInputStream()
        return ConfigRepositoryImpl(
            LocalConfigLoader(bundled, RetrofitFactory.INSTANCE.provideJson()),
            standInRetrofit(server).create(ConfigApi::class.java),
            DeviceIdUseCase(AdIdentifier("device-1", stub { 0L })),
            RegionChangeListener { _, _, _ -> },
            cache,
            AppCoroutinesScope(scope, scope, scope),
            AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
            TestConfigSource(RuntimeEnvironment.getApplication().resources),
        )
    }

    /**
     * Reads one raw key from the config the repository currently serves.
     */
    private fun ConfigRepositoryImpl.value(key: String) = getSchemaValue(ConfigSchema(key, null))

    /** The save is not awaited by fetchConfig: it finishes on the network callback's thread, after fetchConfig returns. */
    private fun awaitSaved(expected: Map<String, String>) {
        val deadline = System.currentTimeMillis() + 5_000
        // Polls every 10 ms for up to 5 seconds. The assertion after the loop gives a readable
        // failure if the expected content never arrives.
        while (cache.saved.associate { it.name to it.value } != expected && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(expected, cache.saved.associate { it.name to it.value })
    }

    @Test
    fun theFirstConfigIsCachedAndLaterSyncsReportWhatChanged() = runBlocking {
        server.state.config.putAll(mapOf("a" to "1", "b" to "2"))
        val first = repository()
        first.fetchConfig(false)
        // The first sync, with no cache yet, reports Updated rather than a list of changed keys.
        assertEquals(ConfigChange.Updated, first.observeConfig().replayCache.last())
        // Server keys and the bundled key are both served.
        assertEquals(listOf("1", "2", "x"), listOf(first.value("a"), first.value("b"), first.value("bundled")))
        // The first save holds the server keys together with the bundled one.
        awaitSaved(mapOf("a" to "1", "b" to "2", "bundled" to "x"))

        // Between syncs the server changes b and drops a.
        server.state.config["b"] = "3"
        server.state.config.remove("a")
        val next = repository()
        next.fetchConfig(false)
        val change = next.observeConfig().replayCache.last()
        assertTrue(change is ConfigChange.Changed)
        // Against the cache, the changed b, the removed a and the bundled key are all reported.
        assertEquals(setOf("a", "b", "bundled"), (change as ConfigChange.Changed).changes.toSet())
        assertEquals(listOf(null, "3"), listOf(next.value("a"), next.value("b")))
        // This save holds only the server's keys; the bundled key is no longer in it.
        awaitSaved(mapOf("b" to "3"))

        // Built before the server stops, then synced while the server is down.
        val offline = repository()
        server.stop()
        // The failed sync returns a Failure, and the next line expects the cached b from the last
        // save to still be served.
        assertTrue(offline.fetchConfig(false) is com.renmero.mobile.android.core.util.archcomponents.result.Result.Failure<*>)
        assertEquals("3", offline.value("b"))
    }

    @Test
    fun theAppConfigReadsTheServerValuesThroughTheOlderConfigRepo() {
        server.state.config["MaximumNumberOfDeliveryAddresses"] = "7"
        val repository = repository()
        val config = ConfigImpl(ConfigMapper(repository))
        // Before any sync, the older API reports state None, and the address limit comes from its
        // default, 5.
        assertEquals(ConfigSyncState.None, repository.getSyncStateSubject().value)
        assertEquals(5, config.maximumNumberOfDeliveryAddresses())

        // updateFromServer does not block, so the sync state is polled for up to 5 seconds until
        // it reports loaded.
        repository.updateFromServer()
        val deadline = System.currentTimeMillis() + 5_000
        while (!repository.getSyncStateSubject().value!!.isLoaded && System.currentTimeMillis() < deadline) Thread.sleep(10)
        assertEquals(ConfigSyncState.Loaded, repository.getSyncStateSubject().value)
        // After the sync, the server's 7 replaces the default.
        assertEquals(7, config.maximumNumberOfDeliveryAddresses())
    }
}
