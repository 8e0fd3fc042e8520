/*
 * Cold flow that turns an upstream of remaining durations into countdown UI states for one
 * carousel.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.feature.home.ui.model.HomeCountdownUiState
import kotlin.time.Duration
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TimedItemFlow(private val upstream: Flow<Duration>, private val carouselId: String, private val viewModel: HomeViewModel) :
    Flow<HomeCountdownUiState> {
    override suspend fun collect(collector: FlowCollector<HomeCountdownUiState>) {
        // Each collect starts a new upstream collection, with a fresh TimedItemCollector around
        // that caller's collector.
        upstream.collect(TimedItemCollector(collector, carouselId, viewModel))
    }
}
