/*
 * Turns the tracker's page view events into StateFlows holding the id of the latest event for
 * chosen pages, null until one arrives. Both collect eagerly in the given scope until it is
 * cancelled.
 */
package com.renmero.mobile.android.core.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import java.util.UUID

/**
 * Latest page view id whose page matches the one returned by [pageIdProvider] at emission time.
 */
fun currentPageIdStateFlow(
    tracker: PageViewTracker,
    scope: CoroutineScope,
    pageIdProvider: () -> PageId,
): StateFlow<UUID?> =
    tracker.eventFlow
        .filter { it.pageId == pageIdProvider() }
        .map { it.id }
        .stateIn(scope, SharingStarted.Eagerly, null)

/**
 * Here the page set is fixed; with no pageIds nothing matches and the value stays null.
 */
fun pageIdStateFlow(
    tracker: PageViewTracker,
    scope: CoroutineScope,
    vararg pageIds: PageId,
): StateFlow<UUID?> =
    tracker.eventFlow
        .filter { it.pageId in pageIds }
        .map { it.id }
        .stateIn(scope, SharingStarted.Eagerly, null)
