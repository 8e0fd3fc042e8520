/*
 * Background job that uploads stored analytics events in batches. doWork trims old events, then
 * sendAllEvents repeatedly loads recent events, drops entries whose data is not valid JSON, posts
 * the rest as one JSON array and passes them to storeEvents. It keeps going while a batch is full.
 * The job succeeds once the queue runs dry, and retries when attempts run out or any error other
 * than cancellation occurs.
 */
package com.renmero.mobile.android.feature.analytics.work

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.renmero.mobile.android.core.common.datamodel.preference.AppPreferences
import com.renmero.mobile.android.core.util.time.TimeProvider
import com.renmero.mobile.android.feature.analytics.EventsApi
import com.renmero.mobile.android.feature.analytics.database.AnalyticsEventRepository
import com.renmero.mobile.android.feature.analytics.database.EventEntity
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import timber.log.Timber

// Maximum number of attempts to send batch of events
private const val maxAttempts = 10

internal class WebAnalyticsWorker(
    context: Context,
    params: WorkerParameters,
    private val dataSource: AnalyticsEventRepository,
    private val restClient: EventsApi,
    private val preferenceStore: AppPreferences,
    private val timeProvider: TimeProvider,
    private val json: Json
) : CoroutineWorker(context, params) {

    init {
        Timber.d("WebAnalyticsWorker $this created")
    }

    override suspend fun doWork(): Result {
        return try {
            dataSource.trimOldEvents()

            val isDone = sendAllEvents()

            val message = if (isDone) "all events sent" else "still has events to send"
            Timber.d("WebAnalyticsWorker doWork finished on worker $this and $message")

            if (isDone) Result.success() else Result.retry()
        } catch (e: CancellationException) {
            // Rethrown so a stopped worker ends as cancelled instead of being turned into a retry.
            throw e
        } catch (e: Throwable) {
            // A failed post lands here too, and storeEvents is then not called for that batch.
            Timber.e(e, "Analytics worker failed")
            Result.retry()
        }
    }

    // Return a pair of
    // - list of events that are json-encoded
    // - list of successfully parsed EventEntities that can be cleared from the database
    private suspend fun sendEvents(): Pair<JsonArray, ArrayList<EventEntity>> {
        val events = dataSource.getRecentEvents()

        val jsonEvents = ArrayList<JsonElement>(events.size)
        val invalidEvents = ArrayList<EventEntity>()
        val successfulEvents = ArrayList<EventEntity>()

        events.forEach {
            try {
                // Each entity is parsed on its own, so one malformed data string excludes only
                // that entity.
                jsonEvents.add(json.parseToJsonElement(it.data))
                successfulEvents.add(it)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                invalidEvents.add(it)
            }
        }

        // Clear corrupted events from the database
        if (!invalidEvents.isEmpty()) {
            dataSource.storeEvents(invalidEvents)
        }

        // Both lists grow together, so the array order matches the entity list.
        return JsonArray(jsonEvents) to successfulEvents
    }

    // Returns false when maxAttempts has been reached
    private suspend fun sendAllEvents(): Boolean {
        var attempts = 0
        var hasMoreEvents = true

        while (hasMoreEvents) {
            // Post-increment lets attempts 0 to 9 run, so at most 10 batches are sent per run.
            if (attempts++ >= maxAttempts) break
            // The sync time is recorded before each batch loads, even when that batch turns out
            // empty.
            preferenceStore.setLastSyncTime(timeProvider.currentTimeMillis())
            val (payload, events) = sendEvents()
            // This returns true even when every loaded entity was invalid.
            if (events.isEmpty()) return true

            restClient.postEvents(payload)
            dataSource.storeEvents(events)

            // a full batch of 100 means more events may still be waiting
            hasMoreEvents = events.size == 100
        }

        // Example: if getRecentEvents returns 100, 100, then 50 events, the batch of 50 sets
        // hasMoreEvents false and this returns true.
        return !hasMoreEvents
    }
}
