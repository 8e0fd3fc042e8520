/*
 * Declares suspending storage calls for analytics event rows: read by limit or by session, insert
 * one or many, and delete a list.
 */
package com.renmero.mobile.android.feature.analytics.database;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface AnalyticsDao {

    /**
     * A trailing Continuation with an Object return is how a Kotlin suspend function looks from
     * Java; the real result comes back through the continuation.
     */
    Object getEvents(int limit, Continuation continuation);

    Object getSessionEvents(int sessionId, Continuation continuation);

    Object insertAll(List events, Continuation continuation);

    Object insert(AnalyticsEventEntity event, Continuation continuation);

    Object delete(List events, Continuation continuation);
}
