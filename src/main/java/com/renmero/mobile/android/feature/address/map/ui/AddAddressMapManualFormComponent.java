/*
 * Hilt entry point in the fragment component, with one method that injects an
 * AddAddressMapManualFormFragment.
 */
package com.renmero.mobile.android.feature.address.map.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AddAddressMapManualFormComponent {
    void inject(AddAddressMapManualFormFragment fragment);
}
