package com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper;

import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.UniversalAddressDto;
import com.renmero.mobile.android.feature.address.book.domain.model.AddressCandidate;

public final class AddressDtoMapper {
    public static final int DEFAULT = 0;


    public final AddressCandidate toDomain(UniversalAddressDto dto) {
        // Id, formatted address and additional information are copied as they are, with no null
        // substitution here.
        return new AddressCandidate(dto.getId(), dto.getFormattedAddress(), dto.getAdditionalInformation());
    }
}
