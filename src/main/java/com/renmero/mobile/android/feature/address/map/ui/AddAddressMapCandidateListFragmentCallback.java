/*
 * Hilt entry point installed in FragmentComponent, with one method that receives an
 * AddAddressMapCandidateListFragment.
 */
package com.renmero.mobile.android.feature.address.map.ui;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AddAddressMapCandidateListFragmentCallback {
    void onCandidateListFragment(AddAddressMapCandidateListFragment addAddressMapCandidateListFragment);
}
