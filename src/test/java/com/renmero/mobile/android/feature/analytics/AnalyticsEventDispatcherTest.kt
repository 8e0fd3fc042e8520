/*
 * Builds an AnalyticsEventDispatcher from three fakes. Its tracker holder reads a mutable state
 * field, its only reporter records every event holder it receives, and its page view tracker
 * always returns one fixed id. Each test changes state between createEventId calls and then checks
 * what reached the reporter.
 */
package com.renmero.mobile.android.feature.analytics

import com.renmero.mobile.android.core.analytics.AnalyticsEvent
import com.renmero.mobile.android.core.analytics.AnalyticsState
import com.renmero.mobile.android.core.analytics.PageViewIdRecord
import com.renmero.mobile.android.core.analytics.PageViewTracker
import com.renmero.mobile.android.core.analytics.TrackerHolder
import com.renmero.mobile.android.core.analytics.events.PageViewEvent
import com.renmero.mobile.android.core.util.coroutines.AppCoroutinesScope
import com.renmero.mobile.android.core.util.uuid.UuidGenerator
import com.renmero.mobile.android.feature.analytics.reporters.AnalyticsReporter
import com.renmero.mobile.android.feature.analytics.reporters.EventHolder
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Events wait until there is a session, then go out in arrival order under its id; a consent
 * denial drops the waiting ones.
 */
class AnalyticsEventDispatcherTest {

    /**
     * A minimal event subclass whose name identifies it in the reported list.
     */
    private class Event(val name: String) : AnalyticsEvent()

    /**
     * Starts with no consent, so the first event in each test has to wait.
     */
    private var state: AnalyticsState = AnalyticsState.NoConsentState
    private val reported = mutableListOf<EventHolder>()
    private val pageViewId = UUID.randomUUID()

    private val dispatcher = AnalyticsEventDispatcher(
        reporters = setOf(AnalyticsReporter { reported += it }),
        analyticsProvider = object : TrackerHolder {
            override fun get() = state
            override fun flush() {}
        },
        sessionProviderFactory = { pageViews },
        uuidGenerator = UuidGenerator { UUID.randomUUID() },
        appCoroutinesScope = CoroutineScope(Dispatchers.Unconfined).let { AppCoroutinesScope(it, it, it) },
    )

    /**
     * Every page view id query returns the same UUID, so reported holders can be matched against
     * it.
     */
    private val pageViews = object : PageViewTracker {
        override fun createPageViewId(initialEvent: PageViewEvent): UUID = pageViewId
        override fun getCurrentPageViewId(): UUID = pageViewId
        override fun getLastPageViewId(): UUID = pageViewId
        override fun getEventFlow(): Flow<PageViewIdRecord> = emptyFlow()
        override fun setEventListener(tracker: ((UUID) -> AnalyticsEvent)?) {}
    }

    @Test
    fun waitingEventsGoOutFirstUnderTheSession() {
        dispatcher.createEventId(Event("a"))
        // With a session now present, the next call sends the waiting a ahead of b, both under
        // this session id.
        state = AnalyticsState.SessionState("session-1")
        dispatcher.createEventId(Event("b"))

        assertEquals(listOf("a", "b"), reported.map { (it.event as Event).name })
        assertEquals(setOf("session-1"), reported.map { it.sessionId }.toSet())
        // The event that waited also carries the tracker's page view id.
        assertEquals(pageViewId, reported.first().pageViewId)
    }

    @Test
    fun consentDenialDropsWaitingEvents() {
        dispatcher.createEventId(Event("a"))
        // The denied state is seen on b's call, and neither a nor b is ever reported. Only c, sent
        // once a session exists, goes out.
        state = AnalyticsState.ConsentDeniedState
        dispatcher.createEventId(Event("b"))
        state = AnalyticsState.SessionState("session-1")
        dispatcher.createEventId(Event("c"))

        assertEquals(listOf("c"), reported.map { (it.event as Event).name })
    }
}
