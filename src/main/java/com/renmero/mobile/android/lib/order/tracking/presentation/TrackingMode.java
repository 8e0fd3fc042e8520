package com.renmero.mobile.android.lib.order.tracking.presentation;

/**
 * Whether a delivery time is shown with the tracking status.
 */
public enum TrackingMode {
    TIMELESS,
    WITH_TIME
}
