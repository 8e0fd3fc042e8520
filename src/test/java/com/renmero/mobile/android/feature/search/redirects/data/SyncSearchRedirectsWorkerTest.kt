/*
 * Checks that SyncSearchRedirectsWorker runs the redirects refresh and maps its outcome to a
 * WorkManager result. The worker is built directly, with hand-made WorkerParameters whose
 * executors run inline. Its refresh use case, with the flag always on, writes into an in-memory
 * database through the same sync object the test then queries. Setting down makes the API throw,
 * so the run fails.
 */
package com.renmero.mobile.android.feature.search.redirects.data

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.JsonTransformer
import com.renmero.mobile.android.feature.search.redirects.data.dto.SearchRedirectDto
import com.renmero.mobile.android.feature.search.redirects.domain.SearchRedirectsRefreshUseCase
import java.io.IOException
import java.lang.reflect.Proxy
import java.util.UUID
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The worker syncs the redirects into the database; a failed fetch ends the run as a failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SyncSearchRedirectsWorkerTest {

    /**
     * WorkerParameters needs a factory, but the worker is built by hand, so this one never creates
     * a worker.
     */
    private object NoWorkers : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
    }

    private val context: Application = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, SearchDatabase::class.java).allowMainThreadQueries().build()
    /**
     * When down is true, every API call throws IOException instead of returning the redirect.
     */
    private var down = false

    private val api = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(SearchRedirectsApi::class.java)) { _, _, _ ->
        if (down) throw IOException("offline")
        listOf(SearchRedirectDto(searchTerm = "Milk", targetPath = "/milk"))
    } as SearchRedirectsApi

    /**
     * Answers getFulfilmentType with "HOME" and getRegion with "north". Every other method returns
     * null.
     */
    private val appPreferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, _ ->
        when (m.name) { "getFulfilmentType" -> "HOME"; "getRegion" -> "north"; else -> null }
    } as AppPreferences

    private val sync = SearchRedirectsUseCase(
        RedirectRepository(api),
        SearchRedirectRepository(db, Provider { JsonTransformer("en") }, appPreferences, SearchRedirectPreferences(context)),
    )

    private fun worker(): SyncSearchRedirectsWorker {
        // These are a random id, empty input, no tags, default extras, and run attempt and
        // generation 0. Tasks run inline on the Unconfined dispatcher, and progress and foreground
        // updates complete at once.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            { it.run() }, Dispatchers.Unconfined, WorkManagerTaskExecutor { it.run() },
            NoWorkers, { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() },
        )
        // The flag is always on, so each run reaches the network and the database.
        return SyncSearchRedirectsWorker(context, params, SearchRedirectsRefreshUseCase(SearchRedirectsRepository(sync), IsFeatureEnabledUseCase { true }))
    }

    @After
    fun close() = db.close()

    @Test
    fun aRunStoresTheRedirects() = runBlocking {
        // A successful run returns success, and the redirect is then found through sync, which
        // uses the same database.
        assertEquals(ListenableWorker.Result.success(), worker().doWork())
        assertEquals("/milk", sync.findRedirect("milk")?.targetPath)
    }

    @Test
    fun aFailedFetchEndsTheRunAsFailure() = runBlocking {
        down = true
        // The API's IOException comes back as Result.failure() from doWork instead of escaping it,
        // which is why the assertion is reached.
        assertEquals(ListenableWorker.Result.failure(), worker().doWork())
    }
}
