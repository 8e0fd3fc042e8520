package com.renmero.mobile.android.feature.address.book.ui.list;

/**
 * injectOnce casts the generated component to this type before injecting the fragment.
 */
public interface AddressListComponent {

    void injectAddressListFragment(AddressListFragment addressListFragment);
}
