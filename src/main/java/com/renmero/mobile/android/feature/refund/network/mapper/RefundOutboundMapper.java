/*
 * Maps between the refund submission API and the domain. mapRequest turns a list of RefundItem
 * into a CreateRefundRequestDto. For each item, mapItem sends only the product id, quantity,
 * refundable ids and the reason built by mapItemMeta. mapResultModel turns the creation response's
 * duration into a RefundDurationModel, using mapUnit for the unit. No state is shared between
 * calls.
 */
package com.renmero.mobile.android.feature.refund.network.mapper;

import app.core.si;

import com.renmero.mobile.android.feature.refund.domain.model.RefundItem;
import com.renmero.mobile.android.feature.refund.domain.model.RefundableAmount;
import com.renmero.mobile.android.feature.refund.network.dto.CreateRefundRequestDto;
import com.renmero.mobile.android.feature.refund.network.dto.CreateRefundRequestResponse;
import com.renmero.mobile.android.lib.refund.ui.model.RefundDurationModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RefundOutboundMapper {
    @javax.inject.Inject
    public RefundOutboundMapper() {
    }

    public static final int $stable = 0;

    public final CreateRefundRequestDto mapRequest(List list) {
        Iterable items = (Iterable) list;
        ArrayList availableItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(items, 10));
        for (RefundItem refundItem : (Iterable<RefundItem>) items) {
            availableItems.add(mapItem(refundItem));
        }
        return new CreateRefundRequestDto(availableItems);
    }

    public final CreateRefundRequestDto.RequestedItem.RefundSelectedReasonDto mapItemMeta(RefundItem refundItem) {
        String comment;
        // Category and reason must both be set on the request, because their ids are read without
        // a null check. A null comment is sent as an empty string.
        return new CreateRefundRequestDto.RequestedItem.RefundSelectedReasonDto(refundItem.getRequest().getSelectedCategory().getId(),
                refundItem.getRequest().getSelectedReason().getId(),
                (comment = refundItem.getRequest().getUserComment()) == null ? "" : comment);
    }

    public final CreateRefundRequestDto.RequestedItem mapItem(RefundItem refundItem) {
        String productId = refundItem.getRequest().getProduct().getProductId();
        int selectedQuantity = refundItem.getRequest().getSelectedQuantity();
        Iterable refundables = (Iterable) refundItem.getRefundables();
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(refundables, 10));
        for (RefundableAmount refundableAmount : (Iterable<RefundableAmount>) refundables) {
            // Only each refundable's id is sent; its amount and price are not.
            arrayList.add(refundableAmount.getRefundableId());
        }
        CreateRefundRequestDto.RequestedItem.RefundSelectedReasonDto selectedReason = mapItemMeta(refundItem);
        return new CreateRefundRequestDto.RequestedItem(productId, selectedQuantity, arrayList, selectedReason);
    }

    public final RefundDurationModel mapResultModel(CreateRefundRequestResponse createRefundRequestResponse) {
        // The duration value is sent as its decimal string; for example, a value of 3 gives "3".
        return new RefundDurationModel(mapUnit(createRefundRequestResponse),
                String.valueOf(createRefundRequestResponse.getDuration().getValue()));
    }

    public final RefundDurationModel.DurationUnit mapUnit(CreateRefundRequestResponse createRefundRequestResponse) {

        RefundDurationModel.DurationUnit durationUnit = null;
        CreateRefundRequestResponse.RefundDuration.TimeUnit timeUnit = createRefundRequestResponse.getDuration().getUnit();
        // DAYS maps to CALENDAR_DAYS, and the other two keep their names. A null unit makes the
        // enum switch throw NullPointerException.
        switch (timeUnit) {
            case DAYS:
                durationUnit = RefundDurationModel.DurationUnit.CALENDAR_DAYS;
                break;
            case WORKING_DAYS:
                durationUnit = RefundDurationModel.DurationUnit.WORKING_DAYS;
                break;
            case HOURS:
                durationUnit = RefundDurationModel.DurationUnit.HOURS;
                break;
            // Any other constant calls si.a() and leaves durationUnit null, which is what gets
            // returned if control reaches the end.
            default:
                si.a();
        }

        return durationUnit;
    }
}
