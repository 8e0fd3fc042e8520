/*
 * Checks FeatureFlagRepository on an in-memory Room database, with a data source that returns no
 * flags. A user toggle of a known flag wins and is reported in the user id, fetching drops it, and
 * a flag with no stored value follows the build flavor. The reflective AppBuildInfo reads the
 * mutable flavor field, so a test can switch flavor between calls.
 */
package com.renmero.mobile.android.core.featureflags.data

import android.app.Application
import androidx.room.Room
import com.renmero.mobile.android.core.AppBuildInfo
import com.renmero.mobile.android.core.featureflags.FeatureFlag
import com.renmero.mobile.android.core.featureflags.data.datasource.FeatureFlagDataSource
import com.renmero.mobile.android.core.featureflags.data.datasource.database.FeaturesDatabase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import java.lang.reflect.Proxy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FeatureFlagRepositoryTest {

    /**
     * Each test instance gets a fresh in-memory database, so stored flags never carry over.
     * Main-thread queries are allowed because runBlocking queries from the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FeaturesDatabase::class.java)
        .allowMainThreadQueries().build()
    /**
     * This one IO scope fills all three AppCoroutinesScope slots, and close cancels it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    private var flavor = "shop"

    /**
     * The proxy answers by method name: a release build, application id "app", and the flavor
     * field as it is at each call. Any other method returns null.
     */
    private val buildInfo = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppBuildInfo::class.java)) { _, m, _ ->
        when (m.name) { "isReleaseBuild" -> true; "getApplicationId" -> "app"; "getBuildFlavor" -> flavor; else -> null }
    } as AppBuildInfo

    private val repository = FeatureFlagRepository(
        db.featureServerDao(), db.featureUserDao(), buildInfo, FeatureFlagDataSource { emptyList() },
        AppCoroutinesScope(scope, scope, scope),
    )

    @After
    fun close() {
        scope.cancel()
        db.close()
    }

    @Test
    fun aUserToggleOfAKnownFlagWinsAndIsSentAsOverrideUntilTheUserFlagsAreCleared() = runBlocking {
        val flag = FeatureFlag.BROWSE_HTTP_CACHE
        // The repository's first load from the database runs on IO; it is waited for, or its late result overwrites the toggle.
        repository.getEnabledFeatures()
        repository.setFeatureEnabled(flag.id, true)
        // An id that matches no FeatureFlag is expected to read as disabled and to stay out of the
        // user id.
        repository.setFeatureEnabled("no-longer-known-flag", true)
        assertTrue(repository.isFeatureEnabled(flag.id))
        assertFalse(repository.isFeatureEnabled("no-longer-known-flag"))
        assertEquals("enabled-features=${flag.serverName}", repository.getUserId())

        // The data source returns no flags, and afterwards the user toggle is expected to count no
        // longer.
        repository.fetchFeatures()
        assertFalse(repository.isFeatureEnabled(flag.id))
    }

    @Test
    fun aFlagWithNoStoredValueIsOnForItsDefaultFlavorsOnly_aStoredOffWins() = runBlocking {
        assertFalse(repository.isFeatureEnabled(FeatureFlag.STORE_SELECTOR.id))
        flavor = "ica"
        assertTrue(repository.isFeatureEnabled(FeatureFlag.STORE_SELECTOR.id))

        repository.setFeatureEnabled(FeatureFlag.STORE_SELECTOR.id, false)
        assertFalse(repository.isFeatureEnabled(FeatureFlag.STORE_SELECTOR.id))
    }
}
