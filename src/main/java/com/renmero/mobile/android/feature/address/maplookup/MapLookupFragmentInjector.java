/*
 * Entry point in the fragment component; Hilt_MapLookupFragment casts its component to this type
 * to inject a MapLookupFragment.
 */
package com.renmero.mobile.android.feature.address.maplookup;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface MapLookupFragmentInjector {
    void injectFragment(MapLookupFragment mapLookupFragment);
}
