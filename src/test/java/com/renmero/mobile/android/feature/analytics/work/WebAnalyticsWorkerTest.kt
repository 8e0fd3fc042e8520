/*
 * Runs WebAnalyticsWorker.doWork against an in-memory Room database and an EventsApi that records
 * what it posts. It then hands the same preferences and clock to AnalyticsWorkScheduler over a
 * WorkManager that records delays. The preference proxy's lastSync variable links the two halves:
 * the worker writes it and the scheduler reads it, so the worker must run first. The mutable now
 * variable drives the clock for both, and the test moves it between scheduling calls.
 */
package com.renmero.mobile.android.feature.analytics.work

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import com.google.common.util.concurrent.Futures
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.analytics.EventsApi
import com.renmero.mobile.android.feature.analytics.builder.AnalyticsWorkScheduler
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
 * Generics are erased, so this cast is never checked at runtime and hands back null as whatever
 * type the caller needs, both as constructor arguments and as return values.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> none(): T = null as T

/** Records the delay of each work it is given; made without its constructor, so nothing else of it runs. */
private class RecordingWorkManager : WorkManagerImpl(none(), none(), none(), none(), none(), none(), none()) {
    /**
     * Only this overload is overridden. single() throws if the scheduler passes anything other
     * than exactly one request.
     */
    override fun enqueueUniqueWork(uniqueWorkName: String, existingWorkPolicy: ExistingWorkPolicy, work: List<OneTimeWorkRequest>): Operation {
        // WorkSpec keeps initialDelay in milliseconds.
        delays += work.single().workSpec.initialDelay
        return none()
    }

    companion object {
        /**
         * Lives in the companion object, so every instance shares it. Nothing clears it, so it
         * keeps whatever any earlier call added.
         */
        val delays = mutableListOf<Long>()
        fun make(): RecordingWorkManager {
            // Unsafe has no public constructor, so its singleton is read reflectively from its
            // private static field.
            val unsafe = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }.get(null)
            // allocateInstance leaves every field at its default and runs neither this class's
            // constructor nor WorkManagerImpl's. The null arguments above are therefore never
            // passed to anything.
            return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, RecordingWorkManager::class.java) as RecordingWorkManager
        }
    }
}

/**
 * The worker posts the stored events as one JSON array, then removes them; a row that is no JSON is
 * removed without being sent; the next send waits a minute after the time the worker stored.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebAnalyticsWorkerTest {

    /**
     * WorkerParameters requires a factory. Returning null for every class name is enough because
     * the test builds the worker itself.
     */
    private object NoWorkers : WorkerFactory() {
        override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? = null
    }

    private val context: Application = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the DAO run on the test thread inside runBlocking. The database
     * is fresh for each test instance and is closed in close().
     */
    private val db = Room.inMemoryDatabaseBuilder(context, WebAnalyticsDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Each postEvents call appends its whole array, so the list size counts the posts.
     */
    private val posted = mutableListOf<JsonArray>()

    @After
    fun close() = db.close()

    @Test
    fun storedEventsArePostedOnceAndCorruptRowsAreDropped() = runBlocking {
        val dao = db.analyticsDao()
        // One row is valid JSON; the next is plain text that fails to parse.
        dao.insertEvent(EventEntity(0, """{"type":"PAGE_VIEW"}"""))
        dao.insertEvent(EventEntity(0, "not json"))

        val api = object : EventsApi {
            override suspend fun postEvents(eventsArray: JsonArray) {
                posted += eventsArray
            }
        }
        // The executors run each task on the calling thread, and both updaters return
        // already-completed futures, so doWork needs no WorkManager running.
        val params = WorkerParameters(
            UUID.randomUUID(), Data.EMPTY, emptyList(), WorkerParameters.RuntimeExtras(), 0, 0,
            { it.run() }, Dispatchers.Unconfined, WorkManagerTaskExecutor { it.run() },
            NoWorkers, { _, _, _ -> Futures.immediateVoidFuture() }, { _, _, _ -> Futures.immediateVoidFuture() },
        )
        var lastSync = 0L
        // setLastSyncTime stores into lastSync and getLastSyncTime reads it back. Any other
        // long-returning method gets 0L, because returning null for a primitive return type would
        // throw on unboxing.
        val preferences = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppPreferences::class.java)) { _, m, args ->
            when {
                m.name == "setLastSyncTime" -> { lastSync = args[0] as Long; null }
                m.name == "getLastSyncTime" -> lastSync
                m.returnType == Long::class.javaPrimitiveType -> 0L
                else -> null
            }
        } as AppPreferences
        var now = 100_000L
        // Every TimeProvider method returns the current value of now, read at call time, so the
        // later assignments take effect on the next call.
        val time = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(TimeProvider::class.java)) { _, _, _ -> now } as TimeProvider
        val repository = AnalyticsEventRepository(AppCoroutinesScope(GlobalScope, GlobalScope, GlobalScope), dao)

        val result = WebAnalyticsWorker(context, params, repository, api, preferences, time, Json).doWork()

        assertEquals(ListenableWorker.Result.success(), result)
        // Only the parseable row is posted, as a one-element array; the text row never reaches the
        // API.
        assertEquals(listOf("""[{"type":"PAGE_VIEW"}]"""), posted.map { it.toString() })
        // Both rows are gone, including the one that was never sent.
        assertEquals(emptyList<EventEntity>(), repository.getRecentEvents())

        // 10 s after that send the next one waits a minute; 100 s after, it goes at once.
        val scheduler = AnalyticsWorkScheduler(RecordingWorkManager.make(), preferences, time)
        // The worker stored 100_000, so 10_000 has elapsed here, which is under a minute; the
        // expected delay is the full 60_000, not the 50_000 left.
        now = 110_000L
        scheduler.scheduleSend()
        // 100_000 has elapsed, which is more than 60_000, so the expected delay is 0.
        now = 200_000L
        scheduler.scheduleSend()
        // This holds only while no other call has added to the shared list.
        assertEquals(listOf(60_000L, 0L), RecordingWorkManager.delays)
    }
}
