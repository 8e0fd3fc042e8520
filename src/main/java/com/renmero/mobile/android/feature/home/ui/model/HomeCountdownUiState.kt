/*
 * Countdown state for a home carousel, with the remaining time shown as zero-padded hours, minutes
 * and seconds.
 */
package com.renmero.mobile.android.feature.home.ui.model

import kotlin.time.Duration

data class HomeCountdownUiState(
    val carouselId: String,
    val label: String,
    val remaining: Duration,
) {
    val formattedRemaining: String
        get() {
            // Hours are total hours and are not wrapped at 24, so 26h5m reads 26:05:00, and the
            // nanoseconds are dropped.
            return remaining.toComponents { hours, minutes, seconds, _ ->
                String.format("%02d:%02d:%02d", hours, minutes, seconds)
            }

        }
}
