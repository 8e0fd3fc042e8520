/*
 * Hilt entry point in the fragment component; Hilt_AddressListFragment calls
 * injectAddressListFragment once, on first attach.
 */
package com.renmero.mobile.android.feature.address.book.ui.list;

@dagger.hilt.internal.GeneratedEntryPoint
@dagger.hilt.InstallIn(dagger.hilt.android.components.FragmentComponent.class)
public interface AddressListComponent {

    void injectAddressListFragment(AddressListFragment addressListFragment);
}
