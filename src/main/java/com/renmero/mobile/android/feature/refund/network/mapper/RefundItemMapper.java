/*
 * Moves a refundable item selection between domain and network form. toDto turns a
 * SelectRefundItemRequest into the calculation request's SelectedItem. mapOrderItem matches a
 * calculation response item back to its request by item id. It stamps the response's display
 * amount onto the request's price through applyAmount and maps the returned refundables with
 * RefundDtoMapper.mapLine. nonNullAmount guards the net, gross and display amounts that may be
 * missing.
 */
package com.renmero.mobile.android.feature.refund.network.mapper;

import com.renmero.mobile.android.core.common.domain.model.refund.RefundPrice;
import com.renmero.mobile.android.feature.refund.domain.model.RefundItem;
import com.renmero.mobile.android.feature.refund.domain.model.RefundableAmount;
import com.renmero.mobile.android.feature.refund.domain.model.RefundableItem;
import com.renmero.mobile.android.feature.refund.domain.model.SelectRefundItemRequest;
import com.renmero.mobile.android.feature.refund.network.dto.MobileRefundAmountCalculationRequest;
import com.renmero.mobile.android.feature.refund.network.dto.NetGrossPriceDto;
import com.renmero.mobile.android.feature.refund.network.dto.RefundAmountCalculationResponseDto;
import com.renmero.mobile.android.feature.refund.network.dto.RefundableAmountDto;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;

import org.joda.money.Money;

public final class RefundItemMapper {
    public static final int $stable = RefundDtoMapper.$stable;
    public final RefundDtoMapper refundMapper;

    @javax.inject.Inject
    public RefundItemMapper(RefundDtoMapper refundMapper) {
        this.refundMapper = refundMapper;
    }

    // A missing amount becomes a zero amount.
    public final Money nonNullAmount(Money amount) {
        if (amount == null) {
            // The zero is always in GBP, whatever the currency of any other amount in the request.
            return Money.zero(org.joda.money.CurrencyUnit.GBP);
        }
        return amount;
    }

    public final MobileRefundAmountCalculationRequest.SelectedItem toDto(SelectRefundItemRequest selectRefundItemRequest) {
        String itemId = selectRefundItemRequest.getProduct().getItemId();
        String productId = selectRefundItemRequest.getProduct().getProductId();
        int selectedQuantity = selectRefundItemRequest.getSelectedQuantity();
        String userComment = selectRefundItemRequest.getUserComment();
        // Every refundable the product offers is sent, each with a null net or gross replaced by
        // zero.
        Iterable availableRefundables = (Iterable) selectRefundItemRequest.getProduct().getAvailableRefundables();
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(availableRefundables, 10));
        for (RefundableAmount next : (Iterable<RefundableAmount>) availableRefundables) {
            arrayList.add(new MobileRefundAmountCalculationRequest.SelectedItem.Refundable(next.getRefundableId(),
                    next.getRefundableAmount(),
                    new NetGrossPriceDto(nonNullAmount(next.getPrice().getNet()),
                            nonNullAmount(next.getPrice().getGross()))));
        }
        // The argument order differs from the local order: the refundable list comes before the
        // user comment.
        return new MobileRefundAmountCalculationRequest.SelectedItem(itemId, productId, selectedQuantity, arrayList, userComment);
    }

    public final RefundItem mapOrderItem(Collection collection, RefundAmountCalculationResponseDto.SelectedItem selectedItem, Money displayAmount) {
        Iterable requests = (Iterable) collection;
        // The capacity is at least 16; collectionSizeOrDefault falls back to 10 for a source that
        // is not a Collection.
        int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(requests, 10)), 16);
        Map byItemId = new LinkedHashMap<>(capacity);
        // If two requests share an item id, the later one overwrites the earlier, so the last one
        // wins.
        for (Object request : requests) {
            byItemId.put(((SelectRefundItemRequest) request).getProduct().getItemId(), request);
        }
        SelectRefundItemRequest request = (SelectRefundItemRequest) byItemId.get(selectedItem.getItemId());
        // A response item with no matching request yields null, which
        // RefundCombinedMapper.mapCombined drops.
        if (request == null) {
            return null;
        }
        // The price is rebuilt from the request, not from the response item; the response supplies
        // only the refundables list.
        SelectRefundItemRequest updated = applyAmount(request, displayAmount);
        Iterable selectedRefundables = (Iterable) selectedItem.getSelectedRefundables();
        RefundDtoMapper mapper = this.refundMapper;
        ArrayList arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(selectedRefundables, 10));
        for (RefundableAmountDto refundableAmountDto : (Iterable<RefundableAmountDto>) selectedRefundables) {
            arrayList.add(mapper.mapLine(refundableAmountDto));
        }
        // The new RefundItem pairs the updated request with the response's selected refundables,
        // not with the product's available ones.
        return new RefundItem(updated, arrayList);
    }

    /**
     * Returns a copy in which only the product price's display amount changes. It is set to
     * displayAmount, or to a GBP zero when that is null. Every other field of the request, product
     * and price is carried over.
     */
    public final SelectRefundItemRequest applyAmount(SelectRefundItemRequest selectRefundItemRequest, Money displayAmount) {
        RefundableItem product = selectRefundItemRequest.getProduct();
        RefundPrice price = product.getPrice();
        return selectRefundItemRequest.copy(
                product.copy(product.getItemId(), product.getProductId(), product.getProductName(), product.getProductImageId(),
                        product.getAvailableQuantity(), product.getAvailableRefundables(),
                        price.copy(price.getNet(), price.getGross(), nonNullAmount(displayAmount), price.getAverageHint()),
                        product.getRetailerProductId(), product.getSellerId(), product.getRequiresAgeVerification()),
                selectRefundItemRequest.getSelectedQuantity(), selectRefundItemRequest.getSelectedCategory(),
                selectRefundItemRequest.getSelectedReason(), selectRefundItemRequest.getUserComment());
    }
}
