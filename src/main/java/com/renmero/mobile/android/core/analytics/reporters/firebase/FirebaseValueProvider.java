package com.renmero.mobile.android.core.analytics.reporters.firebase;

/**
 * An interface for providing an analytics value.
 */
public interface FirebaseValueProvider {
    /**
     * The value is an int, so fractional values cannot be expressed.
     */
    int getValue();
}
