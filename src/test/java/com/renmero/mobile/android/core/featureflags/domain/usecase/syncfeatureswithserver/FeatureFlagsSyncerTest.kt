/*
 * Checks FeatureFlagsSyncer end to end. A local server serves the feature list, a FeaturesApi
 * built against that server fetches it, and the repository stores it in an in-memory database. A
 * successful sync enables the listed features and leaves unlisted ones off. Once the server stops,
 * the sync reports failure and the flags already enabled stay on.
 */
package com.renmero.mobile.android.core.featureflags.domain.usecase.syncfeatureswithserver

import android.app.Application
import androidx.room.Room
import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.device.data.AdIdentifier
import com.renmero.mobile.android.core.device.domain.usecase.DeviceIdUseCase
import com.renmero.mobile.android.core.featureflags.data.FeatureFlagRepository
import com.renmero.mobile.android.core.featureflags.data.datasource.FeatureFlagDataSource
import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeaturesDatabase
import com.renmero.mobile.android.core.featureflags.data.datasource.network.FeaturesApi
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.testing.unused
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import localserver.LocalServer
import localserver.standInRetrofit
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The start-up flag sync: the server's features become the app's enabled flags; a failed fetch keeps them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagsSyncerTest {

    /**
     * The server starts when the instance is built, before the test body runs, and close stops it.
     */
    private val server = LocalServer().start()
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FeaturesDatabase::class.java)
        .allowMainThreadQueries().build()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    /**
     * Methods other than the application id and flavor getters answer false here.
     */
    private val buildInfo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppBuildInfo::class.java)) { _, m, _ ->
        when (m.name) { "getApplicationId" -> "app"; "getBuildFlavor" -> "shop"; else -> false }
    } as AppBuildInfo
    private val repository = FeatureFlagRepository(
        db.featureServerDao(), db.featureUserDao(), buildInfo, FeatureFlagDataSource { emptyList() },
        AppCoroutinesScope(scope, scope, scope),
    )

    /**
     * Combines the fixed device id "device-1", the API bound to the local server and the shared
     * repository.
     */
    private fun syncer() = FeatureFlagsSyncer(
        DeviceIdUseCase(AdIdentifier("device-1", unused())),
        standInRetrofit(server).create(FeaturesApi::class.java),
        repository,
    )

    @After
    fun close() {
        server.stop()
        scope.cancel()
        db.close()
    }

    @Test
    fun theServersFeaturesAreEnabledAndKeptWhenTheServerFails() = runBlocking {
        // The feature is added to the server state before the first sync, so the response lists
        // it.
        server.state.features += "store_selector"
        val sync = syncer()
        // The repository's first load from the database runs on IO; it is waited for, or its late result overwrites the sync's.
        repository.getEnabledFeatures()

        assertTrue(sync() is Result.Success)
        assertTrue(repository.isFeatureEnabled("store_selector"))
        // quick_add is not served, so it is expected to stay off.
        assertFalse(repository.isFeatureEnabled("quick_add"))

        // Stopping the server makes the next fetch fail, and the features stored by the first sync
        // are expected to remain enabled.
        server.stop()
        assertTrue(sync() is Result.Failure)
        assertTrue(repository.isFeatureEnabled("store_selector"))
    }
}
