/*
 * Models whether the tracking card shows, and with which update and emphasis.
 */
package com.renmero.mobile.android.lib.order.tracking.presentation

internal sealed interface TrackingCardState {
    data object Hidden : TrackingCardState
    data class Visible(val update: TrackingUpdate, val emphasis: Emphasis) : TrackingCardState
}
