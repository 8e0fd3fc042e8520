package com.renmero.mobile.android.lib.order.tracking.presentation;

/**
 * Kind of tracking shown for a delivery.
 */
public enum TrackingType {
    DIRECT_TO_CUSTOMER,
    STANDARD
}
