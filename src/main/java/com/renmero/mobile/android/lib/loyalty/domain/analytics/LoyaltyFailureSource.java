package com.renmero.mobile.android.lib.loyalty.domain.analytics;

/**
 * Where adding loyalty points failed: the entered value did not validate, the request failed, or
 * the sheet was closed. Sent through toString() as the failure source.
 */
public enum LoyaltyFailureSource {
    VALIDATION,
    REQUEST,
    CLOSED
}
