package com.renmero.mobile.android.core.analytics.reporters.web

import com.renmero.mobile.android.webanalytics.EventTyped

import java.util.UUID

/**
 * An interface for providing session data.
 */
interface WebSessionProvider {
    /**
     * A unique identifier for the current session.
     */
    val sessionId: UUID

    /**
     * The current session.
     */
    val session: EventTyped
}
