package com.renmero.mobile.android.lib.order.tracking.presentation;

/**
 * Tracking presentation mode: EC_6960 when ORDER_TRACKING_DEV is on, else LEGACY.
 */
public enum RetailerType {
    EC_6960,
    LEGACY
}
