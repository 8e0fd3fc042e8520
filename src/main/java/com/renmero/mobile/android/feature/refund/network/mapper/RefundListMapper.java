/*
 * Builds the body of the refund amount calculation request. Each selection is converted in order
 * by RefundItemMapper.toDto, and the given time is formatted by DateTimeUtils.formatUtc.
 */
package com.renmero.mobile.android.feature.refund.network.mapper;

import com.renmero.mobile.android.core.util.DateTimeUtils;
import com.renmero.mobile.android.feature.refund.domain.model.SelectRefundItemRequest;
import com.renmero.mobile.android.feature.refund.network.dto.MobileRefundAmountCalculationRequest;

import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class RefundListMapper {
    /**
     * Equal to RefundItemMapper's value, which is 0 in the code here.
     */
    public static final int $stable = RefundItemMapper.$stable;
    public final RefundItemMapper itemMapper;

    @javax.inject.Inject
    public RefundListMapper(RefundItemMapper itemMapper) {
        this.itemMapper = itemMapper;
    }

    public final MobileRefundAmountCalculationRequest mapPayload(Collection collection, ZonedDateTime zonedDateTime) {
        Iterable requests = (Iterable) collection;
        RefundItemMapper mapper = this.itemMapper;
        // An empty selection gives an empty item list, and the request is still built with the
        // timestamp.
        ArrayList selectedItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(requests, 10));
        for (SelectRefundItemRequest request : (Iterable<SelectRefundItemRequest>) requests) {
            selectedItems.add(mapper.toDto(request));
        }
        DateTimeUtils dateTimeUtils = DateTimeUtils.instance;
        // toOffsetDateTime keeps the instant and the current offset but drops the zone id, so only
        // the offset reaches the formatter.
        OffsetDateTime offsetDateTime = zonedDateTime.toOffsetDateTime();
        String formatted = dateTimeUtils.formatUtc(offsetDateTime);
        return new MobileRefundAmountCalculationRequest(selectedItems, formatted);
    }
}
