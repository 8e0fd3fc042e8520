/*
 * Builds UpdateTopTabsWorker directly, without WorkManager scheduling it, from hand-made
 * WorkerParameters and a repository over an in-test TopTabsApi. Each test calls doWork under
 * runBlocking, then checks the returned ListenableWorker.Result and the stored rows. By default
 * rows go to a dao backed by a MutableStateFlow. The last test uses a Room in-memory
 * TopTabsDatabase's dao, so the table's own key rules decide what is kept. The worker reaches the
 * repository only through ObserveTopTabsUseCaseImpl.
 */
package com.renmero.mobile.android.feature.toptabs.worker

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.renmero.mobile.android.core.util.archcomponents.result.Result
import com.renmero.mobile.android.feature.toptabs.data.TopTabsRepository
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.TopTabsDatabase
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.TopTabsLocalDataSource
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.dao.TopTabsDao
import com.renmero.mobile.android.feature.toptabs.data.datasource.local.entity.TopTabEntity
import com.renmero.mobile.android.feature.toptabs.data.datasource.network.TopTabMapper
import com.renmero.mobile.android.feature.toptabs.data.datasource.network.TopTabsApi
import com.renmero.mobile.android.feature.toptabs.data.datasource.network.TopTabsRemoteSource
import com.renmero.mobile.android.feature.toptabs.domain.usecase.ObserveTopTabsUseCaseImpl
import com.renmero.mobile.android.lib.toptabs.data.dto.TabDto
import java.io.IOException
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The worker loads the top tabs into the store; a thrown fetch error ends the run as a failure. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UpdateTopTabsWorkerTest {

    /**
     * Returns null for every class name. The worker is constructed by hand, so this factory only
     * fills its slot in the parameters.
     */
    private object NoWorkers : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
    }

    /**
     * Lives on the test instance, so each test starts with no rows. The default dao appends to it
     * on insert and empties it on delete.
     */
    private val stored = MutableStateFlow<List<TopTabEntity>>(emptyList())
    private val dao = object : TopTabsDao {
        override fun getTabs(): Flow<List<TopTabEntity>> = stored
        override suspend fun insertAll(list: List<TopTabEntity>) {
            stored.value = stored.value + list
        }
        override suspend fun deleteAll() {
            stored.value = emptyList()
        }
    }

    private fun worker(api: TopTabsApi, dao: TopTabsDao = this.dao): UpdateTopTabsWorker {
        // The executors run each task on the calling thread and the coroutine context is
        // Dispatchers.Unconfined, so doWork runs inside the test's runBlocking. The progress and
        // foreground updaters complete at once.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            { it.run() }, Dispatchers.Unconfined, WorkManagerTaskExecutor { it.run() },
            NoWorkers, { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() },
        )
        val repository = TopTabsRepository(TopTabsRemoteSource(api, TopTabMapper()), TopTabsLocalDataSource(dao, TopTabMapper()))
        // The worker receives only the use case, and the dao parameter decides where its writes
        // land.
        return UpdateTopTabsWorker(RuntimeEnvironment.getApplication(), params, ObserveTopTabsUseCaseImpl(repository))
    }

    @Test
    fun aRunStoresTheFetchedTabs() = runBlocking {
        val api = object : TopTabsApi {
            override suspend fun getTabs() = Result.Success(listOf(TabDto("1", "Offers", null, "app://offers", null, null)))
        }

        // One fetched tab gives success and one stored row, checked by its targetUri.
        assertEquals(ListenableWorker.Result.success(), worker(api).doWork())
        assertEquals(listOf("app://offers"), stored.value.map { it.targetUri })
    }

    @Test
    fun aThrownFetchErrorEndsTheRunAsFailure() = runBlocking {
        val api = object : TopTabsApi {
            // getTabs throws instead of returning a Result.Failure.
            override suspend fun getTabs(): Result<List<TabDto>, Throwable> = throw IOException("offline")
        }

        // The thrown IOException ends the run as failure() with no rows stored.
        assertEquals(ListenableWorker.Result.failure(), worker(api).doWork())
        assertEquals(emptyList<TopTabEntity>(), stored.value)
    }

    @Test
    fun aTabListedTwiceIsStoredOnceInTheTabsDatabase() = runBlocking {
        // Held in memory only, and gone once closed at the end of the test.
        val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), TopTabsDatabase::class.java).build()
        val offers = TabDto("1", "Offers", null, "app://offers", null, null)
        val api = object : TopTabsApi {
            // The same TabDto appears first and third in the response.
            override suspend fun getTabs() = Result.Success(listOf(offers, TabDto("2", "Recipes", null, "app://recipes", null, null), offers))
        }

        assertEquals(ListenableWorker.Result.success(), worker(api, db.topTabsDao()).doWork())
        // Three listed tabs leave two targetUris, so the repeat is stored once. Sorting makes the
        // check independent of row order.
        assertEquals(listOf("app://offers", "app://recipes"), db.topTabsDao().getTabs().first().map { it.targetUri }.sorted())
        db.close()
    }
}
