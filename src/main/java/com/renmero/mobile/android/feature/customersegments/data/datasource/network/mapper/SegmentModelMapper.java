/*
 * Converts segment DTOs from the network layer into domain SegmentListItem values, copying the
 * name and short codes field by field, either singly or for a whole list.
 */
package com.renmero.mobile.android.feature.customersegments.data.datasource.network.mapper;

import com.renmero.mobile.android.feature.customersegments.data.datasource.network.model.SegmentListItemDto;
import com.renmero.mobile.android.lib.customersegments.domain.model.SegmentListItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SegmentModelMapper {
    @javax.inject.Inject
    public SegmentModelMapper() {
    }

    public final SegmentListItem toDomain(SegmentListItemDto segmentListItemDto) {
        return new SegmentListItem(segmentListItemDto.getName(), segmentListItemDto.getShortCodes());
    }

    public final List<SegmentListItem> toDomainList(List<SegmentListItemDto> list) {
        Iterable<SegmentListItemDto> iterable = list;
        // Presizes the list to the input's size, or to 10 when the iterable is not a Collection;
        // the input order is kept in the output.
        Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (SegmentListItemDto domain : iterable) {
            arrayList.add(toDomain(domain));
        }
        return (List) arrayList;
    }
}
