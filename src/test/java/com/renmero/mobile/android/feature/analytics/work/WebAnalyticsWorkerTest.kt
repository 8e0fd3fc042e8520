package com.renmero.mobile.android.feature.analytics.work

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
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.analytics.EventsApi
import com.renmero.mobile.android.feature.analytics.database.AnalyticsEventRepository
import com.renmero.mobile.android.feature.analytics.database.EventEntity
import com.renmero.mobile.android.feature.analytics.database.WebAnalyticsDatabase
import java.lang.reflect.Proxy
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The worker posts the stored events as one JSON array, then removes them; a row that is no JSON is
 * removed without being sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebAnalyticsWorkerTest {

    private object NoWorkers : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
    }

    private val context: Application = RuntimeEnvironment.getApplication()
    private val db = Room.inMemoryDatabaseBuilder(context, WebAnalyticsDatabase::class.java).allowMainThreadQueries().build()
    private val posted = mutableListOf<JsonArray>()

    @After
    fun close() = db.close()

    @Test
    fun storedEventsArePostedOnceAndCorruptRowsAreDropped() = runBlocking {
        val dao = db.analyticsDao()
        dao.insertEvent(EventEntity(0, """{"type":"PAGE_VIEW"}"""))
        dao.insertEvent(EventEntity(0, "not json"))

        val api = object : EventsApi {
            override suspend fun postEvents(eventsArray: JsonArray) {
                posted += eventsArray
            }
        }
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            { it.run() }, Dispatchers.Unconfined, WorkManagerTaskExecutor { it.run() },
            NoWorkers, { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() },
        )
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, _, _ -> null } as AppPreferences
        val time = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TimeProvider::class.java)) { _, _, _ -> 1_000L } as TimeProvider
        val repository = AnalyticsEventRepository(AppCoroutinesScope(GlobalScope, GlobalScope, GlobalScope), dao)

        val result = WebAnalyticsWorker(context, params, repository, api, preferences, time, Json).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(listOf("""[{"type":"PAGE_VIEW"}]"""), posted.map { it.toString() })
        assertEquals(emptyList<EventEntity>(), repository.getRecentEvents())
    }
}
