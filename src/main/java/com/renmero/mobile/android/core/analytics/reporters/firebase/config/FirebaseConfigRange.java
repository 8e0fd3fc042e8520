/*
 * Exposes an integer minimum and maximum that bound a Firebase config value.
 */
package com.renmero.mobile.android.core.analytics.reporters.firebase.config;

public interface FirebaseConfigRange {
    int getMinValue();
    int getMaxValue();
}
