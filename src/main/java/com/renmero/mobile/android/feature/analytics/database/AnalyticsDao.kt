package com.renmero.mobile.android.feature.analytics.database

/**
 * Room DAO of the web analytics events (AnalyticsDaoImpl is its generated form). The names are
 * the ones AnalyticsEventRepository calls; what each runs is the query of the generated form.
 */
internal interface AnalyticsDao {

    suspend fun loadEvents(limit: Int)

    suspend fun deleteEventsById(limit: Int): List<EventEntity>

    suspend fun insertEvents(events: List<EventEntity>)

    suspend fun insertEvent(event: EventEntity)

    suspend fun deleteEvents(events: List<EventEntity>)
}
