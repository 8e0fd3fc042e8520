package com.renmero.mobile.android.lib.performancemonitoring;

/**
 * How a trace ended when it did not succeed; a trace stopped without a status succeeded.
 */
public enum FailureStatus {
    FAILURE,
    USER_ABANDON,
    UNKNOWN
}
