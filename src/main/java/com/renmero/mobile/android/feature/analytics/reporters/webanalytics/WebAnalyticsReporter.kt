/*
 * Stores analytics events as JSON payload strings in the local event table, but only after consent
 * has been dismissed. The interface an event implements picks how it is turned into payloads.
 * Session providers go through WebAnalyticsEncoder, while serializers and list mappers receive the
 * sender bound to the holder's session id. Stored payloads are also passed to the debugger, and
 * the event builder is reset afterwards.
 */
package com.renmero.mobile.android.feature.analytics.reporters.webanalytics

import com.renmero.mobile.android.core.analytics.reporters.web.WebEventListMapper
import com.renmero.mobile.android.core.analytics.reporters.web.WebEventSerializer
import com.renmero.mobile.android.core.analytics.reporters.web.WebSessionProvider
import com.renmero.mobile.android.core.util.logException
import com.renmero.mobile.android.feature.analytics.builder.EventBuilder
import com.renmero.mobile.android.feature.analytics.database.EventDao
import com.renmero.mobile.android.feature.analytics.database.EventEntity
import com.renmero.mobile.android.feature.analytics.reporters.AnalyticsReporter
import com.renmero.mobile.android.feature.analytics.reporters.EventHolder
import com.renmero.mobile.android.lib.analyticsdebugger.AnalyticsDebuggerReporter
import com.renmero.mobile.android.lib.userconsent.ConsentManager
import timber.log.Timber

class WebAnalyticsReporter(
    private val eventDao: EventDao,
    private val eventBuilder: EventBuilder,
    private val sender: WebAnalyticsReporter2,
    private val encoder: WebAnalyticsEncoder,
    private val consent: ConsentManager,
    private val debugger: AnalyticsDebuggerReporter
) : AnalyticsReporter {

    override fun report(holder: EventHolder) {
        // Without dismissed consent nothing is stored and eventBuilder is not reset.
        if (!consent.isDismissed) {
            Timber.v("Report-WebAnalytics: --no consent--")
            return
        }

        val (sessionId, event) = holder

        // Branches are checked in order, so an event implementing several interfaces takes the
        // first match; an event matching none stores nothing but still reaches the reset.
        when (event) {
            is WebSessionProvider -> {
                val payload = try {
                    encoder.encode(event, sessionId)
                } catch (e: Exception) {
                    val className = event::class.simpleName
                    Timber.logException(IllegalStateException("Report-WebAnalytics: failed to encode $className", e))
                    // Returning here skips both the insert and eventBuilder.reset() after an
                    // encoding failure.
                    return
                }
                eventDao.insert(EventEntity(payload = payload))
                debugger.setUserId(payload)
            }
            is WebEventSerializer -> {
                val payload = event.serialize(sender.withSessionId(sessionId))
                eventDao.insert(EventEntity(payload = payload))
                debugger.setUserId(payload)
            }
            is WebEventListMapper -> {
                val payloads = event.mapToList(sender.withSessionId(sessionId))

                // All payloads from one event are written in a single insertAll call.
                eventDao.insertAll(payloads.map { EventEntity(payload = it) })
                debugger.setEvents(payloads)
            }
        }

        eventBuilder.reset()
    }
}
