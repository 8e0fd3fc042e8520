/*
 * Keeps one first-in, first-out queue per concrete event class: enqueue adds to the queue of the
 * event's runtime class, and drain empties one class's queue into the reporter in insertion order.
 */
package com.renmero.mobile.android.feature.analytics.reporters

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.EventIdProvider
import java.util.ArrayDeque
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.KClass

/**
 * Queues events per event class until they are drained to the [reporter].
 */
class EventBuffer(val reporter: EventIdProvider) {

    private val queues = ConcurrentHashMap<KClass<*>, ArrayDeque<AnalyticsEvent>>()

    fun enqueue(event: AnalyticsEvent) {
        queues.computeIfAbsent(event::class, ::createQueue)
        queues[event::class]?.add(event)
    }

    fun drain(eventClass: KClass<*>) {
        // Draining a class that was never enqueued does nothing, and an emptied queue stays in the
        // map for reuse.
        val queue = queues[eventClass] ?: return
        while (!queue.isEmpty()) {
            queue.poll()?.let { reporter.createEventId(it) }
        }
    }

    private fun createQueue(eventClass: KClass<*>): ArrayDeque<AnalyticsEvent> {
        return ArrayDeque()
    }
}
