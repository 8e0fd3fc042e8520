package com.renmero.mobile.android.feature.address.book.data.datasource.network.mapper;

import com.renmero.mobile.android.feature.address.book.data.datasource.network.dto.UniversalAddressFieldDto;
import com.renmero.mobile.android.feature.address.book.domain.model.AddressEntry;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddressDomainToDtoMapper {
    public static final int DEFAULT = 0;


    public final UniversalAddressFieldDto toDto(AddressEntry entry) {
        return new UniversalAddressFieldDto(entry.getFieldId(), entry.getValue());
    }

    public final List<UniversalAddressFieldDto> toDtoList(List<AddressEntry> entries) {
        final Iterable iterable = (Iterable) entries;
        // The list is presized to the input size when the input is a Collection, otherwise 10. The
        // output holds one DTO per entry in input order, and empty input gives an empty list.
        final ArrayList<UniversalAddressFieldDto> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (final AddressEntry entry : (Iterable<AddressEntry>) iterable) {
            result.add(this.toDto(entry));
        }
        return result;
    }
}
