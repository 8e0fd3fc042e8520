/*
 * Maps network SortOptionDto entries to domain SortOption objects, copying each entry's id,
 * message and selected flag. The class is injectable through its no-argument constructor.
 */
package com.renmero.mobile.android.lib.filters.data;

import com.renmero.mobile.android.core.common.data.datasource.network.dto.product.SortOptionDto;
import com.renmero.mobile.android.core.common.domain.SortOption;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;
import kotlin.collections.CollectionsKt;

public final class ProductFilterMapper {
    @Inject
    public ProductFilterMapper() {
    }

    public static final int DEFAULT_VALUE = 0;

    /**
     * One SortOption is built per DTO, in input order, so duplicates are kept. A null list returns
     * CollectionsKt.emptyList() instead.
     */
    public final List mapFilters(List list) {
        List arrayList;
        if (list != null) {
            // The list is pre-sized from CollectionsKt.collectionSizeOrDefault(list, 10).
            ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                // Every element is cast to SortOptionDto, so an element of another type throws
                // ClassCastException, and a null element throws NullPointerException at
                // getSortOptionId.
                SortOptionDto sortOptionDto = (SortOptionDto) iterator.next();
                arrayList2.add(new SortOption(sortOptionDto.getSortOptionId(), sortOptionDto.getMessage(), sortOptionDto.getSelected()));
            }
            arrayList = arrayList2;
        } else {
            arrayList = CollectionsKt.emptyList();
        }
        return arrayList;
    }
}
