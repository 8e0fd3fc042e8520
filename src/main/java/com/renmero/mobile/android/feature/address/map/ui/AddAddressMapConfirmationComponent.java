/*
 * Hilt entry point in the fragment component, with one method that injects an
 * AddAddressMapConfirmationFragment.
 */
package com.renmero.mobile.android.feature.address.map.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AddAddressMapConfirmationComponent {
    void inject(AddAddressMapConfirmationFragment fragment);
}
