/*
 * Entry point in the activity component; Hilt_MapLookupActivity casts its component to this type
 * to inject a MapLookupActivity.
 */
package com.renmero.mobile.android.feature.address.maplookup;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.ActivityComponent.class)
public interface MapLookupActivityInjector {
    void injectActivity(MapLookupActivity mapLookupActivity);
}
