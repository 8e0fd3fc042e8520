/*
 * Reduces a lookup Address to an AddressItem holding only its name and id.
 */
package com.renmero.mobile.android.feature.address.maplookup.ui.model;

import com.renmero.mobile.android.feature.address.maplookup.domain.model.Address;

public abstract class MapLookupSuggestionMapperKt {

    public static final AddressItem toSummaryModel(Address address) {
        return new AddressItem(address.getName(), address.getId());
    }
}
