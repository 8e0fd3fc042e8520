package com.renmero.mobile.android.feature.common.regionchange;

/**
 * The object returned by generatedComponent() must implement this, or the cast in injectActivity throws.
 */
public interface RegionChangeMessageInjector {
    void injectActivity(RegionChangeMessageActivity regionChangeMessageActivity);
}
