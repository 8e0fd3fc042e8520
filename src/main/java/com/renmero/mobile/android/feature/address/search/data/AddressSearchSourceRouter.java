/*
 * Picks the AddressSearchSource for an AddressSource: ADDRESSES maps to the address book
 * repository and CLICK_AND_COLLECT to the search repository. Both repositories are injected once
 * and reused on every call.
 */
package com.renmero.mobile.android.feature.address.search.data;

import app.core.si;

import com.renmero.mobile.android.core.common.datamodel.address.AddressSource;

import org.jetbrains.annotations.NotNull;

public final class AddressSearchSourceRouter {

    @NotNull
    public final AddressBookSearchRepository addressesSource;

    @NotNull
    public final AddressSearchRepository clickAndCollectSource;
    /**
     * A bitwise OR of the two repositories' flag constants, so it carries every bit set by either
     * one.
     */
    public static final int sourceFlags = AddressSearchRepository.SEARCH_SOURCE_FLAG | AddressBookSearchRepository.BOOK_SOURCE_FLAG;

    @javax.inject.Inject
    public AddressSearchSourceRouter(@NotNull AddressBookSearchRepository addressBookSearchRepository, @NotNull AddressSearchRepository addressSearchRepository) {
        this.addressesSource = addressBookSearchRepository;
        this.clickAndCollectSource = addressSearchRepository;
    }

    @NotNull
    public final AddressSearchSource sourceFor(@NotNull AddressSource addressSource) {
        switch (addressSource) {
            case ADDRESSES:
                return this.addressesSource;
            case CLICK_AND_COLLECT:
                return this.clickAndCollectSource;
            default:
                // Any other AddressSource value reaches si.a, after which null is returned.
                si.a();
                return null;
        }
    }
}
