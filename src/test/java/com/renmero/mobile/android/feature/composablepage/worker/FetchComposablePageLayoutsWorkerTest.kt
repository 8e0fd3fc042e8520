/*
 * Calls the fetch worker's doWork directly under Robolectric, with a real use case and a real
 * repository. That repository sits over an in-memory local source and a network source that
 * returns success on every call. The worker is built by hand from WorkerParameters whose executors
 * run tasks inline, so no WorkManager instance or scheduling is involved. The flag check passed in
 * picks the path: answering true leads to a stored page, and throwing leads to a retry result.
 */
package com.renmero.mobile.android.feature.composablepage.worker

import android.app.Application
import android.content.Context
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.renmero.mobile.android.core.featureflags.domain.usecase.isfeatureenabled.IsFeatureEnabledUseCase
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesDispatchers
import com.renmero.mobile.android.feature.composablepage.data.database.datasource.ComposablePageLocalDataSource
import com.renmero.mobile.android.feature.composablepage.data.network.datasource.ComposablePageNetworkDataSource
import com.renmero.mobile.android.feature.composablepage.data.repository.ComposablePageRepositoryImpl
import com.renmero.mobile.android.feature.composablepage.domain.usecase.FetchComposablePageLayoutsUseCaseImpl
import com.renmero.mobile.android.lib.composablepage.domain.model.ComposablePage
import com.renmero.mobile.android.lib.composablepage.domain.model.ConfigSize
import com.renmero.mobile.android.lib.composablepage.domain.model.LayoutItem
import com.renmero.mobile.android.lib.composablepage.domain.model.PageConfig
import com.renmero.mobile.android.lib.composablepage.domain.model.PageConfigurations
import com.renmero.mobile.android.lib.composablepage.domain.model.PageLayout
import com.renmero.mobile.android.lib.composablepage.domain.model.WidthType
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The worker stores the fetched page layouts; a thrown error asks WorkManager to retry. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FetchComposablePageLayoutsWorkerTest {

    /**
     * Creates no worker for any class name. WorkerParameters needs a factory, but the worker here
     * is constructed directly.
     */
    private object NoWorkers : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
    }

    private val page = ComposablePage(
        pageId = "orderConfirmation",
        configurations = PageConfigurations(
            listOf(PageConfig(PageLayout(child = LayoutItem.Component("c1"), width = WidthType.FULL), ConfigSize.MOBILE)),
        ),
    )
    /**
     * Test-instance field that the local source writes and the first test reads. It stays null
     * until a save happens.
     */
    private var saved: List<ComposablePage>? = null
    private val local = object : ComposablePageLocalDataSource {
        override suspend fun loadPageLayout(pageId: String): ComposablePage? = saved?.find { it.pageId == pageId }
        override suspend fun savePageLayouts(composablePageLayouts: List<ComposablePage>) {
            saved = composablePageLayouts
        }
    }
    /**
     * Real repository with Unconfined dispatchers, so its work starts in the thread that calls
     * doWork.
     */
    private val repository = ComposablePageRepositoryImpl(
        networkDataSource = object : ComposablePageNetworkDataSource {
            override suspend fun getComposablePageResponse() = Result.success(listOf(page))
        },
        localDataSource = local,
        dispatchers = AppCoroutinesDispatchers(Dispatchers.Unconfined, Dispatchers.Unconfined, Dispatchers.Unconfined),
    )

    private fun worker(flags: IsFeatureEnabledUseCase): FetchComposablePageLayoutsWorker {
        // Hand-built parameters: a random id, empty input data, no tags, zero run attempt count
        // and generation, and executors that run each task inline. They also take the NoWorkers
        // factory, plus progress and foreground updaters that complete immediately.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            { it.run() }, Dispatchers.Unconfined, WorkManagerTaskExecutor { it.run() },
            NoWorkers, { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() },
        )
        // The worker gets the real use case, wired to the shared repository and the given flag
        // check.
        return FetchComposablePageLayoutsWorker(RuntimeEnvironment.getApplication(), params, FetchComposablePageLayoutsUseCaseImpl(repository, flags))
    }

    @Test
    fun aRunStoresTheFetchedLayouts() = runBlocking {
        // With the flag on, doWork is expected to report success.
        assertEquals(ListenableWorker.Result.success(), worker(IsFeatureEnabledUseCase { true }).doWork())
        // The local source should then hold exactly the fetched page.
        assertEquals(listOf(page), saved)
    }

    @Test
    fun aThrownErrorIsRetried() = runBlocking {
        // A flag check that throws is expected to make doWork return retry rather than failure or
        // a thrown error, so WorkManager schedules the work again.
        assertEquals(ListenableWorker.Result.retry(), worker(IsFeatureEnabledUseCase { throw IllegalStateException("no flags") }).doWork())
    }
}
