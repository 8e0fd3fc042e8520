/*
 * Queues analytics events on an unbounded channel and delivers them to every injected reporter
 * from one coroutine launched on the app scope's default context. createEventId and
 * createPageViewId stamp a fresh UUID on the event and enqueue it with an id resolved at that
 * moment. The consumer then reads the TrackerHolder state for each event: it holds events while
 * consent or a user is missing, drops them when consent is denied, and flushes them in order ahead
 * of the new event once a session exists.
 */
package com.renmero.mobile.android.feature.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.AnalyticsState
import com.renmero.mobile.android.core.analytics.EventIdProvider
import com.renmero.mobile.android.core.analytics.PageViewIdProvider
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.TrackerHolder
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.logException
import com.renmero.mobile.android.core.util.uuid.UuidGenerator
import com.renmero.mobile.android.feature.analytics.reporters.AnalyticsReporter
import com.renmero.mobile.android.feature.analytics.reporters.EventHolder
import dagger.Lazy
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import timber.log.Timber

@javax.inject.Singleton
class AnalyticsEventDispatcher @javax.inject.Inject constructor(
    private val reporters: @JvmSuppressWildcards Set<AnalyticsReporter>,
    private val analyticsProvider: TrackerHolder,
    private val sessionProviderFactory: Lazy<PageViewTracker>,
    private val uuidGenerator: UuidGenerator,
    appCoroutinesScope: AppCoroutinesScope,
) : EventIdProvider, PageViewIdProvider {
    /**
     * Unlimited capacity means trySend in trackEvent never suspends and never fails for lack of
     * room.
     */
    private val eventChannel = Channel<QueuedEvent>(Channel.UNLIMITED)
    /**
     * Only dispatchEvent touches this deque, and it runs solely inside the single consumer loop,
     * one event at a time.
     */
    private val pendingEvents = ArrayDeque<QueuedEvent>()

    init {
        appCoroutinesScope.default.launch {
            for (queuedEvent in eventChannel) {
                // A failing event is logged and the loop moves on, while a CancellationException
                // is rethrown so that cancelling the scope ends the loop.
                try {
                    dispatchEvent(queuedEvent)
                } catch (e: CancellationException) {
                    throw e
                } catch (e: Throwable) {
                    Timber.logException(e)
                }
            }
        }
    }

    override fun createEventId(event: AnalyticsEvent): UUID? {
        // Page views are refused here, so nothing is queued and the caller gets null.
        if (event !is PageViewEvent) {
            return trackEvent(event)
        } else {
            Timber.e("Please use PageViewAnalyticsManager to report " + event.pageName)
            return null
        }
    }

    override fun createPageViewId(event: PageViewEvent): UUID = trackEvent(event)

    /**
     * Dagger's Lazy builds the PageViewTracker on the first get() and returns that same instance
     * afterwards.
     */
    fun getSessionId(): UUID? = sessionProviderFactory.get().currentPageViewId

    private fun dispatchEvent(queuedEvent: QueuedEvent) {
        // For example, events A and B arriving under NoUserState wait as [A, B]; then C arriving
        // under SessionState "s1" reports A, B and C in that order, all with "s1". Under
        // ConsentDeniedState the incoming event is dropped along with the held ones.
        when (val analyticsState = analyticsProvider.get()) {
            is AnalyticsState.NoConsentState, is AnalyticsState.NoUserState -> pendingEvents.addLast(queuedEvent)
            is AnalyticsState.ConsentDeniedState -> pendingEvents.clear()
            is AnalyticsState.SessionState -> {
                val sessionId = analyticsState.sessionId
                while (!pendingEvents.isEmpty()) {
                    reportToReporters(pendingEvents.removeFirst(), sessionId)
                }
                reportToReporters(queuedEvent, sessionId)
            }
        }
    }

    private fun trackEvent(event: AnalyticsEvent): UUID {
        val newEventId = uuidGenerator.generate()
        // The id is set before enqueueing, so resolveEventId returns this new id for page views.
        event.eventId = newEventId
        eventChannel.trySend(QueuedEvent(event, resolveEventId(event)))
        return newEventId
    }

    private fun reportToReporters(
        queuedEvent: QueuedEvent,
        sessionId: String,
    ) {
        Timber.d("Report-Event-Generic: %s ; EventId: %s", queuedEvent.event, queuedEvent.event.eventId)
        // The holder carries the id resolved at enqueue time rather than event.eventId.
        val eventToReport = EventHolder(queuedEvent.event, queuedEvent.eventId, sessionId)
        // Each reporter is isolated, so one that throws does not stop the rest.
        reporters.forEach {
            try {
                it.report(eventToReport)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                Timber.logException(e)
            }
        }
    }

    /**
     * A page view resolves to its own new id, while other events use their sessionId or fall back
     * to the current page view id, which may be null.
     */
    private fun resolveEventId(event: AnalyticsEvent): UUID? =
        when (event) {
            is PageViewEvent -> event.eventId
            else -> event.sessionId ?: getSessionId()
        }

    private class QueuedEvent(
        val event: AnalyticsEvent,
        val eventId: UUID?,
    )
}
