/*
 * Checks the data-layer search redirects sync against an in-memory Room database. It covers when
 * syncing goes to the network, how stored redirects are looked up, and how the domain use cases
 * gate both behind a flag. An API proxy counts fetches and always returns one redirect. The
 * AppPreferences proxy shares the region and an analytics-session value with
 * AnalyticsSessionProvider, and changing either makes the next sync fetch again. Each test starts
 * with zero fetches and an empty database, because the test class is created anew per test.
 */
package com.renmero.mobile.android.feature.search.redirects.data

import android.app.Application
import androidx.room.Room
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.common.datamodel.preference.AuthPreferences
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.feature.analytics.AnalyticsSessionProvider
import com.renmero.mobile.android.feature.analytics.data.AnalyticsSessionBody
import com.renmero.mobile.android.feature.analytics.data.SessionRepository
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import com.renmero.mobile.android.network.AuthTokenProvider
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.JsonTransformer
import com.renmero.mobile.android.feature.search.redirects.domain.SearchRedirectsRefreshUseCase
import com.renmero.mobile.android.feature.search.redirects.data.dto.SearchRedirectDto
import com.renmero.mobile.android.feature.search.redirects.domain.SearchRedirectsUseCase as FetchRedirectUseCase
import java.lang.reflect.Proxy
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchRedirectsSyncTest {

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * Main-thread queries are allowed because the tests call the database from runBlocking on the
     * test thread. close() releases it after each test.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, SearchDatabase::class.java).allowMainThreadQueries().build()
    private var fetches = 0
    private var region = "north"
    /**
     * This is the only state the preferences proxy writes. getFulfilmentType reads it,
     * setFulfilmentType writes it, and the repository and sessions share it through
     * appPreferences.
     */
    private var analyticsSession: Any? = "session-1"

    /**
     * Any call counts one fetch and returns a single redirect from "Milk" to /milk.
     */
    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SearchRedirectsApi::class.java)) { _, _, _ ->
        fetches++
        listOf(SearchRedirectDto(searchTerm = "Milk", targetPath = "/milk"))
    } as SearchRedirectsApi

    /**
     * Only these three methods answer. Every other one returns null, so a preference with a
     * primitive type would throw on unboxing.
     */
    private val appPreferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, args ->
        when (m.name) {
            "getFulfilmentType" -> analyticsSession
            "setFulfilmentType" -> { analyticsSession = args[0]; null }
            "getLocale" -> region
            else -> null
        }
    } as AppPreferences

    /**
     * The data-layer use case pairs the network repository with the database repository. The
     * database repository reads appPreferences and its own SearchRedirectPreferences on the
     * application context.
     */
    private val useCase = SearchRedirectsUseCase(
        RedirectRepository(api),
        SearchRedirectRepository(db, Provider { JsonTransformer("en") }, appPreferences, SearchRedirectPreferences(context)),
    )

    /**
     * Sessions shares appPreferences with the repository. The consent manager and auth preferences
     * return null for every call, and sending a session does nothing.
     */
    private val sessions = AnalyticsSessionProvider(
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ConsentManager::class.java)) { _, _, _ -> null } as ConsentManager,
        appPreferences,
        object : SessionRepository { override suspend fun sendSession(request: AnalyticsSessionBody) = Unit },
        CoroutineScope(Dispatchers.Unconfined).let { AppCoroutinesScope(it, it, it) },
        AuthTokenProvider(Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AuthPreferences::class.java)) { _, _, _ -> null } as AuthPreferences),
    )

    @After
    fun close() = db.close()

    @Test
    fun syncedRedirectsAreFoundWhateverTheCase() = runBlocking {
        useCase.syncRedirects()
        assertEquals("/milk", useCase.findRedirect("MILK")?.targetPath)
        assertNull(useCase.findRedirect("bread"))
    }

    @Test
    fun syncSkipsTheNetworkUntilTheRegionChanges() = runBlocking {
        useCase.syncRedirects()
        useCase.syncRedirects()
        assertEquals(1, fetches)
        region = "south"
        useCase.syncRedirects()
        assertEquals(2, fetches)
        assertEquals("/milk", useCase.findRedirect("milk")?.targetPath)
    }

    @Test
    fun aNewAnalyticsSessionSyncsAgain() = runBlocking {
        useCase.syncRedirects()
        useCase.syncRedirects()
        assertEquals(1, fetches)
        // A new session id passes through the shared appPreferences and makes the next sync fetch
        // again, so fetches goes from 1 to 2.
        sessions.createSessionId()
        useCase.syncRedirects()
        assertEquals(2, fetches)
    }

    @Test
    fun theDomainUseCasesGiveTheTargetPathOnlyWithTheRedirectFlag() = runBlocking {
        var enabled = false
        val flags = IsFeatureEnabledUseCase { enabled }
        val repository = SearchRedirectsRepository(useCase)
        val refresh = SearchRedirectsRefreshUseCase(repository, flags)
        val fetch = FetchRedirectUseCase(repository, flags)

        refresh.refreshRedirects()
        assertEquals(0, fetches)
        enabled = true
        refresh.refreshRedirects()
        assertEquals(1, fetches)
        assertEquals("/milk", fetch.fetchRedirects("Milk"))
        enabled = false
        assertNull(fetch.fetchRedirects("Milk"))
    }
}
