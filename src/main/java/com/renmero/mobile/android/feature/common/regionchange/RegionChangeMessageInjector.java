package com.renmero.mobile.android.feature.common.regionchange;

/**
 * The object returned by generatedComponent() must implement this, or the cast in injectActivity throws.
 */
@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface RegionChangeMessageInjector {
    void injectActivity(RegionChangeMessageActivity regionChangeMessageActivity);
}
