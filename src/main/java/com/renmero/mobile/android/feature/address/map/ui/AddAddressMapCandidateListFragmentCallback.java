package com.renmero.mobile.android.feature.address.map.ui;

/**
 * Single abstract method, so a Java lambda can implement it.
 */
public interface AddAddressMapCandidateListFragmentCallback {
    void onCandidateListFragment(AddAddressMapCandidateListFragment addAddressMapCandidateListFragment);
}
