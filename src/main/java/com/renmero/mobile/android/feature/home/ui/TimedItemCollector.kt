/*
 * Maps each remaining-time value to a countdown UI state for one carousel and passes it on to the
 * downstream collector.
 */
package com.renmero.mobile.android.feature.home.ui

import com.renmero.mobile.android.feature.home.ui.model.HomeCountdownUiState
import kotlin.time.Duration
import kotlinx.coroutines.flow.FlowCollector

class TimedItemCollector(
    private val collector: FlowCollector<HomeCountdownUiState>,
    private val carouselId: String,
    private val viewModel: HomeViewModel,
) : FlowCollector<Duration> {
    override suspend fun emit(value: Duration) {
        // The URL is read from the view model config on every tick, so a changed config shows up
        // on the next emission.
        val item = HomeCountdownUiState(
            carouselId = carouselId,
            url = viewModel.config.url(),
            remaining = value,
        )
        collector.emit(item)
    }
}
