/*
 * Flow of UI update error events that, for each collector, collects the upstream flow through an
 * EventUuidEmitter wrapped around that collector.
 */
package com.renmero.mobile.android.feature.home.ui

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class HomeFlowForwarder(
    private val upstream: Flow<Event<UiUpdateError>>,
) : Flow<Event<UiUpdateError>> {

    override suspend fun collect(collector: FlowCollector<Event<UiUpdateError>>) {
        upstream.collect(EventUuidEmitter(collector))
    }
}
